/*
 * Drives the game from the menu through play to the end of a round. Each test builds a My_World,
 * installs it as the current world, then feeds queued clicks, held keys and act cycles and checks
 * which actors and pictures are present. one and count always query the current world, which may
 * have been replaced by a new menu. Tests of timed behaviour sleep in real time between cycles, so
 * some of them take seconds to run.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import greenfoot.Actor;
import greenfoot.Greenfoot;
import greenfoot.GreenfootImage;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each job of the game, through My_World and the stand-in's click, key and act-cycle calls.
 */
class GameTest
{
    private My_World world;

    /**
     * A new world for each test; the world, held keys and pending click live in static fields of
     * Greenfoot, so each test must replace or clear them.
     */
    @BeforeEach
    void start() {
        world = new My_World();
        Greenfoot.setWorld(world);
    }

    /**
     * Without this, a key left held would carry into the next test, because the key set is static.
     */
    @AfterEach
    void release() {
        for(String key : List.of("up", "down", "space")) {
            Greenfoot.releaseKey(key);
        }
    }

    private static void cycles(int n) {
        for(int i = 0; i < n; i++) {
            Greenfoot.actCycle();
        }
    }

    /**
     * Greenfoot.click only stores the point; mouseClicked sees it only during the next actCycle,
     * which clears it afterwards, so every click costs exactly one cycle.
     */
    private static void click(int x, int y) {
        Greenfoot.click(x, y);
        Greenfoot.actCycle();
    }

    /**
     * Fails unless exactly one actor of the class is in the current world; the class name is the
     * failure message.
     */
    private static <A> A one(Class<A> cls) {
        List<A> found = Greenfoot.getWorld().getObjects(cls);
        assertEquals(1, found.size(), cls.getSimpleName());
        return found.get(0);
    }

    /** Whether the actor shows the placeholder file: each is one flat colour of its own. */
    private static boolean shows(Actor actor, String file) {
        BufferedImage image = actor.getImage().getAwtImage();
        BufferedImage art = new GreenfootImage(file).getAwtImage();
        // Only the width and the top-left pixel are compared, so two files of equal width and the
        // same colour at (0, 0) would count as the same picture.
        return image.getWidth() == art.getWidth() && image.getRGB(0, 0) == art.getRGB(0, 0);
    }

    private static long count(Class<? extends Actor> cls, String file) {
        return Greenfoot.getWorld().getObjects(cls).stream().filter(actor -> shows(actor, file)).count();
    }

    /**
     * With old null, as in the first test, assertNotSame passes for any world, so only the four
     * menu pictures and the total of four Start_Up actors are checked.
     */
    private static void assertFreshMenu(My_World old) {
        assertNotSame(old, Greenfoot.getWorld());
        for(String file : List.of("Background.png", "Play.png", "htp.png", "More.png")) {
            assertEquals(1, count(Start_Up.class, file), file);
        }
        assertEquals(4, Greenfoot.getWorld().getObjects(Start_Up.class).size());
    }

    private static void play() {
        // Clicks where the Play button sits and runs one more cycle before the test inspects the
        // scene.
        click(535, 283);
        cycles(1);
    }

    @Test
    void menuShowsWithPlayFlashing() {
        assertFreshMenu(null);
        // Index 1 relies on Play being the second Start_Up added to the menu.
        Start_Up play = world.getObjects(Start_Up.class).get(1);
        // Traced: Play.png through 24 cycles, Play_2.png at the 25th, Play.png again after 50.
        cycles(24);
        assertTrue(shows(play, "Play.png"));
        cycles(1);
        assertTrue(shows(play, "Play_2.png"));
        cycles(25);
        assertTrue(shows(play, "Play.png"));
    }

    @Test
    void moreShowsDisclaimerAndBackBuildsMenu() {
        click(538, 403);
        assertEquals(1, count(Start_Up.class, "Disclaimer.png"));
        assertEquals(1, count(Start_Up.class, "Back.png"));
        click(535, 283); // Play lies under the disclaimer
        // The disclaimer covers Play, and mouseClicked hands a click only to the topmost actor
        // under it, so the game does not begin.
        assertFalse(one(Game_Manger.class).begin);
        click(61, 30);
        assertFreshMenu(world);
    }

    @Test
    void helpShowsFivePagesThenMenu() {
        click(535, 522);
        Next_Button next = one(Next_Button.class);
        Help_Page page = one(Help_Page.class);
        // Each click on Next moves one page on; the fifth click leaves the help and rebuilds the
        // menu.
        for(int i = 1; i <= 5; i++) {
            assertTrue(shows(page, "pg" + i + ".png"), "page " + i);
            click(next.getX(), next.getY());
        }
        assertFreshMenu(world);
    }

