// Stand-in for the R8-merged property-reference class A.n_2: a bound reference `receiver::name` to a read-only
// property as Kotlin compiles it (arity, receiver, owner, name, signature, kind). get() calls the receiver's getter.
package A

class n_2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, @JvmField val kind: Int) :
    kotlin.jvm.internal.PropertyReference0Impl(receiver, owner, name, signature, 0) {
    override fun get(): Any? {
        val target = boundReceiver
        val getter = "get" + name.replaceFirstChar { it.uppercaseChar() }
        return target.javaClass.methods.first { (it.name == getter || it.name == name) && it.parameterCount == 0 }.invoke(target)
    }
}
