/*
 * Toggles the music and sound flags from a two-item list. init stops track 0, loads sprite set 0
 * for the cursor and installs a two-entry menu in GameEngine. update moves the selection and flips
 * the chosen flag on the start input; on input 8192, it leaves for a state picked from
 * GameEngine.previousState. paint draws the labels, the on or off value for each flag, and the
 * cursor.
 */
package game.screen;

import game.GameEngine;
import game.Utils;
import game.input.Input;
import lib.engine.graphics.Frame;
import lib.engine.graphics.sprite.AnimatedSprite;
import lib.engine.graphics.sprite.SpriteBase;
import lib.engine.resource.SpriteLoader;
import lib.engine.sound.SoundPlayer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SettingsScreen implements Screen {
    // --- Các biến trạng thái ---
    private Image background;
    private static AnimatedSprite cursor;

    // --- Biến cho logic menu của màn hình này ---
    private static int cursorX = 200;
    private static int cursorY = 100;
    /**
     * Gives the cursor y for selectedIndex 0 (music) and 1 (sound).
     */
    private static int[] itemYs = {110, 190}; // y-coordinates for list items
    /**
     * This field is static and init does not reset it, so the last selection carries over between
     * visits.
     */
    private static int selectedIndex;

    @Override
    public final void update() {
        selectedIndex = GameEngine.updateSelection(selectedIndex);
        cursorY = itemYs[selectedIndex];

        if (Input.isPressed(3)) {
            cursor.setPosition(cursorX, cursorY);
            cursor.setAnimation(0);
            cursor.setMode(8);
        }
        if (Input.isPressed(20480)) {
            if (selectedIndex == 0) {
                if (SoundPlayer.musicEnabled) {
                    SoundPlayer.musicEnabled = false;
                } else {
                    SoundPlayer.musicEnabled = true;
                    // Only switching a flag on plays track 1 once; switching a flag off stays
                    // silent.
                    SoundPlayer.play(1, 1);
                }
            } else if (selectedIndex == 1) {
                if (SoundPlayer.soundEnabled) {
                    SoundPlayer.soundEnabled = false;
                } else {
                    SoundPlayer.soundEnabled = true;
                    SoundPlayer.play(1, 1);
                }
            }
        } else if (Input.isPressed(8192)) {
            // A previousState of 7 returns to state 7, and 0 goes to state 2. Any other value is
            // swapped with currentState before going to state 2; for example, previous 5 and
            // current 21 become previous 21 and current 5.
            if (GameEngine.previousState == 7) {
                GameEngine.setState(7);
                return;
            } else if (GameEngine.previousState == 0) {
                GameEngine.setState(2);
                return;
            } else {
                int previous = GameEngine.previousState;
                GameEngine.previousState = GameEngine.currentState;
                GameEngine.currentState = previous;
                GameEngine.setState(2);
            }
        }
        // The two returning branches above leave without reaching this clear.
        Input.clear();
    }


    @Override
    public final void release() {

        background = null;
        cursor = null;

        SpriteLoader.unload(new int[]{0});
    }

    @Override
    public final void init() {
        // Stopping track 0 silences the menu music that MainMenuScreen.init starts while settings
        // are open.
        SoundPlayer.stop(0);
        background = Utils.loadImage("bg");
        SpriteLoader.load(new int[]{0});
        cursor = new AnimatedSprite(SpriteLoader.data[0]);
        cursor.setAnimation(0);
        cursor.setMode(8);
        cursor.setPosition(cursorX, cursorY);
        cursor.nextFrame();
        GameEngine.menuItems = new String[]{"yes", "no"};
        GameEngine.initMenu((byte) 2, (byte) GameEngine.menuItems.length);
    }


    @Override
    public final void paint(Graphics g) {
        GameEngine.fillScreen(g, 0);

        g.drawImage(background, 120, 160, 3);

        GameEngine.font.drawString(g, "Cai Dat", 120, 80, 3, 0, -1, (byte) 0);
        GameEngine.font.drawString(g, "Am nhac", 60, 160, 3, 0, -1, (byte) 0);
        GameEngine.font.drawString(g, "Am thanh", 60, 240, 3, 0, -1, (byte) 0);

        if (SoundPlayer.musicEnabled) {
            GameEngine.font.drawString(g, "Bat", 180, 160, 3, 0, -1, (byte) 0);
        } else {
            GameEngine.font.drawString(g, "Tat", 180, 160, 3, 0, -1, (byte) 0);
        }

        if (SoundPlayer.soundEnabled) {
            GameEngine.font.drawString(g, "Bat", 180, 240, 3, 0, -1, (byte) 0);
        } else {
            GameEngine.font.drawString(g, "Tat", 180, 240, 3, 0, -1, (byte) 0);
        }

        GameEngine.drawBackKey(g);

        // The shared SpriteBase.frames table is swapped to the loader's frames only for the
        // cursor, then restored. The cursor is repositioned after painting, so it reaches a new
        // item one frame later.
        Frame[] savedFrames = SpriteBase.frames;
        SpriteBase.frames = SpriteLoader.frames;
        cursor.paint(g);
        cursor.nextFrame();
        cursor.setPosition(cursorX, cursorY);
        SpriteBase.frames = savedFrames;
    }

}
