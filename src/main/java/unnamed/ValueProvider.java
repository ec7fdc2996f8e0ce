/*
 * Supplies a new ConfiguredTask built from the registry configuration named by the held source's
 * key.
 */
package unnamed;

public final class ValueProvider implements ValueSource {

    public final SourceHolder source;

    public ValueProvider(SourceHolder source) {
        this.source = source;
    }

    @Override
    public final Object provide() {
        // Resolved on every call, so each provide builds a new task on the default executor.
        ServiceConfig config = (ServiceConfig) ConfigRegistry.lookup(this.source.key()).provider.get();
        return new ConfiguredTask(28, DefaultExecutor.INSTANCE, config, false);
    }
}
