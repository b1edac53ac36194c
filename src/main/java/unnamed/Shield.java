/*
 * Passive shield sprite that Bar recolours and Ship moves; it starts empty, half see-through, and
 * painted on top.
 */
package unnamed;

import greenfoot.World;

public class Shield extends Extra
{

    public Shield() {
    }       

    public void addedToWorld(World w) {
        setImage("Shield_Empty.png");
        turnTransparent();
        getImage().setTransparency(150);
        getWorld().setPaintOrder(Shield.class);
    }
    
    public void act() 
    {
    }    
}
