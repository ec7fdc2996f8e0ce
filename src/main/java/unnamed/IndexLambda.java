/* Lambdas of one value: kind 1 gives a span of 1, kind 25 uses the item itself as its key. */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IndexLambda implements Function1 {
    public final int kind;

    public IndexLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return kind == 1 ? (Object) 1 : value;
    }
}
