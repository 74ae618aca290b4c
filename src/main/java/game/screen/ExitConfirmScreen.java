/*
 * Asks whether to quit. Input 4096 clears GameEngine.running and input 8192 switches to state 2.
 * paint shows the question over a filled screen and the static background, which init loads and
 * release drops.
 */
package game.screen;

import game.GameEngine;
import game.Utils;
import game.input.Input;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ExitConfirmScreen implements Screen {
    private static Image background;

    public final void update() {
        if (Input.isPressed(4096)) {
            GameEngine.running = false;
            // Returning here skips the 8192 check once the run flag has been cleared.
            return;
        }
        if (Input.isPressed(8192)) {
            GameEngine.setState(2);
        }
    }

    public final void release() {
        background = null;
    }

    public final void init() {
        background = Utils.loadImage("bg");
    }

    public final void paint(Graphics g) {
        GameEngine.fillScreen(g, 16777215); 
        g.drawImage(background, 120, 160, 3);
        GameEngine.drawBackKey(g);
        GameEngine.drawOkKey(g);
        GameEngine.font.drawString(g, "Co muon thoat khong?", 120, 160, 3, 0, -1, (byte) 0);
    }
}
