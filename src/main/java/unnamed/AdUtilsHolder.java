/*
 * The ad SDK's utility holder; INSTANCE.utils is read to make sure the utilities exist before use.
 */
package unnamed;

public final class AdUtilsHolder {
    public static final AdUtilsHolder INSTANCE = new AdUtilsHolder();

    public final AdUtils utils = new AdUtils();
}
