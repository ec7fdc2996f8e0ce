/*
 * A disk cache for responses, kept in its root directory; initialize() makes the directory.
 */
package unnamed;

import java.io.File;

public final class DiskBasedCache {
    public final File root;

    public DiskBasedCache(File root) {
        this.root = root;
    }

    public void initialize() {
        if (!root.exists() && !root.mkdirs()) {
            AdsLog.debug("Unable to create cache dir " + root.getAbsolutePath());
        }
    }
}
