/*
 * Main menu labels in menu order, and sixteen level names indexed by GameEngine.currentLevel, as
 * many as the high score slots.
 */
package game.data;

public final class GameText {
    public static String[] mainMenuItems = {"Bat Dau", "Bang xep hang", "Huong Dan", "Cai Dat", "VH by lanterncat", "Thoat"};

    public static String[] levelNames = {"Dong co", "Rung tre", "Bo song", "Thac nuoc", "Hang da", "Nui lua", "Sa mac", "Dam lay",
            "Bang gia", "Thung lung", "Lau dai", "Thap canh", "Cau treo", "Dao hoang", "Me cung", "Cua cuoi"};
}
