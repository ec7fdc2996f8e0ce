/*
 * The launcher: starts the guest account session, lays out level 1 and shows it on a board that
 * takes a tapped piece off when its way out is clear. A button opens the account screen.
 */
package unnamed;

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
        AccountStates.obtain(this);
        c21 level = (c21) new LevelLayoutTask(1, null, 1).invoke(null, null);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button account = new Button(this);
        account.setText("Account");
        account.setOnClickListener(view -> accountScreen = UiComposer.setContent(this, (arg, composer, flags) ->
                UiHelpers.AccountScreen(() -> {
                    accountScreen.dispose();
                    setContentView(root);
                    return Unit.INSTANCE;
                }, EmptyModifier.INSTANCE, composer, 0)));
        root.addView(account);
        root.addView(new BoardView(this, level.a.b, new ArrayList(level.b)),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
        setContentView(root);
    }

    /** Paints the background and the board's pieces; a tap frees the piece under it if it can leave. */
    static final class BoardView extends View {
        private final Board board;
        private final ArrayList pieces;
        private final SizedNode node = new SizedNode();
        private final EditActionCallback tapToCell;

        BoardView(Context context, Board board, ArrayList pieces) {
            super(context);
            this.board = board;
            this.pieces = pieces;
            Function1 onCellTap = cell -> {
                for (Object piece : pieces) {
                    if (((Piece) piece).cells.contains(cell) && new e24(board, pieces).k((Piece) piece) != null) {
                        pieces.remove(piece);
                        invalidate();
                        break;
                    }
                }
                return Unit.INSTANCE;
            };
            tapToCell = new EditActionCallback(4, board, node, EffectUtils.createMutableState(onCellTap));
        }

        @Override
        protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
            node.size = (long) width << 32 | height & 0xffffffffL;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            PaintScope scope = new PaintScope(canvas, Point.of(getWidth(), getHeight()), getResources().getDisplayMetrics().density);
            new MultiActionHandler(2).invoke(scope);
            new EditActionCallback(1, board, pieces, null).invoke(scope);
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
