package lib.engine.graphics.sprite;

import lib.engine.graphics.Frame;

/**
 * Static, so every sprite shares one frames table; it must be filled before paint.
 */
public class SpriteBase {
    /** The frames table that sprites paint from. */
    public static Frame[] frames;
}
