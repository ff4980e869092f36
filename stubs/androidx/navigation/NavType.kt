// Stands in for androidx.navigation's NavType as of navigation 2.8 (the served 2.7.7 lacks
// serializeAsValue, which the route type overrides): how an argument type is put in and read from a
// Bundle and parsed from and written to a route string.
package androidx.navigation

import android.os.Bundle

abstract class NavType<T>(open val isNullableAllowed: Boolean) {
    abstract fun put(bundle: Bundle, key: String, value: T)

    abstract operator fun get(bundle: Bundle, key: String): T?

    abstract fun parseValue(value: String): T

    open fun serializeAsValue(value: T): String = value.toString()
}
