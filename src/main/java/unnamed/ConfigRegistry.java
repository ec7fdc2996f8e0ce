/*
 * Registry of service configurations by key. An entry is made on the first lookup of its key, and
 * its provider builds the configuration once, when first asked.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConfigRegistry {
    private static final ConcurrentHashMap<String, Entry> ENTRIES = new ConcurrentHashMap<>();

    private ConfigRegistry() {
    }

    public static Entry lookup(String key) {
        return ENTRIES.computeIfAbsent(key, k -> new Entry(new LazyInstance(() -> new ServiceConfig(k))));
    }

    public static final class Entry {
        public final LazyInstance provider;

        Entry(LazyInstance provider) {
            this.provider = provider;
        }
    }
}
