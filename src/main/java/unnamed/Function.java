package unnamed;

import greenfoot.Actor;

/**
 * Base of the actors that look for the ones they touch
 * 
 */
public abstract class Function extends Extra
{
    /**
     * The one actor of that class whose image overlaps this one's, or null.
     */
    public Actor getOneTouchedObject(Class<?> cls) {
        return getOneIntersectingObject(cls);
    }
}
