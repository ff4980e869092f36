// Stand-in for the Kotlin library's DurationUnit under its obfuscated name (t8.f_2); the callers are Kotlin, so
// the name stands for the library's own enum.
package t8

typealias f_2 = kotlin.time.DurationUnit
