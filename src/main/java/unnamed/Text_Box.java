package unnamed;

import greenfoot.World;

/**
 * Text boxes for the weapons and the level label
 * 
 */
public class Text_Box extends Extra
{
    /**
     * Indexed like the missile pictures so which_text maps directly; 3 to 5 share plasma, 6 is the
     * level label.
     */
    private String[] images = {"Text_Box_b.png", "Text_Box_m.png", "Text_Box_a.png", 
    "Text_Box_p.png",  "Text_Box_p.png", "Text_Box_p.png", "Text_Level.png"};
    private int text_image;
    
    private final int BOMB = 0; // pictures
    private final int MISSILE = 1;
    private final int AXE = 2;
    private final int PLASMA = 3;
    private final int LEVEL = 6;
    
    
    public Text_Box(int image) {
        text_image = image;
        setImage(images[text_image]);
    }    
    
    public void addedToWorld(World w) {
        turnTransparent();
    }
    
    /**
     * Act - do whatever the Text_Box wants to do. This method is called whenever
     * the 'Act' or 'Run' button gets pressed in the environment.
     */
    public void act() 
    {
        // Weapon texts fall 1 px per act with the parachute and are removed at y 510.
        if(getY()>= 510) {
            getWorld().removeObject(this);
        } else {
            setLocation(getX(),getY()+1);
            switch(text_image) {
                case LEVEL:
                // The level label undoes the step, so it stays at y 22 and is never removed.
                setLocation(getX(),getY()-1);
                break;
            }
        }
    }    
}
