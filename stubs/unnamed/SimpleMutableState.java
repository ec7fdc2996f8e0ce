/*
 * Stands in for the Compose runtime's mutable state: reads while composing are recorded, and a
 * write that the policy counts as a change stores the value and recomposes the groups that read it.
 */
package unnamed;

public final class SimpleMutableState implements MutableValue {
    private volatile Object value;
    private final EqualityPolicy policy;

    public SimpleMutableState(Object value, EqualityPolicy policy) {
        this.value = value;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        SnapshotSupport.notifyRead(this);
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        if (!policy.equivalent(value, newValue)) {
            value = newValue;
            SnapshotSupport.notifyWrite(null, this);
        }
    }
}
