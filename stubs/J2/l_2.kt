// Stands in for the crash reporter's session settings (obfuscated name).
package J2

class l_2(@JvmField val maxCustomExceptionEvents: Int)
