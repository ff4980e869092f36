// Stands in for androidx.customview's PoolingContainer listener holder (obfuscated s1.a_2): the listeners a view
// kept in its tag, told when its pooling container drops it.
package s1

class a_2 {
    @JvmField val a = ArrayList<Function0<*>>()

    fun add(listener: Function0<*>) { a.add(listener) }

    fun onRelease() { for (index in a.indices.reversed()) a[index].invoke() }
}
