/*
 * A disk cache for responses, kept in its root directory; a() makes the directory.
 */
package unnamed;

import java.io.File;

public final class kd3 {
    public final File root;

    public kd3(File root) {
        this.root = root;
    }

    public void a() {
        if (!root.exists() && !root.mkdirs()) {
            AdsLog.debug("Unable to create cache dir " + root.getAbsolutePath());
        }
    }
}
