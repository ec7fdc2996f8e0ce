/*
 * A queued operation with its counts of int and object arguments; a runs it.
 */
package unnamed;

public abstract class lh1 {
    public final int ints;
    public final int objects;
    public final int flags;

    public lh1(int ints, int objects, int flags) {
        this.ints = ints;
        this.objects = objects;
        this.flags = flags;
    }

    public abstract void a(aq args, xd context, w42 renderer, ObjectPair position, mh1 widget);
}
