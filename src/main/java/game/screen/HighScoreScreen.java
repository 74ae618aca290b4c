/*
 * Shows a table of per-level best scores. init loads the "bg" image and save record 1 of
 * "KINGOFHADES_GAME". paint lists sixteen numbered rows from GameEngine.highScores under two
 * headings, and update leaves for state 2 on input 8192.
 */
package game.screen;

import game.GameEngine;
import game.Utils;
import game.input.Input;
import game.storage.SaveData;
import lib.engine.text.BitmapFont;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class HighScoreScreen implements Screen {
    private static Image background;

    @Override
    public final void update() {
        if (Input.isPressed(8192)) {
            GameEngine.setState(2);
        }
    }

    @Override
    public final void release() {
        background = null;
    }

    @Override
    public final void init() {
        background = Utils.loadImage("bg");
        SaveData.load("KINGOFHADES_GAME", 1);
    }

    @Override
    public final void paint(Graphics g) {
        g.drawImage(background, 120, 160, 3);
        GameEngine.font.drawString(g, "Bang xep hang", 120, 10, 3, 0, -1, (byte) 0);
        GameEngine.font.drawString(g, "Man:", 60, 30, 3, 0, -1, (byte) 0);
        GameEngine.font.drawString(g, "Diem cao", 180, 30, 3, 0, -1, (byte) 0);
        // Row i (1 to 16) reads highScores[i - 1], so the array needs at least 16 entries. With a
        // line height of 15, row 1 sits at y 45 and row 16 at y 270.
        for (int i = 1; i <= 16; i++) {
            int lineHeight = BitmapFont.getLineHeight();
            GameEngine.font.drawString(g, String.valueOf(i), 60, lineHeight * i + 30, 3, 0, -1, (byte) 0);
            GameEngine.font.drawString(g, String.valueOf(GameEngine.highScores[i - 1]), 180, lineHeight * i + 30, 3, 0, -1, (byte) 0);
        }
        GameEngine.drawBackKey(g);
    }
}
