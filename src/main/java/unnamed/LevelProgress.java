package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** This device's level progress: the highest level reached and, per level, the stars and mistakes. */
public final class LevelProgress {
    public int maxLevel = 1;
    public final Map<Integer, Integer> starsByLevel = new LinkedHashMap<>();
    public final Map<Integer, Integer> mistakesByLevel = new LinkedHashMap<>();

    public int totalStars() {
        int total = 0;
        for (int stars : starsByLevel.values()) {
            total += stars;
        }
        return total;
    }

    /** Keeps the better of both copies: the higher level, the most stars and the fewest mistakes. */
    public synchronized void merge(CloudProgress cloud) {
        maxLevel = Math.max(maxLevel, cloud.maxLevel);
        cloud.stars.forEach((level, stars) -> starsByLevel.merge(level, stars, Math::max));
        cloud.mistakes.forEach((level, mistakes) -> mistakesByLevel.merge(level, mistakes, Math::min));
    }
}
