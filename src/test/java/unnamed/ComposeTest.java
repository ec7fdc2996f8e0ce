/*
 * Robolectric tests for a declarative UI runtime. They cover callback objects that record effects,
 * register observers and state registries, lazy list intervals, remembered lambdas, layout
 * callbacks and a retrying snapshot list update, plus end-to-end checks of an account screen in
 * MainActivity. The UI tests compose into a plain Activity and then read the resulting Android
 * view tree through the pre-order helpers views, texts and find. Pending recompositions run only
 * when a test idles the main looper, so each state change is followed by idle() or await() before
 * anything is checked. EditActionCallback is built with a leading number and different arguments
 * in several tests, then invoked with a scope or null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ComposeTest {
    /**
     * Collects the view and all its descendants depth-first in pre-order, root first; a view that
     * is not a ViewGroup yields a one-element list because the loop condition fails at once.
     */
    private static List<View> views(View view) {
        List<View> out = new ArrayList<>(Arrays.asList(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Joins the text of every TextView except EditText in pre-order, each followed by '|'. Buttons
     * count because they are TextViews, so a screen showing only "one" gives "one|" and a tree
     * without text views gives an empty string.
     */
    private static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        for (View v : views(root)) {
            if (v instanceof TextView && !(v instanceof EditText)) {
                sb.append(((TextView) v).getText()).append('|');
            }
        }
        return sb.toString();
    }

    /**
     * Returns the first view in pre-order that is an instance of type and whose text equals text,
     * or null if none matches; type must be a TextView subtype, because the match casts to
     * TextView before comparing.
     */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        for (View v : views(root)) {
            if (type.isInstance(v) && ((TextView) v).getText().toString().equals(text)) {
                return type.cast(v);
            }
        }
        return null;
    }

    /** Idles the main looper until root shows text (5 s at most). */
    private static void await(View root, String text) throws InterruptedException {
        // Runs at most 500 rounds of idle plus a 10 ms sleep, about 5 s, and stops as soon as the
        // text appears.
        for (int i = 0; i < 500 && !texts(root).contains(text); i++) {
            idle();
            Thread.sleep(10);
        }
        // The failure message is the whole collected text, so a timeout shows what the screen held
        // instead.
        assertTrue(texts(root), texts(root).contains(text));
    }

    /**
     * Runs every task already queued on the paused main looper, which is where recompositions
     * after a state change are carried out.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * setup drives the Activity through create, start and resume, so content set afterwards
     * attaches to a live window.
     */
    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Effects from the first list and then the extra list must run in that order, with the first
     * two seeing recorder.recording as true; once invoke returns, the recorder must no longer be
     * recording.
     */
    @Test
    public void effectsAppliedInOrderWhileRecording() {
        List<String> log = new ArrayList<>();
        ArrayList effects = new ArrayList(Arrays.asList((Effect) r -> log.add("a" + r.recording)));
        List extra = Arrays.asList((Effect) r -> log.add("b" + r.recording), (Effect) r -> log.add("c"));
        Recorder recorder = new Recorder();
        new EditActionCallback(EffectUtils.createMutableState(1), effects, extra, false).invoke(recorder);
        assertEquals(Arrays.asList("atrue", "btrue", "c"), log);
        assertFalse(recorder.recording);
    }

    /**
     * Three calls add 2, 0 and 3 items to one scope. The empty list adds no interval, so there are
     * two intervals and a total size of 5. The second interval starts at the running size 2, and
     * its key function maps local index 1 to "d", the second of c, d, e.
     */
    @Test
    public void itemIntervalsStartAtRunningSize() {
        LazyScope scope = new LazyScope();
        ListState state = new ListState();
        Function1 click = item -> Unit.INSTANCE;
        new EditActionCallback(11, Arrays.asList("a", "b"), state, click).invoke(scope);
        new EditActionCallback(11, Collections.emptyList(), state, click).invoke(scope);
        new EditActionCallback(11, Arrays.asList("c", "d", "e"), state, click).invoke(scope);
        assertEquals(5, scope.intervals.size);
        assertEquals(2, scope.intervals.intervals.size());
        Interval second = (Interval) scope.intervals.intervals.get(1);
        assertEquals(2, second.start);
        assertEquals("d", second.content.key.invoke(1));
    }

    /**
     * The first notification delivers 1 and "again" delivers nothing because the value is still 1.
     * The change to 2 delivers 2. After dispose the value 3 is never delivered and the host has no
     * observers left.
     */
    @Test
    public void observerRegisteredThenDisposed() {
        ObserverHost host = new ObserverHost();
        int[] value = {1};
        List<Object> seen = new ArrayList<>();
        DisposeHandle handle = (DisposeHandle) new EditActionCallback(12, host, (EventSource) () -> value[0],
                (Function1) v -> seen.add(v)).invoke(null);
        host.observers().notifyObservers("start");
        host.observers().notifyObservers("again");
        value[0] = 2;
        host.observers().notifyObservers("change");
        handle.dispose();
        value[0] = 3;
        host.observers().notifyObservers("after");
        assertEquals(Arrays.asList(1, 2), seen);
        assertEquals(0, host.observers().countObservers());
    }

    /**
     * Registering under "k" drops the stale saved state and stores the entry, and a second
     * registration under the same key throws. Disposing removes the entry and saves its values
     * map, the same instance, under "k".
     */
    @Test
    public void registryKeyRegisteredOnceAndSavedOnDispose() {
        StateRegistryHolder holder = new StateRegistryHolder();
        holder.savedStates.put("k", "old");
        RegistryEntry entry = new RegistryEntry();
        DisposeHandle handle = (DisposeHandle) new EditActionCallback(14, holder, "k", entry).invoke(null);
        assertFalse(holder.savedStates.containsKey("k"));
        assertSame(entry, holder.registries.get("k"));
        assertThrows(IllegalArgumentException.class,
                () -> new EditActionCallback(14, holder, "k", new RegistryEntry()).invoke(null));
        entry.values.put("scroll", 3);
        handle.dispose();
        assertFalse(holder.registries.containsKey("k"));
        assertSame(entry.values, holder.savedStates.get("k"));
    }

    /**
     * Changing label recomposes the content. The remembered lambda must be the same instance on
     * both passes, yet render the new text, and it must hold a scope after composing.
     */
    @Test
    public void rememberedLambdaKeepsInstanceAndTakesNewBlock() {
        Activity activity = activity();
        MutableValue label = EffectUtils.createMutableState("one");
        List<RestartableLambda> seen = new ArrayList<>();
        UiComposer.setContent(activity, (a, c, f) -> {
            String text = (String) label.getValue();
            RestartableLambda lambda = UiHelpers.rememberRestartableLambda(7, (x, c2, f2) -> TextComponents.text(text, c2), c);
            seen.add(lambda);
            lambda.compose(null, c, 0);
        });
        assertEquals("one|", texts(content(activity)));
        label.setValue("two");
        idle();
        assertEquals("two|", texts(content(activity)));
        assertSame(seen.get(0), seen.get(1));
        assertNotNull(seen.get(1).scope);
    }

    /**
     * Bumping pass forces a second composition. The host read through HostLocals.HOST must be the
     * same object on the first and last pass, and its view must sit directly under the activity's
     * content view.
     */
    @Test
    public void panelProvidesRememberedHostView() {
        Activity activity = activity();
        MutableValue pass = EffectUtils.createMutableState(0);
        List<Object> hosts = new ArrayList<>();
        UiComposer.setContent(activity, (a, c, f) -> {
            pass.getValue();
            UiHelpers.PreviewWrapper(EmptyModifier.INSTANCE, new RestartableLambda(3, (x, c2, f2) -> {
                hosts.add(c2.consume(HostLocals.HOST));
                TextComponents.text("panel", c2);
            }, false), c, 0);
        });
        pass.setValue(1);
        idle();
        assertEquals("panel|", texts(content(activity)));
        assertSame(hosts.get(0), hosts.get(hosts.size() - 1));
        assertSame(content(activity), ((HostViewHolder) hosts.get(0)).view.getParent());
    }

    /**
     * Clicking "green", which is at index 1 of the three items, must hand "green" to the click
     * function and move state.position to 1.
     */
    @Test
    public void menuContentListsItemsAndReportsClicks() {
        Activity activity = activity();
        ListState state = new ListState();
        List<Object> clicked = new ArrayList<>();
        Function1 items = new EditActionCallback(11, Arrays.asList("red", "green", "blue"), state,
                (Function1) item -> clicked.add(item));
        UiComposer.setContent(activity, (a, c, f) -> UiHelpers.MenuContent(EmptyModifier.INSTANCE,
                state, new PaddingSpec(8, 8, 8, 8), null, null, true, null, new ItemArrangement(4), null, items, c, 0, 0));
        assertEquals("red|green|blue|", texts(content(activity)));
        find(content(activity), TextView.class, "green").performClick();
        assertEquals(Arrays.asList("green"), clicked);
        assertEquals(1, state.position.getValue());
    }

    /**
     * Only the applyIf with true attaches its target to the spacer; the one with false leaves
     * off.view null. The first spacer is 5 dp tall, so the measured spacer starts below it.
     */
    @Test
    public void placedCallbackGivesWindowRectAndApplyIf() {
        Activity activity = activity();
        List<FloatRect> rects = new ArrayList<>();
        ElementTarget on = new ElementTarget();
        ElementTarget off = new ElementTarget();
        UiModifier placed = UiHelpers.thenCallback(Sizing.height(EmptyModifier.INSTANCE, 10),
                c -> rects.add(UiHelpers.computeBoundingRect((LayoutCoords) c)));
        UiComposer.setContent(activity, (a, c, f) -> {
            UiComponents.spacer(c, Sizing.height(EmptyModifier.INSTANCE, 5));
            UiComponents.spacer(c, UiHelpers.applyIf(UiHelpers.applyIf(placed, true, on), false, off));
        });
        idle();
        // Pre-order index 3 is taken as the second spacer, so any change in how the content wraps
        // its children shifts this index.
        View spacer = views(content(activity)).get(3);
        assertSame(spacer, on.view);
        assertNull(off.view);
        int[] at = new int[2];
        spacer.getLocationInWindow(at);
        FloatRect rect = rects.get(rects.size() - 1);
        // The rect's top must equal the view's window y, and its bottom must be the top plus 10 dp
        // in pixels, within half a pixel; at density 2, for example, that is 20 px more.
        assertEquals(at[1], rect.top, 0f);
        assertEquals(at[1] + 10 * activity.getResources().getDisplayMetrics().density, rect.bottom, 0.5f);
    }

    /**
     * On its first run the block commits a and x straight to the first record, so the update's own
     * write loses the race and the block runs again on the new contents. The expected result is
     * two runs, items a, x, b, and version 2 from the two commits.
     */
    @Test
    public void updateWithRetryReappliesBlockAfterLostRace() {
        SnapshotList list = new SnapshotList(Arrays.asList("a"));
        int[] runs = {0};
        boolean result = UiHelpers.updateWithRetry(list, builder -> {
            if (runs[0]++ == 0) {
                SnapshotListRecord record = list.firstRecord;
                UiHelpers.tryCommitItems(record, record.modification, new ImmutableItems(Arrays.asList("a", "x")), true);
            }
            ((List) builder).add("b");
            return true;
        });
        assertTrue(result);
        assertEquals(2, runs[0]);
        assertEquals(Arrays.asList("a", "x", "b"), UiHelpers.getStateSnapshot(list).items.items);
        assertEquals(2, UiHelpers.getStateVersion(list));
    }

    /**
     * A block that returns false changes nothing: the result is false, the record's modification
     * stays 0 and the current snapshot's write count is unchanged.
     */
    @Test
    public void updateWithRetryWritesNothingWhenUnchanged() {
        SnapshotList list = new SnapshotList(Arrays.asList("a"));
        int writes = SnapshotSupport.currentSnapshot().writes;
        assertFalse(UiHelpers.updateWithRetry(list, builder -> false));
        assertEquals(0, list.firstRecord.modification);
        assertEquals(writes, SnapshotSupport.currentSnapshot().writes);
    }

    /** Deletes the signed-in account through the screen's dialog. */
    private static void deleteThroughDialog(View root) throws InterruptedException {
        find(root, Button.class, "Delete account").performClick();
        idle();
        // The confirmation is a Dialog rather than part of the content view, so its text is read
        // from the latest dialog's decor view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogRoot = dialog.getWindow().getDecorView();
        assertTrue(texts(dialogRoot).contains("Delete account?"));
        find(dialogRoot, Button.class, "Delete").performClick();
        // The deletion completes asynchronously, so the test waits on the screen text, then checks
        // that the dialog has closed.
        await(root, "Playing as a guest");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void accountScreenSignsInAndDeletes() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        find(activity.getWindow().getDecorView(), Button.class, "Account").performClick();
        View root = content(activity);
        // "as " matches both "Playing as a guest" and "Signed in as ...", so the wait succeeds
        // whichever account state earlier runs left behind; an existing account is deleted first
        // so sign-in starts from a guest.
        await(root, "as ");
        if (!texts(root).contains("Playing as a guest")) {
            deleteThroughDialog(root);
        }
        // A first click with empty fields must show the validation hint instead of signing in.
        find(root, Button.class, "Sign in with email").performClick();
        await(root, "Enter an email and a password of at least 6 characters");
        List<EditText> fields = new ArrayList<>();
        for (View v : views(root)) {
            if (v instanceof EditText) {
                fields.add((EditText) v);
            }
        }
        // Pre-order puts the email field first and the password field second; "secret1" has 7
        // characters, which meets the 6-character minimum in the hint.
        assertEquals(2, fields.size());
        fields.get(0).setText("composer@example.com");
        fields.get(1).setText("secret1");
        find(root, Button.class, "Sign in with email").performClick();
        await(root, "Signed in as composer@example.com");
        assertTrue(texts(root).contains("Your progress"));
        deleteThroughDialog(root);
    }

    /**
     * Installs a Play services package marked disabled, so the account screen must offer an
     * enabled button to turn it on.
     */
    @Test
    public void accountScreenEnablesDisabledPlayServices() {
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        services.applicationInfo = new ApplicationInfo();
        services.applicationInfo.packageName = services.packageName;
        services.applicationInfo.enabled = false;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(services);
        AccountState shared = AccountStates.obtain(RuntimeEnvironment.getApplication());
        AccountState state = new AccountState(RuntimeEnvironment.getApplication());
        // The shared AccountState is swapped for a fresh one through the static field, so the
        // activity reads this test's state; the finally block restores it so later tests see the
        // shared instance.
        ReflectionHelpers.setStaticField(AccountStates.class, "state", state);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            find(activity.getWindow().getDecorView(), Button.class, "Account").performClick();
            Button enable = find(content(activity), Button.class, "Enable Google Play services");
            assertTrue(enable.isEnabled());
            enable.performClick();
            // After the click, the availability held by the swapped-in state must report status 0.
            assertEquals(0, ((Availability) state.services.availability).status());
        } finally {
            ReflectionHelpers.setStaticField(AccountStates.class, "state", shared);
        }
    }
}
