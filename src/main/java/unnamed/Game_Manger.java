package unnamed;

import greenfoot.World;

/**
 * Controls everything
 *
 */
public class Game_Manger extends Function
{
    private String img;
    private GifImage gif;
    private Bar bar;
    private Foe foe;
    private Ship ship;
    private Shield shield;
    private Para para;
    private Hit hit;
    private Far_Ground far_ground;
    private Near_Ground near_ground;
    private Missle missle;
    private Text_Box text_box;
    private Level level;
    
    public int which_text;
    
    /**
     * Indexed by which_text, the missile type 0 to 5, so there is one entry per missile picture.
     */
    private int[] x_offset = {0, 50, 42, -10, -10, -10}; // the x offsets of the different text boxes
    private boolean ship_hit = false; 
    private boolean explosion_added = false;
    private boolean parahit_added = false;
    public boolean begin = false;
    private boolean playing = false;
    /**
     * Set again when play begins, so the 20 s count covers only time spent playing.
     */
    private long past_time = System.currentTimeMillis(); // time of the last level change
    private long cur_time;  
    
    public Game_Manger(String img) {
        this.img = img;
        gif = new GifImage(this.img);
    }       

    public void addedToWorld(World w) {
        // Only a request; the JVM may ignore it.
        System.gc(); // cleans up garbage
    }
    
    public void act() 
    {
        // begin is set by the Play button; the scene is built once and begin is cleared. The
        // shield comes before the ship, bar and missiles that hold it, and the ship before the foe
        // that follows it.
        if(begin == true) {
            far_ground = new Far_Ground(0); // adds b1
            getWorld().addObject(far_ground, 530,432);
            far_ground = new Far_Ground(1); // adds b2
            getWorld().addObject(far_ground, 530,432);
            near_ground = new Near_Ground(0); // adds a1
            getWorld().addObject(near_ground, 515,486);
            near_ground = new Near_Ground(1); // adds a2
            getWorld().addObject(near_ground, 515,486);
            shield = new Shield();
            getWorld().addObject(shield, 967,273);
            ship = new Ship("Ship.gif", shield);
            getWorld().addObject(ship,950,200);
            ship.turnTransparent();
            foe = new Foe("Foe2.gif", this, ship);
            getWorld().addObject(foe,50,200);
            foe.turnTransparent();
            bar = new Bar(shield);
            getWorld().addObject(bar,1030, 32);
            text_box = new Text_Box(6);
            getWorld().addObject(text_box, 52, 22);
            level = new Level();
            getWorld().addObject(level, 110,22);
            begin = false;
            playing = true;
            past_time = System.currentTimeMillis();
        }
        // After the hit nothing more runs here, so levels stop rising.
        if(playing == true) {
            if(ship_hit == false) {
                setImage(gif.getCurrentImage()); 
                ship_hit();
                level.setValue(foe.level);
                levels();
            }
        }
        
    }    
    
    private void levels() { // how the levels switch
        level.setValue(foe.level);
        cur_time = System.currentTimeMillis();
        // The foe's level goes up by one every 20 s of act time.
        if((cur_time - past_time) >= 20000) { //cur_time is taken from past_time
            foe.level++;
            past_time = cur_time;
        }
    }
    
    private void ship_hit() { // how ship dies
        // parahit_added makes the hit handling run only once.
        if(parahit_added == false) {
            missle = (Missle) ship.getOneTouchedObject(Missle.class); // getting the on hit missles
            if(missle != null) {
                para = new Para(1); // para text added
                getWorld().addObject(para, 547, 72);
                para = new Para(0); // para parachute added
                getWorld().addObject(para, ship.getX(), ship.getY());
                hit = new Hit("Hit.gif"); // added the hit
                getWorld().addObject(hit, ship.getX(), ship.getY()-120);
                parahit_added = true;
                // The missile type picks the matching text box and its x offset.
                which_text = missle.missle_image; //which image is added
                add_text();
                getWorld().removeObjects(getWorld().getObjects(Missle.class)); //removes missles before scrolling down
                // Near_Ground and Far_Ground ship_hit are static, so this stops both images of each.
                foe.ship_hit = true; //updates foe image in his class
                near_ground.ship_hit = true; // updates near ground image in his class
                far_ground.ship_hit = true; // updates far ground image in his class
                ship_hit = true;
                // Removed after its position is read for the parachute and hit. Foe.movement
                // checks ship_hit first, so it no longer reads this ship.
                getWorld().removeObject(ship);
                getWorld().removeObject(bar);
            }
        }
    }
    
    private void add_text() { //adds different text, which
        text_box = new Text_Box(which_text);
        // Placed relative to the parachute added just above.
        getWorld().addObject(text_box, para.getX() - x_offset[which_text],para.getY() - 70);
    }
}
