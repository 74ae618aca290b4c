package lib.engine.sound;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/** Sound id plays /sound{id}.wav, one player for each id. */
public final class SoundPlayer {
    public static boolean musicEnabled;
    public static boolean soundEnabled;
    /**
     * One slot per id, so only ids 0 and 1 are valid.
     */
    private static final Player[] players = new Player[2];

    /** loops: -1 for ever, 1 once. Where the device cannot play, the game goes on silent. */
    public static void play(int id, int loops) {
        // Closing any earlier player for the id first means a replay restarts the sound instead of
        // playing alongside it.
        stop(id);
        try {
            players[id] = Manager.createPlayer(SoundPlayer.class.getResourceAsStream("/sound" + id + ".wav"), "audio/x-wav");
            players[id].setLoopCount(loops);
            players[id].start();
        } catch (Exception e) {
            System.out.println("sound " + id + ": " + e);
        }
    }

    public static void stop(int id) {
        if (players[id] != null) {
            players[id].close();
            // Set to null so a second stop does nothing.
            players[id] = null;
        }
    }
}
