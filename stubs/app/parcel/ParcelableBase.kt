// Stands in for Play services' measurement (analytics) service internals under a made-up name: the parcelable base of its messages.
package app.parcel

open class ParcelableBase
