package unnamed;

import greenfoot.Greenfoot;
import greenfoot.World;

public class My_World extends World
{
    private Shield shield;

    /**
     * Constructor for objects of class My_World.
     * 
     */
    public My_World()
    {    
        // Create a new world with 1050x600 cells with a cell size of 1x1 pixels.
        super(1050, 600, 1); 
        prepare();
    }
    
    private void prepare() {
        // Runs whenever this world is built, including after Retry, Back and the last help page.
        Greenfoot.start();
        // Built first so every Start_Up can reach it and Play can set begin.
        Game_Manger game_manger = new Game_Manger("Game_Manger.gif"); // ads game manager                                                                    
        addObject(game_manger, 1035, 595);
        Start_Up start_up = new Start_Up(0, game_manger); // ads background image
        // The background is added before the buttons so they draw over it.
        addObject(start_up,525,300);
        Start_Up start_up2 = new Start_Up(1, game_manger); // ads play button
        addObject(start_up2,535,283);
        Start_Up start_up3 = new Start_Up(2, game_manger); // ads help button
        addObject(start_up3,535,522);
        Start_Up start_up4 = new Start_Up(3, game_manger); // ads more button
        addObject(start_up4,538,403);
        } 
}
