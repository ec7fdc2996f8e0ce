/*
 * The settings a level is laid out with: the level on its board, pieceCount pieces of minLength to
 * maxLength cells each.
 */
package unnamed;

public final class LevelSettings {
    public final int level;
    public final Board board;
    public final int pieceCount;
    public final int minLength;
    public final int maxLength;

    public LevelSettings(int level, Board board, int pieceCount, int minLength, int maxLength) {
        this.level = level;
        this.board = board;
        this.pieceCount = pieceCount;
        this.minLength = minLength;
        this.maxLength = maxLength;
    }
}
