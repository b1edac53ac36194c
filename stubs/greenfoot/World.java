/*
 * Keeps actors in add order; getObjects returns a new list each call.
 */
package greenfoot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for Greenfoot's World: a bounded area holding actors in the order they were added.
 */
public abstract class World
{
    private final int width, height;
    private final List<Actor> actors = new ArrayList<>();
    private Class<?>[] paintOrder = {};

    /**
     * This stub ignores cellSize, unlike Greenfoot, where each cell is that many pixels wide.
     */
    public World(int width, int height, int cellSize) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void addObject(Actor actor, int x, int y) {
        actor.setWorld(this);
        actor.setLocation(x, y);
        actors.add(actor);
        actor.addedToWorld(this);
    }

    public void removeObject(Actor actor) {
        if (actors.remove(actor)) {
            actor.setWorld(null);
        }
    }

    public void removeObjects(Collection<? extends Actor> objects) {
        for (Actor actor : objects) {
            removeObject(actor);
        }
    }

    @SuppressWarnings("unchecked")
    public <A> List<A> getObjects(Class<A> cls) {
        List<A> found = new ArrayList<>();
        for (Actor actor : actors) {
            if (cls == null || cls.isInstance(actor)) {
                found.add((A) actor);
            }
        }
        return found;
    }

    public void setPaintOrder(Class<?>... classes) {
        paintOrder = classes;
    }

    /** The actors from the bottom to the top: the listed classes above the rest, the first on top. */
    List<Actor> paintOrder() {
        List<Actor> order = new ArrayList<>(actors);
        order.sort(Comparator.comparingInt(actor -> {
            for (int i = 0; i < paintOrder.length; i++) {
                if (paintOrder[i].isInstance(actor)) {
                    return paintOrder.length - i;
                }
            }
            return 0;
        }));
        return order;
    }
}
