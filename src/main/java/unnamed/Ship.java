/*
 * Player ship that moves 6 px per act with the up and down keys and plays a GIF animation. Each
 * act it also moves the shared Shield to a fixed offset from itself. Near the top or bottom it is
 * pushed back 6 px.
 */
package unnamed;

import greenfoot.Greenfoot;
import greenfoot.World;

public class Ship extends Function
{
    private Shield shield;
    private Bar bar;
    private String img;
    private GifImage gif;
    private boolean shield_on = false;
 
    public Ship(String img,Shield s) {
        this.img = img;
        gif = new GifImage(this.img);
        shield = s;
    }       

    public void addedToWorld(World w) {
    }
    
    public void act() 
    {
        move();
        setImage(gif.getCurrentImage());
        turnTransparent();
        // This runs after move, so the +73 offset is the one that holds at the end of each act.
        shield.setLocation(getX()+17,getY()+73);
    }   
    
    private void move() {
        // The edge push happens before key input, so holding a key toward the edge cancels it and
        // the ship stays where it is.
        if(getY()>= 557) { //how the ship controls with keys
            setLocation(getX(),getY()-6);
        } if(getY() <= 80) {
            setLocation(getX(),getY()+6);
        }
        if(Greenfoot.isKeyDown("up")) {
            setLocation(getX(),getY()-6);
        } else if(Greenfoot.isKeyDown("down")) {
            setLocation(getX(),getY()+6);
        } 
        if(shield_on == true) { //show shield
            shield.setLocation(getX()+17,getY()+70);
        }
    }
}
