/*
 * A service configuration, named by its registry key.
 */
package unnamed;

public final class ServiceConfig {
    public final String name;

    public ServiceConfig(String name) {
        this.name = name;
    }
}
