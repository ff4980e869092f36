// Stands in for Play services' event-editing engine failure under its shrunk name.
package com.google.android.gms.internal.measurement

class zzc(message: String) : Exception(message)
