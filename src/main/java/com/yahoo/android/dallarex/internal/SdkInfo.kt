/*
 * Pairs a package name with a version, using value equality. equals and hashCode both use both
 * fields, so equal pairs collapse in hash sets.
 */
package com.yahoo.android.dallarex.internal

class SdkInfo(val packageName: String,
              val version: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdkInfo) return false
        if (packageName != other.packageName) return false
        if (version != other.version) return false
        return true
    }

    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

    override fun toString(): String {
        // For example, "a" and "1" render as "a:1".
        return "$packageName:$version"
    }
}
