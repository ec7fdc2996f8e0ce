/*
 * Tests the text-editing code under Robolectric with native graphics, so bitmaps receive real
 * pixels and the clipboard and views act as on a device. Helpers build field values, 400-wide
 * layouts with 20-unit text, and key handlers that report every new value into the shared changes
 * list. Most tests build an EditActionCallback from an integer code plus the objects under test,
 * invoke it, then check the returned selection, the last reported text, the clipboard or the drawn
 * pixels. JUnit makes a new instance for each test, so changes starts empty and consumed false.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static unnamed.KeyCommand.*;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextTest {
    /**
     * Offsets used below: "hello" is 0 to 5, " world" runs to 11, the newline sits at 11 and
     * "second line" spans 12 to 23.
     */
    private static final String TEXT = "hello world\nsecond line";
    private final Context context = RuntimeEnvironment.getApplication();
    private final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    private final List<TextFieldValue> changes = new ArrayList<>();
    /**
     * A raw Function1 that records every value the code under test reports; lastText reads the
     * newest one.
     */
    private final Function1 onChange = v -> changes.add((TextFieldValue) v);
    /**
     * Set by callbacks to show that they handled the event.
     */
    private final BooleanRef consumed = new BooleanRef();

    private static LayoutResult layout(String text, int maxHeight) {
        SpanStyle style = new SpanStyle(UnspecifiedForeground.INSTANCE, 20.0F, null, null, null);
        return new LayoutResult(new LayoutInput(new AnnotatedText(text), style, Integer.MAX_VALUE, 1), 400, maxHeight);
    }

    /**
     * TextRange.pack keeps start and end in one long, in the given order. A reversed pair such as
     * (9, 2) stays reversed, as lineEdgesAndExtractedText shows.
     */
    private static TextFieldValue value(String text, int start, int end) {
        return new TextFieldValue(new AnnotatedText(text), TextRange.pack(start, end));
    }

    private static PreparedSelection prepared(String text, int start, int end) {
        // A fresh CursorMemory on each call means no remembered column carries over from one key
        // press to the next.
        return new PreparedSelection(value(text, start, end), new LayoutHolder(layout(text, 1000), 100.0F), new CursorMemory());
    }

    private SelectionManager manager(TextFieldValue value, Object transformation, boolean editable) {
        return new SelectionManager(value, onChange, clipboard, transformation, editable, true, null);
    }

    private KeyInputHandler handler(TextFieldValue value, boolean singleLine, AuthSessionManager actions) {
        return new KeyInputHandler(manager(value, null, true), new TextLayoutState(0xFF00FF0000000000L, actions),
                new EditProcessor(value), new UndoStack(100000), onChange, singleLine, 6);
    }

    /**
     * The callback changes the prepared selection in place, so its selection is read back after
     * the call.
     */
    private long key(KeyCommand command, KeyInputHandler handler, PreparedSelection prepared) {
        new EditActionCallback(17, command, handler, consumed).invoke(prepared);
        return prepared.selection;
    }

    private String lastText() {
        return changes.get(changes.size() - 1).text.text;
    }

    @Test
    public void keyCommandsMoveSelectAndEdit() {
        KeyInputHandler handler = handler(value(TEXT, 5, 5), false, null);
        // From 0, RIGHT_WORD stops at 5, the end of "hello". From 5, SELECT_RIGHT_WORD extends to
        // 11, covering " world".
        assertEquals(TextRange.pack(5, 5), key(RIGHT_WORD, handler, prepared(TEXT, 0, 0)));
        assertEquals(TextRange.pack(5, 11), key(SELECT_RIGHT_WORD, handler, prepared(TEXT, 5, 5)));
        // From 3, NEXT_PARAGRAPH lands on the newline at 11. From 14, LINE_END goes to 23, the end
        // of the text.
        assertEquals(TextRange.pack(11, 11), key(NEXT_PARAGRAPH, handler, prepared(TEXT, 3, 3)));
        assertEquals(TextRange.pack(23, 23), key(LINE_END, handler, prepared(TEXT, 14, 14)));
        PreparedSelection down = prepared(TEXT, 2, 2);
        int below = TextRange.end(key(DOWN, handler, down));
        // From offset 2 on the first line, DOWN lands inside the second line, 12 to 23. It also
        // fills cachedX so that later vertical moves keep the column.
        assertTrue(below > 12 && below < 18 && down.cursorMemory.cachedX != null);
        // With the reversed selection 9 to 2, DESELECT collapses onto the end, 2.
        assertEquals(TextRange.pack(2, 2), key(DESELECT, handler, prepared(TEXT, 9, 2)));
        key(DELETE_PREV_CHAR, handler, prepared(TEXT, 5, 5));
        assertEquals("hell world\nsecond line", lastText());
        // Edits act on the handler's own EditProcessor value, which already holds "hell world"
        // after the deletion. So the newline goes in at offset 4 of that text even though the
        // prepared text is TEXT.
        key(NEW_LINE, handler, prepared(TEXT, 4, 4));
        assertEquals("hell\n world\nsecond line", lastText());
        // COPY uses a new handler whose value selects 0 to 5, so "hello" reaches the clipboard.
        key(COPY, handler(value(TEXT, 0, 5), false, null), prepared(TEXT, 0, 5));
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void rightToLeftTextMirrorsHorizontalMoves() {
        String hebrew = "\u05e9\u05dc\u05d5\u05dd \u05e2\u05d5\u05dc\u05dd";
        KeyInputHandler handler = handler(value(hebrew, 2, 5), false, null);
        // In right-to-left text LEFT_CHAR moves toward higher offsets. The selection 2 to 5
        // collapses to 5, and a cursor at 2 moves to 3.
        assertEquals(TextRange.pack(5, 5), key(LEFT_CHAR, handler, prepared(hebrew, 2, 5)));
        assertEquals(TextRange.pack(3, 3), key(LEFT_CHAR, handler, prepared(hebrew, 2, 2)));
    }

    @Test
    public void emptyTextKeepsSelectionAndDeletesNothing() {
        KeyInputHandler handler = handler(value("", 0, 0), false, null);
        for (KeyCommand command : List.of(LEFT_CHAR, SELECT_ALL, END, DELETE_PREV_CHAR)) {
            // On empty text each command leaves the selection at 0 to 0, and none reports a value.
            assertEquals(0L, key(command, handler, prepared("", 0, 0)));
        }
        assertTrue(changes.isEmpty());
    }

    @Test
    public void undoAndRedoRestoreValuesAndCountChars() {
        KeyInputHandler handler = handler(value("ab", 2, 2), false, null);
        key(DELETE_PREV_CHAR, handler, prepared("ab", 2, 2));
        // The starting "ab" already counts 2 stored characters. Deleting to "a" adds 1, giving 3.
        // Undo takes "a" off again, back to 2.
        assertEquals(3, handler.undoStack.storedChars);
        key(UNDO, handler, prepared("a", 1, 1));
        assertEquals("ab", lastText());
        assertEquals(2, handler.undoStack.storedChars);
        key(REDO, handler, prepared("ab", 2, 2));
        assertEquals("a", lastText());
        // REDO reports "a" again and leaves nothing more to redo.
        assertNull(handler.undoStack.redoHead);
    }

    @Test
    public void undoAfterACutRestoresTheCutText() {
        KeyInputHandler handler = handler(value("one two\nthree", 0, 3), false, null);
        // CUT removes the selected "one". UNDO then reports the full text again.
        key(CUT, handler, prepared("one two\nthree", 0, 3));
        assertEquals(" two\nthree", lastText());
        key(UNDO, handler, prepared(" two\nthree", 0, 0));
        assertEquals("one two\nthree", lastText());
    }

    @Test
    public void undoWithOneEntryAndRedoWithNoneChangeNothing() {
        KeyInputHandler handler = handler(value("ab", 2, 2), false, null);
        // With only the starting entry on the stack, UNDO has nothing earlier and REDO nothing
        // later, so no value is reported and the count stays at 2.
        key(UNDO, handler, prepared("ab", 2, 2));
        key(REDO, handler, prepared("ab", 2, 2));
        assertTrue(changes.isEmpty());
        assertEquals(2, handler.undoStack.storedChars);
    }

    @Test
    public void fieldValuesFlowThroughStatesAndProcessor() {
        List<String> texts = new ArrayList<>();
        MutableValue valueState = EffectUtils.createMutableState(null);
        MutableValue textState = EffectUtils.createMutableState("ab");
        // The text callback runs only when the text differs from textState: "ab" with the cursor
        // moved is skipped, and "abc" is passed on. valueState ends up holding the full latest
        // value.
        EditActionCallback onValue = new EditActionCallback(5, (Function1) t -> texts.add((String) t), valueState, textState);
        onValue.invoke(value("ab", 1, 1));
        onValue.invoke(value("abc", 3, 3));
        assertEquals(List.of("abc"), texts);
        assertEquals(value("abc", 3, 3), valueState.getValue());

        ObjectRef session = new ObjectRef();
        session.element = new InputSession(new View(context), value("ab", 2, 2));
        // Committing "c" at cursor 2 of "ab" gives "abc" with the cursor at 3, and the session is
        // updated to it.
        new EditActionCallback(16, new EditProcessor(value("ab", 2, 2)), onChange, session).invoke(List.of(new CommitTextCommand(1, "c")));
        assertEquals(value("abc", 3, 3), ((InputSession) session.element).value);

        AnimatedValue animation = new AnimatedValue(5.0F, 0.0F, 10.0F);
        ValueBinding binding = new ValueBinding(5.0F);
        EditSession edit = new EditSession(15.0F, () -> Unit.INSTANCE);
        // The session's 15.0 ends as 10.0 in the binding, the edit is marked inactive and consumed
        // is set.
        new EditActionCallback(0, animation, binding, consumed).invoke(edit);
        assertEquals(10.0F, binding.value.getValue());
        assertTrue(consumed.element && edit.active.getValue() == Boolean.FALSE);
    }

    @Test
    public void fieldPaintsHighlightThenClippedText() {
        Bitmap bitmap = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
        TextLayoutState state = new TextLayoutState(Color.fromArgb(0xFF00FF00), null);
        // The layout is limited to 30 high and the holder gets 30.0, while the bitmap is 100 high.
        state.holder = new LayoutHolder(layout(TEXT, 30), 30.0F);
        state.selectionRange.setValue(new TextRange(TextRange.pack(0, 5)));
        new EditActionCallback(7, state, value(TEXT, 0, 0), (OffsetMapping) o -> o)
                .invoke(new PaintScope(new Canvas(bitmap), Point.of(400, 100), 1.0F));
        int green = 0;
        int dark = 0;
        // 40000 is 400 times 100; pixel i is at x = i % 400 and y = i / 400. Indexes from 12000 on
        // are rows 30 and below, which must stay blank, so nothing is drawn past the 30-row
        // height.
        for (int i = 0; i < 40000; i++) {
            int pixel = bitmap.getPixel(i % 400, i / 400);
            green += pixel == 0xFF00FF00 ? 1 : 0;
            dark += pixel != 0 && pixel != 0xFF00FF00 ? 1 : 0;
            assertTrue(i < 12000 || pixel == 0);
        }
        // Green counts the highlight over 0 to 5. Dark counts other non-blank pixels, the glyphs.
        assertTrue(green > 100 && dark > 20);
    }

    @Test
    public void dragMovesSelectionEndOnlyWithLayout() {
        SelectionManager manager = manager(value(TEXT, 0, 0), null, true);
        manager.layoutState = new TextLayoutState(0L, null);
        manager.layoutState.holder = new LayoutHolder(layout(TEXT, 1000), 100.0F);
        // A press at x 399, near the right edge of the first line, moves only the selection end,
        // to 11, the end of that line. The start stays at 0.
        PointerChange change = new PointerChange(Point.of(399.0F, 5.0F));
        new EditActionCallback(15, new SelectionGesture(manager), SelectionAdjustment.CHARACTER, consumed).invoke(change);
        assertEquals(TextRange.pack(0, 11), manager.value().selection);
        assertTrue(change.consumed && consumed.element);
        manager.layoutState.holder = null;
        // With no layout holder the same gesture leaves the change unconsumed.
        change = new PointerChange(0L);
        new EditActionCallback(15, new SelectionGesture(manager), SelectionAdjustment.CHARACTER, consumed).invoke(change);
        assertFalse(change.consumed);
    }

    private MenuScope toolbar(SelectionManager manager) {
        MenuScope menu = new MenuScope();
        new EditActionCallback(99, manager, (TaskScope) () -> EmptyCoroutineContext.INSTANCE, context).invoke(menu);
        return menu;
    }

    private List<Object> keys(SelectionManager manager) {
        List<Object> keys = new ArrayList<>();
        for (Object item : toolbar(manager).items) {
            // Menu items are compared by key; separators are kept as they are.
            keys.add(item instanceof TextMenuItem ? ((TextMenuItem) item).key : item);
        }
        return keys;
    }

    @Test
    public void menusOfferItemsByFieldKind() {
        // A plain-text clip is put on the clipboard first so that paste is offered.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "x"));
        Object sep = SeparatorItem.INSTANCE;
        SelectionManager editable = manager(value(TEXT, 0, 5), null, true);
        // An editable field offers cut, copy, paste and select all between separators. A read-only
        // field drops cut and paste. A PasswordMask transformation drops cut and copy.
        assertEquals(List.of(sep, MenuKeys.CUT, MenuKeys.COPY, MenuKeys.PASTE, MenuKeys.SELECT_ALL, sep), keys(editable));
        assertEquals(List.of(sep, MenuKeys.COPY, MenuKeys.SELECT_ALL, sep), keys(manager(value(TEXT, 0, 5), null, false)));
        assertEquals(List.of(sep, MenuKeys.PASTE, MenuKeys.SELECT_ALL, sep), keys(manager(value(TEXT, 0, 5), new PasswordMask(), true)));

        MenuScope menu = toolbar(editable);
        MenuBuilder builder = new MenuBuilder();
        MenuSession session = new MenuSession();
        new EditActionCallback(8, new MenuModel(menu.items), context, session).invoke(builder);
        // The builder mirrors the toolbar order: separator, cut, copy, paste, select all,
        // separator. So index 2 is copy and index 5 the divider.
        assertEquals(MenuEntries.DIVIDER, builder.entries.get(5));
        MenuBuilder.Entry copy = (MenuBuilder.Entry) builder.entries.get(2);
        assertEquals(context.getString(android.R.string.copy), copy.label.invoke());
        // Clicking copy puts the selected "hello" on the clipboard and closes the session.
        copy.onClick.invoke();
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(session.open);
    }

    @Test
    public void labelGapIsLeftUnpainted() {
        Bitmap bitmap = Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888);
        PaintScope scope = new PaintScope(new Canvas(bitmap), Point.of(200.0F, 40.0F), 1.0F);
        Paint red = new Paint();
        red.setColor(0xFFFF0000);
        // The drawing callback fills the whole 200 by 40 bitmap red.
        OutlineDrawScope draw = new OutlineDrawScope(scope, 1.0F, 0, s -> {
            ((PaintScope) s).drawContext.canvas().canvas.drawRect(0, 0, 200, 40, red);
            return Unit.INSTANCE;
        });
        SizeSupplier label = () -> new SizeValue(Point.of(40.0F, 20.0F));
        new EditActionCallback(13, label, new Padding(16.0F, 16.0F), new Alignment(-1.0F)).invoke(draw);
        // Only a band is left clear: (30, 5) stays empty, while (30, 15) lower down and (100, 5)
        // farther right are painted.
        assertEquals(0, bitmap.getPixel(30, 5));
        assertEquals(0xFFFF0000, bitmap.getPixel(30, 15));
        assertEquals(0xFFFF0000, bitmap.getPixel(100, 5));
    }

    @Test
    public void scrollFrameCancelsWhenNotConsumed() {
        // The lambda uses at most 3.0 of each delta. A frame of 2.0 is used in full and the job
        // keeps running. Of a frame of 10.0 only 3.0 is used, and the job is cancelled.
        ScrollLogic logic = new ScrollLogic(true, false, d -> Math.min(3.0F, (Float) d));
        Job job = JobKt.Job(null);
        EditActionCallback frame = new EditActionCallback(new ScrollAnimator(true, logic), new ScrollSpec(), job, new ScrollScopeImpl(logic));
        frame.invoke(2.0F);
        assertFalse(job.isCancelled());
        frame.invoke(10.0F);
        assertTrue(job.isCancelled());
    }

    @Test
    public void widthsAreMeasuredCachedAndAccumulated() throws Exception {
        TextParagraph paragraph = ((ParagraphEntry) layout(TEXT, 1000).multiParagraph.paragraphs.get(0)).paragraph;
        WidthAccumulator cache = new WidthAccumulator(paragraph);
        // The first measurement of offset 5 matches Layout.getPrimaryHorizontal.
        assertEquals(paragraph.layout.getPrimaryHorizontal(5), cache.measureOffset(5, false, true, true), 0.01F);
        assertEquals(21, cache.lastKey);
        // Once value is overwritten, the same request returns -1.0, which shows the result is
        // reused rather than measured again.
        cache.value = -1.0F;
        assertEquals(-1.0F, cache.measureOffset(5, false, true, true), 0.0F);
        assertEquals(paragraph.layout.getLineRight(0), cache.measureOffset(12, true, false, true), 0.01F);
        WidthAccumulator sum = new WidthAccumulator(0, (d, c) -> d * 2);
        Function2 run = (s, c) -> sum.accumulate(1.5F, (Continuation) c);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, run);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, run);
        // Each run adds 1.5 times 2, which is 3.0, so two runs give 6.0.
        assertEquals(6.0F, sum.value, 0.0F);
    }

    @Test
    public void imeActionsMoveFocusOrHideKeyboard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        EditText first = new EditText(activity), second = new EditText(activity);
        root.addView(first);
        root.addView(second);
        activity.setContentView(root);
        AuthSessionManager actions = new AuthSessionManager(new SoftKeyboardImpl(first));
        actions.extra = new ImeActions();
        actions.state = new FocusControllerImpl(root);
        // The looper is idled before requestFocus so that the content view is attached and can
        // take focus.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        first.requestFocus();
        // On a single-line field, NEW_LINE moves focus to the next EditText instead of inserting a
        // line break.
        key(NEW_LINE, handler(value("a", 1, 1), true, actions), prepared("a", 1, 1));
        assertTrue(consumed.element && second.hasFocus());
        assertTrue(actions.handleImeAction(7));
        assertFalse(actions.handleImeAction(3));
        assertThrows(IllegalStateException.class, () -> actions.handleImeAction(9));
    }

    @Test
    public void lineEdgesAndExtractedText() {
        // Offset 15 is on the second line, which starts at 12, just after the newline. Offset 3's
        // line ends at the newline, 11.
        assertEquals(12, UiHelpers.findLineStart(TEXT, 15));
        assertEquals(11, UiHelpers.findLineEnd(TEXT, 3));
        ExtractedText extracted = UiHelpers.toExtractedText(value(TEXT, 9, 2));
        assertEquals(9, extracted.selectionStart);
        assertEquals(2, extracted.selectionEnd);
        // TEXT has a newline, so the flags stay 0. "ab" has none and gets FLAG_SINGLE_LINE.
        assertEquals(0, extracted.flags);
        assertEquals(ExtractedText.FLAG_SINGLE_LINE, UiHelpers.toExtractedText(value("ab", 0, 0)).flags);
    }
}
