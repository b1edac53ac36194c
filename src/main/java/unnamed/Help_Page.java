package unnamed;

/**
 * Blank actor; Next_Button sets its image to each help page in turn.
 */
public class Help_Page extends Extra
{
    public Help_Page() {
    }
    
    /**
     * Act - do whatever the Help_Page wants to do. This method is called whenever
     * the 'Act' or 'Run' button gets pressed in the environment.
     */
    public void act() 
    {
    }    
}
