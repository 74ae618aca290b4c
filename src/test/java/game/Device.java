/*
 * Test base class that sets up MicroEmulator once, in a static block, before any test touches
 * LCDUI: headless AWT, a display that drops repaints, J2SE fonts and input, a 240 by 320 device,
 * and record stores kept in memory. Tests then build a GameEngine without starting its thread and
 * drive it by hand. press feeds key codes and calls step, paint draws the current screen into an
 * off-screen image, and count measures colours in that image.
 */
package game;

import game.screen.MainMenuScreen;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import javax.microedition.lcdui.Image;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.DisplayRepaintListener;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.MutableImage;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/** Sets MicroEmulator's device headless, with RMS in memory, and drives the engine frame by frame. */
class Device {
    /**
     * Device key codes as Input maps them: up 4, down 8, left 1, right 2, fire 16384, OK the left
     * soft key 4096, BACK the right soft key 8192.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, OK = -6, BACK = -7;

    static {
        // Set before the emulator's display classes load, so AWT runs with no screen.
        System.setProperty("java.awt.headless", "true");
        final InputMethod input = new J2SEInputMethod();
        final FontManager fonts = new J2SEFontManager();
        EmulatorContext context = new EmulatorContext() {
            final DeviceDisplay display = new J2SEDeviceDisplay(this);

            /** The MIDlet's repaints go nowhere: tests paint the engine themselves. */
            public DisplayComponent getDisplayComponent() {
                return new DisplayComponent() {
                    public void addDisplayRepaintListener(DisplayRepaintListener listener) {
                    }

                    public void removeDisplayRepaintListener(DisplayRepaintListener listener) {
                    }

                    public MutableImage getDisplayImage() {
                        return null;
                    }

                    public void repaintRequest(int x, int y, int width, int height) {
                    }
                };
            }

            public InputMethod getDeviceInputMethod() {
                return input;
            }

            public DeviceDisplay getDeviceDisplay() {
                return display;
            }

            public FontManager getDeviceFontManager() {
                return fonts;
            }

            public InputStream getResourceAsStream(String name) {
                // Resources resolve against the test classpath.
                return Device.class.getResourceAsStream(name);
            }

            public boolean platformRequest(String url) {
                return false;
            }
        };
        // "--rms memory" keeps record stores in memory rather than in files, and the resizable 240
        // by 320 device matches the size fillScreen paints.
        new Common(context).initParams(new ArrayList(Arrays.asList("--rms", "memory", "--resizableDevice", "240", "320")),
                new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false), J2SEDevice.class);
        // Images load through the current MIDlet's class.
        MIDletBridge.setCurrentMIDlet(new CMIDlet());
    }

    static GameEngine start() {
        // A previous test may have cleared running; the engine is built without a thread, so only
        // explicit step calls advance it.
        GameEngine.running = true;
        return new GameEngine();
    }

    /** From the music prompt through the intro panel to the main menu, its cursor on the first item. */
    static GameEngine menu() throws Exception {
        GameEngine engine = start();
        // Cleared so the intro panel follows the music prompt: the first OK answers the prompt and
        // the second confirms the panel.
        GameEngine.introConfirmed = false;
        press(engine, OK, OK);
        // selectedIndex is static and outlives earlier tests, so it is reset to 0 through
        // reflection.
        Field selected = MainMenuScreen.class.getDeclaredField("selectedIndex");
        selected.setAccessible(true);
        selected.setInt(null, 0);
        return engine;
    }

    /** Presses each key code in turn, one frame each. */
    static void press(GameEngine engine, int... keys) {
        // Each key gets its own step, so it is polled as that frame's press. The final step
        // applies any state the last key set, because a swap happens only at the start of the next
        // step.
        for (int key : keys) {
            engine.keyPressed(key);
            engine.step();
        }
        engine.step();
    }

    static Image paint(GameEngine engine) {
        // A full-screen mutable image, so checked rectangles use screen coordinates.
        Image image = Image.createImage(240, 320);
        engine.paint(image.getGraphics());
        return image;
    }

    /** Counts the pixels near the given colour in a rectangle: text is antialiased. */
    static int count(Image image, int x, int y, int width, int height, int colour) {
        int[] pixels = new int[width * height];
        image.getRGB(pixels, 0, width, x, y, width, height);
        int n = 0;
        for (int pixel : pixels) {
            int distance = 0;
            // Sums the absolute differences of the blue, green and red bytes, ignoring alpha, and
            // counts the pixel when the total is under 96. For example, 0xFFE00000 against
            // 0xFF0000 differs by 31 and counts.
            for (int shift = 0; shift < 24; shift += 8) {
                distance += Math.abs((pixel >> shift & 255) - (colour >> shift & 255));
            }
            n += distance < 96 ? 1 : 0;
        }
        return n;
    }
}
