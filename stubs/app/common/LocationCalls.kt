// Stands in for Play services' location calls under a made-up name: the body of the fused client's
// last-location read, answered here by the platform LocationManager's newest last-known fix (null
// when no enabled provider has one).
package app.common

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.internal.RemoteCall

object LocationCalls {
    @JvmField
    val lastLocation = RemoteCall<GoogleApi<*>, E3.f_2> { client, source ->
        val manager = client.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val fixes = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }
        source.c(fixes.maxByOrNull(Location::getTime))
    }
}
