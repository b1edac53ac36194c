package greenfoot;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Stand-in for the Greenfoot engine and its host: holds the world, the keys held and the last
 * click, runs the act cycles and, from main, opens a window that draws the world and feeds it.
 */
public class Greenfoot
{
    private static final Random random = new Random();
    private static final Set<String> keys = new HashSet<>();
    private static World world;
    private static boolean running;
    private static Point click; // waits for the next act cycle
    private static Point clicked; // the click of the running act cycle

    public static void start() {
        running = true;
    }

    public static void setWorld(World w) {
        world = w;
    }

    public static World getWorld() {
        return world;
    }

    public static boolean isKeyDown(String key) {
        return keys.contains(key);
    }

    /** True in the act cycle after a click on this actor, where it is the topmost there. */
    public static boolean mouseClicked(Actor actor) {
        if (clicked == null || actor.getWorld() == null) {
            return false;
        }
        List<Actor> order = actor.getWorld().paintOrder();
        for (int i = order.size() - 1; i >= 0; i--) {
            if (order.get(i).covers(clicked.x, clicked.y)) {
                return order.get(i) == actor;
            }
        }
        return false;
    }

    public static int getRandomNumber(int limit) {
        return random.nextInt(limit);
    }

    public static void pressKey(String key) {
        keys.add(key);
    }

    public static void releaseKey(String key) {
        keys.remove(key);
    }

    public static void click(int x, int y) {
        click = new Point(x, y);
    }

    /** Each actor in the world at the start acts once, in the order added, unless removed meanwhile. */
    public static void actCycle() {
        World current = world;
        clicked = click;
        click = null;
        for (Actor actor : current.getObjects(Actor.class)) {
            if (actor.getWorld() == current) {
                actor.act();
            }
        }
        clicked = null;
    }

    /** Creates the world class named by args[0] and shows it in a window, 60 act cycles a second. */
    public static void main(String[] args) throws Exception {
        world = (World) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        SwingUtilities.invokeLater(() -> {
            JPanel panel = new JPanel() {
                protected void paintComponent(Graphics g) {
                    super.paintComponent(g);
                    for (Actor actor : world.paintOrder()) {
                        GreenfootImage image = actor.getImage();
                        Graphics2D g2 = (Graphics2D) g.create();
                        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, image.getTransparency() / 255f));
                        g2.rotate(Math.toRadians(actor.getRotation()), actor.getX(), actor.getY());
                        g2.drawImage(image.getAwtImage(), actor.getX() - image.getWidth() / 2,
                            actor.getY() - image.getHeight() / 2, null);
                        g2.dispose();
                    }
                }
            };
            panel.setBackground(Color.WHITE);
            panel.setPreferredSize(new Dimension(world.getWidth(), world.getHeight()));
            panel.setFocusable(true);
            panel.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
                    pressKey(KeyEvent.getKeyText(e.getKeyCode()).toLowerCase());
                }

                public void keyReleased(KeyEvent e) {
                    releaseKey(KeyEvent.getKeyText(e.getKeyCode()).toLowerCase());
                }
            });
            panel.addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent e) {
                    click(e.getX(), e.getY());
                }
            });
            JFrame frame = new JFrame(args[0]);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(panel);
            frame.pack();
            frame.setResizable(false);
            frame.setVisible(true);
            panel.requestFocusInWindow();
            new Timer(16, e -> {
                if (running) {
                    actCycle();
                }
                panel.repaint();
            }).start();
        });
    }
}
