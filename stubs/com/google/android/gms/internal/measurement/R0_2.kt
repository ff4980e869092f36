// Stands in for Play services' event-editing config under its shrunk name: n is its rule count.
package com.google.android.gms.internal.measurement

class R0_2(private val rules: Int) {
    fun n(): Int = rules
}
