/*
 * Stand-in for the level play (state 7), which is not in this project: it shows the started
 * level's name and number, and Back returns to the level select.
 */
package game.screen;

import game.GameEngine;
import game.data.GameText;
import game.input.Input;

import javax.microedition.lcdui.Graphics;

public final class LevelPlayScreen implements Screen {
    public final void update() {
        if (Input.isPressed(8192)) {
            GameEngine.setState(31);
        }
    }

    public final void release() {
    }

    public final void init() {
    }

    public final void paint(Graphics g) {
        GameEngine.fillScreen(g, 16777215);
        GameEngine.font.drawString(g, GameText.levelNames[GameEngine.currentLevel], 120, 150, 3, 0, -1, (byte) 0);
        GameEngine.font.drawString(g, "Level: " + (GameEngine.currentLevel + 1), 120, 175, 3, 0, -1, (byte) 0);
        GameEngine.drawBackKey(g);
    }
}
