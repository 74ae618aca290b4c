package game.screen;

public final class ScreenFactory {
    /**
     * Maps a state number from GameEngine.setState to a fresh screen; any unlisted number, 0
     * included, gives the music prompt.
     */
    public static Screen create(byte state) {
        switch (state) {
            case 2: return new MainMenuScreen();
            case 7: return new LevelPlayScreen();
            case 8: return new ExitConfirmScreen();
            case 9: return new HelpScreen();
            case 10: return new CreditsScreen();
            case 21: return new SettingsScreen();
            case 25: return new HighScoreScreen();
            case 31: return new LevelSelectScreen();
            // 0, the first state
            default: return new MusicPromptScreen();
        }
    }
}
