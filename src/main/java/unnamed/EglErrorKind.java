/*
 * Where an EGL failure comes from: the EGL library itself.
 */
package unnamed;

public enum EglErrorKind {
    EGL
}
