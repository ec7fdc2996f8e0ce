/* Stands in for Compose helpers: modifier materializing, the lazy layout, and warning logs. */
package unnamed;

import android.util.Log;
import android.widget.LinearLayout;

public final class SharedUtils {
    /** Modifiers here need no composing, so the chain is used as it is. */
    public static UiModifier materializeModifier(UiComposer composer, UiModifier modifier) {
        return modifier;
    }

    /** A column with every item of every interval, each in a group keyed by its item key. */
    public static void lazyLayout(ItemProviderRef itemProvider, UiModifier modifier, Object prefetch,
            ListMeasurePolicy policy, UiComposer composer, int flags) {
        LinearLayout list = (LinearLayout) composer.startNode(NodeOps.FACTORY);
        policy.applyTo(list);
        modifier.applyTo(list);
        IntervalList intervals = (IntervalList) itemProvider.get();
        policy.state.prefetch.clear();
        for (Object element : intervals.intervals) {
            Interval interval = (Interval) element;
            for (int i = 0; i < interval.size; i++) {
                Object key = interval.content.key.invoke(i);
                policy.state.prefetch.add(key);
                composer.startReplaceGroup(key == null ? interval.start + i : key.hashCode());
                interval.content.item.compose(i, composer, 0);
                composer.endGroup(false);
            }
        }
        composer.endGroup(true);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }
}
