package unnamed;

import java.util.Collections;
import java.util.Map;

/** Server values: TIMESTAMP is replaced by the time of the write when the database stores it. */
public final class ServerTime {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    private ServerTime() {
    }
}
