/*
 * Enemy that follows the Ship up and down and fires random projectiles until Game_Manger sets
 * ship_hit. Once ship_hit is set, it drifts away each act. When it reaches x 1000 or y 5, it adds
 * a retry Start_Up and removes itself. Firing is gated by wall-clock time: a shot goes out when
 * canShoot is true, and canShoot turns true again once shot_delay milliseconds have passed.
 * shot_delay is derived from level, which Game_Manger raises over time.
 */
package unnamed;

import greenfoot.Greenfoot;
import greenfoot.World;

/**
 * The enemy that follows the ship and shoots at it
 * 
 */
public class Foe extends Function
{
    private String img;
    private GifImage gif;
    private boolean canShoot = true;
    public boolean ship_hit = false;
    private Missle missle;
    private Shield shield;
    private Ship ship;
    private Game_Manger game_manger;
    private Start_Up start_up;
    private long past_time = System.currentTimeMillis();
    private long cur_time;
    public int level = 1;
    private int shot_delay;
    
    /**
     * This starting value is overwritten by every shoot call before it is used.
     */
    public int random_missle = Greenfoot.getRandomNumber(4);

    public Foe(String img, Game_Manger gm, Ship s) {
        this.img = img;
        gif = new GifImage(this.img);
        game_manger = gm;
        ship = s;
    }       

    public void addedToWorld(World w) {
    }
    
    public void act() 
    {
        setImage(gif.getCurrentImage()); 
        turnTransparent();
        movement();
        if(ship_hit == false) {
            level_selector();
            shoot();
        } else {
            // No rotation is set in this class, so move heads right while the y step lifts the foe
            // by one pixel per act.
            move(5);
            setLocation(getX(),getY()-1);
        }
        // Both exits add the same retry screen, and the world is used before removeObject because
        // getWorld returns null afterwards.
        if(getX()>= 1000) {
            start_up = new Start_Up(6, game_manger);
            getWorld().addObject(start_up,533,213);
            getWorld().removeObject(this);
        } else if(getY() <= 5) {
            start_up = new Start_Up(6, game_manger);
            getWorld().addObject(start_up,533,213);
            getWorld().removeObject(this);
        }
     }
    
    private void movement() { // how foe follows the ship
        if(ship_hit == false) {
            if(ship.getY() < getY()) {
                setLocation(getX(),getY()-2);
            } else if(ship.getY()> getY()) {
                setLocation(getX(),getY()+2);
            }
        }
    }
    
    private void level_selector() { // the delay between shots for the current level
        // For example, level 1 gives 2000 ms and level 5 gives 1600 ms; from level 21 on the delay
        // is zero or below, so every act re-enables shooting.
        shot_delay = 2100 - (level*100); //conversion
    }
    
    private void shoot() { // how the foe shoots
        random_missle = Greenfoot.getRandomNumber(4);
        if(canShoot) {      
            missle = new Missle(random_missle, shield,game_manger); // different missls
            // The projectile is spawned ahead of the foe, 94 px right and 15 px down from its
            // centre.
            getWorld().addObject(missle,getX()+94,getY()+15); //adding the missle
            canShoot = false;
        }
        cur_time = System.currentTimeMillis();
        // past_time is first set at construction, and canShoot starts true, so the first shot is
        // fired on the first act.
        if((cur_time - past_time) >= shot_delay) { 
            past_time = cur_time;
            canShoot = true; //canshoot is true
        }     
    }
}
