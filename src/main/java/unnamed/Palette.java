/*
 * The game's colours, as packed Color longs.
 */
package unnamed;

public final class Palette {
    // Background: base fill and the three tile shades blended between.
    public static final long base = Color.fromArgb(0xFF2E3A59);
    public static final long tileLow = Color.fromArgb(0xFF34426A);
    public static final long tileMid = Color.fromArgb(0xFF3B4C7A);
    public static final long tileHigh = Color.fromArgb(0xFF44578A);
    // Board: wooden frame around a light panel; pieces dark, a nudged piece red.
    public static final long frameFill = Color.fromArgb(0xFF6B4F3A);
    public static final long frameStroke = Color.fromArgb(0xFF4A3426);
    public static final long panelFill = Color.fromArgb(0xFFF3E9D2);
    public static final long panelStroke = Color.fromArgb(0xFFB89B72);
    public static final long pieceColor = Color.fromArgb(0xFF2B2D42);
    public static final long trailColor = Color.fromArgb(0xFFD62828);
    // Badge and padlock.
    public static final long shieldFill = Color.fromArgb(0xFF3A7BD5);
    public static final long shieldEdge = Color.fromArgb(0xFF1F4E96);
    public static final long checkColor = Color.fromArgb(0xFFFFFFFF);
    public static final long strapColor = Color.fromArgb(0xFFFFD166);
    public static final long arrowColor = Color.fromArgb(0xFFFFD166);
    public static final long penColor = Color.fromArgb(0xFF5C6B7A);
    // Account screen.
    public static final long PRIMARY = Color.fromArgb(0xFF3A7BD5);
    public static final long SUCCESS = Color.fromArgb(0xFF2E9E5B);
    public static final long MUTED = Color.fromArgb(0xFF7A8394);

    private Palette() {
    }
}
