/*
 * Keeps a log of recorded events, one line each: time, name and labels.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EventRecorder {
    public final List<String> lines = new ArrayList<>();

    public void record(EventSample sample, long timeMillis, String... labels) {
        lines.add(timeMillis + " " + sample.name + " " + String.join(",", labels));
    }
}
