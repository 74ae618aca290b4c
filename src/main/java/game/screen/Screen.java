package game.screen;

import javax.microedition.lcdui.Graphics;

/**
 * GameEngine calls init on a new screen, update and paint each frame, and release before replacing
 * it.
 */
public interface Screen {
    void update();

    void release();

    void init();

    void paint(Graphics g);
}
