/* A value that events of an ObserverHost may change. */
package unnamed;

public interface EventSource {
    Object current();
}
