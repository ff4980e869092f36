// Stands in for the toolkit's decay animation specs under their obfuscated names, as app.anim.FlingDefaults
// builds one: x_2 wraps a float decay spec (v_2) with its converter (none given there).
package J0

class v_2

class x_2(@JvmField val converter: Any?, @JvmField val spec: v_2)
