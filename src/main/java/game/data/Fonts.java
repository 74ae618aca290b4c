package game.data;

import javax.microedition.lcdui.Font;

public final class Fonts {
    /** Large, so that HelpScreen's pages, lineHeight + 2 apart, fit its 230 px rectangle. */
    public static Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
    /**
     * Computed once at class load; assigning another font later does not update it.
     */
    public static int lineHeight = font.getHeight();
}
