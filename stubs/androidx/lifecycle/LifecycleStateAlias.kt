// Stand-in for androidx.lifecycle's Lifecycle.State under its obfuscated name (androidx.lifecycle.o); its callers
// are Kotlin, so the name stands for the library's enum.
package androidx.lifecycle

typealias o = Lifecycle.State
