/*
 * Turns class references into Java classes.
 */
package unnamed;

public final class ClassRefs {
    public static Class toJavaClass(ClassRef classRef) {
        return classRef.javaClass;
    }

    private ClassRefs() {
    }
}
