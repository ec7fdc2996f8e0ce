package unnamed

import android.app.Application

/**
 * Holds the application.
 */
class AppContextHolder(@JvmField val application: Application)
