/*
 * Writes the progress fields of GameEngine as consecutive ints into one record of a store, and
 * reads them back in the same order, creating the store if it is absent. Both methods catch every
 * exception and only print it. A failed save therefore leaves the store unchanged, and a failed
 * load keeps the fields it has not yet read.
 */
package game.storage;

import game.GameEngine;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import javax.microedition.rms.RecordStore;

/**
 * Progress in an RMS record store, record slot: lastLevel, currentLevel and the 16 high scores.
 */
public final class SaveData {
    /** Keeps the current values where nothing is stored yet. */
    public static void load(String store, int slot) {
        try {
            RecordStore records = RecordStore.openRecordStore(store, true);
            // RMS record IDs start at 1 and only grow, so the slot exists only when it is below
            // the next ID; a fresh store skips the read.
            if (records.getNextRecordID() > slot) {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(records.getRecord(slot)));
                GameEngine.lastLevel = in.readInt();
                GameEngine.currentLevel = in.readInt();
                // Reads as many ints as highScores holds, the same count that save writes; a
                // shorter record throws partway, after the earlier fields are already set.
                for (int i = 0; i < GameEngine.highScores.length; i++) {
                    GameEngine.highScores[i] = in.readInt();
                }
            }
            records.closeRecordStore();
        } catch (Exception e) {
            System.out.println("load " + store + ": " + e);
        }
    }

    public static void save(String store, int slot) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(GameEngine.lastLevel);
            out.writeInt(GameEngine.currentLevel);
            for (int i = 0; i < GameEngine.highScores.length; i++) {
                out.writeInt(GameEngine.highScores[i]);
            }
            byte[] data = bytes.toByteArray();
            RecordStore records = RecordStore.openRecordStore(store, true);
            // Adds copies of the data until the slot's ID has been issued, because setRecord needs
            // an existing ID. For slot 2 in a new store, records 1 and 2 are added, then record 2
            // is set again.
            while (records.getNextRecordID() <= slot) {
                records.addRecord(data, 0, data.length);
            }
            records.setRecord(slot, data, 0, data.length);
            records.closeRecordStore();
        } catch (Exception e) {
            System.out.println("save " + store + ": " + e);
        }
    }
}
