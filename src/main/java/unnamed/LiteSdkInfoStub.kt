package unnamed

import android.os.IBinder

/**
 * Turns the lite SDK's binder into its interface. Only a binder from this process carries it, so
 * any other gives null.
 */
object LiteSdkInfoStub {
    const val DESCRIPTOR = "com.google.android.gms.ads.internal.client.ILiteSdkInfo"

    @JvmStatic
    fun asInterface(binder: IBinder): LiteSdkInfo? = binder.queryLocalInterface(DESCRIPTOR) as LiteSdkInfo?
}
