package unnamed;

/** The value an animation ends at; a frame clamped into bounds writes the clamped value here. */
public final class ValueBinding {
    public final MutableValue value;

    public ValueBinding(Object value) {
        this.value = EffectUtils.createMutableState(value);
    }
}
