package game;

import static org.junit.Assert.*;

import game.data.Fonts;
import game.screen.HelpScreen;
import game.screen.MainMenuScreen;
import javax.microedition.lcdui.Image;
import org.junit.Test;

/**
 * Tests text: the help screen's page marks, the credits text and wrapText. The help test pages
 * with DOWN and UP and looks for black pixels in two 30 by 20 boxes near the bottom, the left one
 * at x 70 showing that an earlier page exists and the right one at x 140 a later page.
 */
public class TextTest extends Device {
    @Test
    public void helpPagesWithMarksOnlyWhereAPageLies() throws Exception {
        GameEngine engine = menu();
        press(engine, DOWN, DOWN, FIRE);
        assertTrue(GameEngine.screen instanceof HelpScreen);
        Image first = paint(engine);
        // On the first page only the right mark shows; after ten more DOWNs the right mark is
        // gone, and eleven UPs bring back the first page with no left mark.
        assertEquals(0, count(first, 70, 290, 30, 20, 0));
        assertTrue(count(first, 140, 290, 30, 20, 0) > 0);
        press(engine, DOWN);
        Image second = paint(engine);
        assertTrue(count(second, 70, 290, 30, 20, 0) > 0);
        assertTrue(count(second, 140, 290, 30, 20, 0) > 0);
        for (int i = 0; i < 10; i++) {
            press(engine, DOWN);
        }
        assertEquals(0, count(paint(engine), 140, 290, 30, 20, 0));
        press(engine, UP, UP, UP, UP, UP, UP, UP, UP, UP, UP, UP);
        assertEquals(0, count(paint(engine), 70, 290, 30, 20, 0));
        press(engine, BACK);
        assertTrue(GameEngine.screen instanceof MainMenuScreen);
    }

    @Test
    public void creditsShowWhiteTextUnderTheTitle() throws Exception {
        GameEngine engine = menu();
        press(engine, UP, UP, OK);
        assertTrue(count(paint(engine), 0, 80, 240, 100, 0xFFFFFF) > 0);
        press(engine, BACK);
        assertTrue(GameEngine.screen instanceof MainMenuScreen);
    }

    @Test
    public void wrapBreaksAtBarsAndSpacesWithNoLineWiderThanTheWidth() {
        // The width fits "one two" exactly, so the next words go on lines of their own, and the
        // double bar gives an empty line between "four" and "five".
        int width = Fonts.font.stringWidth("one two");
        assertArrayEquals(new String[]{"one two", "three", "four", "", "five"},
                Utils.wrapText("one two three four||five", Fonts.font, width));
        String word = "abcdefghijklmnopqrstuvwxyz";
        // A word with no spaces at a three-letter width must split inside the word, and the lines
        // joined again must rebuild it with nothing lost.
        String[] lines = Utils.wrapText(word, Fonts.font, Fonts.font.stringWidth("abc"));
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            assertTrue(Fonts.font.stringWidth(lines[i]) <= Fonts.font.stringWidth("abc"));
            joined.append(lines[i]);
        }
        assertEquals(word, joined.toString());
    }
}
