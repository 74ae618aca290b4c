package game;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet the host calls: on its first start it shows the engine's Canvas and starts the loop.
 */
public final class CMIDlet extends MIDlet {
    public static MIDlet midlet;
    public static GameEngine controller;

    protected final void startApp() {
        // The host calls startApp again on every resume, so the null check keeps a second engine
        // and loop thread from starting.
        if (controller == null) {
            midlet = this;
            controller = new GameEngine();
            Display.getDisplay(this).setCurrent(controller);
            new Thread(controller).start();
        }
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
    }
}
