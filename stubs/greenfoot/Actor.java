/*
 * Holds an actor's world, position, rotation and image; setLocation clamps to the world's bounds
 * only while the actor is in a world.
 */
package greenfoot;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Stand-in for Greenfoot's Actor: an image at a location and rotation in a World.
 */
public abstract class Actor
{
    private World world;
    private int x, y, rotation;
    private GreenfootImage image = new GreenfootImage(40, 40);

    public Actor() {
        // Greenfoot gives an actor without its own image a small default one.
        Graphics g = image.getAwtImage().getGraphics();
        g.setColor(Color.GRAY);
        g.fillRect(0, 0, 40, 40);
    }

    public void act() {
    }

    protected void addedToWorld(World world) {
    }

    public void setImage(String file) {
        image = new GreenfootImage(file);
    }

    public void setImage(GreenfootImage image) {
        this.image = image;
    }

    public GreenfootImage getImage() {
        return image;
    }

    public World getWorld() {
        return world;
    }

    void setWorld(World world) {
        this.world = world;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setLocation(int x, int y) {
        this.x = world == null ? x : Math.max(0, Math.min(world.getWidth() - 1, x));
        this.y = world == null ? y : Math.max(0, Math.min(world.getHeight() - 1, y));
    }

    public void move(int distance) {
        double angle = Math.toRadians(rotation);
        setLocation(x + (int) Math.round(distance * Math.cos(angle)), y + (int) Math.round(distance * Math.sin(angle)));
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getRotation() {
        return rotation;
    }

    /** Whether the point lies on this actor's image rectangle. */
    boolean covers(int px, int py) {
        return Math.abs(px - x) * 2 < image.getWidth() && Math.abs(py - y) * 2 < image.getHeight();
    }

    protected Actor getOneIntersectingObject(Class<?> cls) {
        for (Object found : world.getObjects(cls)) {
            Actor other = (Actor) found;
            if (other != this && Math.abs(x - other.x) * 2 < image.getWidth() + other.image.getWidth()
                    && Math.abs(y - other.y) * 2 < image.getHeight() + other.image.getHeight()) {
                return other;
            }
        }
        return null;
    }
}
