/* Stands in for a recorded change of the Compose runtime, applied after a composition pass. */
package unnamed;

public interface Effect {
    void applyTo(Recorder recorder);
}
