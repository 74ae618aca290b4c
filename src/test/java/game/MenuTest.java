/*
 * Tests the menu flow through the engine: the host start with its own thread, the music prompt,
 * the intro panel, each main menu item and the exit confirmation. Each test advances frames with
 * Device.press and then checks the current screen class, the sound flags, the running flag, or
 * colours painted in chosen screen areas.
 */
package game;

import static org.junit.Assert.*;

import game.screen.CreditsScreen;
import game.screen.ExitConfirmScreen;
import game.screen.HelpScreen;
import game.screen.HighScoreScreen;
import game.screen.LevelSelectScreen;
import game.screen.MainMenuScreen;
import game.screen.MusicPromptScreen;
import game.screen.SettingsScreen;
import lib.engine.sound.SoundPlayer;
import org.junit.Test;

public class MenuTest extends Device {
    @Test
    public void hostStartsTheLoopOnTheMusicPrompt() throws Exception {
        GameEngine.running = true;
        // startApp builds an engine only when controller is null.
        CMIDlet.controller = null;
        new CMIDlet().startApp();
        assertTrue(GameEngine.screen instanceof MusicPromptScreen);
        CMIDlet.controller.keyPressed(OK);
        // Here the loop runs on its own thread, so the test polls up to 100 times, 50 ms apart,
        // before asserting.
        for (int i = 0; i < 100 && !(GameEngine.screen instanceof MainMenuScreen); i++) {
            Thread.sleep(50);
        }
        assertTrue(GameEngine.screen instanceof MainMenuScreen);
        // Stopping the loop and waiting lets the thread finish, ending in notifyDestroyed, before
        // other tests run.
        GameEngine.running = false;
        Thread.sleep(500);
    }

    @Test
    public void musicPromptSetsMusicAndSoundThenShowsTheMenu() {
        GameEngine engine = start();
        press(engine, OK);
        assertTrue(SoundPlayer.musicEnabled && SoundPlayer.soundEnabled);
        assertTrue(GameEngine.screen instanceof MainMenuScreen);
        engine = start();
        // A fresh engine starts on the prompt again; BACK declines, which clears both flags and
        // still leads to the menu.
        press(engine, BACK);
        assertFalse(SoundPlayer.musicEnabled || SoundPlayer.soundEnabled);
        assertTrue(GameEngine.screen instanceof MainMenuScreen);
    }

    @Test
    public void introPanelOkShowsTheMenuAndBackQuits() {
        GameEngine.introConfirmed = false;
        GameEngine engine = start();
        press(engine, OK);
        // Red in the middle band after the first OK is taken as the intro panel, which must be
        // gone once OK confirms it.
        assertTrue(count(paint(engine), 0, 80, 240, 140, 0xFF0000) > 0);
        press(engine, OK);
        assertTrue(GameEngine.introConfirmed);
        assertEquals(0, count(paint(engine), 0, 80, 240, 140, 0xFF0000));

        GameEngine.introConfirmed = false;
        CMIDlet.controller = start();
        press(CMIDlet.controller, OK, BACK);
        assertFalse(GameEngine.running);
    }

    @Test
    public void menuCursorWrapsAndEachItemOpensItsScreenAndComesBack() throws Exception {
        GameEngine engine = menu();
        Class[] screens = {LevelSelectScreen.class, HighScoreScreen.class, HelpScreen.class, SettingsScreen.class,
                CreditsScreen.class, ExitConfirmScreen.class};
        // FIRE opens the item under the cursor, BACK returns and DOWN moves on, in
        // GameText.mainMenuItems order. After six DOWNs the cursor wraps from 5 back to 0, so the
        // UP that follows lands on 5, the exit item.
        for (Class screen : screens) {
            press(engine, FIRE);
            assertEquals(screen, GameEngine.screen.getClass());
            press(engine, BACK);
            assertTrue(GameEngine.screen instanceof MainMenuScreen);
            press(engine, DOWN);
        }
        press(engine, UP, OK);
        assertTrue(GameEngine.screen instanceof ExitConfirmScreen);
    }

    @Test
    public void exitOkEndsTheGameLoop() throws Exception {
        GameEngine engine = menu();
        // UP from item 0 wraps to the last item, and grey in the top 100 rows shows the
        // confirmation screen drew.
        press(engine, UP, OK);
        assertTrue(count(paint(engine), 0, 0, 240, 100, 0x808080) > 0);
        press(engine, OK);
        assertFalse(GameEngine.running);
    }
}
