/*
 * The ad SDK's utilities, made once by yf3.
 */
package unnamed;

public final class lx4 {
}
