/*
 * Stands in for the Compose runtime's derived state: its value is computed on each read, and a
 * result the policy counts as equal keeps the earlier instance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DerivedState implements ObservableState {
    private final Function0 calculation;
    private final EqualityPolicy policy;
    private Object value = ComposerDefaults.EMPTY;

    public DerivedState(Function0 calculation, EqualityPolicy policy) {
        this.calculation = calculation;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        Object next = calculation.invoke();
        if (value == ComposerDefaults.EMPTY || !policy.equivalent(value, next)) {
            value = next;
        }
        return value;
    }
}
