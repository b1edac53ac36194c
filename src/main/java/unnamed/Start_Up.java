/*
 * Menu and game-over pieces, each one a Start_Up whose image index decides its role in act. Play
 * flashes, and a click on it sets begin on Game_Manger and raises the shared removal flag.
 * How-to-play adds a Next_Button. More adds a disclaimer page and a back button. Back and retry
 * each load a fresh My_World. Background and disclaimer have no case of their own, so they leave
 * only through the removal flag.
 */
package unnamed;

import greenfoot.Greenfoot;

/**
 * Over ride the start up / game over screens
 * 
 */
public class Start_Up extends Function
{
    private String[] images = {"Background.png", "Play.png" ,"htp.png", "More.png", 
    "Disclaimer.png", "Back.png","Retry.png"};
    private int start_up_image;
    private Start_Up start_up;
    
    private final int BACKGROUND = 0; //pictures
    private final int PLAY = 1;
    private final int HTP = 2;
    private final int MORE = 3;
    private final int DISCLAIMER = 4;
    private final int BACK = 5;
    private final int RETRY = 6;
    
    private int switcher = 1;
    private int delay = 25; //for flashing playbutton
    private Game_Manger game_manger;
    private Next_Button next_button;
    
    /**
     * Static, so one play click makes every Start_Up remove itself on its next act, including the
     * one clicked, since the check follows the switch.
     */
    private static boolean remove_object = false;

    public Start_Up(int image, Game_Manger gm) {
        // Clearing the flag here means the retry screen Foe adds after a game is not removed
        // straight away.
        remove_object = false;
        start_up_image = image;
        setImage(images[start_up_image]);
        game_manger = gm;
    }       

    public void act() 
    {
        switch(start_up_image) {
            
            case PLAY:
            switch_image();
            if(Greenfoot.mouseClicked(this)) {
                game_manger.begin = true;
                remove_object = true;
            }
            break;
            
            case HTP:
            if(Greenfoot.mouseClicked(this)) {
                next_button = new Next_Button();
                getWorld().addObject(next_button, 977, 35);
            }
            break;
            
            case MORE:
            if(Greenfoot.mouseClicked(this)) {
                start_up = new Start_Up(DISCLAIMER, game_manger);
                getWorld().addObject(start_up, 525, 300);
                start_up = new Start_Up(BACK, game_manger);
                getWorld().addObject(start_up, 61, 30);
            }
            break;
            
            case BACK:
            if(Greenfoot.mouseClicked(this)) {
                Greenfoot.setWorld(new My_World());
            }
            break;
            
            case RETRY:
            if(Greenfoot.mouseClicked(this)) {
                Greenfoot.setWorld(new My_World());
            }
            break;
        }
        if(remove_object == true) {
            getWorld().removeObject(this);
        }
    }   
    
    private void switch_image() { //flashes the playbutton
        // delay counts down from 25 to 0, then toggles between the two play images and refills, so
        // the button changes every 25 acts.
        if(delay>0) {
            delay--;
            if(delay == 0) {
                if(switcher == 0) {
                    setImage("Play.png");
                    switcher = 1;
                }
                else if(switcher == 1) {
                    setImage("Play_2.png");
                    switcher = 0;
                }
                delay = 25;
            }

        }
    }
}
