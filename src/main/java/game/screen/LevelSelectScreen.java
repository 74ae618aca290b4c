/*
 * Lets the player pick a level on a map and start it. init sizes the icon array to
 * GameEngine.lastLevel + 1 and starts the selection at GameEngine.currentLevel. update moves
 * selectedLevel with wrap-around and saves record 1 either before leaving for state 2 or after
 * starting a level. paint draws the map and cursor sprites from sprite set 2, one icon for each
 * index 0 to lastLevel, and the chosen level's name and one-based number.
 */
package game.screen;

import game.GameEngine;
import game.Utils;
import game.data.GameText;
import game.input.Input;
import game.storage.SaveData;
import lib.engine.graphics.Frame;
import lib.engine.graphics.sprite.AnimatedSprite;
import lib.engine.graphics.sprite.SpriteBase;
import lib.engine.resource.SpriteLoader;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LevelSelectScreen implements Screen {
    private Image[] levelIcons;
    private Image selectIcon;
    private AnimatedSprite mapSprite;
    private AnimatedSprite cursorSprite;
    /**
     * This indexes the iconPositions pairs and GameText.levelNames. update's wrap-around keeps it
     * within 0..GameEngine.lastLevel.
     */
    private int selectedLevel;
    // Cặp tọa độ (x, y) của từng màn trên bản đồ
    private int[] iconPositions = new int[]{59, 52, 95, 61, 125, 54, 162, 60, 208, 76, 187, 124, 149, 125, 100, 114, 66, 135, 45, 173, 82, 187, 124, 195, 192, 185, 183, 241, 105, 246, 50, 248};

    @Override
    public final void update() {
        
        if (Input.isPressed(8192)) {
            SaveData.save("KINGOFHADES_GAME", 1);
            GameEngine.setState(2);
            return;
        }
        if (Input.isPressed(1) || Input.isHeld(1)) {
            --this.selectedLevel;
            // Stepping below 0 wraps to lastLevel, and stepping past lastLevel wraps back to 0.
            if (this.selectedLevel < 0) {
                this.selectedLevel = GameEngine.lastLevel;
            }
            Input.clear();
        } else if (Input.isPressed(2) || Input.isHeld(2)) {
            ++this.selectedLevel;
            if (this.selectedLevel > GameEngine.lastLevel) {
                this.selectedLevel = 0;
            }
            Input.clear();
        }
        if (Input.isPressed(20480)) {
            GameEngine.resetGame();
            GameEngine.score = 0;
            // The assignment inside the call stores the selection in GameEngine.currentLevel,
            // which init reads as the starting selection on the next visit.
            GameEngine.startLevel(GameEngine.currentLevel = this.selectedLevel);
            SaveData.save("KINGOFHADES_GAME", 1);
        }
    }

    @Override
    public final void release() {
        SpriteLoader.unload(new int[]{2});
    }

    @Override
    public final void init() {
        this.levelIcons = new Image[GameEngine.lastLevel + 1];
        for (int i = 0; i < GameEngine.lastLevel + 1; ++i) {
            this.levelIcons[i] = Utils.loadImage("opened");
        }
        SpriteLoader.load(new int[]{2});
        this.mapSprite = new AnimatedSprite(SpriteLoader.data[2]);
        this.mapSprite.setPosition(120, 160);
        this.cursorSprite = new AnimatedSprite(SpriteLoader.data[2]);
        this.cursorSprite.setAnimation(1);
        this.selectIcon = Utils.loadImage("select");
        this.selectedLevel = GameEngine.currentLevel;
    }

    @Override
    public final void paint(Graphics g) {
        // SpriteBase.frames is a shared static table. It is swapped to the loader's frames for the
        // two sprite paints and restored before the plain image draws.
        Frame[] savedFrames = SpriteBase.frames;
        SpriteBase.frames = SpriteLoader.frames;
        this.mapSprite.paint(g);
        this.cursorSprite.paint(g);
        this.cursorSprite.nextFrame();
        // The cursor is placed after it is painted, so a new selection shows one frame later. For
        // example, level 2 uses entries 4 and 5, giving (125, 54), and the cursor sits 10 pixels
        // higher at y 44.
        this.cursorSprite.setPosition(this.iconPositions[this.selectedLevel << 1], this.iconPositions[(this.selectedLevel << 1) + 1] - 10);
        SpriteBase.frames = savedFrames;
        for (int i = 0; i < GameEngine.lastLevel + 1; ++i) {
            g.drawImage(this.levelIcons[i], this.iconPositions[i << 1], this.iconPositions[(i << 1) + 1], 3);
        }
        g.drawImage(this.selectIcon, this.iconPositions[this.selectedLevel << 1], this.iconPositions[(this.selectedLevel << 1) + 1], 3);
        GameEngine.font.drawString(g, GameText.levelNames[this.selectedLevel], 120, 270, 3, 0, -1, (byte) 0);
        GameEngine.font.drawString(g, "Level:", 100, 10, 20, 0, -1, (byte) 0);
        GameEngine.font.drawString(g, String.valueOf(this.selectedLevel + 1), 160, 10, 20, 0, -1, (byte) 0);
    }
}
