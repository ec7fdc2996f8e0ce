package unnamed;

/** Gives a size measured later, such as a label's. */
public interface SizeSupplier {
    SizeValue get();
}
