/*
 * The launcher: starts the guest account session and shows the account's highest level on a board.
 * A tapped piece slides off when its way out is clear and is nudged when it is blocked; a cleared
 * board raises the level and lays out the next. A button opens the account screen.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainActivity extends Activity {
    private LinearLayout root;
    private UiComposer accountScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app's account state: its session signs in a guest (ensureSignedIn) in its first sync.
        LevelProgress progress = AccountStates.obtain(this).sync.progress;
        BoardView board = new BoardView(this, progress);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button account = new Button(this);
        account.setText("Account");
        account.setOnClickListener(view -> accountScreen = UiComposer.setContent(this, (arg, composer, flags) ->
                UiHelpers.AccountScreen(() -> {
                    accountScreen.dispose();
                    // A cloud restore may have raised the level while the screen was open.
                    if (board.level != progress.maxLevel) {
                        board.layOut(progress.maxLevel);
                    }
                    setContentView(root);
                    return Unit.INSTANCE;
                }, EmptyModifier.INSTANCE, composer, 0)));
        root.addView(account);
        root.addView(board,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
        setContentView(root);
    }

    /**
     * Paints the background and the board's pieces. A tapped piece slides off along its way out
     * (kind 3) when that is clear, or is nudged toward its way out and back (kind 2); the moving
     * piece is hidden from the board (kind 1) while it plays.
     */
    static final class BoardView extends View {
        private final LevelProgress progress;
        private final SizedNode node = new SizedNode();
        int level;
        private Board board;
        private ArrayList pieces;
        private EditActionCallback tapToCell;
        private EditActionCallback moving;
        private Integer hiddenId;
        private ValueAnimator animator;

        BoardView(Context context, LevelProgress progress) {
            super(context);
            this.progress = progress;
            layOut(progress.maxLevel);
        }

        void layOut(int level) {
            LevelLayout layout = (LevelLayout) new LevelLayoutTask(level, null, 1).invoke(null, null);
            this.level = level;
            board = layout.settings.board;
            pieces = new ArrayList(layout.pieces);
            tapToCell = new EditActionCallback(4, board, node, EffectUtils.createMutableState((Function1) this::onCellTap));
            invalidate();
        }

        private Object onCellTap(Object cell) {
            if (animator != null) {
                animator.end();
            }
            for (Object item : pieces) {
                Piece piece = (Piece) item;
                if (piece.cells.contains(cell)) {
                    PartialMove move = new ExitChecker(board, pieces).exitMove(piece);
                    AnimatedValue animation = new AnimatedValue(0.0F, -1.0F, 1.0F);
                    moving = move == null ? new EditActionCallback(2, animation, board, piece) : new EditActionCallback(3, animation, board, move);
                    hiddenId = piece.id;
                    // A nudge goes a step toward the way out and back; dx + dy signs that step.
                    animator = move == null ? ValueAnimator.ofFloat(0.0F, piece.direction.dx + piece.direction.dy, 0.0F) : ValueAnimator.ofFloat(0.0F, 1.0F);
                    animator.addUpdateListener(update -> {
                        animation.state.current.setValue(update.getAnimatedValue());
                        invalidate();
                    });
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator ended) {
                            animator = null;
                            moving = null;
                            hiddenId = null;
                            if (move != null) {
                                pieces.remove(piece);
                            }
                            if (pieces.isEmpty() && Boolean.TRUE.equals(new LevelLayoutTask(2, null, 0).invoke(level + 1, null))) {
                                progress.maxLevel = level + 1;
                                layOut(level + 1);
                            }
                            invalidate();
                        }
                    });
                    animator.start();
                    break;
                }
            }
            return Unit.INSTANCE;
        }

        @Override
        protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
            node.size = (long) width << 32 | height & 0xffffffffL;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            PaintScope scope = new PaintScope(canvas, Point.of(getWidth(), getHeight()), getResources().getDisplayMetrics().density);
            new MultiActionHandler(2).invoke(scope);
            new EditActionCallback(1, board, pieces, hiddenId).invoke(scope);
            if (moving != null) {
                moving.invoke(scope);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                tapToCell.invoke(new Point(Point.of(event.getX(), event.getY())));
            }
            return true;
        }
    }
}
