// Stands in for okhttp's MultipartBody media types under a made-up name; hands on to okhttp.
package app.network

import okhttp3.MediaType
import okhttp3.MultipartBody

object MultipartTypes {
    @JvmField val MIXED: MediaType = MultipartBody.MIXED
}
