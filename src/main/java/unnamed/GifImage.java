/*
 * Decodes an animated GIF from the images/ resources into full-size frames, each with a delay in
 * milliseconds, and then picks a frame by the wall-clock time since construction. The constructor
 * keeps one canvas the size of the whole animation and draws each frame onto it at its offset. It
 * copies that canvas into a new GreenfootImage for each frame. getCurrentImage takes the elapsed
 * time modulo the summed delays and walks the delay list to find the frame that covers that
 * moment.
 */
package unnamed;

import greenfoot.GreenfootImage;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;

/**
 * The frames of an animated GIF, picked by the time since it was made
 * 
 */
public class GifImage
{
    private List<GreenfootImage> frames = new ArrayList<>();
    private List<Integer> delays = new ArrayList<>(); // ms each frame shows
    /**
     * Sum of all delays, used as the modulus in getCurrentImage, so it must be above zero: a GIF
     * whose delays are all 0 would make that division throw.
     */
    private int loop_time = 0;
    /**
     * Set only after every frame is decoded, so the time spent loading is not counted as playing
     * time.
     */
    private long start_time;

    public GifImage(String file) {
        try (ImageInputStream in = ImageIO.createImageInputStream(GifImage.class.getResourceAsStream("/images/" + file))) {
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(in);
            // The logical screen size sets the canvas size, so every frame has the animation's
            // full dimensions even when a frame's own image is smaller.
            IIOMetadataNode screen = node(reader.getStreamMetadata().getAsTree("javax_imageio_gif_stream_1.0"),
                "LogicalScreenDescriptor");
            BufferedImage canvas = new BufferedImage(Integer.parseInt(screen.getAttribute("logicalScreenWidth")),
                Integer.parseInt(screen.getAttribute("logicalScreenHeight")), BufferedImage.TYPE_INT_ARGB);
            for(int i = 0; i < reader.getNumImages(true); i++) {
                // Each frame is drawn over the ones before at its own offset.
                IIOMetadataNode frame = (IIOMetadataNode) reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
                IIOMetadataNode place = node(frame, "ImageDescriptor");
                canvas.getGraphics().drawImage(reader.read(i), Integer.parseInt(place.getAttribute("imageLeftPosition")),
                    Integer.parseInt(place.getAttribute("imageTopPosition")), null);
                // Copied out because the canvas keeps changing; storing the canvas itself would
                // make every frame show the last one drawn.
                GreenfootImage image = new GreenfootImage(canvas.getWidth(), canvas.getHeight());
                image.getAwtImage().getGraphics().drawImage(canvas, 0, 0, null);
                frames.add(image);
                // The delay is kept in hundredths of a second.
                delays.add(Integer.parseInt(node(frame, "GraphicControlExtension").getAttribute("delayTime")) * 10);
                // For example, delayTime values of 10 and 15 give delays of 100 and 150 ms and a
                // loop_time of 250.
                loop_time += delays.get(i);
            }
        } catch (IOException e) {
            // Wrapped as unchecked, so callers of the constructor need no throws clause.
            throw new UncheckedIOException("GIF unreadable: images/" + file, e);
        }
        start_time = System.currentTimeMillis();
    }

    /**
     * Returns the first element with that tag anywhere under the tree, or null; callers use the
     * result directly, so a missing node ends in a NullPointerException.
     */
    private IIOMetadataNode node(Object tree, String name) {
        return (IIOMetadataNode) ((IIOMetadataNode) tree).getElementsByTagName(name).item(0);
    }

    /**
     * The frame for the time since this was made, looping over all frames.
     */
    public GreenfootImage getCurrentImage() {
        // With delays 100 and 150 and 1120 ms elapsed, time is 120; the loop takes off 100 and
        // moves to frame 1, then stops because 20 < 150. Since time is always below loop_time, the
        // walk never runs past the last frame.
        long time = (System.currentTimeMillis() - start_time) % loop_time;
        int frame = 0;
        while(time >= delays.get(frame)) {
            time -= delays.get(frame);
            frame++;
        }
        return frames.get(frame);
    }
}
