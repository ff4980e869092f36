// Stands in for the config SDK's value selector (obfuscated name): e is the current selector.
package O4

class c_2(@JvmField val e: String?)
