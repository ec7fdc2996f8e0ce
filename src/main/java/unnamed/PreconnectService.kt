package unnamed

import android.os.RemoteException

/**
 * The remote service that opens connections to the ad servers ahead of a request.
 */
interface PreconnectService {
    @Throws(RemoteException::class)
    fun preconnect(payload: String)
}
