/*
 * Stands in for the Compose runtime's composer: a plain composer that runs composable functions and
 * shows what they emit as Android views. Remembered values live in slots of keyed groups, so a
 * group that stays in place keeps its values and views on recomposition, and a group that leaves
 * is forgotten. A state read while composing is recorded against the top-level restart group that
 * read it; writing that state later re-runs just that group through its scope's updateBlock on the
 * main looper, and a state read outside every restart group re-runs the whole content.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Objects;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;

public final class UiComposer implements ScopeOwner {
    /** Key of the group every node sits in. */
    static final int NODE_KEY = 125;

    /** One group: its key, remembered slots, child groups, the node it emitted and its restart scope. */
    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        View node;
        RestartScope scope;
        /** Views this group placed in its parent view. */
        int views;

        Group(int key) {
            this.key = key;
        }
    }

    /** Position inside a group while composing, and where its views go. */
    private static final class Frame {
        final Group group;
        final long keyHash;
        int slot;
        int child;
        ViewGroup parent;
        int index;
        /** Position in the parent view where the group started. */
        int from;

        Frame(Group group, long keyHash) {
            this.group = group;
            this.keyHash = keyHash;
        }
    }

    private final Context context;
    private final ViewGroup root;
    private final ComposableFunction content;
    private final Group rootGroup = new Group(0);
    private final ArrayList<Frame> frames = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Recorder recorder = new Recorder();
    private final ArrayList<Effect> disposals = new ArrayList<>();
    private final ArrayList<Effect> effects = new ArrayList<>();
    /** Holds this composer; read once effects are applied. */
    private final MutableValue self = new SimpleMutableState(this, EqualityPolicy.REFERENTIAL);
    /** Stands for reads made outside every restart group, which only a whole pass can redo. */
    private static final Object ROOT = new Object();
    /** For each state read while composing, the top-level scopes (or ROOT) that read it. */
    private final IdentityHashMap<Object, HashSet<Object>> reads = new IdentityHashMap<>();
    private final HashSet<Object> invalid = new HashSet<>();
    private Thread thread;
    private RestartScope topScope;
    private LocalMap locals;
    private boolean composing;
    private boolean scheduled;
    private boolean disposed;
    /** Receives the text of the content being composed when it belongs to a button, field or label. */
    TextView textTarget;
    /** True while the group just started is new, so its node must be created. */
    public boolean inserting;
    /** Hash of the keys of all open groups, which identifies the current position. */
    public long compoundKeyHash;

    private UiComposer(Context context, ViewGroup root, ComposableFunction content) {
        this.context = context;
        this.root = root;
        this.content = content;
        locals = new LocalMap();
        locals.put(CompositionLocals.LOCAL_CONTEXT, context);
        locals.put(CompositionLocals.LOCAL_VIEW, root);
        locals.put(ActivityLocals.LOCAL_ACTIVITY, context instanceof Activity ? context : null);
        SnapshotSupport.composers.add(this);
        recompose();
    }

    /** Sets content as the activity's view and composes it. */
    public static UiComposer setContent(Activity activity, ComposableFunction content) {
        LinearLayout layout = column(activity);
        activity.setContentView(layout);
        return new UiComposer(activity, layout, content);
    }

    static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    /** Re-runs the invalid top-level groups, or the whole content, then applies the effects the pass queued. */
    private void recompose() {
        HashSet<Object> scopes;
        synchronized (invalid) {
            scheduled = false;
            scopes = new HashSet<>(invalid);
            invalid.clear();
        }
        if (disposed) {
            return;
        }
        composing = true;
        thread = Thread.currentThread();
        try {
            Frame frame = new Frame(rootGroup, 0);
            frame.parent = root;
            frames.add(frame);
            if (!recomposeTopGroups(frame, scopes)) {
                synchronized (reads) {
                    reads.clear();
                }
                content.compose(null, this, 0);
                close(frame);
                while (root.getChildCount() > frame.index) {
                    root.removeViewAt(frame.index);
                }
            }
        } finally {
            composing = false;
            frames.clear();
        }
        ArrayList<Effect> first = new ArrayList<>(disposals);
        ArrayList<Effect> then = new ArrayList<>(effects);
        disposals.clear();
        effects.clear();
        new EditActionCallback(self, first, then, false).invoke(recorder);
    }

    /**
     * Re-runs in place, through its scope's updateBlock, each top-level group whose scope is in
     * scopes; false, having run nothing, when only a whole pass can do.
     */
    private boolean recomposeTopGroups(Frame frame, HashSet<Object> scopes) {
        int found = 0;
        for (Group group : rootGroup.children) {
            if (group.scope != null && group.scope.updateBlock != null && scopes.contains(group.scope)) {
                found++;
            }
        }
        if (found == 0 || found != scopes.size()) {
            return false;
        }
        int start = 0;
        for (int i = 0; i < rootGroup.children.size(); i++) {
            Group group = rootGroup.children.get(i);
            if (scopes.contains(group.scope)) {
                synchronized (reads) {
                    for (HashSet<Object> readers : reads.values()) {
                        readers.remove(group.scope);
                    }
                }
                int later = root.getChildCount() - start - group.views;
                frame.child = i;
                frame.index = start;
                group.scope.updateBlock.invoke(this, 1);
                // Views the group no longer emits were pushed behind its new ones.
                while (root.getChildCount() > frame.index + later) {
                    root.removeViewAt(frame.index);
                }
            }
            start += group.views;
        }
        return true;
    }

    /** Records that state was read by the group being composed, when this thread is composing. */
    void onStateRead(Object state) {
        if (composing && Thread.currentThread() == thread) {
            synchronized (reads) {
                reads.computeIfAbsent(state, key -> new HashSet<>()).add(topScope == null ? ROOT : topScope);
            }
        }
    }

    /** A write to a state read while composing invalidates its readers and schedules a pass. */
    void onStateWrite(Object state) {
        HashSet<Object> readers;
        synchronized (reads) {
            readers = reads.get(state);
            readers = readers == null ? null : new HashSet<>(readers);
        }
        if (readers != null) {
            invalidate(readers);
        }
    }

    /** Adds scopes to the ones to re-run and schedules a pass, unless this thread is composing. */
    private void invalidate(Collection<Object> scopes) {
        if (composing && Thread.currentThread() == thread || disposed) {
            return;
        }
        synchronized (invalid) {
            invalid.addAll(scopes);
            if (!scheduled) {
                scheduled = true;
                handler.post(this::recompose);
            }
        }
    }

    /** Schedules scope to run again. */
    @Override
    public void invalidateScope(RestartScope scope, Object instance) {
        invalidate(Collections.singleton(scope));
    }

    /** The restart scope of the innermost restart group. */
    RestartScope currentScope() {
        for (int i = frames.size() - 1; i >= 0; i--) {
            if (frames.get(i).group.scope != null) {
                return frames.get(i).group.scope;
            }
        }
        return null;
    }

    /** Forgets every group and removes the views. */
    public void dispose() {
        forget(rootGroup);
        root.removeAllViews();
        disposed = true;
        SnapshotSupport.composers.remove(this);
        new EditActionCallback(self, new ArrayList<>(disposals), new ArrayList<>(), false).invoke(recorder);
        disposals.clear();
    }

    private Frame top() {
        return frames.get(frames.size() - 1);
    }

    /** Opens the child group with key at the current position, reusing the one found there. */
    private Group startGroup(int key) {
        Frame frame = top();
        ArrayList<Group> children = frame.group.children;
        Group group = null;
        for (int i = frame.child; i < children.size(); i++) {
            if (children.get(i).key == key) {
                group = children.remove(i);
                break;
            }
        }
        inserting = group == null;
        if (group == null) {
            group = new Group(key);
        }
        children.add(frame.child++, group);
        Frame next = new Frame(group, Long.rotateLeft(frame.keyHash, 3) ^ key);
        next.parent = frame.parent;
        next.index = frame.index;
        next.from = frame.index;
        frames.add(next);
        compoundKeyHash = next.keyHash;
        return group;
    }

    /** Closes a frame: drops slots and groups it did not reach. */
    private void close(Frame frame) {
        Group group = frame.group;
        while (group.children.size() > frame.child) {
            forget(group.children.remove(group.children.size() - 1));
        }
        while (group.slots.size() > frame.slot) {
            forgetValue(group.slots.remove(group.slots.size() - 1));
        }
    }

    private void forget(Group group) {
        for (Group child : group.children) {
            forget(child);
        }
        for (Object value : group.slots) {
            forgetValue(value);
        }
        group.children.clear();
        group.slots.clear();
    }

    /** A remembered value leaving: effects are disposed, scopes cancelled and dialogs dismissed. */
    private void forgetValue(Object value) {
        if (value instanceof DisposableScope && ((DisposableScope) value).handle != null) {
            disposals.add(((DisposableScope) value).handle);
        } else if (value instanceof TaskScope) {
            CoroutineScopeKt.cancel((CoroutineScope) value, null);
        } else if (value instanceof Dialog) {
            ((Dialog) value).dismiss();
        }
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    /** Closes the innermost group; node is true when the group holds a node. */
    public void endGroup(boolean node) {
        Frame frame = frames.remove(frames.size() - 1);
        close(frame);
        Frame outer = top();
        if (node && frame.group.node instanceof ViewGroup) {
            ViewGroup children = (ViewGroup) frame.group.node;
            while (children.getChildCount() > frame.index) {
                children.removeViewAt(frame.index);
            }
        } else if (!node) {
            outer.index = frame.index;
        }
        frame.group.views = outer.index - frame.from;
        compoundKeyHash = outer.keyHash;
    }

    public void startRestartGroup(int key) {
        Group group = startGroup(key);
        if (group.scope == null) {
            group.scope = new RestartScope(this);
        }
        if (frames.size() == 2) {
            topScope = group.scope;
        }
    }

    public RestartScope endRestartGroup() {
        RestartScope scope = top().group.scope;
        if (frames.size() == 2) {
            topScope = null;
        }
        endGroup(false);
        return scope;
    }

    /** This composer re-runs everything on recomposition, so bodies always execute. */
    public boolean shouldExecute(int changed, boolean parametersChanged) {
        return true;
    }

    public boolean isSkipping() {
        return false;
    }

    /** Keeps the rest of the group as it is. */
    public void skipToGroupEnd() {
        Frame frame = top();
        frame.slot = frame.group.slots.size();
        frame.child = frame.group.children.size();
    }

    /** Opens the group holding a composable's default-argument work. */
    public void startDefaults() {
        startGroup(-127);
    }

    public void endDefaults() {
        endGroup(false);
    }

    public Object rememberedValue() {
        Frame frame = top();
        if (frame.slot == frame.group.slots.size()) {
            frame.group.slots.add(ComposerDefaults.EMPTY);
        }
        return frame.group.slots.get(frame.slot++);
    }

    public void updateRememberedValue(Object value) {
        Frame frame = top();
        Object old = frame.group.slots.set(frame.slot - 1, value);
        if (old != value) {
            forgetValue(old);
        }
    }

    /** A value kept only for comparison, so leaving the composition does not forget it. */
    private static final class Compared {
        final Object value;

        Compared(Object value) {
            this.value = value;
        }
    }

    /** Stores value in the next slot and tells whether it differs from the stored one, by equals or by identity. */
    private boolean compare(Object value, boolean byEquals) {
        Object old = rememberedValue();
        if (old instanceof Compared) {
            Object previous = ((Compared) old).value;
            if (byEquals ? Objects.equals(previous, value) : previous == value) {
                return false;
            }
        } else {
            forgetValue(old);
        }
        Frame frame = top();
        frame.group.slots.set(frame.slot - 1, new Compared(value));
        return true;
    }

    public boolean changed(Object value) {
        return compare(value, true);
    }

    public boolean changedInstance(Object value) {
        return compare(value, false);
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    /** Queues an effect to run after this pass. */
    void queueEffect(Effect effect) {
        effects.add(effect);
    }

    public Object consume(LocalKey key) {
        return locals.containsKey(key) ? locals.get(key) : key.defaultValue;
    }

    public LocalMap currentLocalMap() {
        return locals;
    }

    /** Composes content with the given local values added. */
    void withLocals(LocalMap added, ComposableFunction content) {
        LocalMap saved = locals;
        locals = new LocalMap(saved);
        locals.putAll(added);
        try {
            content.compose(null, this, 0);
        } finally {
            locals = saved;
        }
    }

    public void startReusableNode() {
        startGroup(NODE_KEY);
        inserting = top().group.node == null;
    }

    public void createNode(NodeFactory factory) {
        top().group.node = factory.create(context);
        useNode();
    }

    /** Places this group's node at the next position of its parent view; its children go inside it. */
    public void useNode() {
        Frame frame = top();
        View view = frame.group.node;
        Frame outer = frames.get(frames.size() - 2);
        ViewGroup parent = outer.parent;
        if (parent.getChildAt(outer.index) != view) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            parent.addView(view, outer.index);
        }
        outer.index++;
        if (view instanceof ViewGroup) {
            frame.parent = (ViewGroup) view;
            frame.index = 0;
        }
    }

    /** The node of the innermost node group. */
    public View currentNode() {
        for (int i = frames.size() - 1; i >= 0; i--) {
            if (frames.get(i).group.node != null) {
                return frames.get(i).group.node;
            }
        }
        return root;
    }

    /** Emits a node made by factory and returns it, leaving its group open for children. */
    View startNode(NodeFactory factory) {
        startReusableNode();
        if (inserting) {
            createNode(factory);
        } else {
            useNode();
        }
        return top().group.node;
    }

    /** Emits a view with no composed children. */
    View leaf(NodeFactory factory) {
        View view = startNode(factory);
        endGroup(true);
        return view;
    }

    /** Composes content into parent, a view outside this tree such as a dialog's. */
    void composeInto(ViewGroup parent, ComposableFunction content) {
        Frame frame = top();
        startGroup(parent.hashCode());
        top().parent = parent;
        top().index = 0;
        content.compose(null, this, 0);
        Frame inner = frames.remove(frames.size() - 1);
        close(inner);
        while (parent.getChildCount() > inner.index) {
            parent.removeViewAt(inner.index);
        }
        compoundKeyHash = frame.keyHash;
    }

    /** Composes content with the texts it emits going to target instead of new views. */
    void composeText(TextView target, ComposableFunction content) {
        TextView saved = textTarget;
        textTarget = target;
        target.setText("");
        try {
            if (content != null) {
                content.compose(null, this, 0);
            }
        } finally {
            textTarget = saved;
        }
    }

    Context getContext() {
        return context;
    }
}
