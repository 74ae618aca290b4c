/*
 * Displays a fixed credits page. init loads the "bg" image, and paint draws it each frame with the
 * title and the wrapped credit text. update only watches input 8192 and switches to state 2 when
 * it is pressed.
 */
package game.screen;

import game.GameEngine;
import game.Utils;
import game.data.Fonts;
import game.input.Input;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CreditsScreen implements Screen {
    private Image background;

    public final void update() {
        if (Input.isPressed(8192)) {
            GameEngine.setState(2);
        }
    }

    public final void release() {
    }

    public final void init() {
        this.background = Utils.loadImage("bg");
    }

    public final void paint(Graphics g) {
        String text = "Translated, Mod & Pixel Art by LanternCat\nChia sẻ miễn phí tại lanterncat.example\nCopy nhớ ghi rõ nguồn, mình cám ơn nhiều!";
        
        g.drawImage(this.background, 120, 160, 3);
        GameEngine.drawBackKey(g);
        GameEngine.font.drawString(g, "VH by lanterncat", 120, 20, 3, 0, -1, (byte) 0);
        // The text is wrapped to 210 pixels and drawn starting at (120, 80).
        Utils.drawLines(g, Utils.wrapText(text, Fonts.font, 210), 120, 80, 0, 16777215, 17);
    }
}
