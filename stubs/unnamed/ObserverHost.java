/*
 * Stands in for a lifecycle-style owner: something whose events can be observed. Events sent with
 * observers().notifyObservers(event) reach every registered observer.
 */
package unnamed;

import java.util.Observable;

public class ObserverHost {
    private final Observable observable = new Observable() {
        @Override
        public void notifyObservers(Object event) {
            setChanged();
            super.notifyObservers(event);
        }
    };

    public Observable observers() {
        return observable;
    }
}
