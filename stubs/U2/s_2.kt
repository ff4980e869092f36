// Stands in for the crash reporter's settings provider (obfuscated name).
package U2

open class s_2
