// Stands in for an R8-merged function-reference class (obfuscated name z6.p_2): receiver::name with one argument,
// like B0.t_2.
package z6

class p_2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val kind: Int) :
    B0.MethodReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = callMethod(p1)
}
