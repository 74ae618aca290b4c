/*
 * Helpers for the screens: loading a PNG by bare name, wrapping text to a pixel width, and drawing
 * single or stacked lines in the Fonts font. Wrapped text is meant to be split once with wrapText
 * and then drawn as an array with drawLines.
 */
package game;

import game.data.Fonts;

import java.io.IOException;
import java.util.Vector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Utils {
    public static Image loadImage(String name) {
        try {
            return Image.createImage("/" + name + ".png");
        } catch (IOException e) {
            // A missing image ends in an unchecked exception that names it, so callers need no
            // try.
            throw new RuntimeException("image " + name);
        }
    }

    /** Breaks the text at '|' and at line ends, and at spaces (or anywhere in a longer word) so no line is wider than width. */
    public static String[] wrapText(String text, Font font, int width) {
        Vector lines = new Vector();
        int start = 0;
        // The last space seen in the current line, or -1 when there is none.
        int space = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '|' || c == '\n') {
                lines.addElement(text.substring(start, i));
                start = i + 1;
                space = -1;
            } else if (c == ' ') {
                space = i;
            } else if (i > start && font.substringWidth(text, start, i + 1 - start) > width) {
                int end = space > start ? space : i;
                lines.addElement(text.substring(start, end));
                // A break at a space drops that space. A break inside a word keeps every
                // character, and i = start - 1 rescans from the new start. For "one two three" at
                // the width of "one two", the 't' at 8 overflows, so the line breaks at the space
                // at 7, giving "one two" and resuming at 8.
                start = end == space ? end + 1 : end;
                space = -1;
                i = start - 1;
            }
        }
        // The remainder is always added as the last line, empty when the text ends with a bar, so
        // the result has at least one line.
        lines.addElement(text.substring(start));
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    public static void drawText(Graphics g, String text, int x, int y, int anchor, int colour) {
        g.setFont(Fonts.font);
        g.setColor(colour);
        g.drawString(text, x, y, anchor);
    }

    /** Draws the lines one under another, gap pixels apart beyond the line height. */
    public static void drawLines(Graphics g, String[] lines, int x, int y, int gap, int colour, int anchor) {
        for (int i = 0; i < lines.length; i++) {
            drawText(g, lines[i], x, y + i * (Fonts.lineHeight + gap), anchor, colour);
        }
    }
}
