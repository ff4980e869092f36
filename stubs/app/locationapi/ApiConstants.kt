// Stands in for Play services' location API constants under a made-up name: the client version a
// location call is made with; nothing on this machine reads it.
package app.locationapi

object ApiConstants {
    const val version = 1
}
