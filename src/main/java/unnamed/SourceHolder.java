/*
 * Names the registry configuration a provider reads.
 */
package unnamed;

public final class SourceHolder {
    private final String key;

    public SourceHolder(String key) {
        this.key = key;
    }

    public String key() {
        return key;
    }
}
