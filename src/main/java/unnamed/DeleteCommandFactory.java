package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Builds the delete command for a collapsed cursor, or null when there is nothing to delete:
 * kind 24 the previous character, 25 the next one, 26 back to the previous word boundary, 27 up to
 * the next one, 28 back to the line start and 29 up to the line end.
 */
public final class DeleteCommandFactory implements Function1 {
    public final int kind;

    public DeleteCommandFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        PreparedSelection prepared = (PreparedSelection) arg;
        int cursor = TextRange.end(prepared.selection);
        Integer target;
        switch (kind) {
            case 24:
                target = prepared.characterOffset(false);
                break;
            case 25:
                target = prepared.characterOffset(true);
                break;
            case 26:
                target = prepared.previousWordOffset();
                break;
            case 27:
                target = prepared.nextWordOffset();
                break;
            case 28:
                target = prepared.lineEdge(false);
                break;
            default:
                target = prepared.lineEdge(true);
                break;
        }
        return target == null || target == cursor ? null : new CommitTextCommand(cursor, target);
    }
}
