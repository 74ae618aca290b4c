package lib.engine.graphics;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/** One frame of a sprite image: a region of it, drawn at an offset from the sprite's position. */
public final class Frame {
    private final Image image;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final int offsetX;
    private final int offsetY;

    public Frame(Image image, int x, int y, int width, int height, int offsetX, int offsetY) {
        this.image = image;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public final void paint(Graphics g, int spriteX, int spriteY) {
        // The region must lie within the image, or drawRegion throws IllegalArgumentException. A
        // negative offset draws the frame left of or above the sprite's position.
        g.drawRegion(image, x, y, width, height, Sprite.TRANS_NONE, spriteX + offsetX, spriteY + offsetY, Graphics.TOP | Graphics.LEFT);
    }
}
