package unnamed;

/**
 * Shows animation when ship is hit
 * 
 */
public class Hit extends Extra
{
    /**
     * Counted in acts, not ms: shown for 30 act calls, then removed.
     */
    private int delay = 30; //the time period for which the hit will appear onscreen
    private String img;
    private GifImage gif;
    
    public Hit(String img) {
        this.img = img;
        gif = new GifImage(img);
    }
    
    /**
     * Act - do whatever the Hit wants to do. This method is called whenever
     * the 'Act' or 'Run' button gets pressed in the environment.
     */
    public void act() 
    {
        if(delay>0) {
            delay--;
            if(delay == 0) {
                getWorld().removeObject(this); // after pre-set delay, the object will be removed
                delay = 0;
            }
        }
        // Runs after removal too, so the frame still advances on the last act.
        setImage(gif.getCurrentImage());
        turnTransparent();
       
    }    
}
