package unnamed

import android.app.Application
import java.util.concurrent.Executor

/**
 * Collects ad signals for the application on the executor, as the settings say.
 */
class SignalCollector(
    @JvmField val application: Application,
    @JvmField val executor: Executor,
    @JvmField val settings: AdSettings,
    flag: Boolean
)
