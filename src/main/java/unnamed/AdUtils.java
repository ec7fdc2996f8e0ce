/*
 * The ad SDK's utilities, made once by AdUtilsHolder.
 */
package unnamed;

public final class AdUtils {
}
