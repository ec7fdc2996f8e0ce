/*
 * A named event that an EventRecorder stamps with a time and labels.
 */
package unnamed;

public final class EventSample {
    public final String name;

    public EventSample(String name) {
        this.name = name;
    }
}
