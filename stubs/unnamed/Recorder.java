/* Stands in for the Compose runtime's change applier: the target effects are applied to. */
package unnamed;

public final class Recorder {
    /** True while effects are being applied. */
    public boolean recording;
}
