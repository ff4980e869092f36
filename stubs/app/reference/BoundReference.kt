// Stands in for the Kotlin compiler's bound function reference class (a FunctionReferenceImpl subclass) under a
// made-up name: (arity, receiver, owner, name, signature, flags, kind). Invoking it calls the named one-argument
// method on the bound receiver, as receiver::name does.
package app.reference

import kotlin.jvm.internal.FunctionReferenceImpl

class BoundReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val method = boundReceiver.javaClass.methods.first { it.name == name && it.parameterCount == 1 }
        return method.invoke(boundReceiver, p1)
    }
}
