/* Stands in for Compose UI's platform locals: the Context and the host View. */
package unnamed;

public final class CompositionLocals {
    public static final LocalKey LOCAL_CONTEXT = new LocalKey(null);
    public static final LocalKey LOCAL_VIEW = new LocalKey(null);
}
