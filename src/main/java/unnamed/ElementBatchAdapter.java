/*
 * An lh1 whose a takes args' first item as an em0 and hands it to position's first, then second;
 * DEFAULT uses 0, 1, 1.
 */
package unnamed;

public final class ElementBatchAdapter extends lh1 {
    public static final ElementBatchAdapter DEFAULT = new ElementBatchAdapter(0, 1, 1);

    public ElementBatchAdapter(int modsSize, int initialCapacity, int minimizeFootprint) {
        super(modsSize, initialCapacity, minimizeFootprint);
    }

    @Override
    public final void a(aq args, xd context, w42 renderer, ObjectPair position, mh1 widget) {
        em0 element = (em0)args.g(0);
        ((tb1)position.first).b(element);
        ((nb1)position.second).a(element);
    }
}
