package unnamed

import android.os.RemoteException

/**
 * What the lite ad SDK tells about itself.
 */
interface LiteSdkInfo {
    @Throws(RemoteException::class)
    fun getAdapterCreator(): AdapterCreator?
}
