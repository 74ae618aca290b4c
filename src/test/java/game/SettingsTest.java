package game;

import static org.junit.Assert.*;

import game.screen.MainMenuScreen;
import game.screen.SettingsScreen;
import lib.engine.sound.SoundPlayer;
import org.junit.Test;

/**
 * Checks the settings screen reached from the main menu: OK turns music off, FIRE on the second
 * row turns sound off and then on, and after BACK the menu still draws its red cursor in the
 * right-hand column.
 */
public class SettingsTest extends Device {
    @Test
    public void settingsToggleMusicAndSoundAndBackStillPaintsTheMenuCursor() throws Exception {
        GameEngine engine = menu();
        press(engine, DOWN, DOWN, DOWN, FIRE);
        assertTrue(GameEngine.screen instanceof SettingsScreen);
        press(engine, OK);
        assertFalse(SoundPlayer.musicEnabled);
        press(engine, DOWN, FIRE);
        assertFalse(SoundPlayer.soundEnabled);
        press(engine, FIRE);
        assertTrue(SoundPlayer.soundEnabled);
        press(engine, BACK);
        assertTrue(GameEngine.screen instanceof MainMenuScreen);
        assertTrue(count(paint(engine), 180, 60, 40, 260, 0xFF0000) > 0);
    }
}
