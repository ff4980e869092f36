// Stands in for androidx.activity's OnBackPressedDispatcher under its obfuscated name (c.B_2); its callers
// are Kotlin, so the name stands for the library's class.
package c

typealias B_2 = androidx.activity.OnBackPressedDispatcher
