/*
 * Asks whether to enable audio. Input 4096 turns both music and sound on, input 8192 turns both
 * off, and either choice moves to state 2. paint draws the question on a filled screen with both
 * key hints.
 */
package game.screen;

import game.GameEngine;
import game.input.Input;
import lib.engine.sound.SoundPlayer;

import javax.microedition.lcdui.Graphics;

public final class MusicPromptScreen implements Screen {

    @Override
    public final void update() {
        // Bật nhạc và âm thanh
        if (Input.isPressed(4096)) {
            SoundPlayer.musicEnabled = true;
            SoundPlayer.soundEnabled = true;
            GameEngine.setState(2);
            // The return stops an 8192 press in the same frame from overriding the enable.
            return;
        }

        // Tắt nhạc và âm thanh
        if (Input.isPressed(8192)) {
            SoundPlayer.musicEnabled = false;
            SoundPlayer.soundEnabled = false;
            GameEngine.setState(2);
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final void init() {
    }

    @Override
    public final void paint(Graphics g) {
        GameEngine.fillScreen(g, 16777215);

        GameEngine.drawBackKey(g);
        GameEngine.drawOkKey(g);

        GameEngine.font.drawString(g, "Co bat nhac khong?", 120, 160, 33, 0, -1, (byte) 0);
    }
}
