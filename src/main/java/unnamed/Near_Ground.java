package unnamed;

import greenfoot.World;

public class Near_Ground extends Extra
{
    private String[] images = {"A1.png", "A2.png"};
    private int a_image;
    /**
     * Static, so one assignment stops every Near_Ground at once; each new Near_Ground clears it
     * again.
     */
    public static boolean ship_hit = false;
    private final int A1 = 0; // pictures
    private final int A2 = 1;
    
    /**
     * image must be 0 or 1; it picks the picture and the wrap point in act.
     */
    public Near_Ground(int image) {
        ship_hit = false;
        a_image = image;
        setImage(images[a_image]);
    }    
    
    public void addedToWorld(World w) {
        turnTransparent();
    }
    
    /**
     * Act - do whatever the Near_Ground wants to do. This method is called whenever
     * the 'Act' or 'Run' button gets pressed in the environment.
     */
    public void act() 
    {
        if(ship_hit == false) {
            switch(a_image) {
                
                // Moves 4 px left per act; at x 0 it jumps to 2100.
                case A1:
                move(-4);
                if(getX()<= 0) {
                    setLocation(2100,getY()); // set the location for a1 to 2100 in pixels
                }
                break;

                // Wraps to 1050, half the A1 wrap point.
                case A2:
                move(-4);
                if(getX()<= 0) {
                    setLocation(1050,getY()); // set the location for a2 to 1050 in pixels
                }
                break;
            }
        }
    }    
}
