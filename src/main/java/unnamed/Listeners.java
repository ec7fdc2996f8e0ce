/*
 * Callbacks that MultiActionHandler kind 16 calls in order, guarded by lock.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class Listeners {
    public static final Object lock = new Object();
    public static final List<Function1> callbacks = new ArrayList<>();

    private Listeners() {
    }
}
