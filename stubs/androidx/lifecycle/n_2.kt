// Stand-in for androidx.lifecycle's Lifecycle.Event under its obfuscated name (androidx.lifecycle.n_2); its callers
// are Kotlin, so the name stands for the library's own enum.
package androidx.lifecycle

typealias n_2 = Lifecycle.Event
