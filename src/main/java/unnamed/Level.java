package unnamed;

import greenfoot.GreenfootImage;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

/**
 * The level number beside the level label
 * 
 */
public class Level extends Extra
{
    /**
     * Shows the number as dark text on a clear image.
     */
    public void setValue(int value) {
        GreenfootImage image = new GreenfootImage(40, 30);
        Graphics2D g = image.getAwtImage().createGraphics();
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
        g.drawString(String.valueOf(value), 4, 24);
        g.dispose();
        setImage(image);
    }
}
