/*
 * The pennant colours of the background banner, in order.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class SwatchList {
    public static final List<Color> colors = Arrays.asList(new Color(Color.fromArgb(0xFFE63946)),
            new Color(Color.fromArgb(0xFFF4A261)), new Color(Color.fromArgb(0xFFE9C46A)),
            new Color(Color.fromArgb(0xFF2A9D8F)), new Color(Color.fromArgb(0xFF457B9D)));

    private SwatchList() {
    }
}
