// Stands in for Play services' fused location client under a made-up name: a client of the location
// API built on an activity; its calls run here through the GoogleApi stand-in.
package app.locationclient

import android.app.Activity
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi

class LocationApiClient(
    activity: Activity,
    api: Api<Api.ApiOptions.NoOptions>,
    options: Api.ApiOptions.NoOptions,
    settings: GoogleApi.Settings,
) : GoogleApi<Api.ApiOptions.NoOptions>(activity, api, options, settings) {
    companion object {
        @JvmField
        val API = Api<Api.ApiOptions.NoOptions>("LocationServices.API")
    }
}
