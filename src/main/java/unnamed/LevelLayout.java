/*
 * A laid-out level: its settings, its pieces (List of Piece) and the round number of each
 * piece (List of Integer), in the same order.
 */
package unnamed;

import java.util.List;

public final class LevelLayout {
    public final LevelSettings settings;
    public final List pieces;
    public final List rounds;

    public LevelLayout(LevelSettings settings, List pieces, List rounds) {
        this.settings = settings;
        this.pieces = pieces;
        this.rounds = rounds;
    }
}
