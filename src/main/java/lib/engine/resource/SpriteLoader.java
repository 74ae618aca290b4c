package lib.engine.resource;

import lib.engine.graphics.Frame;

import java.io.DataInputStream;
import java.io.IOException;
import javax.microedition.lcdui.Image;

/**
 * Loads sprite id from /sprite{id}.png and /sprite{id}.dat. The data holds a byte count of frames,
 * each a byte index into the shared frames table and six shorts (x, y, width, height of its region
 * in the image, then its offset x, y); then a byte count of animations, each a byte count of
 * frame indices and the indices as bytes.
 */
public final class SpriteLoader {
    /**
     * Indexed by sprite id, so ids must be 0 to 2. Frame indices in the data must likewise be
     * below 3.
     */
    public static int[][][] data = new int[3][][];
    public static Frame[] frames = new Frame[3];

    public static void load(int[] ids) {
        for (int i = 0; i < ids.length; i++) {
            int id = ids[i];
            try {
                Image image = Image.createImage("/sprite" + id + ".png");
                DataInputStream in = new DataInputStream(SpriteLoader.class.getResourceAsStream("/sprite" + id + ".dat"));
                // readByte is signed, so a count over 127 reads as negative and loads no frames.
                for (int n = in.readByte(); n > 0; n--) {
                    // The table index is read before the six shorts, which Java evaluates left to
                    // right: x, y, width, height, offset x, offset y.
                    frames[in.readByte()] = new Frame(image, in.readShort(), in.readShort(), in.readShort(), in.readShort(), in.readShort(), in.readShort());
                }
                int[][] animations = new int[in.readByte()][];
                for (int a = 0; a < animations.length; a++) {
                    animations[a] = new int[in.readByte()];
                    for (int f = 0; f < animations[a].length; f++) {
                        // Indices are signed bytes, so only 0 to 127 can be stored.
                        animations[a][f] = in.readByte();
                    }
                }
                in.close();
                data[id] = animations;
            } catch (IOException e) {
                throw new RuntimeException("sprite " + id);
            }
        }
    }

    /**
     * Every id must have been loaded, since its animations give the frame slots to clear.
     */
    public static void unload(int[] ids) {
        for (int i = 0; i < ids.length; i++) {
            int[][] animations = data[ids[i]];
            for (int a = 0; a < animations.length; a++) {
                for (int f = 0; f < animations[a].length; f++) {
                    // A frame slot shared with a sprite still loaded is cleared too; frames that
                    // no animation names stay set.
                    frames[animations[a][f]] = null;
                }
            }
            data[ids[i]] = null;
        }
    }
}
