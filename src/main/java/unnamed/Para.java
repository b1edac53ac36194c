package unnamed;

import greenfoot.World;

public class Para extends Extra
{
    /**
     * 0 is the parachute, 1 the text; any other value throws.
     */
    private String[] images = {"Para.png", "Para_Text.png"};
    private int para_image;
     
    private final int PARA = 0;
    private final int PARA_TEXT = 1;
    
    public Para(int image) {
        para_image = image;
        setImage(images[para_image]);
    }    
    
    public void addedToWorld(World w) {
        turnTransparent();
    }
    
    /**
     * Act - do whatever the Para wants to do. This method is called whenever
     * the 'Act' or 'Run' button gets pressed in the environment.
     */
    public void act() 
    {
        switch(para_image) {

            case PARA:
            // Falls 1 px per act and is removed at y 580.
            setLocation(getX(),getY()+1);
            if(getY()>= 580) {
                getWorld().removeObject(this);
            }
            break;

            case PARA_TEXT:
            // The text stays where it was placed.
            break;
        }
    }    
}
