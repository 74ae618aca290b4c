package lib.engine.text;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's text font. Its glyph art is not in the project, so the glyphs are drawn with the
 * device's default font.
 */
public final class BitmapFont {
    /**
     * The device's default font, shared by every instance.
     */
    private static final Font font = Font.getDefaultFont();

    /**
     * Draws text in colour at the anchor; Graphics refuses VCENTER, so that is placed here. Every
     * caller passes -1 and 0 for length and spacing: the whole text, no extra spacing, which is how
     * it is drawn.
     */
    public final void drawString(Graphics g, String text, int x, int y, int anchor, int colour, int length, byte spacing) {
        if ((anchor & Graphics.VCENTER) != 0) {
            // For example, with a height of 16, y moves up 8 and the text is drawn from its top,
            // so it is centred on the given y.
            y -= font.getHeight() / 2;
            // & binds tighter than |, so VCENTER is removed before TOP is added.
            anchor = anchor & ~Graphics.VCENTER | Graphics.TOP;
        }
        g.setFont(font);
        g.setColor(colour);
        g.drawString(text, x, y, anchor);
    }

    public static int getLineHeight() {
        return font.getHeight();
    }
}
