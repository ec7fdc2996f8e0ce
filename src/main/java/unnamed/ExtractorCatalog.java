/*
 * The order container file types are tried in by the extractor catalogue (file type ids).
 */
package unnamed;

public final class ExtractorCatalog {
    public static final int[] order = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14, 17, 18, 19, 20, 21};

    private ExtractorCatalog() {
    }
}
