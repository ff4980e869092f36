// Stands in for Play services' client internals that ImageHelper's remote call reaches, under made-up names in its
// package: the client hands out the bound service's proxy, which starts a parcel with the service's interface
// token and sends a parcel as a one-way transaction; ServiceApis names the API the call belongs to.
package app.image2

import android.os.IBinder
import android.os.Parcel
import com.google.android.gms.common.api.Api

class ServiceClient(private val proxy: ServiceProxy) {
    fun getService(): Any = proxy
}

class ServiceProxy(private val binder: IBinder, private val descriptor: String) {
    fun obtainParcel(): Parcel = Parcel.obtain().apply { writeInterfaceToken(descriptor) }

    fun transact(code: Int, data: Parcel) {
        try {
            binder.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}

object ServiceApis {
    @JvmField val api = Api<Api.ApiOptions.NoOptions>("ServiceApis.API")
}
