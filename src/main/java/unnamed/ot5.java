/*
 * A pseudo-random function (Tink's Prf): compute(input, outputLength).
 */
package unnamed;

import com.google.crypto.tink.prf.Prf;

public interface ot5 extends Prf {
}
