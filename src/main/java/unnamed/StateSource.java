/* A state flow a composable can collect as state (Compose's StateFlow.collectAsState input). */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public interface StateSource extends StateFlow {
}
