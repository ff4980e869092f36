package app.device

import android.content.Context
import android.provider.Settings

object DeviceIds {
    /** The platform's id for this device and signing key; "" when the platform gives none. */
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
