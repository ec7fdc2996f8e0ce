/*
 * Kind 28: work configured by a service configuration, to be run on the given executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ConfiguredTask {
    public final int kind;
    public final Executor executor;
    public final ServiceConfig config;

    public ConfiguredTask(int kind, Executor executor, ServiceConfig config, boolean flag) {
        this.kind = kind;
        this.executor = executor;
        this.config = config;
    }
}
