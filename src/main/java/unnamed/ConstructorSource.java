/*
 * Supplies the constructor of an extractor that is loaded when needed.
 */
package unnamed;

import java.lang.reflect.Constructor;

public interface ConstructorSource {
    Constructor getExtractorConstructor() throws ClassNotFoundException, NoSuchMethodException;
}
