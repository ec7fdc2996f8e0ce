/* Stands in for the Compose runtime's MutableState: a value that can be read and written. */
package unnamed;

public interface MutableValue extends ObservableState {
    void setValue(Object value);
}
