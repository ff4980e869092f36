// Stands in for appcompat's menu wrapper (obfuscated name): keeps the menu it wraps.
package P2

class e_2(@JvmField val menu: l.o)
