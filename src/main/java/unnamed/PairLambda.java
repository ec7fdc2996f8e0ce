/*
 * Lambdas over two captured objects: kind 0 resolves Play services for the account state in the
 * activity; kind 13 gives the list's intervals, keeping the list state's position within them.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PairLambda implements Function0 {
    public final int kind;
    private final Object first;
    private final Object second;

    public PairLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            ((Availability) ((AccountState) first).services.availability).resolve((Activity) second);
            return Unit.INSTANCE;
        }
        IntervalList list = (IntervalList) ((ObservableState) first).getValue();
        MutableValue position = ((ListState) second).position;
        int last = Math.max(0, list.size - 1);
        if ((Integer) position.getValue() > last) {
            position.setValue(last);
        }
        return list;
    }
}
