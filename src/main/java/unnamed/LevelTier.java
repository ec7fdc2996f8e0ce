/*
 * One difficulty tier of the level table: from firstLevel on, a columns by rows grid,
 * minPieces to maxPieces pieces (reached linearly over rampLevels levels) and piece lengths from
 * minLength to maxLength cells.
 */
package unnamed;

public final class LevelTier {
    public final int firstLevel;
    public final int columns;
    public final int rows;
    public final int minPieces;
    public final int maxPieces;
    public final int minLength;
    public final int maxLength;
    public final int rampLevels;

    public LevelTier(int firstLevel, int columns, int rows, int minPieces, int maxPieces, int minLength, int maxLength, int rampLevels) {
        this.firstLevel = firstLevel;
        this.columns = columns;
        this.rows = rows;
        this.minPieces = minPieces;
        this.maxPieces = maxPieces;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.rampLevels = rampLevels;
    }
}
