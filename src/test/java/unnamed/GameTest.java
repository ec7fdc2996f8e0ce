/*
 * Exercises level generation, board and icon drawing, tap mapping and a full play-through under
 * Robolectric with native graphics, so drawing produces real pixels. Levels come from
 * LevelLayoutTask, and drawing runs through EditActionCallback and MultiActionHandler into a
 * bitmap-backed PaintScope. The bitmap field is shared state: scope replaces it, and assertPixel
 * reads whichever bitmap scope made last. For that reason every pixel check must follow the scope
 * call it inspects.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
    /**
     * Replaced by each scope call and read by assertPixel and the direct getPixel checks.
     */
    private Bitmap bitmap;

    /**
     * Mode 1 with two null arguments returns the built layout; the mode 0 test shows the same task
     * answering level validity instead.
     */
    private static LevelLayout layOut(int level) {
        return (LevelLayout) new LevelLayoutTask(level, null, 1).invoke(null, null);
    }

    private PaintScope scope(int width, int height) {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Size is packed by Point.of, and the scale of 1.0 keeps drawn coordinates equal to bitmap
        // pixels.
        return new PaintScope(new Canvas(bitmap), Point.of(width, height), 1.0F);
    }

    private void assertPixel(long color, int x, int y) {
        // Compares hex strings so a failure prints both ARGB values readably.
        assertEquals(Integer.toHexString(Color.toArgb(color)), Integer.toHexString(bitmap.getPixel(x, y)));
    }

    /** Three cells across row 1 of a 4 by 4 board, pointing right. */
    private static Piece piece() {
        // Id 7 matches the id later passed to EditActionCallback, which draws the board without
        // this piece.
        return new Piece(7, Arrays.asList(new Cell(0, 1), new Cell(1, 1), new Cell(2, 1)), Direction.RIGHT);
    }

    @Test
    public void layoutIsRepeatableFitsTheBoardAndCanBeCleared() {
        LevelLayout level = layOut(12);
        Board board = level.settings.board;
        assertEquals(new Board(5, 7), board);
        assertEquals(level.pieces.size(), level.settings.pieceCount);
        // add returns false for a cell already seen, so a cell in two pieces fails with its name.
        HashSet<Cell> seen = new HashSet<>();
        for (Object item : level.pieces) {
            Piece piece = (Piece) item;
            assertTrue(piece.cells.size() >= 2 && piece.cells.size() <= 4);
            for (Object cell : piece.cells) {
                assertTrue(board.contains((Cell) cell));
                assertTrue("shared " + cell, seen.add((Cell) cell));
            }
        }
        // A second layout of the same level must match piece by piece, so generation depends only
        // on the level number.
        LevelLayout again = layOut(12);
        for (int i = 0; i < level.pieces.size(); i++) {
            assertEquals(((Piece) level.pieces.get(i)).cells, ((Piece) again.pieces.get(i)).cells);
            assertEquals(((Piece) level.pieces.get(i)).direction, ((Piece) again.pieces.get(i)).direction);
        }
        assertEquals(level.rounds, again.rounds);
        // Taking off any piece whose way is clear, again and again, empties the board.
        ArrayList<Object> left = new ArrayList<>(level.pieces);
        // Repeats passes until one removes nothing; the break after each removal avoids changing
        // the list while iterating it.
        for (boolean moved = true; moved; ) {
            moved = false;
            for (Object piece : left) {
                // A fresh checker over the current list means removed pieces no longer block the
                // rest.
                if (new ExitChecker(board, left).exitMove((Piece) piece) != null) {
                    moved = left.remove(piece);
                    break;
                }
            }
        }
        assertTrue(left.isEmpty());
    }

    @Test
    public void tierCountRampsFromFirstToLastLevel() {
        // Tier from level 20: 6 by 8, 5 to 8 pieces over 15 levels, jitter of one either way.
        LevelLayout first = layOut(20);
        LevelLayout last = layOut(34);
        assertEquals(new Board(6, 8), last.settings.board);
        // The first tier level has a base of 5 pieces, and the last level a base of 8.
        assertTrue(first.settings.pieceCount == 5 || first.settings.pieceCount == 6);
        assertTrue(last.settings.pieceCount == 7 || last.settings.pieceCount == 8);
    }

    @Test
    public void levelsPastTheTableUseTheFormula() {
        LevelLayout level = layOut(85);
        assertTrue(level.settings.pieceCount >= 13 && level.settings.pieceCount <= 15);
        assertEquals(3, level.settings.minLength);
        assertEquals(8, level.settings.maxLength);
        // Longest length stops at 12.
        assertEquals(12, layOut(500).settings.maxLength);
    }

    @Test
    public void modeZeroTellsValidLevels() {
        // Mode 0 answers whether the given level is valid: 3 is, 0 is not.
        assertEquals(true, new LevelLayoutTask(0, null, 0).invoke(3, null));
        assertEquals(false, new LevelLayoutTask(0, null, 0).invoke(0, null));
    }

    @Test
    public void levelZeroIsRefused() {
        try {
            layOut(0);
            // fail throws AssertionError, which the catch below does not take, so a missing
            // exception still fails.
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("levels are 1-based, was 0", expected.getMessage());
        }
    }

    @Test
    public void boardDrawsFramePanelAndPieces() {
        // 400 px square, 4 by 4 board: cells of 80 px from (40, 40).
        Board board = new Board(4, 4);
        List<Piece> pieces = Arrays.asList(piece());
        new EditActionCallback(1, board, pieces, null).invoke(scope(400, 400));
        // x 25 lies in the 40 px margin outside the cells, where the frame is drawn; (5, 5) stays
        // transparent.
        assertPixel(Palette.frameFill, 25, 200);
        // (160, 320) is column 1, row 3: (160 - 40) / 80 = 1.5 and (320 - 40) / 80 = 3.5, a cell
        // no piece covers.
        assertPixel(Palette.panelFill, 160, 320);
        // (160, 160) is column 1, row 1, the piece's middle cell.
        assertPixel(Palette.pieceColor, 160, 160);
        assertEquals(0, bitmap.getPixel(5, 5));
        // With the piece's own id passed, that cell shows the empty panel instead.
        new EditActionCallback(1, board, pieces, 7).invoke(scope(400, 400));
        assertPixel(Palette.panelFill, 160, 160);
    }

    @Test
    public void nudgedAndLeavingPiecesMoveAlongTheirPath() {
        Board board = new Board(4, 4);
        AnimatedValue half = new AnimatedValue(0.5F, 0.0F, 1.0F);
        // Nudged 0.5 * 80 * 0.18 = 7.2 px right: the tail's round end moves from x 68 to 75.2.
        new EditActionCallback(board, piece(), half, 2).invoke(scope(400, 400));
        assertPixel(Palette.trailColor, 160, 160);
        // x 72 lay inside the tail's old end at 68 but is now left of the shifted end at 75.2, so
        // nothing is drawn there.
        assertEquals(0, bitmap.getPixel(72, 160));
        // The way out has 7 points; halfway the window covers points 2 to 4, at alpha 0.75.
        PartialMove move = new ExitChecker(board, Arrays.asList(piece())).exitMove(piece());
        assertEquals(7, move.cells.size());
        new EditActionCallback(board, move, half, 3).invoke(scope(400, 400));
        assertEquals(0, bitmap.getPixel(120, 160));
        int pixel = bitmap.getPixel(320, 160);
        // The top byte is alpha: 0.75 * 255 = 191.25, with 2 of slack for rounding and
        // anti-aliasing.
        assertTrue(Math.abs((pixel >>> 24) - 191) <= 2);
    }

    @Test
    public void tapGivesTheCellUnderIt() {
        ArrayList<Object> taps = new ArrayList<>();
        Function1 onCellTap = cell -> taps.add(cell);
        SizedNode node = new SizedNode();
        // Width sits in the high 32 bits and height in the low 32 bits: 400 by 400.
        node.size = 400L << 32 | 400L;
        EditActionCallback tap = new EditActionCallback(4, new Board(4, 4), node, EffectUtils.createMutableState(onCellTap));
        // (170 - 40) / 80 = 1.6 and (130 - 40) / 80 = 1.1 give Cell(1, 1); (10, 10) is off the
        // board and reports nothing.
        tap.invoke(new Point(Point.of(170.0F, 130.0F)));
        tap.invoke(new Point(Point.of(10.0F, 10.0F)));
        assertEquals(Arrays.asList(new Cell(1, 1)), taps);
    }

    @Test
    public void startShowsTheAccountLevelAndClearingItLaysOutTheNext() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LevelProgress progress = AccountStates.obtain(activity).sync.progress;
        int start = progress.maxLevel;
        // The board view is the second child of the content root's first child.
        MainActivity.BoardView board = (MainActivity.BoardView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Laid out at the same 400 by 600 used for BoardLayout, so computed centres hit the view's
        // cells.
        board.layout(0, 0, 400, 600);
        LevelLayout level = layOut(start);
        List<Piece> pieces = new ArrayList<>(level.pieces);
        BoardLayout layout = new BoardLayout(level.settings.board, Point.of(400, 600));
        while (!pieces.isEmpty()) {
            // Blocked pieces are nudged and stay; free ones slide off once their move has played.
            for (Piece piece : new ArrayList<>(pieces)) {
                long center = layout.centerOf((Cell) piece.cells.get(0));
                // Freedom is judged before the tap, against the pieces still on the board.
                boolean free = new ExitChecker(level.settings.board, new ArrayList<>(pieces)).exitMove(piece) != null;
                // The centre packs float bits: x in the high 32 bits, y in the low.
                board.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) center), 0));
                // Lets the move animation finish before the next tap.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                if (free) {
                    pieces.remove(piece);
                }
            }
        }
        // Clearing the board must advance both the stored progress and the board's level.
        assertEquals(start + 1, progress.maxLevel);
        assertEquals(start + 1, board.level);
    }

    @Test
    public void backgroundBadgeAndPadlockPaint() {
        // 200 px wide: five 34 px pennants from x 15, the first in the first swatch colour.
        new MultiActionHandler(2).invoke(scope(200, 200));
        assertPixel(SwatchList.colors.get(0).value, 25, 25);
        // The top byte is alpha, so this pixel is fully opaque.
        assertEquals(255, bitmap.getPixel(100, 150) >>> 24);
        // 108 px badge: shield fill near its top-left, the white check's upright at x 34.
        new MultiActionHandler(14).invoke(scope(108, 108));
        assertPixel(Palette.shieldFill, 15, 15);
        assertPixel(Palette.checkColor, 34, 45);
        // The bottom-left corner lies outside the shield and stays transparent.
        assertEquals(0, bitmap.getPixel(2, 104));
        // 100 px padlock: shackle ring at the top, hollow inside, solid body below.
        new MultiActionHandler(26).invoke(scope(100, 100));
        assertPixel(Palette.penColor, 50, 14);
        assertEquals(0, bitmap.getPixel(50, 26));
        assertPixel(Palette.penColor, 50, 60);
    }
}
