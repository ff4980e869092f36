// Stands in for Play services' measurement result callback under its shrunk name.
package com.google.android.gms.internal.measurement

fun interface V_2 {
    fun onResult(result: String?)
}
