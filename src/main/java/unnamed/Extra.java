package unnamed;

import greenfoot.Actor;
import java.awt.image.BufferedImage;

/**
 * Base of every actor: clears the white that the art sits on
 * 
 */
public abstract class Extra extends Actor
{
    /**
     * Makes the white pixels of the current image fully transparent.
     */
    public void turnTransparent() {
        BufferedImage image = getImage().getAwtImage();
        for(int x = 0; x < image.getWidth(); x++) {
            for(int y = 0; y < image.getHeight(); y++) {
                if((image.getRGB(x, y) & 0xFFFFFF) == 0xFFFFFF) {
                    image.setRGB(x, y, 0);
                }
            }
        }
    }
}
