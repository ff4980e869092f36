// Stand-in for the R8-merged function-reference classes B0.r_2 (no argument) and B0.t_2 (one argument): a bound
// reference `receiver::name` as Kotlin compiles it (arity, receiver, owner, name, signature, flags) plus the merged
// kind. Invoking it calls the receiver's public method of that name and arity.
package B0

abstract class MethodReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags) {
    protected fun callMethod(vararg args: Any?): Any? {
        val target = boundReceiver
        val method = target.javaClass.methods.first { it.name == name && it.parameterCount == args.size }
        return method.invoke(target, *args)
    }
}

/** receiver::name with no argument */
class r_2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val kind: Int) :
    MethodReference(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? = callMethod()
}

/** receiver::name with one argument */
class t_2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val kind: Int) :
    MethodReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = callMethod(p1)
}
