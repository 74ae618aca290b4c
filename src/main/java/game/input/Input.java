package game.input;

/**
 * The keys as masks: 1 left, 2 right, 4 up, 8 down, 4096 left soft key, 8192 right soft key,
 * 16384 fire. Key events gather until the next frame's poll; a press is then seen for that frame,
 * and a repeat of a held key likewise.
 */
public final class Input {
    private static int pressed;
    private static int held;
    private static int nextPressed;
    private static int nextHeld;

    public static synchronized void keyPressed(int keyCode) {
        // Presses gather by OR until the next poll, so several keys in one frame all count, and a
        // key pressed twice counts once.
        nextPressed |= mask(keyCode);
    }

    public static synchronized void keyRepeated(int keyCode) {
        nextHeld |= mask(keyCode);
    }

    public static synchronized void poll() {
        // Whatever gathered before this poll is seen for exactly one frame; later events wait for
        // the next poll.
        pressed = nextPressed;
        held = nextHeld;
        nextPressed = 0;
        nextHeld = 0;
    }

    public static boolean isPressed(int mask) {
        return (pressed & mask) != 0;
    }

    public static boolean isHeld(int mask) {
        return (held & mask) != 0;
    }

    public static void clear() {
        // Clears only this frame's keys; events gathered for the next poll remain.
        pressed = 0;
        held = 0;
    }

    private static int mask(int keyCode) {
        switch (keyCode) {
            // The device's negative code and the number key give the same mask.
            case -3: case '4': return 1;
            case -4: case '6': return 2;
            case -1: case '2': return 4;
            case -2: case '8': return 8;
            case -6: return 4096;
            case -7: return 8192;
            case -5: case '5': return 16384;
            default: return 0;
        }
    }
}
