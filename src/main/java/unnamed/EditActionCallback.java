/*
 * Dispatches one call to one of many unrelated callbacks, chosen by the kind field. The callbacks
 * cover key commands for a text field, drawing a puzzle board and its animated pieces, mapping
 * taps to board cells, syncing text-field values, stepping a scroll animation, and painting
 * text-field highlights and text. They also cover building context and toolbar menus, filing
 * recent items into preference groups, recording effects, registering lazy-list items, observers
 * and state registries, clipping around an outlined label, and dragging a selection. Each
 * constructor stores a kind and three untyped slots, and invoke casts the slots back in the order
 * that its branch expects. No state passes between calls except through the objects held in the
 * slots. Any Throwable leaves invoke unchanged through rethrow.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.Job;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import android.app.RemoteAction;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.textclassifier.TextClassification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * The fields never change after construction: kind picks the branch in invoke, and first, second
 * and third carry that branch's captured objects. The slot order differs per constructor. For
 * example, the Board constructor puts the animation in first, the board in second and the piece or
 * move in third, so a new caller must match the casts of the branch it targets.
 */
public final class EditActionCallback implements Function1 {
    /**
     * Values 0 through 16 are handled inline in invoke and 17 goes to handleKey. Every other
     * value, including negatives, falls to the default text-toolbar branch.
     */
    public final int kind;
    /**
     * The slots are plain Object, so a slot holding the wrong type fails with a ClassCastException
     * only when invoke runs that branch, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds the kind 9 callback, which files item into the preference set stored under groupKey;
     * groupName is compared with the name of the item's current group key.
     */
    public EditActionCallback(RecentStore store, String item, String groupName, PrefKey groupKey) {
        this.kind = 9;
        this.first = item;
        this.second = groupName;
        this.third = groupKey;
    }

