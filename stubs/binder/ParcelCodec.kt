// Stands in for a Play services parcel helper under a made-up name: the flags its parcelables are written with.
package binder

object ParcelCodec {
    @JvmField val flags = 0
}
