/*
 * Runs the title flow in two phases controlled by GameEngine.introConfirmed. Until that flag is
 * set, paint shows wrapped intro text and update waits for input 4096 to confirm or 8192 to call
 * CMIDlet.controller.quit. Afterwards, update moves a six-item selection through
 * GameEngine.updateSelection and dispatches on the start input, while paint draws the labels and
 * an animated cursor. The cursor uses sprite set 0: the constructor loads it, and release unloads
 * it and stops music track 0, which init starts.
 */
package game.screen;

import game.CMIDlet;
import game.GameEngine;
import game.Utils;
import game.data.Fonts;
import game.data.GameText;
import game.input.Input;
import game.storage.SaveData;
import lib.engine.graphics.Frame;
import lib.engine.graphics.sprite.AnimatedSprite;
import lib.engine.graphics.sprite.SpriteBase;
import lib.engine.resource.SpriteLoader;
import lib.engine.sound.SoundPlayer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MainMenuScreen implements Screen {
    // --- Các biến trạng thái ---
    private Image background;
    /**
     * This field is static, so the sprite built by the constructor is shared by every instance.
     * release sets it to null.
     */
    private static AnimatedSprite cursor;

    // --- Biến cho logic menu của màn hình này ---
    private static int selectedIndex;
    /**
     * cursorY is reassigned each update from menuItemYs; cursorX stays fixed at 165.
     */
    private static int cursorY = 100;
    private static int cursorX = 165;
    /**
     * Cursor y for each menu index 0 to 5. update copies the entry for selectedIndex into cursorY;
     * for example, index 3 gives 170.
     */
    private static int[] menuItemYs = {80, 110, 140, 170, 205, 235};
    
    // Mảng để lưu các dòng lời giới thiệu đã được ngắt
    private static String[] introLines = null;

    /**
     * Holds the last screen built for items 2 to 5. Each is created and initialised here before
     * setState switches to the same state code.
     */
    private Screen subScreen;

    /**
     * Nạp sprite con trỏ menu và khởi tạo con trỏ.
     */
    public MainMenuScreen() {
        // Nạp dữ liệu sprite
        SpriteLoader.load(new int[]{0});

        // Khởi tạo con trỏ
        cursor = new AnimatedSprite(SpriteLoader.data[0]);
        cursor.setAnimation(0);
        cursor.setMode(8);
        cursor.setPosition(cursorX, cursorY);
        cursor.nextFrame();
    }

    @Override
    public final void update() {
        if (!GameEngine.introConfirmed) {
            // --- Xử lý khi ở màn hình giới thiệu game ---
            if (Input.isPressed(4096)) {
                GameEngine.introConfirmed = true;
            } else if (Input.isPressed(8192)) {
                CMIDlet.controller.quit(CMIDlet.midlet);
            }
            // Returning here keeps menu selection and the final Input.clear() from running while
            // the intro is up.
            return;
        }

        // --- Xử lý khi ở màn hình menu chính ---
        MainMenuScreen.selectedIndex = GameEngine.updateSelection(selectedIndex);
        MainMenuScreen.cursorY = MainMenuScreen.menuItemYs[selectedIndex];

        if (Input.isPressed(20480)) {
            switch (selectedIndex) {
                case 0:
                    // Bat dau game
                    SaveData.load("KINGOFHADES_GAME", 1);
                    GameEngine.setState(31);
                    break;
                case 1:
                    GameEngine.setState(25);
                    break;
                case 2:
                    // Items 2 to 5 share one pattern. The old currentState moves into
                    // previousState, currentState becomes the target code, and the target screen
                    // is built and initialised before setState. For item 2, this leaves
                    // previousState at the old state and currentState at 9.
                    GameEngine.previousState = GameEngine.currentState;
                    GameEngine.currentState = 9;
                    this.subScreen = ScreenFactory.create((byte)9);
                    this.subScreen.init();
                    GameEngine.setState(9);
                    break;
                case 3:
                    GameEngine.previousState = GameEngine.currentState;
                    GameEngine.currentState = 21;
                    this.subScreen = ScreenFactory.create((byte)21);
                    this.subScreen.init();
                    GameEngine.setState(21);
                    break;
                case 4:
                    GameEngine.previousState = GameEngine.currentState;
                    GameEngine.currentState = 10;
                    this.subScreen = ScreenFactory.create((byte)10);
                    this.subScreen.init();
                    GameEngine.setState(10);
                    break;
                case 5:
                    GameEngine.previousState = GameEngine.currentState;
                    GameEngine.currentState = 8;
                    this.subScreen = ScreenFactory.create((byte)8);
                    this.subScreen.init();
                    GameEngine.setState(8);
                    break;
            }
        }

        // Input 3 re-applies animation 0 and mode 8 at the current cursorX and cursorY.
        if (Input.isPressed(3)) {
            cursor.setPosition(cursorX, cursorY);
            cursor.setAnimation(0);
            cursor.setMode(8);
        }

        Input.clear();
    }

    /**
     * Giải phóng dữ liệu sprite khi thoát khỏi màn hình.
     */
    @Override
    public final void release() {
        this.background = null;
        SpriteLoader.unload(new int[]{0});
        SoundPlayer.stop(0);
        cursor = null;
    }

    /**
     * Khởi tạo các tài nguyên cần thiết.
     */
    @Override
    public final void init() {
        this.background = Utils.loadImage("mainMenu");
        GameEngine.menuItems = GameText.mainMenuItems;
        // initMenu receives 6 and the item count. menuItemYs has six entries, so the index from
        // updateSelection must stay within 0 to 5.
        GameEngine.initMenu((byte) 6, (byte) GameEngine.menuItems.length);

        if (SoundPlayer.musicEnabled) {
            // Track 0 plays with -1 only when music is enabled; release stops the same track.
            SoundPlayer.play(0, -1);
        }
    }

    @Override
    public final void paint(Graphics g) {
        g.drawImage(this.background, 120, 160, 3);
        if (!GameEngine.introConfirmed) {
            int[] introRect = {20, 0, 180, 220, 300};
            String introText = "Doodle Adventure|Hồi hộp kịch tính|Vượt ải tốc độ |Không ai sánh bằng|8 Tệ kích hoạt vĩnh viễn|Cuộc phiêu lưu nét vẽ|CSKH：01234567890-0000";
            
            // introLines is static and is wrapped only once, at introRect[3] = 220 pixels, on the
            // first intro paint.
            if (introLines == null) {
                introLines = Utils.wrapText(introText, Fonts.font, introRect[3]);
            }
            g.setColor(0xFF0000); 
            for (int i = 0; i < introLines.length; i++) {
                g.drawString(introLines[i], 120, 100 + i * Fonts.lineHeight + 2, 33);
            }

            // Anchors 36 (LEFT | BOTTOM) and 40 (RIGHT | BOTTOM) pin the two soft-key labels to
            // the bottom corners of a 240 by 320 area.
            g.drawString("Xac dinh", 2, 318, 36);
            g.drawString("Quay lai", 238, 318, 40);
            
            return;
        }
        GameEngine.font.drawString(g, "Bat Dau", 130, 140, 3, 0, -1, (byte) 0);
        GameEngine.font.drawString(g, "Bang xep hang", 130, 170, 3, 0, -1, (byte) 0);
        GameEngine.font.drawString(g, "Huong Dan", 130, 200, 3, 0, -1, (byte) 0);
        GameEngine.font.drawString(g, "Cai Dat", 130, 230, 3, 0, -1, (byte) 0);
        GameEngine.font.drawString(g, "VH by lanterncat", 130, 260, 3, 0, -1, (byte) 0);
        GameEngine.font.drawString(g, "Thoat", 130, 290, 3, 0, -1, (byte) 0);
        
        // Tạm dùng bộ khung hình của SpriteLoader khi vẽ con trỏ, sau đó trả lại
        Frame[] tempFrames = SpriteBase.frames;
        SpriteBase.frames = SpriteLoader.frames;
        cursor.paint(g);
        cursor.nextFrame();
        cursor.setPosition(cursorX, cursorY);
        SpriteBase.frames = tempFrames;
        GameEngine.drawOkKey(g);
    }
}
