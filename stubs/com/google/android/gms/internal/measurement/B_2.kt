// Stands in for a Play services measurement step (obfuscated name): binds a value into a scope.
package com.google.android.gms.internal.measurement

interface B_2 {
    fun h(value: n_2): Any?
}
