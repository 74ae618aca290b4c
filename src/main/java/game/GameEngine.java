/*
 * Runs the game as a full-screen Canvas whose run loop calls step, then repaints and waits for
 * that paint to finish, then sleeps 50 ms. step swaps in any screen requested through setState,
 * polls Input and updates the current screen; paint draws that same screen. Both are synchronized
 * on the engine, so a swap never falls in the middle of a paint. Screens share progress, score,
 * menu data and the font through the static fields, and draw with the helpers here. Clearing
 * running ends the loop and then the MIDlet.
 */
package game;

import game.input.Input;
import game.screen.Screen;
import game.screen.ScreenFactory;
import lib.engine.text.BitmapFont;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The Canvas and its loop: each frame the current screen's update, then its paint. A state set
 * with setState takes over between frames.
 */
public final class GameEngine extends Canvas implements Runnable {
    public static boolean running = true;
    public static int previousState;
    public static int currentState;
    public static boolean introConfirmed;
    public static String[] menuItems;
    public static BitmapFont font = new BitmapFont();
    public static int[] highScores = new int[16];
    public static int lastLevel;
    public static int currentLevel;
    public static int score;

    static Screen screen;
    /**
     * -1 means no change is pending; step treats any value of zero or more as a state to switch
     * to, once.
     */
    private static int nextState = -1;
    private static int menuCount;

    /** Shows the first state, the music prompt. */
    public GameEngine() {
        setFullScreenMode(true);
        screen = ScreenFactory.create((byte) 0);
        screen.init();
    }

    public final void run() {
        while (running) {
            step();
            repaint();
            serviceRepaints();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
        // CMIDlet.midlet must have been set, as startApp does, before the loop ends.
        CMIDlet.midlet.notifyDestroyed();
    }

    final synchronized void step() {
        // The old screen is released before the new one is built. nextState is cleared before
        // init, so a setState call made inside init stays pending for the next frame.
        if (nextState >= 0) {
            screen.release();
            screen = ScreenFactory.create((byte) nextState);
            nextState = -1;
            screen.init();
        }
        // Input is polled after any swap, so the new screen's first update sees the keys gathered
        // since the last frame.
        Input.poll();
        screen.update();
    }

    protected final synchronized void paint(Graphics g) {
        screen.paint(g);
    }

    protected final void keyPressed(int keyCode) {
        Input.keyPressed(keyCode);
    }

    protected final void keyRepeated(int keyCode) {
        Input.keyRepeated(keyCode);
    }

    /**
     * Clearing running lets run finish the pass in progress and then call notifyDestroyed.
     */
    public final void quit(MIDlet midlet) {
        running = false;
    }

    public static void setState(int state) {
        nextState = state;
    }

    /**
     * 240 by 320 is the screen size all the drawing here assumes.
     */
    public static void fillScreen(Graphics g, int colour) {
        g.setColor(colour);
        g.fillRect(0, 0, 240, 320);
    }

    public static void drawOkKey(Graphics g) {
        font.drawString(g, "Xac dinh", 2, 318, Graphics.BOTTOM | Graphics.LEFT, 0, -1, (byte) 0);
    }

    public static void drawBackKey(Graphics g) {
        font.drawString(g, "Quay lai", 238, 318, Graphics.BOTTOM | Graphics.RIGHT, 0, -1, (byte) 0);
    }

    public static void initMenu(byte rows, byte count) {
        // updateSelection wraps within this count, so it must be set above zero before that is
        // called, or the remainder divides by zero.
        menuCount = count;
    }

    /** Up and down move the selection, wrapping within the menu's count. */
    public static int updateSelection(int selected) {
        // Up is checked first, so if both keys arrive in one frame, Up wins.
        if (Input.isPressed(4)) {
            // Adding menuCount before subtracting keeps the value non-negative: with 6 items, 0
            // becomes (0 + 6 - 1) % 6 = 5.
            return (selected + menuCount - 1) % menuCount;
        }
        if (Input.isPressed(8)) {
            return (selected + 1) % menuCount;
        }
        return selected;
    }

    public static void resetGame() {
        score = 0;
    }

    /** State 7 is the level play, which is not in this project; a stand-in takes it. */
    public static void startLevel(int level) {
        currentLevel = level;
        setState(7);
    }
}