    @Test
    void playBuildsTheScene() {
        play();
        assertTrue(world.getObjects(Start_Up.class).isEmpty());
        assertEquals(2, world.getObjects(Near_Ground.class).size());
        assertEquals(2, world.getObjects(Far_Ground.class).size());
        one(Shield.class);
        one(Ship.class);
        one(Foe.class);
        one(Bar.class);
        one(Level.class);
        assertEquals(1, count(Text_Box.class, "Text_Level.png"));
        Near_Ground near = world.getObjects(Near_Ground.class).get(0);
        Far_Ground far = world.getObjects(Far_Ground.class).get(0);
        cycles(1);
        // Near_Ground moves 4 px and Far_Ground 2 px left per act, so these values pin the first
        // of each after that cycle.
        assertEquals(511, near.getX());
        assertEquals(528, far.getX());
    }

    @Test
    void arrowsSteerTheShipWithinLimitsAndShieldFollows() {
        play();
        Ship ship = one(Ship.class);
        Shield shield = one(Shield.class);
        Greenfoot.pressKey("up");
        cycles(1);
        assertEquals(194, ship.getY());
        assertEquals(List.of(967, 267), List.of(shield.getX(), shield.getY()));
        // After 30 more cycles with up held, the ship sits at 80 and goes no higher.
        cycles(30);
        assertEquals(80, ship.getY());
        Greenfoot.releaseKey("up");
        Greenfoot.pressKey("down");
        // Placed just above the lower limit, so five cycles with down held reach 560 and stop
        // there.
        ship.setLocation(950, 548);
        cycles(5);
        assertEquals(560, ship.getY());
    }

    @Test
    void foeFollowsShipAndFiresAtOnceThenAfterTwoSeconds() throws InterruptedException {
        play();
        Foe foe = one(Foe.class);
        one(Ship.class).setLocation(950, 300);
        cycles(1);
        assertEquals(202, foe.getY());
        assertEquals(1, foeShots());
        cycles(5);
        assertEquals(1, foeShots());
        Thread.sleep(2000);
        cycles(2);
        assertEquals(2, foeShots());
    }

    private long foeShots() {
        // Counts only missiles whose type is 3 or less.
        return world.getObjects(Missle.class).stream().filter(m -> m.missle_image <= 3).count();
    }

    @Test
    void missilesFlyByType() throws InterruptedException {
        Game_Manger gm = one(Game_Manger.class);
        Missle[] missles = new Missle[4];
        for(int i = 0; i < 4; i++) {
            // Types 0 to 3 are set in a column at x 200, 100 px apart, with no shield, so each
            // type's path can be checked on its own.
            missles[i] = new Missle(i, null, gm);
            world.addObject(missles[i], 200, 500 - 100 * i);
        }
        for(int i = 0; i < 5; i++) {
            Thread.sleep(20);
            cycles(1);
        }
        Missle bomb = missles[0];
        assertTrue(bomb.getX() > 200 && bomb.getY() < 500, "bomb climbs");
        assertEquals(List.of(250, 400), List.of(missles[1].getX(), missles[1].getY()));
        assertEquals(List.of(240, 300, 25), List.of(missles[2].getX(), missles[2].getY(), missles[2].getRotation()));
        // The type-3 missile started at y 200; three missiles end up at x 225, at 196, 200 and
        // 204.
        int[] fire = world.getObjects(Missle.class).stream().filter(m -> m.getX() == 225).mapToInt(Actor::getY).sorted().toArray();
        assertArrayEquals(new int[] {196, 200, 204}, fire);
        // After the longer sleep, the bomb's y grows between two cycles, so it has passed the top
        // of its arc.
        Thread.sleep(1300);
        cycles(1);
        int top = bomb.getY();
        Thread.sleep(50);
        cycles(1);
        assertTrue(bomb.getY() > top, "bomb falls");
    }

    @Test
    void barChargesAndSpaceRaisesShieldThatBlocks() {
        // Shield and Bar are added without pressing Play, so no other actor touches them.
        Shield shield = new Shield();
        world.addObject(shield, 967, 273);
        Bar bar = new Bar(shield);
        world.addObject(bar, 1030, 32);
        // Charging traced: empty through 199 cycles, red at 200, yellow at 400, green at 600.
        cycles(199);
        assertTrue(shows(bar, "Bar_Empty.png"));
        cycles(1);
        assertTrue(shows(bar, "Bar_Red.png"));
        cycles(200);
        assertTrue(shows(bar, "Bar_Yellow.png"));
        cycles(200);
        assertTrue(shows(bar, "Bar_Green.png"));
        Greenfoot.pressKey("space");
        cycles(1);
        assertTrue(shows(shield, "Shield_Green.png"));
        // A type-1 missile at x 900 heads for the raised shield at 967 and is removed within 34
        // cycles.
        Missle missle = new Missle(1, shield, one(Game_Manger.class));
        world.addObject(missle, 900, 273);
        // Draining traced: yellow after 34 cycles, red after 67, empty after 100, with shield and
        // bar matching at each step.
        cycles(34);
        assertNull(missle.getWorld());
        assertTrue(shows(shield, "Shield_Yellow.png") && shows(bar, "Bar_Yellow.png"));
        cycles(33);
        assertTrue(shows(shield, "Shield_Red.png") && shows(bar, "Bar_Red.png"));
        cycles(33);
        assertTrue(shows(shield, "Shield_Empty.png") && shows(bar, "Bar_Empty.png"), "at most 100 acts");
        Greenfoot.releaseKey("space");
        cycles(600);
        Greenfoot.pressKey("space");
        cycles(1);
        assertTrue(shows(shield, "Shield_Green.png"));
        // Letting go of space drops the shield and empties the bar within one cycle, whatever
        // charge was left.
        Greenfoot.releaseKey("space");
        cycles(1);
        assertTrue(shows(shield, "Shield_Empty.png") && shows(bar, "Bar_Empty.png"), "letting go");
    }

