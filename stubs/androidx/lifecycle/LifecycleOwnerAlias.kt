// Stand-in for androidx.lifecycle's LifecycleOwner under its obfuscated name (androidx.lifecycle.u_2); its callers
// are Kotlin, so the name stands for the library's interface.
package androidx.lifecycle

typealias u_2 = LifecycleOwner
