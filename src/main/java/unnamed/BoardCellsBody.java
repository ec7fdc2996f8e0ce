/*
 * The body of a sequence of every cell of a grid, row by row from the top-left, run as a
 * restricted suspend lambda over a SequenceScope.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;

public final class BoardCellsBody extends RestrictedSuspendLambda implements Function2<Object, Object, Object> {
    private final Board board;
    private SequenceScope scope;
    /** The next cell to yield, counted row by row. */
    private int index;

    public BoardCellsBody(Board board, Continuation completion) {
        super(2, completion);
        this.board = board;
    }

    @Override
    public Continuation create(Object scope, Continuation completion) {
        BoardCellsBody body = new BoardCellsBody(board, completion);
        body.scope = (SequenceScope) scope;
        return body;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((BoardCellsBody) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        while (index < board.columns * board.rows) {
            Cell cell = new Cell(index % board.columns, index / board.columns);
            index++;
            if (scope.yield(cell, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }
}
