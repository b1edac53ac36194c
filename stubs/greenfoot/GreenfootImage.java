/*
 * Redraws every loaded file into a TYPE_INT_ARGB BufferedImage, so getAwtImage gives an image with
 * alpha that callers edit in place.
 */
package greenfoot;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

/**
 * Stand-in for Greenfoot's GreenfootImage: an ARGB picture, loaded from images/ on the classpath
 * or blank, with a transparency applied when it is drawn.
 */
public class GreenfootImage
{
    private final BufferedImage image;
    private int transparency = 255;

    public GreenfootImage(String file) {
        try (InputStream in = GreenfootImage.class.getResourceAsStream("/images/" + file)) {
            if (in == null) {
                throw new IllegalArgumentException("Image not found: images/" + file);
            }
            BufferedImage read = ImageIO.read(in);
            image = new BufferedImage(read.getWidth(), read.getHeight(), BufferedImage.TYPE_INT_ARGB);
            image.getGraphics().drawImage(read, 0, 0, null);
        } catch (IOException e) {
            throw new UncheckedIOException("Image unreadable: images/" + file, e);
        }
    }

    public GreenfootImage(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public BufferedImage getAwtImage() {
        return image;
    }

    public void setTransparency(int t) {
        transparency = t;
    }

    int getTransparency() {
        return transparency;
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }
}