    @Test
    void levelRisesEveryTwentySecondsOfPlay() throws InterruptedException {
        // The second on the menu shows that the level clock starts at Play, not when the world is
        // made.
        Thread.sleep(1000); // on the menu
        play();
        assertTrue(levelShows(1));
        // 19.5 s plus two cycles still shows level 1; after 20.1 s both the Foe and the display
        // are at level 2.
        Thread.sleep(19500);
        cycles(2);
        assertTrue(levelShows(1));
        Thread.sleep(600);
        cycles(2);
        assertEquals(2, one(Foe.class).level);
        assertTrue(levelShows(2));
    }

    /**
     * Level draws its number as text and loads no file, so the comparison is pixel by pixel
     * against a freshly drawn Level.
     */
    private static boolean levelShows(int value) {
        Level expected = new Level();
        expected.setValue(value);
        BufferedImage a = one(Level.class).getImage().getAwtImage();
        BufferedImage b = expected.getImage().getAwtImage();
        return Arrays.equals(a.getRGB(0, 0, a.getWidth(), a.getHeight(), null, 0, a.getWidth()),
            b.getRGB(0, 0, b.getWidth(), b.getHeight(), null, 0, b.getWidth()));
    }

    @Test
    void hitEndsTheRoundUntilRetryShows() {
        play();
        Ship ship = one(Ship.class);
        // A type-2 missile placed on the ship hits it in the first cycle.
        world.addObject(new Missle(2, one(Shield.class), one(Game_Manger.class)), ship.getX(), ship.getY());
        Near_Ground near = world.getObjects(Near_Ground.class).get(0);
        Foe foe = one(Foe.class);
        cycles(1);
        assertEquals(1, count(Para.class, "Para_Text.png"));
        assertEquals(1, count(Para.class, "Para.png"));
        assertEquals(1, count(Text_Box.class, "Text_Box_a.png"));
        one(Hit.class);
        for(Class<? extends Actor> gone : List.of(Missle.class, Ship.class, Bar.class)) {
            assertTrue(world.getObjects(gone).isEmpty(), gone.getSimpleName());
        }
        int ax = near.getX(), fx = foe.getX(), fy = foe.getY();
        cycles(29);
        one(Hit.class);
        assertEquals(ax, near.getX());
        // While Hit shows, the ground stays put, and the foe moves 145 px right and 29 px up over
        // 29 cycles.
        assertEquals(List.of(fx + 145, fy - 29), List.of(foe.getX(), foe.getY()));
        cycles(1);
        assertTrue(world.getObjects(Hit.class).isEmpty());
        // Waits up to 300 cycles for Retry to appear.
        for(int i = 0; i < 300 && count(Start_Up.class, "Retry.png") == 0; i++) {
            cycles(1);
        }
        assertEquals(1, count(Start_Up.class, "Retry.png"));
        assertNull(foe.getWorld());
    }

    @Test
    void retryBuildsMenu() {
        // Start_Up type 6 is the Retry button; a click on it rebuilds the menu.
        world.addObject(new Start_Up(6, one(Game_Manger.class)), 533, 213);
        click(533, 213);
        assertFreshMenu(world);
    }

    @Test
    void turnTransparentClearsOnlyWhite() {
        Para para = new Para(0);
        // Only (0, 0) is made white before adding; alpha 0 there and 255 at (1, 1) show that
        // adding cleared the white and nothing else.
        para.getImage().getAwtImage().setRGB(0, 0, 0xFFFFFFFF);
        world.addObject(para, 100, 100);
        assertEquals(0, para.getImage().getAwtImage().getRGB(0, 0) >>> 24);
        assertEquals(255, para.getImage().getAwtImage().getRGB(1, 1) >>> 24);
    }

    @Test
    void gifFrameChangesAfterItsDelayAndLoops() throws InterruptedException {
        GifImage gif = new GifImage("Ship.gif");
        GreenfootImage first = gif.getCurrentImage();
        // The frame at 250 ms differs and the one at 450 ms is the first again, a check that
        // depends on the delays stored in Ship.gif.
        Thread.sleep(250);
        assertNotSame(first, gif.getCurrentImage());
        Thread.sleep(200);
        assertSame(first, gif.getCurrentImage());
    }
}
