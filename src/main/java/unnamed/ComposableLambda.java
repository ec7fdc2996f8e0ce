package unnamed;

import kotlin.jvm.functions.Function1;

/** Wraps a composable body taking one argument; key and tracked are not kept. */
public final class ComposableLambda implements Function1 {
    public final Function1 block;

    public ComposableLambda(int key, Object block, boolean tracked) {
        this.block = (Function1) block;
    }

    @Override
    public Object invoke(Object arg) {
        return block.invoke(arg);
    }
}
