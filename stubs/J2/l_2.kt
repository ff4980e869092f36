// Stands in for the crash reporter's session settings (obfuscated name); the same obfuscated name is also the
// animation library's gradient colour parser, built with no arguments, whose d is the number of colour stops.
package J2

class l_2(@JvmField val maxCustomExceptionEvents: Int) {
    constructor() : this(0)

    @JvmField var d: Int = 0
}