    // Applies one key command to the prepared selection of a text field.
    private final Object handleKey(Object arg) {
        // The command arrives in first and the handler that owns selection actions, undo history
        // and command application in second. third holds a flag that only the Enter and Tab cases
        // overwrite. arg is the prepared selection state, which every movement case mutates in
        // place.
        KeyCommand command = (KeyCommand) this.first;
        KeyInputHandler handler = (KeyInputHandler) this.second;
        BooleanRef consumed = (BooleanRef) this.third;
        PreparedSelection prepared = (PreparedSelection) arg;
        // Stays null unless undo or redo finds a value to restore; only a non-null value reaches
        // onValueChange.
        TextFieldValue restored = null;
        // Branches on the command's ordinal, so reordering the command enum silently changes which
        // action each key runs.
        switch (command.ordinal()) {
            case 0:
                // Horizontal moves clear cachedX in the cursor memory, while the vertical line
                // moves below leave it alone. A later up or down move therefore starts from a
                // freshly computed x rather than an old one.
                prepared.cursorMemory.cachedX = null;
                if (prepared.text.text.length() > 0) {
                    // A collapsed cursor steps one character. A selected range instead collapses
                    // to its left visual edge: the smaller offset in left-to-right text and the
                    // larger in right-to-left text. For example, 3..7 in LTR becomes 3..3 and in
                    // RTL becomes 7..7. Empty text skips both paths.
                    if (TextRange.isCollapsed(prepared.selection)) {
                        prepared.moveCursorLeft();
                    } else if (prepared.isLtr()) {
                        int offset = TextRange.min(prepared.selection);
                        prepared.setSelection(offset, offset);
                    } else {
                        int offset = TextRange.max(prepared.selection);
                        prepared.setSelection(offset, offset);
                    }
                }
                break;
            case 1:
                prepared.cursorMemory.cachedX = null;
                if (prepared.text.text.length() > 0) {
                    // Mirror of the case above: a range collapses to its right visual edge, which
                    // is the larger offset in LTR text and the smaller in RTL text, so 3..7 in LTR
                    // becomes 7..7.
                    if (TextRange.isCollapsed(prepared.selection)) {
                        prepared.moveCursorRight();
                    } else if (prepared.isLtr()) {
                        int offset = TextRange.max(prepared.selection);
                        prepared.setSelection(offset, offset);
                    } else {
                        int offset = TextRange.min(prepared.selection);
                        prepared.setSelection(offset, offset);
                    }
                }
                break;
            case 2: {
                // Word-left resolves to the previous word boundary in LTR text and the next one in
                // RTL text. When the boundary lookup returns null, the selection is left
                // unchanged.
                CursorMemory memory = prepared.cursorMemory;
                memory.cachedX = null;
                AnnotatedText annotated = prepared.text;
                String text = annotated.text;
                // text and currentText are the same string, so the inner length check always
                // agrees with the outer one.
                String currentText = annotated.text;
                if (text.length() > 0) {
                    if (prepared.isLtr()) {
                        memory.cachedX = null;
                        if (currentText.length() > 0) {
                            Number offset = prepared.previousWordOffset();
                            if (offset != null) {
                                int value = offset.intValue();
                                prepared.setSelection(value, value);
                            }
                        }
                    } else {
                        memory.cachedX = null;
                        if (currentText.length() > 0) {
                            Number offset = prepared.nextWordOffset();
                            if (offset != null) {
                                int value = offset.intValue();
                                prepared.setSelection(value, value);
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                // Word-right is the mirror of word-left: next boundary in LTR, previous in RTL,
                // and a null offset keeps the current selection.
                CursorMemory memory = prepared.cursorMemory;
                memory.cachedX = null;
                AnnotatedText annotated = prepared.text;
                String text = annotated.text;
                String currentText = annotated.text;
                if (text.length() > 0) {
                    if (prepared.isLtr()) {
                        memory.cachedX = null;
                        if (currentText.length() > 0) {
                            Number offset = prepared.nextWordOffset();
                            if (offset != null) {
                                int value = offset.intValue();
                                prepared.setSelection(value, value);
                            }
                        }
                    } else {
                        memory.cachedX = null;
                        if (currentText.length() > 0) {
                            Number offset = prepared.previousWordOffset();
                            if (offset != null) {
                                int value = offset.intValue();
                                prepared.setSelection(value, value);
                            }
                        }
                    }
                }
                break;
            }
            case 4:
                // Paragraph and line-edge moves delegate entirely to the prepared selection, with
                // no empty-text check or cursor-memory reset here, unlike the cases around them.
                prepared.moveToNextParagraph();
                break;
            case 5:
                prepared.moveToPreviousParagraph();
                break;
            case 6:
                prepared.moveToLineStart();
                break;
            case 7:
                prepared.moveToLineEnd();
                break;
            case 8:
                // Line-left maps to the line start only in LTR text. In RTL text the visual left
                // edge is the line end, so the calls swap.
                prepared.cursorMemory.cachedX = null;
                if (prepared.text.text.length() > 0) {
                    if (prepared.isLtr()) {
                        prepared.moveToLineStart();
                    } else {
                        prepared.moveToLineEnd();
                    }
                }
                break;
            case 9:
                // Line-right, mirrored: line end in LTR, line start in RTL. Empty text leaves the
                // selection as it is.
                prepared.cursorMemory.cachedX = null;
                if (prepared.text.text.length() > 0) {
                    if (prepared.isLtr()) {
                        prepared.moveToLineEnd();
                    } else {
                        prepared.moveToLineStart();
                    }
                }
                break;
            // Vertical line moves need a text layout and keep cachedX, since they do not clear it.
            // offsetByLines receives -1 for up and 1 for down, and without a layout the key does
            // nothing.
            case 10:
                if (prepared.text.text.length() > 0) {
                    LayoutResult layout = prepared.layoutResult;
                    if (layout != null) {
                        int offset = prepared.offsetByLines(layout, -1);
                        prepared.setSelection(offset, offset);
                    }
                }
                break;
            case 11:
                if (prepared.text.text.length() > 0) {
                    LayoutResult layout = prepared.layoutResult;
                    if (layout != null) {
                        int offset = prepared.offsetByLines(layout, 1);
                        prepared.setSelection(offset, offset);
                    }
                }
                break;
            // Ordinals 12 and 48 are accepted but change nothing, and the method still returns
            // Unit for them.
            case 12:
            case 48:
                break;
            case 13:
                // Page moves use the layout holder rather than the layout result, passing -1 for
                // page up and 1 for page down. A missing holder means no movement.
                if (prepared.text.text.length() > 0) {
                    LayoutHolder holder = prepared.layoutHolder;
                    if (holder != null) {
                        int offset = prepared.offsetByPages(holder, -1);
                        prepared.setSelection(offset, offset);
                    }
                }
                break;
            case 14:
                if (prepared.text.text.length() > 0) {
                    LayoutHolder holder = prepared.layoutHolder;
                    if (holder != null) {
                        int offset = prepared.offsetByPages(holder, 1);
                        prepared.setSelection(offset, offset);
                    }
                }
                break;
            case 15:
                prepared.cursorMemory.cachedX = null;
                if (prepared.text.text.length() > 0) {
                    // Jumps to offset 0; on empty text the selection is not touched.
                    prepared.setSelection(0, 0);
                }
                break;
            case 16: {
                prepared.cursorMemory.cachedX = null;
                AnnotatedText annotated = prepared.text;
                if (annotated.text.length() > 0) {
                    int length = annotated.text.length();
                    // The end of text is the offset equal to the length, for example 5 for a
                    // 5-character text, which sits just past the last character.
                    prepared.setSelection(length, length);
                }
                break;
            }
            case 17:
                // Copy, paste and cut act through handler.selection instead of editing prepared,
                // so nothing in prepared changes for these keys.
                handler.selection.copy(false);
                break;
            case 18:
                // Paste and cut record the values before and after in the undo list, as apply
                // does for edits.
                handler.undoStack.record(handler.selection.value());
                handler.selection.paste();
                handler.undoStack.record(handler.selection.value());
                break;
            case 19:
                handler.undoStack.record(handler.selection.value());
                handler.selection.cut();
                handler.undoStack.record(handler.selection.value());
                break;
            case 20: {
                // Each delete case passes a factory numbered 24 through 29 to deleteCommands,
                // which builds the edit list from the current selection. When it returns null, no
                // commands reach the handler.
                List commands = prepared.deleteCommands(new DeleteCommandFactory(24));
                if (commands != null) {
                    handler.apply(commands);
                }
                break;
            }
            case 21: {
                List commands = prepared.deleteCommands(new DeleteCommandFactory(25));
                if (commands != null) {
                    handler.apply(commands);
                }
                break;
            }
            case 22: {
                List commands = prepared.deleteCommands(new DeleteCommandFactory(26));
                if (commands != null) {
                    handler.apply(commands);
                }
                break;
            }
            case 23: {
                List commands = prepared.deleteCommands(new DeleteCommandFactory(27));
                if (commands != null) {
                    handler.apply(commands);
                }
                break;
            }
            case 24: {
                List commands = prepared.deleteCommands(new DeleteCommandFactory(28));
                if (commands != null) {
                    handler.apply(commands);
                }
                break;
            }
            case 25: {
                List commands = prepared.deleteCommands(new DeleteCommandFactory(29));
                if (commands != null) {
                    handler.apply(commands);
                }
                break;
            }
            case 26: {
                // Select all spans 0 to the text length, for example 0..11 for an 11-character
                // text; empty text keeps the old selection.
                prepared.cursorMemory.cachedX = null;
                AnnotatedText annotated = prepared.text;
                if (annotated.text.length() > 0) {
                    prepared.setSelection(0, annotated.text.length());
                }
                break;
            }
            case 27:
                // The selecting variants run the same movement as the plain command and then call
                // extendSelection. Because the call comes after the move, it sees the new cursor
                // position.
                prepared.moveCursorLeft();
                prepared.extendSelection();
                break;
            case 28:
                prepared.moveCursorRight();
                prepared.extendSelection();
                break;
            case 29:
                if (prepared.text.text.length() > 0) {
                    LayoutResult layout = prepared.layoutResult;
                    if (layout != null) {
                        int offset = prepared.offsetByLines(layout, -1);
                        prepared.setSelection(offset, offset);
                    }
                }

                // extendSelection runs even when the text is empty or there is no layout and the
                // cursor did not move.
                prepared.extendSelection();
                break;
            case 30:
                if (prepared.text.text.length() > 0) {
                    LayoutResult layout = prepared.layoutResult;
                    if (layout != null) {
                        int offset = prepared.offsetByLines(layout, 1);
                        prepared.setSelection(offset, offset);
                    }
                }

                prepared.extendSelection();
                break;
            case 31:
                if (prepared.text.text.length() > 0) {
                    LayoutHolder holder = prepared.layoutHolder;
                    if (holder != null) {
                        int offset = prepared.offsetByPages(holder, -1);
                        prepared.setSelection(offset, offset);
                    }
                }

                prepared.extendSelection();
                break;
            case 32:
                if (prepared.text.text.length() > 0) {
                    LayoutHolder holder = prepared.layoutHolder;
                    if (holder != null) {
                        int offset = prepared.offsetByPages(holder, 1);
                        prepared.setSelection(offset, offset);
                    }
                }

                prepared.extendSelection();
                break;
            case 33:
                // Selecting to the start of text; with non-empty text the cursor goes to 0 before
                // the selection is extended.
                prepared.cursorMemory.cachedX = null;
                if (prepared.text.text.length() > 0) {
                    prepared.setSelection(0, 0);
                }

                prepared.extendSelection();
                break;
            case 34: {
                prepared.cursorMemory.cachedX = null;
                AnnotatedText annotated = prepared.text;
                if (annotated.text.length() > 0) {
                    int length = annotated.text.length();
                    prepared.setSelection(length, length);
                }

                prepared.extendSelection();
                break;
            }
            case 35: {
                // Selecting word-right: the same boundary choice as the plain word-right case,
                // next in LTR and previous in RTL, followed by extendSelection.
                CursorMemory memory = prepared.cursorMemory;
                memory.cachedX = null;
                AnnotatedText annotated = prepared.text;
                String text = annotated.text;
                String currentText = annotated.text;
                if (text.length() > 0) {
                    if (prepared.isLtr()) {
                        memory.cachedX = null;
                        if (currentText.length() > 0) {
                            Number offset = prepared.nextWordOffset();
                            if (offset != null) {
                                int value = offset.intValue();
                                prepared.setSelection(value, value);
                            }
                        }
                    } else {
                        memory.cachedX = null;
                        if (currentText.length() > 0) {
                            Number offset = prepared.previousWordOffset();
                            if (offset != null) {
                                int value = offset.intValue();
                                prepared.setSelection(value, value);
                            }
                        }
                    }
                }

                prepared.extendSelection();
                break;
            }
            case 36: {
                // Selecting word-left: the previous boundary in LTR and the next in RTL, then
                // extendSelection, even when the lookup returned null.
                CursorMemory memory = prepared.cursorMemory;
                memory.cachedX = null;
                AnnotatedText annotated = prepared.text;
                String text = annotated.text;
                String currentText = annotated.text;
                if (text.length() > 0) {
                    if (prepared.isLtr()) {
                        memory.cachedX = null;
                        if (currentText.length() > 0) {
                            Number offset = prepared.previousWordOffset();
                            if (offset != null) {
                                int value = offset.intValue();
                                prepared.setSelection(value, value);
                            }
                        }
                    } else {
                        memory.cachedX = null;
                        if (currentText.length() > 0) {
                            Number offset = prepared.nextWordOffset();
                            if (offset != null) {
                                int value = offset.intValue();
                                prepared.setSelection(value, value);
                            }
                        }
                    }
                }

                prepared.extendSelection();
                break;
            }
            case 37:
                prepared.moveToNextParagraph();
                prepared.extendSelection();
                break;
            case 38:
                prepared.moveToPreviousParagraph();
                prepared.extendSelection();
                break;
            case 39:
                prepared.moveToLineStart();
                prepared.extendSelection();
                break;
            case 40:
                prepared.moveToLineEnd();
                prepared.extendSelection();
                break;
            case 41:
                // Selecting to the left line edge swaps start and end by text direction exactly as
                // the plain command does.
                prepared.cursorMemory.cachedX = null;
                if (prepared.text.text.length() > 0) {
                    if (prepared.isLtr()) {
                        prepared.moveToLineStart();
                    } else {
                        prepared.moveToLineEnd();
                    }
                }

                prepared.extendSelection();
                break;
            case 42:
                prepared.cursorMemory.cachedX = null;
                if (prepared.text.text.length() > 0) {
                    if (prepared.isLtr()) {
                        prepared.moveToLineEnd();
                    } else {
                        prepared.moveToLineStart();
                    }
                }

                prepared.extendSelection();
                break;
            case 43:
                prepared.cursorMemory.cachedX = null;
                if (prepared.text.text.length() > 0) {
                    // Collapses to wherever the selection ends, which can lie before its start for
                    // a backwards selection. For example, a range packed with start 9 and end 2
                    // leaves the cursor at 2, not 9.
                    long range = prepared.selection;
                    int rangeDefault = TextRange.defaultValue;
                    // The low half of the packed range holds the end offset.
                    int end = (int) (range & 4294967295L);
                    prepared.setSelection(end, end);
                }
                break;
            case 44:
                // Enter inserts a newline in a multi-line field. In a single-line field it runs
                // the field's IME action instead, and the boolean result of perform decides
                // whether the key counts as consumed.
                if (!handler.singleLine) {
                    handler.apply(CollectionsKt.listOf(new CommitTextCommand(1, "\n")));
                } else {
                    KeyboardActionRunner runner = handler.state.keyboardActions;
                    int action = handler.imeAction;
                    consumed.element = runner.host.actions.handleImeAction(action);
                }
                break;
            case 45:
                // Tab inserts a tab character in a multi-line field; in a single-line field
                // nothing is inserted and the key is reported as not consumed.
                if (!handler.singleLine) {
                    handler.apply(CollectionsKt.listOf(new CommitTextCommand(1, "\t")));
                } else {
                    consumed.element = false;
                }
                break;
            case 46: {
                // Undo first records the current text and selection, so the present state becomes
                // the head of the undo list. It then moves that head to the redo list and restores
                // the link below it. With only one entry, previous is null and nothing is
                // restored.
                handler.undoStack.record(TextFieldValue.copy(prepared.originalValue, prepared.text, prepared.selection, 4));
                UndoStack stack = handler.undoStack;
                Link head = stack.undoHead;
                if (head != null) {
                    Link previous = (Link) head.next;
                    if (previous != null) {
                        stack.undoHead = previous;
                        // storedChars tracks the total text length held in the undo list. Removing
                        // the head subtracts its length, so 12 stored characters minus a
                        // 5-character entry leaves 7.
                        stack.storedChars -= ((TextFieldValue) head.value).text.text.length();
                        TextFieldValue undone = (TextFieldValue) head.value;
                        Link redo = stack.redoHead;
                        stack.redoHead = new Link(12, redo, undone);
                        restored = (TextFieldValue) previous.value;
                    }
                }

                if (restored != null) {
                    handler.onValueChange.invoke(restored);
                }
                break;
            }
            case 47: {
                // Redo pops the redo head and pushes it back onto the undo list, adding its text
                // length to storedChars, then restores it. An empty redo list does nothing and
                // fires no callback.
                UndoStack stack = handler.undoStack;
                Link redo = stack.redoHead;
                if (redo != null) {
                    stack.redoHead = (Link) redo.next;
                    TextFieldValue redone = (TextFieldValue) redo.value;
                    Link undo = stack.undoHead;
                    stack.undoHead = new Link(12, undo, redone);
                    int storedChars = stack.storedChars;
                    stack.storedChars = redone.text.text.length() + storedChars;
                    restored = (TextFieldValue) redo.value;
                }

                if (restored != null) {
                    handler.onValueChange.invoke(restored);
                }
                break;
            }
            // Any other ordinal reports an unmatched branch and returns null instead of Unit.
            default:
                SelectionAdjustment.noWhenBranchMatched();
                return null;
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object arg) {
        // The whole dispatch sits in one try, so any Throwable, checked ones included, leaves
        // through rethrow without being wrapped.
        try {
            int kind = this.kind;
            DisposeHandle handle = null;
            Unit unit = Unit.INSTANCE;
            Object third = this.third;
            // Starts at 1 and is flipped to -1 only by the scroll branch when the animator runs
            // backwards.
            float sign = 1.0F;
            Object second = this.second;
            Object first = this.first;
            switch (kind) {
                case 0: {
                    // Binds the session to the animation state, then lets the animation adjust the
                    // session's input value. Only if adjusting changed the value does it write the
                    // value to both the animation and the binding, deactivate the session, run
                    // onFinish and set the changed flag.
                    AnimatedValue animation = (AnimatedValue) first;
                    ValueBinding binding = (ValueBinding) second;
                    BooleanRef changed = (BooleanRef) third;
                    EditSession session = (EditSession) arg;
                    ComposeUtil.bind(session, animation.state);
                    ObservableState input = session.input;
                    Object adjusted = animation.adjust(input.getValue());
                    if (!Objects.equals(adjusted, input.getValue())) {
                        animation.state.current.setValue(adjusted);
                        binding.value.setValue(adjusted);
                        session.active.setValue(Boolean.FALSE);
                        session.onFinish.invoke();
                        changed.element = true;
                    }
                    return unit;
                }
                case 1: {
                    // Draws the static board: an outer frame and an inner panel as rounded
                    // rectangles, each filled and then stroked. It then draws a trail through the
                    // cell centers of every piece except the one whose id equals hiddenId. A null
                    // hiddenId draws all pieces.
                    Board board = (Board) first;
                    List pieces = (List) second;
                    Integer hiddenId = (Integer) third;
                    PaintScope scope = (PaintScope) arg;
                    BoardLayout layout = new BoardLayout(board, scope.size());
                    int columns = board.columns;
                    float cellSize = layout.cellSize;
                    float originX = layout.originX;
                    int rows = board.rows;
                    float originY = layout.originY;
                    // All padding and radii scale with cellSize. At cellSize 100 the inner panel
                    // reaches 8 px past the grid and the outer frame 30 px, with corner radii 24
                    // and 36.
                    float innerPad = 0.08F * cellSize;
                    FloatRect inner = new FloatRect(originX - innerPad, originY - innerPad, columns * cellSize + originX + innerPad, rows * cellSize + originY + innerPad);
                    float outerPad = 0.3F * cellSize;
                    FloatRect outer = new FloatRect(originX - outerPad, originY - outerPad, columns * cellSize + originX + outerPad, rows * cellSize + originY + outerPad);
                    float outerRadius = 0.36F * cellSize;
                    // Corner radius packed as two float bit patterns (x high, y low).
                    long outerCorner = (long) Float.floatToRawIntBits(outerRadius) << 32 | Float.floatToRawIntBits(outerRadius) & 0xffffffffL;
                    float innerRadius = 0.24F * cellSize;
                    long innerRadiusBits = Float.floatToRawIntBits(innerRadius);
                    // Same packing as outerCorner with the terms written in the other order; both
                    // hold the radius in the x half and the y half.
                    long innerCorner = Float.floatToRawIntBits(innerRadius) & 0xffffffffL | innerRadiusBits << 32;
                    PaintScope.drawRoundRect(scope, Palette.frameFill, outer.topLeft(), outer.size(), outerCorner, null, 240);
                    // The frame outline is 5% of a cell wide. The panel outline below is 3.5% wide
                    // and drawn at 55% of the panel stroke color's alpha.
                    PaintScope.drawRoundRect(scope, Palette.frameStroke, outer.topLeft(), outer.size(), outerCorner, new Stroke(cellSize * 0.05F, 0.0F, 0, 0, 30), 224);
                    PaintScope.drawRoundRect(scope, Palette.panelFill, inner.topLeft(), inner.size(), innerCorner, null, 240);
                    PaintScope.drawRoundRect(scope, Color.withAlpha(0.55F, Palette.panelStroke), inner.topLeft(), inner.size(), innerCorner, new Stroke(cellSize * 0.035F, 0.0F, 0, 0, 30), 224);
                    for (Piece piece : (List<Piece>) pieces) {
                        int id = piece.id;
                        // hiddenId is unboxed only after the null check, so a null id never throws
                        // here.
                        if (hiddenId == null || id != hiddenId.intValue()) {
                            Iterable cells = piece.cells;
                            // Points are collected in the iteration order of piece.cells, so the
                            // trail follows that order from cell to cell.
                            ArrayList points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cells, 10));
                            for (Cell cell : (Iterable<Cell>) cells) {
                                long center = layout.centerOf(cell);
                                points.add(new Point(center));
                            }
                            PathPainter.drawTrail(scope, layout, points, piece.direction, 0.0F, null, 24);
                        }
                    }
                    return unit;
                }
                case 2: {
                    // Draws one piece nudged along its direction by progress times 18% of a cell,
                    // using the trail color. Ordinals 0 and 2 shift x and ordinals 1 and 3 shift
                    // y, all in the positive direction for non-negative progress. For example,
                    // progress 0.5 at cellSize 100 moves the trail 9 px.
                    Board board = (Board) second;
                    Piece piece = (Piece) third;
                    AnimatedValue animation = (AnimatedValue) first;
                    PaintScope scope = (PaintScope) arg;
                    BoardLayout layout = new BoardLayout(board, scope.size());
                    int ordinal = piece.direction.ordinal();
                    float cellSize = layout.cellSize;
                    long xBits;
                    int yBits;
                    if (ordinal != 0) {
                        float shift;
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                xBits = Float.floatToRawIntBits(((Number) animation.progress()).floatValue() * cellSize * 0.18F);
                                yBits = Float.floatToRawIntBits(0.0F);
                            } else {
                                // A direction ordinal above 3 reports an unmatched branch and
                                // returns null without drawing anything.
                                if (ordinal != 3) {
                                    SelectionAdjustment.noWhenBranchMatched();
                                    return null;
                                }
                                shift = ((Number) animation.progress()).floatValue() * cellSize * 0.18F;
                                xBits = Float.floatToRawIntBits(0.0F);
                                yBits = Float.floatToRawIntBits(shift);
                            }
                        } else {
                            shift = ((Number) animation.progress()).floatValue() * cellSize * 0.18F;
                            xBits = Float.floatToRawIntBits(0.0F);
                            yBits = Float.floatToRawIntBits(shift);
                        }
                    } else {
                        xBits = Float.floatToRawIntBits(((Number) animation.progress()).floatValue() * cellSize * 0.18F);
                        yBits = Float.floatToRawIntBits(0.0F);
                    }
                    // Packs x into the high 32 bits and y into the low 32 bits, the same layout
                    // that the tap branch unpacks positions from.
                    long offset = xBits << 32 | yBits & 0xffffffffL;
                    Iterable cells = piece.cells;
                    ArrayList points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cells, 10));
                    for (Cell cell : (Iterable<Cell>) cells) {
                        long moved = Point.plus(layout.centerOf(cell), offset);
                        points.add(new Point(moved));
                    }
                    Direction direction = piece.direction;
                    long trailColor = Palette.trailColor;
                    PathPainter.drawTrail(scope, layout, points, direction, 0.0F, new Color(trailColor), 8);
                    return unit;
                }
                case 3: {
                    // Draws a window of the move's path sliding from its start to its end. The
                    // window spans as many points as the piece has cells, and its start index runs
                    // from 0 to the path length minus the piece length as progress goes from 0 to
                    // 1. A 3-cell piece on a 7-point path at progress 0.5 shows indices 2 to 4.
                    Board board = (Board) second;
                    PartialMove move = (PartialMove) third;
                    AnimatedValue animation = (AnimatedValue) first;
                    PaintScope scope = (PaintScope) arg;
                    BoardLayout layout = new BoardLayout(board, scope.size());
                    ArrayList cells = move.cells;
                    Piece piece = move.piece;
                    ArrayList points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cells, 10));
                    int size = cells.size();
                    int i = 0;
                    // Manual index loop over the move's cells; i is advanced before centerOf runs,
                    // so each cell is read exactly once.
                    while (i < size) {
                        Object cell = cells.get(i);
                        i++;
                        long center = layout.centerOf((Cell) cell);
                        points.add(new Point(center));
                    }
                    int pieceLength = piece.cells.size();
                    float extra = points.size() - pieceLength;
                    float startIndex = ((Number) animation.progress()).floatValue() * extra;
                    float endIndex = pieceLength - 1 + startIndex;
                    List visible;
                    if (points.isEmpty()) {
                        visible = EmptyList.INSTANCE;
                    } else {
                        // Both ends are clamped into the path's index range before use, and the
                        // fractional indices are passed to pointAt.
                        float start = RangesKt.coerceIn(startIndex, 0.0F, points.size() - 1);
                        float end = RangesKt.coerceIn(endIndex, 0.0F, points.size() - 1);
                        // When the clamped end does not pass the start, as for a one-cell piece
                        // where end equals start, a single point is drawn.
                        if (end <= start) {
                            long startPoint = PathPainter.pointAt(points, start);
                            visible = CollectionsKt.listOf(new Point(startPoint));
                        } else {
                            Point[] firstPoints = new Point[1];
                            long startPoint = PathPainter.pointAt(points, start);
                            firstPoints[0] = new Point(startPoint);
                            ArrayList segment = CollectionsKt.arrayListOf(firstPoints);
                            // Copies the whole points after floor(start) up to floor(end). For
                            // start 1.4 and end 3.4 it copies indices 2 and 3, then appends the
                            // point for 3.4 unless it equals the last copied point.
                            int from = (int) (float) Math.floor(start) + 1;
                            int to = (int) (float) Math.floor(end);
                            if (from <= to) {
                                while (true) {
                                    segment.add(points.get(from));
                                    if (from == to) {
                                        break;
                                    }
                                    from++;
                                }
                            }
                            long endPoint = PathPainter.pointAt(points, end);
                            if (!Point.isEqual(((Point) CollectionsKt.last(segment)).packed, endPoint)) {
                                segment.add(new Point(endPoint));
                            }
                            visible = segment;
                        }
                    }
                    Direction direction = piece.direction;
                    float progress = ((Number) animation.progress()).floatValue();
                    // The float argument passed here is 1 minus progress squared, so it falls from
                    // 1 to 0 as the move completes, for example 0.75 at progress 0.5.
                    PathPainter.drawTrail(scope, layout, visible, direction, 1.0F - ((Number) animation.progress()).floatValue() * progress, null, 16);
                    return unit;
                }
                case 4: {
                    // Converts a tap to a board cell: subtract the grid origin, divide by cellSize
                    // and floor. With origin (20,20) and cellSize 50, a tap at (95,130) hits
                    // column 1, row 2. Floor makes taps left of or above the grid give negative
                    // indices, which the board then rejects.
                    Board board = (Board) first;
                    LayoutNode node = (LayoutNode) second;
                    // The callback is read from its state holder at tap time, so whichever
                    // function it currently holds receives the cell.
                    ObservableState onCellTap = (MutableValue) third;
                    Point tap = (Point) arg;
                    BoardLayout layout = new BoardLayout(board, ComposeUtil.sizeOf(((SizedNode) node).size));
                    long position = tap.packed;
                    float localX = Float.intBitsToFloat((int) (position >> 32)) - layout.originX;
                    float cellSize = layout.cellSize;
                    int column = (int) (float) Math.floor(localX / cellSize);
                    int row = (int) (float) Math.floor((Float.intBitsToFloat((int) (position & 0xffffffffL)) - layout.originY) / cellSize);
                    Cell cell = new Cell(column, row);
                    if (!board.contains(cell)) {
                        cell = null;
                    }
                    if (cell != null) {
                        ((Function1) onCellTap.getValue()).invoke(cell);
                    }
                    return unit;
                }
                case 5: {
                    // Stores every new value, but calls onTextChange only when the text differs
                    // from the last text seen. Selection-only changes are therefore kept but not
                    // forwarded.
                    Function1 onTextChange = (Function1) first;
                    MutableValue valueState = (MutableValue) second;
                    MutableValue textState = (MutableValue) third;
                    TextFieldValue value = (TextFieldValue) arg;
                    valueState.setValue(value);
                    boolean sameText = Objects.equals((String) textState.getValue(), value.text.text);
                    AnnotatedText text = value.text;
                    textState.setValue(text.text);
                    if (!sameText) {
                        onTextChange.invoke(text.text);
                    }
                    return unit;
                }
                case 6: {
                    // One frame of an animated scroll. delta is signed by direction, turned into
                    // an offset and dispatched through the scroll scope, and the consumed amount
                    // is converted back with the same sign. If less was consumed than requested,
                    // for example 3 of 10 px, the animation job is cancelled.
                    ScrollAnimator animator = (ScrollAnimator) first;
                    Job job = (Job) second;
                    ScrollScopeImpl scrollScope = (ScrollScopeImpl) third;
                    float delta = (Float) arg;
                    if (!animator.forward) {
                        sign = -1.0F;
                    }
                    float directed = sign * delta;
                    ScrollLogic logic = animator.scrollLogic;
                    long offset = logic.reverseIfNeeded(logic.toOffset(directed));
                    ScrollLogic scopeLogic = scrollScope.logic;
                    float consumedDelta = logic.toFloat(logic.reverseIfNeeded(scopeLogic.dispatchScroll(scopeLogic.nestedSource, offset, 1))) * sign;
                    // Magnitudes are compared, so the check works the same for forward and
                    // backward scrolling.
                    if (Math.abs(consumedDelta) < Math.abs(delta)) {
                        String message = "Scroll animation cancelled because scroll was not consumed (" + consumedDelta + " < "
                                + delta + ")";
                        CancellationException cancellation = new CancellationException(message);
                        // Setting the cause explicitly to null also means any later initCause on
                        // this exception throws an IllegalStateException.
                        cancellation.initCause(null);
                        job.cancel(cancellation);
                    }
                    return unit;
                }
                case 7: {
                    // Paints a text field. At most one highlight is drawn behind the text: the
                    // layout state's selection range first, else its preview range, else the
                    // value's own selection, whichever is first not collapsed. Then the text is
                    // drawn, clipped when it overflows. Nothing is drawn until a layout exists.
                    TextLayoutState state = (TextLayoutState) first;
                    long valueSelection = ((TextFieldValue) second).selection;
                    OffsetMapping mapping = (OffsetMapping) third;
                    PaintScope scope = (PaintScope) arg;
                    LayoutHolder holder = state.layout();
                    if (holder != null) {
                        DrawCanvas canvas = scope.drawContext().canvas();
                        long highlight = ((TextRange) state.selectionRange.getValue()).packed;
                        long preview = ((TextRange) state.previewRange.getValue()).packed;
                        LayoutResult result = holder.value;
                        MultiParagraph paragraphs = result.multiParagraph;
                        LayoutInput input = result.input;
                        PaintHandle paint = state.highlightPaint;
                        long highlightColor = state.highlightColor;
                        if (!TextRange.isCollapsed(highlight)) {
                            paint.setColor(highlightColor);
                            // Offsets are mapped from the original to the displayed text before
                            // the path is built. Equal mapped ends draw nothing, which happens
                            // when the range maps to zero displayed characters.
                            int start = mapping.toTransformed(TextRange.min(highlight));
                            int end = mapping.toTransformed(TextRange.max(highlight));
                            if (start != end) {
                                canvas.drawPath(result.pathForRange(start, end), paint);
                            }
                        } else if (!TextRange.isCollapsed(preview)) {
                            long styleColor = input.style.color();
                            Color color = new Color(styleColor);
                            // A style color of 16 is treated as absent, and the default color
                            // becomes the base for the preview highlight.
                            if (styleColor == 16L) {
                                color = null;
                            }
                            long base;
                            if (color != null) {
                                base = color.value;
                            } else {
                                base = Color.DEFAULT;
                            }
                            // The preview highlight uses the text color at one fifth of its alpha,
                            // so an opaque color becomes 0.2 alpha.
                            paint.setColor(Color.withAlpha(Color.alpha(base) * 0.2F, base));
                            int start = mapping.toTransformed(TextRange.min(preview));
                            int end = mapping.toTransformed(TextRange.max(preview));
                            if (start != end) {
                                canvas.drawPath(result.pathForRange(start, end), paint);
                            }
                        } else if (!TextRange.isCollapsed(valueSelection)) {
                            paint.setColor(highlightColor);
                            int start = mapping.toTransformed(TextRange.min(valueSelection));
                            int end = mapping.toTransformed(TextRange.max(valueSelection));
                            if (start != end) {
                                canvas.drawPath(result.pathForRange(start, end), paint);
                            }
                        }
                        long size = result.size;
                        MultiParagraph measured = result.multiParagraph;
                        int clip;
                        // Clips when the laid-out size, with width in the high half and height in
                        // the low half, is smaller than the measured paragraphs in either
                        // dimension, or when lines exceeded the limit. No clip is applied when the
                        // overflow mode is 3.
                        if (((int) (size >> 32) < measured.width || measured.didExceedMaxLines || (int) (size & 0xffffffffL) < measured.height ? 1 : 0) != 0
                                && input.overflow != 3) {
                            clip = 1;
                        } else {
                            clip = 0;
                        }
                        if (clip != 0) {
                            long clipSize = result.size;
                            // The clip rectangle starts at the origin and uses the layout size
                            // converted to floats for its width and height.
                            FloatRect bounds = RectUtil.fromOffsetAndSize(0L,
                                    (long) Float.floatToRawIntBits((int) (clipSize >> 32)) << 32
                                    | Float.floatToRawIntBits((int) (clipSize & 0xffffffffL)) & 0xffffffffL);
                            // Saving before clipping lets a later restore remove the clip; both
                            // the normal and the failure exit restore once when clip is set.
                            canvas.save();
                            DrawCanvas.clipToRect(canvas, bounds);
                        }
                        SpanStyle spanStyle = input.style.spanStyle;
                        Shadow shadowValue = spanStyle.shadow;
                        Foreground foreground = spanStyle.foreground;
                        // Missing shadow, decoration and draw style fall back to defaults, so
                        // paragraph painting always receives non-null values.
                        Shadow shadow = shadowValue == null ? Shadow.NONE : shadowValue;
                        Decoration decorationValue = spanStyle.decoration;
                        Decoration decoration = decorationValue == null ? Decoration.NONE : decorationValue;
                        DrawStyle drawStyleValue = spanStyle.drawStyle;
                        DrawStyle drawStyle = drawStyleValue == null ? FillStyle.INSTANCE : drawStyleValue;
                        Throwable failure;
                        // Every failure in brush lookup or painting is caught and leaves this
                        // labeled block. The clip is then restored and the same Throwable is
                        // rethrown, so an error never leaves the canvas clipped.
                        drawText: {
                            Brush brush;
                            try {
                                brush = foreground.brush();
                            } catch (Throwable caught) {
                                failure = caught;
                                break drawText;
                            }
                            UnspecifiedForeground unspecified = UnspecifiedForeground.INSTANCE;
                            // With a brush, all paragraphs paint in one call using the
                            // foreground's alpha, or 1 for the unspecified foreground. Otherwise
                            // each paragraph paints with one solid color.
                            if (brush != null) {
                                try {
                                    MultiParagraph.paintWithBrush(paragraphs, canvas, brush, foreground != unspecified ? foreground.alpha() : 1.0F, decoration, shadow, drawStyle);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break drawText;
                                }
                            } else {
                                long textColor;
                                if (foreground != unspecified) {
                                    try {
                                        textColor = foreground.color();
                                    } catch (Throwable caught) {
                                        failure = caught;
                                        break drawText;
                                    }
                                } else {
                                    try {
                                        textColor = Color.DEFAULT;
                                    } catch (Throwable caught) {
                                        failure = caught;
                                        break drawText;
                                    }
                                }
                                try {
                                    canvas.save();
                                    ArrayList entries = paragraphs.paragraphs;
                                    int count = entries.size();
                                    // Paragraphs stack vertically, with the canvas moving down by
                                    // each paragraph's height after it is painted. The surrounding
                                    // save and restore undo the accumulated translation.
                                    for (int index = 0; index < count; index++) {
                                        ParagraphEntry entry = (ParagraphEntry) entries.get(index);
                                        entry.paragraph.paint(canvas, textColor, decoration, shadow, drawStyle);
                                        canvas.translate(0.0F, entry.paragraph.height());
                                    }
                                    canvas.restore();
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break drawText;
                                }
                            }
                            if (clip != 0) {
                                canvas.restore();
                            }
                            return unit;
                        }
                        if (clip != 0) {
                            canvas.restore();
                        }
                        throw failure;
                    }
                    // Reached only when the layout is still missing, in which case nothing is
                    // painted.
                    return unit;
                }
                case 8: {
                    // Turns the menu model into builder entries in order. Text items get a label,
                    // plus an icon only when their icon is non-zero. Classification items appear
                    // only on API 28 or later and only with a context. Separators become dividers,
                    // and any other item type is skipped.
                    MenuModel model = (MenuModel) first;
                    Context context = (Context) second;
                    MenuSession session = (MenuSession) third;
                    MenuBuilder builder = (MenuBuilder) arg;
                    List items = model.items;
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        MenuItem item = (MenuItem) items.get(i);
                        if (item instanceof TextMenuItem) {
                            TextMenuItem textItem = (TextMenuItem) item;
                            LabelLambda label = new LabelLambda(textItem, 3);
                            ComposableLambda icon;
                            if (textItem.icon == 0) {
                                icon = null;
                            } else {
                                IconLambda iconContent = new IconLambda(textItem, 0);
                                icon = new ComposableLambda(-1930700965, iconContent, true);
                            }
                            MenuBuilder.addItem(builder, label, icon, new ClickLambda(11, textItem, session), 6);
                        } else if (item instanceof ClassificationMenuItem) {
                            if (Build.VERSION.SDK_INT >= 28) {
                                ClassificationMenuItem classified = (ClassificationMenuItem) item;
                                if (context != null) {
                                    int actionIndex = classified.actionIndex;
                                    TextClassification classification = classified.classification;
                                    // A negative actionIndex adds the classification itself, with
                                    // its own label and optional icon. Otherwise the RemoteAction
                                    // at that index is added.
                                    if (actionIndex < 0) {
                                        LabelLambda label = new LabelLambda(classification, 18);
                                        Drawable drawable = classification.getIcon();
                                        ComposableLambda icon;
                                        if (drawable != null) {
                                            IconLambda iconContent = new IconLambda(drawable, 2);
                                            icon = new ComposableLambda(-1123224187, iconContent, true);
                                        } else {
                                            icon = null;
                                        }
                                        MenuBuilder.addItem(builder, label, icon, new ClickLambda(17, context, classification), 6);
                                    } else {
                                        RemoteAction action = (RemoteAction) classification.getActions().get(actionIndex);
                                        // The action at index 0 always gets an icon; other actions
                                        // get one only when shouldShowIcon returns true.
                                        int primary = actionIndex == 0 ? 1 : 0;
                                        LabelLambda label = new LabelLambda(action, 19);
                                        ComposableLambda icon;
                                        if (primary == 0 && !action.shouldShowIcon()) {
                                            icon = null;
                                        } else {
                                            IconLambda iconContent = new IconLambda(action, 3);
                                            icon = new ComposableLambda(-1261173016, iconContent, true);
                                        }
                                        MenuBuilder.addItem(builder, label, icon, new ActionLambda(action, 21), 6);
                                    }
                                }
                            }
                        } else if (item instanceof SeparatorItem) {
                            builder.entries.add(MenuEntries.DIVIDER);
                        }
                    }
                    return unit;
                }
                case 9: {
                    // Files item into the preference set under groupKey and returns null. If item
                    // equals the last one recorded, it is only moved between groups. This happens
                    // when its current group name differs from groupName, and the old set is
                    // deleted if it empties. Otherwise the item is added as a new entry, which
                    // raises the count and records it as last.
                    String item = (String) first;
                    String groupName = (String) second;
                    PrefKey groupKey = (PrefKey) third;
                    MutablePrefs prefs = (MutablePrefs) arg;
                    Long zero = 0L;
                    PrefKey countKey = RecentStore.COUNT_KEY;
                    PrefKey lastKey = RecentStore.LAST_KEY;
                    String oldestGroup = "";
                    if (((String) Prefs.getOrDefault(prefs, lastKey, "")).equals(item)) {
                        PrefKey currentKey = RecentStore.keyFor(prefs, item);
                        if (currentKey != null && !currentKey.name.equals(groupName)) {
                            PrefKey previousKey = RecentStore.keyFor(prefs, item);
                            if (previousKey != null) {
                                HashSet remaining = new HashSet<>((Collection) Prefs.getOrDefault(prefs, previousKey, new HashSet<>()));
                                remaining.remove(item);
                                if (remaining.isEmpty()) {
                                    // Removing straight from the map skips set, so the frozen
                                    // check is made explicitly before it.
                                    prefs.checkNotFrozen();
                                    prefs.map.remove(previousKey);
                                } else {
                                    prefs.set(previousKey, remaining);
                                }
                            }
                            HashSet members = new HashSet<>((Collection) Prefs.getOrDefault(prefs, groupKey, new HashSet<>()));
                            members.add(item);
                            prefs.set(groupKey, members);
                        }
                    } else {
                        // The equality check fires only on the step from 29. With 29 stored, the
                        // smallest entry is dropped and the count set to 28, then the new item
                        // brings it back to 29, so the count stays below 30.
                        long count = (Long) Prefs.getOrDefault(prefs, countKey, zero);
                        // At 30 tracked entries, drop the smallest stored value before adding a new one.
                        if (count + 1L == 30L) {
                            long currentCount = (Long) Prefs.getOrDefault(prefs, countKey, zero);
                            Set oldestSet = new HashSet<>();
                            String oldest = null;
                            for (Map.Entry entry : (Set<Map.Entry>) prefs.asMap().entrySet()) {
                                if (entry.getValue() instanceof Set) {
                                    Set value = (Set) entry.getValue();
                                    for (String candidate : (Set<String>) value) {
                                        // Keeps the smallest string by compareTo across every
                                        // set-valued entry in prefs, remembering the set and key
                                        // name that held it. On ties the first one found wins.
                                        if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                            continue;
                                        }
                                        oldestGroup = ((PrefKey) entry.getKey()).name;
                                        oldest = candidate;
                                        oldestSet = value;
                                    }
                                }
                            }
                            HashSet trimmed = new HashSet<>(oldestSet);
                            trimmed.remove(oldest);
                            // Writes a trimmed copy rather than editing the stored set, and looks
                            // the key up again by the remembered name.
                            prefs.set(new PrefKey(oldestGroup), trimmed);
                            count = currentCount - 1L;
                            prefs.set(countKey, count);
                        }
                        // Copies the stored set before adding, so the value read from prefs is
                        // never modified in place.
                        HashSet members = new HashSet<>((Collection) Prefs.getOrDefault(prefs, groupKey, new HashSet<>()));
                        members.add(item);
                        prefs.set(groupKey, members);
                        prefs.set(countKey, count + 1L);
                        prefs.set(lastKey, item);
                    }
                    return null;
                }
                case 10: {
                    // Applies every effect from both lists to the recorder while recording is
                    // true, in list order with the first list before the second, then clears the
                    // flag and reads onDone.
                    ObservableState onDone = (MutableValue) first;
                    ArrayList effects = (ArrayList) second;
                    List extraEffects = (List) third;
                    Recorder recorder = (Recorder) arg;
                    recorder.recording = true;
                    int size = effects.size();
                    for (int i = 0; i < size; i++) {
                        ((Effect) effects.get(i)).applyTo(recorder);
                    }
                    int extraSize = extraEffects.size();
                    for (int i = 0; i < extraSize; i++) {
                        ((Effect) extraEffects.get(i)).applyTo(recorder);
                    }
                    recorder.recording = false;
                    onDone.getValue();
                    return unit;
                }
                case 11: {
                    // Registers all items as one interval of the lazy list. The interval starts at
                    // the current total size and covers items.size() entries, so 5 items added
                    // after 10 take indices 10 to 14. An empty list adds no interval.
                    List items = (List) first;
                    ListState listState = (ListState) second;
                    Function1 onClick = (Function1) third;
                    LazyScope lazyScope = (LazyScope) arg;
                    IndexLambda keyFactory = new IndexLambda(25);
                    int size = items.size();
                    // Keys and content types are computed per index from the same items list that
                    // the content lambda reads.
                    ItemLambda key = new ItemLambda(keyFactory, items);
                    ItemLambda contentType = new ItemLambda(items);
                    ItemContentLambda content = new ItemContentLambda(items, listState, onClick);
                    RestartableLambda itemContent = new RestartableLambda(-1117249557, content, true);
                    IntervalList intervals = lazyScope.intervals;
                    IntervalContent interval = new IntervalContent(key, LazyScope.defaultSpan, contentType, itemContent);
                    if (size < 0) {
                        Failures.require("size should be >=0");
                    }
                    if (size != 0) {
                        Interval entry = new Interval(intervals.size, size, interval);
                        intervals.size += size;
                        ((MutableVector) intervals.intervals).add(entry);
                    }
                    return unit;
                }
                case 12: {
                    // Registers a state observer with the host and returns a dispose handle
                    // carrying the same host, observer and ref that the observer was created with.
                    ObserverHost host = (ObserverHost) first;
                    EventSource source = (EventSource) second;
                    Function1 callback = (Function1) third;
                    DisposableScope disposableScope = (DisposableScope) arg;
                    ObjectRef ref = new ObjectRef();
                    StateObserver observer = new StateObserver(source, ref, callback);
                    host.observers().addObserver(observer);
                    return new DisposeHandle(0, host, observer, ref);
                }
                case 13: {
                    // When the label has width, clips drawing to a band around the label. The
                    // band's horizontal position comes from aligning the label within the padded
                    // width, widened by a 4 dp gap on each side and clamped to the canvas. For
                    // example, a 40 px label aligned at 16 with a 4 px gap gives 12 to 60. A
                    // zero-width label draws content unclipped.
                    SizeSupplier labelSize = (SizeSupplier) first;
                    Padding padding = (Padding) second;
                    Alignment alignment = (Alignment) third;
                    OutlineDrawScope drawScope = (OutlineDrawScope) arg;
                    long size = ((SizeValue) labelSize.get()).packed;
                    float labelWidth = Float.intBitsToFloat((int) (size >> 32));
                    if (labelWidth > 0.0F) {
                        float gap = drawScope.toPx(4.0F);
                        PaintScope canvasScope = drawScope.drawScope;
                        float start = drawScope.toPx(padding.start(drawScope.getLayoutDirection()));
                        float end = drawScope.toPx(padding.end(drawScope.getLayoutDirection()));
                        // Alignment works in whole pixels on the width between start and end
                        // padding, then the start padding is added back to get the label's x
                        // position.
                        float labelStart = alignment.align(MathKt.roundToInt(labelWidth),
                                MathKt.roundToInt(Float.intBitsToFloat((int) (canvasScope.size() >> 32)) - start - end),
                                drawScope.getLayoutDirection()) + start;
                        float halfWidth = labelWidth / 2.0F;
                        float center = labelStart + halfWidth;
                        float rawLeft = center - halfWidth - gap;
                        float left = rawLeft < 0.0F ? 0.0F : rawLeft;
                        float rawRight = center + halfWidth + gap;
                        float maxRight = Float.intBitsToFloat((int) (canvasScope.size() >> 32));
                        float right = rawRight > maxRight ? maxRight : rawRight;
                        float labelHeight = Float.intBitsToFloat((int) (size & 0xffffffffL));
                        // The band runs half the label height above and below y 0.
                        float top = -labelHeight / 2.0F;
                        float bottom = labelHeight / 2.0F;
                        DrawContext context = canvasScope.drawContext;
                        // Canvas state and the context size are restored in finally, so an
                        // exception in drawContent still undoes the clip.
                        long savedSize = context.size();
                        context.canvas().save();
                        try {
                            ((DrawContext) ((TransformHolder) context.transform).context).canvas().clipRect(left, top, right, bottom, 0);
                            drawScope.drawContent();
                        } finally {
                            context.canvas().restore();
                            context.setSize(savedSize);
                        }
                    } else {
                        drawScope.drawContent();
                    }
                    return unit;
                }
                case 14: {
                    // Registers entry under the key held in second and drops any saved state for
                    // that key first. A key already registered raises illegalArgument, and no
                    // handle is returned.
                    StateRegistryHolder holder = (StateRegistryHolder) first;
                    RegistryEntry entry = (RegistryEntry) third;
                    DisposableScope disposableScope = (DisposableScope) arg;
                    ScatterMap registries = holder.registries;
                    if (!registries.containsKey(second)) {
                        holder.savedStates.remove(second);
                        registries.set(second, entry);
                        handle = new DisposeHandle(1, holder, second, entry);
                    } else {
                        SelectionAdjustment.illegalArgument("Key ", second, " was used multiple times ");
                    }
                    return handle;
                }
                case 15: {
                    // Moves the selection to the pointer position only when the manager is
                    // enabled, has non-empty text and a finished layout. Only then is the change
                    // consumed and the flag set; otherwise the pointer event passes through
                    // untouched.
                    SelectionGesture gesture = (SelectionGesture) first;
                    SelectionAdjustment adjustment = (SelectionAdjustment) second;
                    BooleanRef consumed = (BooleanRef) third;
                    PointerChange change = (PointerChange) arg;
                    long position = change.position;
                    SelectionManager manager = (SelectionManager) gesture.manager;
                    TextLayoutState layoutState;
                    int handled;
                    if (manager.isEnabled() && manager.value().text.text.length() != 0 && (layoutState = manager.layoutState) != null && layoutState.layout() != null) {
                        gesture.updateSelection(manager.value(), position, false, adjustment);
                        handled = 1;
                    } else {
                        handled = 0;
                    }
                    if (handled != 0) {
                        change.consume();
                        consumed.element = true;
                    }
                    return unit;
                }
                case 16: {
                    // Applies edit commands to the processor, pushes the result to the input
                    // session if one exists, then reports it. The session is read from the ref at
                    // call time, so one opened after construction is still updated.
                    EditProcessor processor = (EditProcessor) first;
                    Function1 onValueChange = (Function1) second;
                    ObjectRef sessionRef = (ObjectRef) third;
                    List commands = (List) arg;
                    InputSession session = (InputSession) sessionRef.element;
                    TextFieldValue value = processor.applyCommands(commands);
                    if (session != null) {
                        session.updateState(null, value);
                    }
                    onValueChange.invoke(value);
                    return unit;
                }
                case 17:
                    // Key commands reuse the same three slots through handleKey.
                    return handleKey(arg);
                default: {
                    // Builds the text toolbar between two separators: cut, copy, paste, select all
                    // and, on API 26 or later, autofill, each added only when its condition holds.
                    // Cut and copy need a non-empty selection, no password transformation and a
                    // clipboard. Cut and paste also need an editable field, and paste needs
                    // clipboard text.
                    SelectionManager manager = (SelectionManager) first;
                    TaskScope taskScope = (TaskScope) second;
                    Context context = (Context) third;
                    MenuScope menu = (MenuScope) arg;
                    // head and items are the same list, so both separators and all entries go into
                    // one list in insertion order.
                    ItemList head = menu.items;
                    ItemList items = menu.items;
                    SeparatorItem separator = SeparatorItem.INSTANCE;
                    head.add(separator);
                    MenuAction cutGroup = MenuAction.Autofill;
                    int canCut = !TextRange.isCollapsed(manager.value().selection) && manager.isEditable() && !(manager.transformation instanceof PasswordMask) && manager.clipboard != null ? 1 : 0;
                    // Each click handler is built whether or not its item is added.
                    ActionTask cutTask = new ActionTask(manager, null, 1);
                    ClickLambda cutClick = new ClickLambda(18, taskScope, cutTask);
                    Resources resources = context.getResources();
                    ClickHandler cutHandler = new ClickHandler(26, cutClick, null);
                    if (canCut != 0) {
                        Object key = MenuKeys.CUT;
                        String title = resources.getString(android.R.string.cut);
                        items.add(new TextMenuItem(key, title, android.R.attr.actionModeCutDrawable, cutHandler));
                    }
                    MenuAction copyGroup = MenuAction.Autofill;
                    int canCopy = !TextRange.isCollapsed(manager.value().selection) && !(manager.transformation instanceof PasswordMask) && manager.clipboard != null ? 1 : 0;
                    ActionTask copyTask = new ActionTask(manager, null, 2);
                    ClickLambda copyClick = new ClickLambda(18, taskScope, copyTask);
                    Resources copyResources = context.getResources();
                    ClickHandler copyHandler = new ClickHandler(26, copyClick, null);
                    if (canCopy != 0) {
                        Object key = MenuKeys.COPY;
                        String title = copyResources.getString(android.R.string.copy);
                        items.add(new TextMenuItem(key, title, android.R.attr.actionModeCopyDrawable, copyHandler));
                    }
                    MenuAction pasteGroup = MenuAction.Autofill;
                    int canPaste = manager.isEditable() && ((Boolean) manager.clipboardHasText.getValue()).booleanValue() && manager.clipboard != null ? 1 : 0;
                    ActionTask pasteTask = new ActionTask(manager, null, 3);
                    ClickLambda pasteClick = new ClickLambda(18, taskScope, pasteTask);
                    Resources pasteResources = context.getResources();
                    ClickHandler pasteHandler = new ClickHandler(26, pasteClick, null);
                    if (canPaste != 0) {
                        Object key = MenuKeys.PASTE;
                        String title = pasteResources.getString(android.R.string.paste);
                        items.add(new TextMenuItem(key, title, android.R.attr.actionModePasteDrawable, pasteHandler));
                    }
                    MenuAction selectAllGroup = MenuAction.Autofill;
                    // Select all is offered unless the selection already spans as many characters
                    // as the text, so a 2-character selection in a 10-character text still shows
                    // it.
                    int canSelectAll = TextRange.length(manager.value().selection) != manager.value().text.text.length() ? 1 : 0;
                    SelectionAction selectAllEnabled = new SelectionAction(manager, 0);
                    SelectionAction selectAll = new SelectionAction(manager, 1);
                    Resources selectAllResources = context.getResources();
                    ClickHandler selectAllHandler = new ClickHandler(26, selectAll, selectAllEnabled);
                    if (canSelectAll != 0) {
                        Object key = MenuKeys.SELECT_ALL;
                        String title = selectAllResources.getString(android.R.string.selectAll);
                        items.add(new TextMenuItem(key, title, android.R.attr.actionModeSelectAllDrawable, selectAllHandler));
                    }
                    if (Build.VERSION.SDK_INT >= 26) {
                        MenuAction autofill = MenuAction.Autofill;
                        // Autofill is offered only in an editable field with a collapsed
                        // selection.
                        int canAutofill = manager.isEditable() && TextRange.isCollapsed(manager.value().selection) ? 1 : 0;
                        SelectionAction autofillAction = new SelectionAction(manager, 2);
                        Resources autofillResources = context.getResources();
                        ClickHandler autofillHandler = new ClickHandler(26, autofillAction, null);
                        if (canAutofill != 0) {
                            Object key = autofill.key;
                            String title = autofillResources.getString(autofill.titleRes);
                            int icon = autofill.iconAttr;
                            items.add(new TextMenuItem(key, title, icon, autofillHandler));
                        }
                    }
                    items.add(separator);
                    return unit;
                }
            }
        } catch (Throwable caught) {
            // rethrow always throws, so this throw is never reached. A checked Throwable leaves
            // invoke as itself without being wrapped.
            throw rethrow(caught);
        }
    }

    /**
     * Board constructor: the animation goes to first, the board to second and the piece or move to
     * third, matching the casts in kinds 2 and 3.
     */
    public EditActionCallback(Board board, Object value, AnimatedValue animation, int kind) {
        this.kind = kind;
        this.second = board;
        this.third = value;
        this.first = animation;
    }

    /**
     * Fixes kind 6 and stores the animator, job and scope in the slots the scroll branch reads.
     */
    public EditActionCallback(ScrollAnimator animator, ScrollSpec spec, Job job, ScrollScopeImpl scope) {
        this.kind = 6;
        this.first = animator;
        this.second = job;
        this.third = scope;
    }

    /**
     * General constructor; the caller must place the three objects in the order that the chosen
     * kind's branch casts them.
     */
    public EditActionCallback(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 10: first holds the state read after recording, and second and third hold the two
     * effect lists applied in that order.
     */
    public EditActionCallback(MutableValue onDone, ArrayList effects, List extraEffects, boolean flag) {
        this.kind = 10;
        this.first = onDone;
        this.second = effects;
        this.third = extraEffects;
    }

    /**
     * Throws thrown unchanged. The unchecked cast to T lets a checked Throwable pass undeclared,
     * and the return type lets callers write throw rethrow(...) even though the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
