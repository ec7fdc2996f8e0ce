package unnamed;

import java.util.Collections;
import java.util.Map;

/** Progress read back from the database: max level and, per level id, stars and mistakes. */
public final class CloudProgress {
    public final int maxLevel;
    public final Map<Integer, Integer> stars;
    public final Map<Integer, Integer> mistakes;

    /** No progress stored: level 1 and no level entries. */
    public CloudProgress() {
        this(1, Collections.emptyMap(), Collections.emptyMap());
    }

    public CloudProgress(int maxLevel, Map<Integer, Integer> stars, Map<Integer, Integer> mistakes) {
        this.maxLevel = maxLevel;
        this.stars = stars;
        this.mistakes = mistakes;
    }
}
