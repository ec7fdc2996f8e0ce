/* A coroutine scope that composables and their actions launch work in. */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface TaskScope extends CoroutineScope {
}
