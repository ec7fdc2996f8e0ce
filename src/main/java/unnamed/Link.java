package unnamed;

/** One node of a singly linked list: a value and the node below it. */
public final class Link {
    public Object next;
    public final Object value;

    /** tag names the list's role and is not kept. */
    public Link(int tag, Object next, Object value) {
        this.next = next;
        this.value = value;
    }
}
