/*
 * Supplies SDK identity on demand, using the logger's context cast to Context. With priority 0 it
 * returns the DALLAREX_REGISTER_SDK_INFO shared preferences. Any other priority returns an SdkInfo
 * built from the SDK name resource and a fixed version string.
 */
package com.yahoo.android.dallarex.internal

import android.content.Context
import app.tasks.AnalyticsLogger
import app.validation.Validation
import com.yahoo.android.dallarex.R
import com.yahoo.mobile.client.share.logging.Log

class SdkInfoSupplier(val analyticsLogger: AnalyticsLogger,
                      val priority: Int)
    : () -> Any? {

    override fun invoke(): Any? {

        val packageName = (analyticsLogger.context as Context).run {
            val key = "DALLAREX_REGISTER_SDK_INFO"

            when (priority) {
                0 -> getSharedPreferences(key, Context.MODE_PRIVATE)
                else -> {
                    val name = getString(R.string.DALLAREX_SDK_NAME)
                    val version = "6.18.2"

                    // An invalid name or version is only logged; the SdkInfo is still built and
                    // returned.
                    if (Validation.isInvalid(name) || Validation.isInvalid(version)) {
                        Log.a("DALLAREX", "DallaRex Name and/or version could not be read.")
                    }

                    SdkInfo(name, version)
                }
            }
        }
        return packageName
    }
}
