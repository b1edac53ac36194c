package unnamed;

import greenfoot.Greenfoot;
import greenfoot.World;

/**
 * Controls help page
 * 
 */
public class Next_Button extends Extra
{
    private Help_Page help_page;
    private int cur_page = 1; //current step
    
    public void addedToWorld(World w) {
        help_page = new Help_Page();
        getWorld().addObject(help_page,525,300);
        // Keeps the button drawn above the help page.
        getWorld().setPaintOrder(Next_Button.class);
        show_page(1);
    }

    public void act() 
    {
        if(Greenfoot.mouseClicked(this)) {
            // Pages run pg1 to pg5; a click on the last one rebuilds the world, back to the menu.
            if(cur_page == 5) { //if steps are finished
                Greenfoot.setWorld(new My_World());
            } else {
                show_page(cur_page + 1); //shows the number of pages in sequence
            }
        }
    }    

    private void show_page(int page) {
        // The page number makes the file name, e.g. 3 gives "pg3.png".
        help_page.setImage("pg" + page + ".png"); 
        cur_page = page;
    }
}
