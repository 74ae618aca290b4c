package lib.engine.graphics.sprite;

import javax.microedition.lcdui.Graphics;

/** A sprite playing one of its animations, each a list of indices into SpriteBase.frames. */
public final class AnimatedSprite extends SpriteBase {
    private final int[][] animations;
    private int animation;
    private int frame;
    /**
     * Starts at 0, so animations stop on their last frame until setMode(8).
     */
    private int mode;
    private int x;
    private int y;

    public AnimatedSprite(int[][] animations) {
        this.animations = animations;
    }

    public final void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final void setAnimation(int animation) {
        this.animation = animation;
        // Back to the first frame, so the index stays inside the new animation's list.
        frame = 0;
    }

    /** Mode 8 loops the animation; otherwise it stops on its last frame. */
    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void nextFrame() {
        if (++frame == animations[animation].length) {
            // Stepping back to the last index makes further calls hold on that frame.
            frame = mode == 8 ? 0 : frame - 1;
        }
    }

    public final void paint(Graphics g) {
        // Every index the animation names must have a Frame in SpriteBase.frames, or this throws.
        frames[animations[animation][frame]].paint(g, x, y);
    }
}
