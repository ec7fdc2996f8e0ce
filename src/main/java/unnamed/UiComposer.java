/*
 * Stands in for the Compose runtime's composer: a plain composer that runs composable functions and
 * shows what they emit as Android views. Remembered values live in slots of keyed groups, so a
 * group that stays in place keeps its values and views on recomposition, and a group that leaves
 * is forgotten. Every state write schedules one full recomposition on the main looper.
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

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import java.util.ArrayList;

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

    private UiComposer(Context context, ViewGroup root, View host, ComposableFunction content) {
        this.context = context;
        this.root = root;
        this.content = content;
        locals = new LocalMap();
        locals.put(CompositionLocals.LOCAL_CONTEXT, context);
        locals.put(CompositionLocals.LOCAL_VIEW, host);
        locals.put(ActivityLocals.LOCAL_ACTIVITY, context instanceof Activity ? context : null);
        SnapshotSupport.composers.add(this);
        recompose();
    }

    /** Sets content as the activity's view and composes it. */
    public static UiComposer setContent(Activity activity, ComposableFunction content) {
        LinearLayout layout = column(activity);
        activity.setContentView(layout);
        return new UiComposer(activity, layout, layout, content);
    }

    static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    /** Runs the content again from the top, then applies the effects the pass queued. */
    public void recompose() {
        scheduled = false;
        if (disposed) {
            return;
        }
        composing = true;
        try {
            Frame frame = new Frame(rootGroup, 0);
            frame.parent = root;
            frames.add(frame);
            content.compose(null, this, 0);
            Frame done = frames.remove(frames.size() - 1);
            close(done);
            while (root.getChildCount() > done.index) {
                root.removeViewAt(done.index);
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

    /** Called on every state write: schedules one recomposition unless this thread is composing. */
    void onStateWrite() {
        if (!composing && !scheduled && !disposed) {
            scheduled = true;
            handler.post(this::recompose);
        }
    }

    /** A scope whose inputs changed: this composer re-runs everything, so one pass is scheduled. */
    @Override
    public void invalidateScope(RestartScope scope, Object instance) {
        onStateWrite();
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
        compoundKeyHash = outer.keyHash;
    }

    public void startRestartGroup(int key) {
        Group group = startGroup(key);
        if (group.scope == null) {
            group.scope = new RestartScope(this);
        }
    }

    public RestartScope endRestartGroup() {
        RestartScope scope = top().group.scope;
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

    /** Stores value in the next slot and tells whether it differs (by equals) from the stored one. */
    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old == ComposerDefaults.EMPTY || !CommonUtils.areEqual(old, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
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
