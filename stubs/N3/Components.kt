// Stands in for Firebase components' registration types under their obfuscated names (package N3): a qualified key, a component with
// the types it provides and the dependencies it has, a dependency, a provider key and a node of the dependency graph.
package N3

/** Qualified: a provided or required type, with the qualifier annotation that tells its bindings apart (or none). */
data class s_2(@JvmField val qualifier: Class<out Annotation>?, @JvmField val type: Class<*>) {
    constructor(type: Class<*>) : this(null, type)

    override fun toString(): String = if (qualifier == null) type.name else "@${qualifier.name} ${type.name}"
}

/** Dependency(anInterface, type, injection): b is 0 optional, 1 required, 2 a set; c is 0 direct, 1 provider, 2 deferred. */
class l_2(@JvmField val a: s_2, @JvmField val b: Int, @JvmField val c: Int)

/** Component(name, providedInterfaces b, dependencies c, instantiation d, type e): type 0 is a value, 1 a set element. */
class c_2(
    @JvmField val name: String?,
    @JvmField val b: Set<s_2>,
    @JvmField val c: Set<l_2>,
    @JvmField val d: Int,
    @JvmField val e: Int,
) {
    override fun toString(): String = "Component<${b.joinToString()}>{$d, type=$e, deps=${c.map { it.a }}}"
}

/** Dep(anInterface, set): the key providers are grouped under. */
data class k_2(@JvmField val a: s_2, @JvmField val b: Boolean)

/** ComponentNode: the component (a), what it depends on (b) and what depends on it (c). */
class j_2(@JvmField val a: c_2) {
    @JvmField val b: MutableSet<j_2> = HashSet()
    @JvmField val c: MutableSet<j_2> = HashSet()
}
