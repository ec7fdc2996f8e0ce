/*
 * Runtime: preferences, table walks, focus/popup, coroutines, UI helpers, session roles.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.DropBoxManager;
import android.os.LocaleList;
import android.view.View;
import android.view.WindowManager;
import android.widget.EdgeEffect;
import android.widget.FrameLayout;
import com.lmgsoftware.arrowpuzzle.R;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.TimeoutCancellationException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {
    /**
     * Each test uses its own preference file name, so stores never share keys.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Records what a continuation is resumed with. */
    private static class Capture implements Continuation<Object> {
        /**
         * Holds the raw result passed to resumeWith; a failure arrives wrapped, hence
         * throwOnFailure in the timeout test.
         */
        Object result;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    @Test
    public void recentItemStaysInOneGroupAndLastItemMoves() {
        SharedPreferences sp = prefs("recent1");
        RecentStore store = new RecentStore(sp);
        store.record("a", "g1");
        // Recording the same item in the same group again keeps one entry and a count of 1.
        store.record("a", "g1");
        assertEquals(Collections.singleton("a"), sp.getStringSet("g1", null));
        assertEquals(1L, sp.getLong("recent_count", 0));
        // Moving the item to g2 deletes the emptied g1 key, and the count stays 1.
        store.record("a", "g2");
        assertFalse(sp.contains("g1"));
        assertEquals(Collections.singleton("a"), sp.getStringSet("g2", null));
        assertEquals(1L, sp.getLong("recent_count", 0));
    }

    @Test
    public void recentStepToThirtyDropsSmallestEntry() {
        SharedPreferences sp = prefs("recent2");
        RecentStore store = new RecentStore(sp);
        // Records i10 to i38, which is 29 items.
        for (int i = 10; i < 39; i++) {
            store.record("i" + i, "g");
        }
        assertEquals(29L, sp.getLong("recent_count", 0));
        // Recording z evicts i10, the first recorded and also the smallest string, so the count
        // stays 29 and z becomes recent_last.
        store.record("z", "g");
        Set<String> g = sp.getStringSet("g", null);
        assertFalse(g.contains("i10"));
        assertTrue(g.contains("z") && g.contains("i11"));
        assertEquals(29L, sp.getLong("recent_count", 0));
        assertEquals("z", sp.getString("recent_last", null));
    }

    @Test
    public void dailyPruneKeepsTodayAndCounts() {
        SharedPreferences sp = prefs("daily1");
        // Stamps today's day, so only the "2000-01-01" entries count as old.
        String today = DailyCounter.dayStamp(System.currentTimeMillis());
        sp.edit().putStringSet("a", new HashSet<>(Arrays.asList(today, "2000-01-01")))
                .putStringSet("b", Collections.singleton("2000-01-01"))
                .putStringSet("c", Collections.singleton(today)).commit();
        // Pruning drops old stamps and deletes keys left empty; a and c remain, giving a count of
        // 2.
        new DailyCounter(sp).prune();
        assertEquals(Collections.singleton(today), sp.getStringSet("a", null));
        assertFalse(sp.contains("b"));
        assertEquals(2L, sp.getLong("daily_count", 0));
    }

    @Test
    public void dailyPruneRemovesCountAtZero() {
        SharedPreferences sp = prefs("daily2");
        // With every stamp pruned, the count of 0 is removed as well, leaving the store empty.
        sp.edit().putStringSet("a", Collections.singleton("2000-01-01")).putLong("daily_count", 5L).commit();
        new DailyCounter(sp).prune();
        assertTrue(sp.getAll().isEmpty());
    }

    @Test
    public void mapEntryFlowWalksEveryKind() {
        // Twenty entries with one removed leaves 19 for each walk.
        HashTableSnapshot table = new HashTableSnapshot(20);
        for (int i = 0; i < 20; i++) {
            table.put("k" + i, i);
        }
        table.remove("k3");
        // Mode 0 yields key-value pairs from the table.
        List<?> pairs = SequencesKt.toList(new MapEntryFlow(0, new TableHolder(table)).collect());
        assertEquals(19, pairs.size());
        assertTrue(pairs.contains(new KeyValuePair(1, "k7", 7)));
        // Key walks through TableHolder (mode 1) and EntryHolder (mode 2) must agree.
        Set<Object> keys = new HashSet<>(SequencesKt.toList(new MapEntryFlow(1, new TableHolder(table)).collect()));
        assertEquals(keys, new HashSet<>(SequencesKt.toList(new MapEntryFlow(2, new EntryHolder(table)).collect())));
        assertFalse(keys.contains("k3"));
        // Values 0 to 19 without 3 are 19 distinct numbers.
        List<?> values = SequencesKt.toList(new MapEntryFlow(3, new TableWrapper(table)).collect());
        assertEquals(19, new HashSet<>(values).size());
        // An empty table yields an empty sequence.
        assertTrue(SequencesKt.toList(new MapEntryFlow(1, new TableHolder(new HashTableSnapshot(7))).collect()).isEmpty());
    }

    @Test
    public void focusTargetPinsOnlyWhileFocused() {
        FocusTargetNode node = new FocusTargetNode();
        PinnableContainer first = new PinnableContainer();
        ObservedReads.pinnables.put(node, first);
        // Not focused yet, so nothing is pinned.
        node.onObservedReadsChanged();
        assertNull(node.pinnedContainer);
        node.focusStateNode.state = FocusStateNode.State.ACTIVE;
        // Once ACTIVE, the observed container is pinned once.
        node.onObservedReadsChanged();
        assertEquals(1, first.pins);
        PinnableContainer second = new PinnableContainer();
        ObservedReads.pinnables.put(node, second);
        // Swapping containers unpins the old one and pins the new.
        node.onObservedReadsChanged();
        assertEquals(0, first.pins);
        assertSame(second, node.pinnedContainer);
    }

    @Test
    public void popupRunsActionInlineOnlyWhenAttached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PopupHostView host = new PopupHostView(activity);
        int[] runs = {0};
        kotlin.jvm.functions.Function0<Unit> action = () -> {
            runs[0]++;
            return Unit.INSTANCE;
        };
        // The host is not attached yet, so the action does not run.
        new PopupActionHandler(host, 2).invoke(action);
        assertEquals(0, runs[0]);
        activity.setContentView(host);
        // Attached through setContentView, the action now runs inline.
        new PopupActionHandler(host, 2).invoke(action);
        assertEquals(1, runs[0]);
        // Mode 1 stores the boxed size as the popup content size.
        new PopupActionHandler(host, 1).invoke(new BoxedSize(0L));
        assertEquals(0L, host.popupContentSize.packed);
    }

    @Test
    public void timeoutCancelsCallerOnce() {
        Capture caller = new Capture();
        TimeoutCoroutine timeout = new TimeoutCoroutine(50L, caller);
        assertEquals("TimeoutCoroutine(timeMillis=50)", timeout.nameString());
        // Running fires the timeout at once, resuming the caller with a
        // TimeoutCancellationException.
        timeout.run();
        Throwable cause = assertThrows(TimeoutCancellationException.class, () -> ResultKt.throwOnFailure(caller.result));
        assertEquals("Timed out waiting for 50 ms", cause.getMessage());
        // Returns false because the coroutine was already cancelled by the timeout.
        assertFalse(timeout.cancelCoroutine(new RuntimeException()));
    }

    @Test
    public void suspendTaskResumesWithAwaitedValue() {
        CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(null);
        Capture caller = new Capture();
        // The deferred is incomplete, so execute suspends and completing it resumes the caller
        // with the plain value.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), new SuspendTask(deferred).execute(caller));
        deferred.complete("done");
        assertEquals("done", caller.result);
        AwaitAllState all = new AwaitAllState(new kotlinx.coroutines.Deferred[] {deferred, deferred});
        // Two deferreds start the counter at 2; one decrement leaves 1.
        assertEquals(1, AwaitAllState.notCompletedCountUpdater.decrementAndGet(all));
    }

    @Test
    public void frameClockAndSafeToString() {
        FrameClock clock = new FrameClock() {};
        // Returns the clock when the context holds one and throws IllegalStateException on an
        // empty context.
        assertSame(clock, UiHelpers.requireFrameClock(clock));
        assertThrows(IllegalStateException.class, () -> UiHelpers.requireFrameClock(EmptyCoroutineContext.INSTANCE));
        Capture broken = new Capture() {
            @Override
            public String toString() {
                throw new IllegalStateException();
            }
        };
        // When toString throws, safeToString falls back to the class name, an @ and an identity
        // suffix.
        assertTrue(UiHelpers.safeToString(broken).startsWith(broken.getClass().getName() + "@"));
        DescribedTask described = new DescribedTask() {
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object result) {
            }

            public String toString() {
                return "described";
            }
        };
        assertEquals("described", UiHelpers.safeToString(described));
    }

    @Test
    public void smallUiHelpers() {
        // Four 15-bit fields at shifts 0, 15, 30 and 45, with the sign bit set.
        assertEquals(1L | 2L << 15 | 3L << 30 | 4L << 45 | Long.MIN_VALUE, UiHelpers.pack(1, 2, 3, 4));
        // 1024 is 1 shifted left by 10.
        assertEquals(1024, UiHelpers.shiftByModulo(1, 3));
        // An index equal to the size is out of bounds.
        assertThrows(IndexOutOfBoundsException.class, () -> UiHelpers.checkIndexInBounds(3, 3));
        // Offset (10, 20) plus size (30, 40) gives right 40 and bottom 60.
        FloatRect r = UiHelpers.rectFromOffsetAndSize((long) Float.floatToRawIntBits(10f) << 32 | Float.floatToRawIntBits(20f),
                (long) Float.floatToRawIntBits(30f) << 32 | Float.floatToRawIntBits(40f));
        assertEquals(40f, r.right, 0f);
        assertEquals(60f, r.bottom, 0f);
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        View child = new View(context);
        parent.addView(child);
        ModelStoreOwner owner = new ModelStoreOwner() {};
        parent.setTag(R.id.view_tree_view_model_store_owner, owner);
        // The owner is tagged on the parent and found by walking up from the child.
        assertSame(owner, UiHelpers.findViewModelStoreOwner(child));
        Bundle bundle = new Bundle();
        bundle.putParcelable("b", new Bundle());
        // A Bundle stored under the key does not match the Intent class requested, so the result
        // is null.
        assertNull(UiHelpers.getParcelableCompat(bundle, "b", android.content.Intent.class));
        assertEquals(0f, UiHelpers.releaseEdgeEffect(new EdgeEffect(context), 5000f, 100f, () -> 1f), 0f);
        // The report lands in the DropBox under the system_app_crash tag.
        UiHelpers.reportCrashToDropBox(context, new RuntimeException());
        assertNotNull(((DropBoxManager) context.getSystemService(Context.DROPBOX_SERVICE)).getNextEntry("system_app_crash", 0));
        EventRecorder recorder = new EventRecorder();
        // A null sample logs nothing; the second call joins its arguments with commas after the
        // sample name.
        UiHelpers.logEvent(recorder, null, "x");
        UiHelpers.logEvent(recorder, new EventSample("tap"), "a", "b");
        assertEquals(1, recorder.lines.size());
        assertTrue(recorder.lines.get(0).endsWith(" tap a,b"));
    }

    @Test
    public void sessionRuntimeRoles() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthSessionManager panel = new AuthSessionManager(activity);
        View view = new View(activity);
        ((WindowManager) panel.extra).addView(view, new WindowManager.LayoutParams());
        panel.state = view;
        // Removal is posted, so the main looper must run before the view leaves the window.
        panel.hideLoading();
        ShadowLooper.idleMainLooper();
        assertNull(view.getParent());
        assertNull(panel.state);
        assertFalse(panel.isNightMode());

        AuthSessionManager tracker = new AuthSessionManager(4);
        TrackedItem owned = new TrackedItem("owner");
        assertFalse(tracker.hasFocus());
        // FIRST_IF_FREE takes focus without tracking the item; SECOND tracks it.
        tracker.dispatch(owned, DispatchMode.FIRST_IF_FREE);
        assertTrue(tracker.hasFocus());
        assertFalse(tracker.isTracked(owned));
        tracker.dispatch(owned, DispatchMode.SECOND);
        assertTrue(tracker.isTracked(owned));

        // The default locale list is global, so it is saved here and restored after the check.
        LocaleList saved = LocaleList.getDefault();
        AuthSessionManager locales = new AuthSessionManager(1);
        LocaleSet first = locales.currentLocales();
        // The set is cached while the default list is unchanged and rebuilt after it changes.
        assertSame(first, locales.currentLocales());
        LocaleList.setDefault(new LocaleList(Locale.FRANCE));
        assertEquals(Locale.FRANCE, locales.currentLocales().entries.get(0).locale);
        LocaleList.setDefault(saved);

        ExecutorService service = Executors.newFixedThreadPool(3);
        // Tasks run on a three-thread pool yet must finish in submission order.
        AuthSessionManager serial = new AuthSessionManager(service);
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        for (int i = 0; i < 20; i++) {
            int n = i;
            serial.execute(() -> order.add(n));
        }
        // Polls for up to 100 * 50 ms = 5 s before the order check.
        for (int wait = 0; wait < 100 && order.size() < 20; wait++) {
            Thread.sleep(50);
        }
        service.shutdown();
        assertTrue(service.awaitTermination(5, TimeUnit.SECONDS));
        for (int i = 0; i < 20; i++) {
            assertEquals(i, (int) order.get(i));
        }

        ObservedValue rootValue = new ObservedValue("x");
        AuthSessionManager root = new AuthSessionManager(rootValue, null);
        AuthSessionManager child = new AuthSessionManager(new ObservedValue("y"), root);
        assertFalse(child.isLoggedIn());
        rootValue.value = "changed";
        // Changing the root's observed value flips the child's answer.
        assertTrue(child.isLoggedIn());
    }

    @Test
    public void multiActionHandlerKinds() {
        assertEquals(true, new MultiActionHandler(1).invoke(null));
        assertEquals(false, new MultiActionHandler(1).invoke(new FilteredItem()));
        // 2.9 truncates to 2 and 3L narrows to 3.
        assertEquals(new IntPair(2, 3), new MultiActionHandler(19).invoke(Arrays.asList(2.9, 3L)));
        ReadyState ready = new ReadyState();
        assertSame(ready, new MultiActionHandler(13).invoke(ready));
        // Only a ReadyState passes through; any other state gives null.
        assertNull(new MultiActionHandler(13).invoke(new BaseState() {}));
        InputEvent event = new InputEvent();
        new MultiActionHandler(8).invoke(event);
        assertTrue(event.consumed);
        boolean[] released = {false};
        new MultiActionHandler(4).invoke((Releasable) () -> released[0] = true);
        assertTrue(released[0]);
        // Mode 0 casts its argument, so a String throws ClassCastException.
        assertThrows(ClassCastException.class, () -> new MultiActionHandler(0).invoke("x"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UiComposer composer = UiComposer.setContent(activity, (arg, c, flags) -> { });
        assertSame(activity, new MultiActionHandler(27).invoke(composer));
        assertEquals(TouchMode.STANDARD, new MultiActionHandler(7).invoke(composer));
    }

    @Test
    public void listenersCalledInOrder() {
        List<String> calls = new ArrayList<>();
        Listeners.callbacks.add(arg -> calls.add("1" + arg));
        Listeners.callbacks.add(arg -> calls.add("2" + arg));
        new MultiActionHandler(16).invoke("x");
        // Cleared before asserting so the static list holds no callbacks even if the check fails.
        Listeners.callbacks.clear();
        assertEquals(Arrays.asList("1x", "2x"), calls);
    }

    @Test
    public void providerFactoryOperationAndSource() throws Exception {
        ProviderState state = new ProviderState();
        ProviderStateFactory factory = new ProviderStateFactory(state);
        ProviderStateNode node = (ProviderStateNode) factory.create();
        assertSame(state, node.state);
        assertEquals(new ProviderStateFactory(state), factory);
        // Factories are equal when built on the same state and unequal for another state instance.
        assertNotEquals(new ProviderStateFactory(new ProviderState()), factory);
        List<String> seen = new ArrayList<>();
        BatchElement element = new BatchElement();
        ElementBatch batch = e -> seen.add("batch");
        ElementBatchListener listener = e -> seen.add("listener");
        // The default adapter calls the batch first, then the listener, both taken from the
        // ObjectPair.
        ElementBatchAdapter.DEFAULT.execute(new OperationArgs(element), null, null, new ObjectPair(batch, listener), null);
        assertEquals(Arrays.asList("batch", "listener"), seen);
        byte[] data = {1, 2, 3};
        ByteSource source = new ByteSource() {
            public int read(byte[] sink, int off, int len) {
                System.arraycopy(data, 0, sink, off, 3);
                return 3;
            }

            public void close() {
            }
        };
        byte[] sink = new byte[3];
        // The wrapper passes reads through, returning the 3 bytes the source copied.
        assertEquals(3, new SourceWrapper(source).read(sink, 0, 3));
        assertArrayEquals(data, sink);
    }
}
