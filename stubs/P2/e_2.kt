// Stands in for an R8-merged class (obfuscated name P2.e_2) in four of its roles: appcompat's menu wrapper, which
// keeps the menu it wraps, Compose's Saver (kind, save, restore), which rememberSaveable is handed, and the SVG
// library's render options (kind 7, CSS rules in e),
// and kotlinx.serialization's ClassValueCache.
package P2

class e_2 : I8.p0_2 {
    @JvmField val menu: l.o?
    /** The Saver's kind and its save (SaverScope, value) -> saved and restore (saved) -> value parts. */
    @JvmField val kind: Int
    @JvmField val save: Any?
    @JvmField val restore: Any?

    constructor(menu: l.o) {
        this.menu = menu
        kind = -1
        save = null
        restore = null
    }

    /** The SVG library's render options (kind 7): e holds the CSS rules applied when drawing. */
    @JvmField var e: Any? = null

    constructor(kind: Int) : this(kind, null, null)

    constructor(kind: Int, save: Any?, restore: Any?) {
        menu = null
        this.kind = kind
        this.save = save
        this.restore = restore
    }

    /** kotlinx.serialization's ClassValueCache (the serializer cache where ClassValue is there): its compute function. */
    @JvmField var compute: Function1<*, *>? = null

    constructor(compute: Function1<*, *>) : this(-1) {
        this.compute = compute
    }
}
