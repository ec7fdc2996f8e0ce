/*
 * Holds one value: key material for the key builders, or the object an ad load answers to.
 */
package unnamed;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
