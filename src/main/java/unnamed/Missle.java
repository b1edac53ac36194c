/*
 * Projectile created by Foe, with an index that picks both its image and how it moves. Each act it
 * is removed if it touches a Shield or comes within 10 px of the right edge; otherwise it moves
 * according to its kind. The bomb follows a simple ballistic path driven by real elapsed time. The
 * axe spins as it flies. The first fire-ball kind spawns two sibling fire balls once, and these
 * drift up and down. Game_Manger reads missle_image to choose which text box to show when the ship
 * is hit.
 */
package unnamed;

import greenfoot.World;

public class Missle extends Function
{
    private String[] images = {"Bomb.png", "Missle.png", "Axe.png","Fire_Ball.png",
        "Fire_Ball.png", "Fire_Ball.png"};
    public int missle_image;
    
    private Missle missle;
    private Shield shield;
    private Text_Box text_box;
    private Game_Manger game_manger;
    
    /**
     * Units are pixels and seconds: the bomb starts at 350 px/s to the right and 300 px/s upward,
     * and ay adds 250 px/s² downward in screen coordinates.
     */
    private double t0, x, y, vx, vy, ax=0, ay=250, t; 
    private double dt; 
    
    private final int MISSLE = 1;
    private final int AXE = 2;
    private int axe_rotation = 5;
    private final int BOMB = 0;
    private final int FIRE_BALL = 3; // pictures
    private boolean f_added = false;
    private final int FIRE_BALL2 = 4;
    private final int FIRE_BALL3 = 5;

    public Missle(int image, Shield sh, Game_Manger gm) {
        missle_image = image;
        setImage(images[missle_image]);
        shield = sh;
        game_manger = gm;
    }              

    public void addedToWorld(World w) {
        turnTransparent();
        // The launch state is set here rather than in the constructor because getX and getY only
        // have meaning once the object is in a world.
        t0 = System.currentTimeMillis();
        x = getX(); 
        y = getY(); 
        vx = 350; 
        vy = -300; 
    }
    
    public void act() 
    {   
        // The shield test comes first, so a projectile touching the shield is removed even when it
        // is also at the edge.
        if(getOneTouchedObject(Shield.class) != null) {
            getWorld().removeObject(this);
        } else if(getX() >= getWorld().getWidth()-10) {
            getWorld().removeObject(this);
        } else {
            switch(missle_image) {
                case BOMB:
                bomb();
                break;
                
                case MISSLE:
                setLocation(getX()+10, getY());
                break;
                
                case AXE:
                setRotation(axe_rotation);
                axe_rotation+=5;
                setLocation(getX()+8, getY());
                break;
                
                case FIRE_BALL:
                setLocation(getX()+5, getY());
                if(f_added == false) {
                    fireballs();
                    // The flag stops the split from repeating on every act; the children are of
                    // kinds 4 and 5, so they never split themselves.
                    f_added = true;
                }
                break;
                
                case FIRE_BALL2:
                setLocation(getX()+5, getY()-1);
                setRotation(-20);
                break;
                
                case FIRE_BALL3:
                setLocation(getX()+5, getY()+1);
                setRotation(20);
                break;
            }
        }
    }   
    
    private void fireballs() { // how different fireballs shoot at different angles
         missle = new Missle(FIRE_BALL2, shield,game_manger);
         getWorld().addObject(missle, getX(), getY());
         missle = new Missle(FIRE_BALL3, shield,game_manger);
         getWorld().addObject(missle, getX(), getY());
    }
    
    private void bomb() {
        t = System.currentTimeMillis(); // so the bomb drops naturally
        // Worked example: 20 ms since the last act gives dt 0.02, so x grows by 7 and y falls by
        // 6, then vy becomes -295.
        dt = (t - t0)/1000.0;


        // Position is advanced with the old velocity before the velocity is updated.
        x += vx*dt; 
        y += vy*dt; 
        vx += ax*dt; 
        vy += ay*dt; 

        t0 = t;
        // x and y stay as doubles so fractional steps accumulate; they are rounded only to place
        // the actor.
        setLocation((int)Math.round(x), (int)Math.round(y));
    }
}
