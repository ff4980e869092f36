// Stand-in for the Compose runtime's helpers under the made-up names app.ui.lambda.ComposeHelper,
// ComposerConstants and EmptyMarker: the same state holders, effects and node setters as Q.d_2.
package app.ui.lambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext

object ComposeHelper {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = Q.d_2.V(flags)
    @JvmStatic fun <T> derivedStateOf(calculation: Function0<T>): Q.DerivedState<T> = Q.d_2.B(calculation)
    @JvmStatic fun <T> mutableStateOf(value: T): Q.SnapshotState<T> = Q.d_2.I(value)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T> mutableStateOfPolicy(value: T, policy: Q.U_2<*>): Q.SnapshotState<T> = Q.d_2.J(value, policy as Q.U_2<T>)
    @JvmStatic fun neverEqualPolicy(): Q.U_2<Any?> = Q.U_2.t
    @JvmStatic fun setNodeProperty(composer: Q.o, value: Any?, setter: Function2<*, *, *>) = Q.d_2.P(composer, value, setter)
    /** snapshotFlow */
    @JvmStatic fun <T> observeState(block: Function0<T>): Flow<T> = Q.Snapshots.flowOf { block.invoke() }
    /** A state whose value is computed once, on first read (lazy derived value). */
    @JvmStatic fun <T> createLazy(initializer: Function0<T>): Q.Y0_2<T> = object : Q.Y0_2<T> {
        override val value: T by lazy { initializer.invoke() }
    }
    @JvmStatic fun <T> collectAsState(flow: StateFlow<T>, composer: Q.o): Q.Y0_2<T> = Q.d_2.u(flow, composer)
    @JvmStatic fun launchedEffect(composer: Q.o, key: Any?, block: Function2<*, *, *>) = Q.d_2.f(composer, key, block)
    @JvmStatic fun createCompositionScope(context: CoroutineContext, composer: Q.o): CoroutineScope = Q.d_2.x(context, composer)
}

object ComposerConstants {
    @JvmField val EMPTY: Any = Q.k_2.a
    @JvmStatic val empty: Any get() = Q.k_2.a
}

object EmptyMarker {
    @JvmField val neverEqualPolicy: Q.U_2<Any?> = Q.U_2.t
}
