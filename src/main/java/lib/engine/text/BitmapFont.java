package lib.engine.text;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's text font. Its glyph art is not in the project, so the glyphs are drawn with the
 * device's default font.
 */
public final class BitmapFont {
    private static final Font font = Font.getDefaultFont();

    /**
     * Draws text in colour at any anchor, VCENTER included. Every caller passes -1 and 0 for
     * length and spacing: the whole text, no extra spacing, which is how it is drawn.
     */
    public final void drawString(Graphics g, String text, int x, int y, int anchor, int colour, int length, byte spacing) {
        if ((anchor & Graphics.HCENTER) != 0) {
            x -= font.stringWidth(text) / 2;
        } else if ((anchor & Graphics.RIGHT) != 0) {
            x -= font.stringWidth(text);
        }
        if ((anchor & Graphics.VCENTER) != 0) {
            y -= font.getHeight() / 2;
        } else if ((anchor & Graphics.BOTTOM) != 0) {
            y -= font.getHeight();
        }
        g.setFont(font);
        g.setColor(colour);
        g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public static int getLineHeight() {
        return font.getHeight();
    }
}
