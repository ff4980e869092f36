// Stands in for a fragment menu provider (obfuscated name).
package androidx.fragment.app

open class J_2
