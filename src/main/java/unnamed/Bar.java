/*
 * Charges an energy bar over act cycles and, once it is full, lets a held space key spend it while
 * recolouring the shared Shield. While charging, bar_timer rises by one per act and the bar image
 * steps from empty through red, yellow and green at 200, 400 and 600. At 600 the shield becomes
 * available. From then on, each act with space held lowers shield_timer, and the values 100, 66
 * and 33 switch both the shield and the bar to green, yellow and red. Reaching 0, or letting go of
 * space after pressing it, calls reset, which empties both and restarts charging.
 */
package unnamed;

import greenfoot.Greenfoot;
import greenfoot.World;

/**
 * Energy bar that charges and powers the shield
 * 
 */
public class Bar extends Extra
{
    private Shield shield;
    private boolean space_has_been_pressed = false; // is the space bar pressed?
    private int bar_timer = 0; // the bar before full cycle
    /**
     * Starts one above 100 so that the first held-space act decrements to exactly 100 and shows
     * the green stage.
     */
    private int shield_timer = 101; // time stricture in which the shield is up
    private boolean shield_available = false; // the shield is there?

    public Bar(Shield s) {
        shield = s;
    }       

    public void addedToWorld(World w) {
        setImage("Bar_Empty.png");
        // reset also changes the shield, so the Shield given to the constructor must already
        // exist.
        reset();
    }
    
    public void act()  
    {
        if(shield_available == false) {
            bar_timer++;
            // The thresholds are tested from highest to lowest, so a bar_timer of 450 takes the
            // yellow branch and not the red one.
            if(bar_timer >= 600) {
                setImage("Bar_Green.png");
                shield_available = true;
            } else if(bar_timer >= 400) {
                setImage("Bar_Yellow.png");
            } else if(bar_timer >= 200) {
                setImage("Bar_Red.png");
            } else {
                setImage("Bar_Empty.png");
            }
        } else {
            if(Greenfoot.isKeyDown("space")) {
                space_has_been_pressed = true;
                shield_timer--;
                // time line for displaying the different energies
                if(shield_timer == 100) {
                    shield.setImage("Shield_Green.png");
                    setImage("Bar_Green.png");
                    shield.turnTransparent();
                    // Transparency is set again after each setImage because the newly loaded image
                    // replaces the old one.
                    shield.getImage().setTransparency(150);
                } else if(shield_timer == 66) {
                    shield.setImage("Shield_Yellow.png");
                    setImage("Bar_Yellow.png");
                    shield.turnTransparent();
                    shield.getImage().setTransparency(150);
                } else if(shield_timer == 33) {
                    shield.setImage("Shield_Red.png");
                    setImage("Bar_Red.png");
                    shield.turnTransparent();
                    shield.getImage().setTransparency(150);
                } else if(shield_timer == 0) {
                    reset();
                }
            } else if(space_has_been_pressed) {
                reset();
            }
        }
    }

    private void reset() { // all of the energies
        space_has_been_pressed = false;
        shield.setImage("Shield_Empty.png");
        setImage("Bar_Empty.png");
        shield_available = false;
        shield.turnTransparent();
        bar_timer = 0;
        shield_timer = 101;
    }
}
