/* Stands in for the Compose runtime's mutation policies: when a new state value counts as unchanged. */
package unnamed;

import java.util.Objects;

public final class EqualityPolicy {
    public static final EqualityPolicy STRUCTURAL = new EqualityPolicy(0);
    public static final EqualityPolicy REFERENTIAL = new EqualityPolicy(1);
    public static final EqualityPolicy NEVER_EQUAL = new EqualityPolicy(2);
    private final int kind;

    private EqualityPolicy(int kind) {
        this.kind = kind;
    }

    /** Structural compares with equals, referential by identity, and never-equal always reports a change. */
    public boolean equivalent(Object a, Object b) {
        return kind == 0 ? Objects.equals(a, b) : kind == 1 && a == b;
    }
}
