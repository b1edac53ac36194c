package unnamed;

import greenfoot.World;

public class Far_Ground extends Extra
{
    private String[] images = {"B1.png", "B2.png"};
    private int b_image;
    /**
     * Static, so one assignment stops every Far_Ground at once; each new Far_Ground clears it
     * again.
     */
    public static boolean ship_hit = false;
    private final int B1 = 0; // picture
    private final int B2 = 1;
    
    /**
     * image must be 0 or 1; it picks the picture and the wrap point in act.
     */
    public Far_Ground(int image) {
        ship_hit = false;
        b_image = image;
        setImage(images[b_image]);
    }    
    
    public void addedToWorld(World w) {
        turnTransparent();
    }
    
    /**
     * Act - do whatever the Far_Ground wants to do. This method is called whenever
     * the 'Act' or 'Run' button gets pressed in the environment.
     */
    public void act() 
    {
        if(ship_hit == false) {
            switch(b_image) {
                
                // Half the speed of Near_Ground: 2 px left per act, wrapping at x 0.
                case B1:
                move(-2);
                if(getX()<= 0) {
                    setLocation(2100,getY()); // set b1 to 2100 in x-axis
                }
                break;

                case B2:
                move(-2);
                if(getX()<= 0) {
                    setLocation(1050,getY()); // set b2 to 1050 in x-axis
                }
                break;
            }
        }
    }    
}
