/*
 * Tests progress kept through SaveData. Each test first seeds a record with SaveData.save, then
 * opens the level select or high score screen, or simply loads the record again, and checks which
 * GameEngine fields were read back or stored.
 */
package game;

import static org.junit.Assert.*;

import game.screen.HighScoreScreen;
import game.screen.LevelPlayScreen;
import game.screen.LevelSelectScreen;
import game.screen.MainMenuScreen;
import game.storage.SaveData;
import org.junit.Test;

public class ProgressTest extends Device {
    /**
     * The tests expect the screens to load and save with this store and slot 1.
     */
    static final String STORE = "KINGOFHADES_GAME";

    @Test
    public void levelSelectStepsOverUnlockedLevelsAndStartsTheChosenOne() throws Exception {
        GameEngine.lastLevel = 2;
        GameEngine.currentLevel = 1;
        SaveData.save(STORE, 1);
        // Zeroed in memory, so a reachable level 2 later can come only from the saved record.
        GameEngine.lastLevel = 0;
        GameEngine engine = menu();
        press(engine, FIRE);
        assertTrue(GameEngine.screen instanceof LevelSelectScreen);
        GameEngine.score = 50;
        // Starting from the saved level 1, these moves must end on level 0. FIRE then starts it,
        // and score drops from 50 to 0.
        press(engine, RIGHT, RIGHT, LEFT, LEFT, LEFT, FIRE);
        assertTrue(GameEngine.screen instanceof LevelPlayScreen);
        assertEquals(0, GameEngine.currentLevel);
        assertEquals(0, GameEngine.score);
        press(engine, BACK);
        // press cannot send a repeat, so keyRepeated and step are called directly; the test
        // expects one repeated LEFT to move from level 0 to level 2.
        engine.keyRepeated(LEFT);
        engine.step();
        press(engine, OK);
        assertEquals(2, GameEngine.currentLevel);
        press(engine, BACK, BACK);
        assertTrue(GameEngine.screen instanceof MainMenuScreen);
        GameEngine.currentLevel = 0;
        // Reloading after currentLevel was zeroed must give 2, so starting a level is expected to
        // store it.
        SaveData.load(STORE, 1);
        assertEquals(2, GameEngine.currentLevel);
    }

    @Test
    public void highScoresShowTheStoredScores() throws Exception {
        // Only the last of the 16 slots is set, then zeroed in memory, so seeing 900 again shows
        // the screen loaded the whole record.
        GameEngine.highScores[15] = 900;
        SaveData.save(STORE, 1);
        GameEngine.highScores[15] = 0;
        GameEngine engine = menu();
        press(engine, DOWN, FIRE);
        assertTrue(GameEngine.screen instanceof HighScoreScreen);
        assertEquals(900, GameEngine.highScores[15]);
        press(engine, BACK);
        assertTrue(GameEngine.screen instanceof MainMenuScreen);
    }

    @Test
    public void progressOutlivesARestartAndAnEmptyStoreKeepsIt() {
        GameEngine.lastLevel = 5;
        GameEngine.currentLevel = 3;
        GameEngine.highScores[0] = 1200;
        SaveData.save("restart", 2);
        GameEngine.lastLevel = 0;
        GameEngine.currentLevel = 0;
        GameEngine.highScores[0] = 0;
        SaveData.load("restart", 2);
        assertEquals(5, GameEngine.lastLevel);
        assertEquals(3, GameEngine.currentLevel);
        assertEquals(1200, GameEngine.highScores[0]);
        // A store with no records must leave the fields alone, so lastLevel stays 5.
        SaveData.load("empty", 1);
        assertEquals(5, GameEngine.lastLevel);
    }
}
