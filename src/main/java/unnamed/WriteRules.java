package unnamed;

import java.util.Map;
import java.util.regex.Pattern;

/** Rules for written paths and values. */
public final class WriteRules {
    /** Characters a path string may not contain. */
    public static final Pattern INVALID_PATH = Pattern.compile("[\\[\\]\\.#$]");
    private static final Pattern INVALID_KEY = Pattern.compile("[\\[\\]\\.#$/\\u0000-\\u001F\\u007F]");

    private WriteRules() {
    }

    /** Refuses invalid keys inside maps (server values excepted) and NaN or infinite numbers. */
    public static void checkWritable(Object value) {
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (map.containsKey(".sv")) {
                return;
            }
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                String key = (String) entry.getKey();
                if (!key.equals(".value") && !key.equals(".priority") && (key.isEmpty() || INVALID_KEY.matcher(key).find())) {
                    throw new DbException("Invalid key: " + key + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
                }
                checkWritable(entry.getValue());
            }
        } else if (value instanceof Double && (((Double) value).isNaN() || ((Double) value).isInfinite())) {
            throw new DbException("Invalid value: Value cannot be NaN, Inf or -Inf.");
        }
    }
}
