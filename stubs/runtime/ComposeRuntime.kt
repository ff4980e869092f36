// Stand-in for the Compose runtime's helpers under the made-up names runtime.ComposeRuntime and
// runtime.ComposerConstants: the same state holders and node setter as Q.d_2.
package runtime

object ComposeRuntime {
    @JvmStatic fun setNodeValue(composer: Q.o, value: Any?, setter: Function2<*, *, *>) = Q.d_2.P(composer, value, setter)
    @JvmStatic fun <T> mutableStateOf(value: T): Q.SnapshotState<T> = Q.d_2.I(value)
    @JvmStatic fun <T> derivedStateOf(calculation: Function0<T>): Q.DerivedState<T> = Q.d_2.B(calculation)
    @JvmStatic fun <T> rememberUpdatedState(value: T, composer: Q.o): Q.Y0_2<T> = Q.d_2.N(value, composer)
}

object ComposerConstants {
    @JvmField val EMPTY: Any = Q.k_2.a
    @JvmStatic val empty: Any get() = Q.k_2.a
}

typealias State<T> = Q.Y0_2<T>
typealias MutableValue = Q.IntState
typealias DisposableEffectHandle = Q.DisposableEffectImpl
