/*
 * Callback implementation that adds nothing beyond the interface's own defaults.
 */
package unnamed;

public final class NoOpCallback implements Callback {}
