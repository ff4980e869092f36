// Stand-in for Compose foundation's lazy layout pinning (obfuscated package C): the list of pinned items (I_2)
// and one item that can be pinned (H_2, LazyLayoutPinnableItem). An item pinned at least once stays in the
// list; pinning it also pins it in its parent container.
package C

/** LazyLayoutPinnedItemList */
class I_2 : ArrayList<H_2>()

/** LazyLayoutPinnableItem: c its index, d its pin count, e the handle of its pin in the parent, f the parent. */
class H_2(@JvmField val key: Any?, private val pinnedItemList: I_2) {
    @JvmField val c = Q.IntState(-1)
    @JvmField val d = Q.IntState(0)
    @JvmField val e: Q.a0_2<Any?> = Q.d_2.I(null)
    @JvmField val f: Q.a0_2<Any?> = Q.d_2.I(null)

    /** pin(): the first pin adds the item to the list and pins it in its parent. */
    fun a(): H_2 {
        if (d.h() == 0) {
            pinnedItemList.add(this)
            e.value = (f.value as H_2?)?.a()
        }
        d.i(d.h() + 1)
        return this
    }

    /** release(): the last release takes it off the list and releases the parent's pin. */
    fun b() {
        check(d.h() > 0) { "Release should only be called once" }
        d.i(d.h() - 1)
        if (d.h() == 0) {
            pinnedItemList.remove(this)
            (e.value as H_2?)?.b()
            e.value = null
        }
    }

    /** onDisposed(): the item left the composition; its pins are dropped. */
    fun onDisposed() {
        while (d.h() > 0) b()
    }
}
