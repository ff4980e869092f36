// Stand-in for the Compose runtime under its real names (androidx.compose.runtime): the same composer,
// state holders and composition locals as the obfuscated Q package, reached by the names the callers import.
package androidx.compose.runtime

import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KProperty

typealias Composer = app.ui.lambda.Composer
typealias State<T> = Q.Y0_2<T>
typealias MutableState<T> = Q.a0_2<T>
typealias CompositionLocal<T> = Q.CompositionLocal<T>
typealias ProvidableCompositionLocal<T> = Q.CompositionLocal<T>
typealias ProvidedValue<T> = Q.ProvidedValue<T>
typealias RememberObserver = Q.RememberObserver
typealias DisposableEffectResult = Q.DisposableEffectResult
typealias DisposableEffectScope = Q.DisposableEffectScope
typealias SnapshotMutationPolicy<T> = Q.U_2<T>
typealias ScopeUpdateScope = Q.q0_2
typealias MutableIntState = Q.IntState
typealias MutableFloatState = Q.d0_2
typealias MutableLongState = Q.LongState

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
annotation class ReadOnlyComposable

@Target(AnnotationTarget.CLASS)
annotation class Immutable

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.TYPE)
annotation class Stable

@Target(AnnotationTarget.FUNCTION)
annotation class NonRestartableComposable

/** Sets a node's property when its value changed; the stand-in builds no nodes, so it only keeps the slot. */
class Updater<T>(val composer: Q.o) {
    /**
     * set and update make the same call here, unlike Compose, where update does not run its block
     * when the node is first inserted.
     */
    fun set(value: Any?, block: Function2<*, *, *>) = Q.d_2.P(composer, value, block)
    fun update(value: Any?, block: Function2<*, *, *>) = Q.d_2.P(composer, value, block)
}

fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
    Q.SnapshotState(value, policy)
fun mutableIntStateOf(value: Int): MutableIntState = Q.IntState(value)
fun mutableFloatStateOf(value: Float): MutableFloatState = Q.d0_2(value)
fun mutableLongStateOf(value: Long): MutableLongState = Q.LongState(value)
fun <T> derivedStateOf(calculation: () -> T): State<T> = Q.DerivedState(calculation)
/**
 * The policy is ignored here, unlike Compose, where it decides whether a new result counts as a
 * change.
 */
fun <T> derivedStateOf(policy: SnapshotMutationPolicy<T>, calculation: () -> T): State<T> = Q.DerivedState(calculation)
@Suppress("UNCHECKED_CAST")
fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = Q.U_2.r as SnapshotMutationPolicy<T>
@Suppress("UNCHECKED_CAST")
fun <T> referentialEqualityPolicy(): SnapshotMutationPolicy<T> = Q.U_2.s as SnapshotMutationPolicy<T>
@Suppress("UNCHECKED_CAST")
fun <T> neverEqualPolicy(): SnapshotMutationPolicy<T> = Q.U_2.t as SnapshotMutationPolicy<T>

/** Emits the block's result now and again after each state write that changes it. */
fun <T> snapshotFlow(block: () -> T): Flow<T> = Q.Snapshots.flowOf(block)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = Q.CompositionLocal(defaultFactory)
/**
 * The policy is ignored, and this builds the same local as staticCompositionLocalOf; in Compose
 * the two differ in whether reads are tracked for recomposition.
 */
fun <T> compositionLocalOf(policy: SnapshotMutationPolicy<T>? = null, defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    Q.CompositionLocal(defaultFactory)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value
operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) { this.value = value }
operator fun Q.IntState.getValue(thisObj: Any?, property: KProperty<*>): Int = intValue
operator fun Q.IntState.setValue(thisObj: Any?, property: KProperty<*>, value: Int) { intValue = value }
operator fun Q.d0_2.getValue(thisObj: Any?, property: KProperty<*>): Float = floatValue
operator fun Q.d0_2.setValue(thisObj: Any?, property: KProperty<*>, value: Float) { floatValue = value }

/** The composer the current pass runs on. */
val currentComposer: Composer get() = Q.Snapshots.currentComposer ?: error("no composition is running")

// ---- Source-form composables (@Composable files compiled without the plugin) run on the ambient composer. ----

@Suppress("UNCHECKED_CAST")
private fun <T> rememberKeyed(keys: Array<out Any?>, calculation: () -> T): T {
    val composer = currentComposer
    var invalid = false
    for (key in keys) invalid = composer.f(key) or invalid
    val cached = composer.H()
    if (!invalid && cached !== Q.k_2.a) return cached as T
    return calculation().also { composer.c0(it) }
}

fun <T> remember(calculation: () -> T): T = rememberKeyed(emptyArray(), calculation)
fun <T> remember(key1: Any?, calculation: () -> T): T = rememberKeyed(arrayOf(key1), calculation)
fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T = rememberKeyed(arrayOf(key1, key2), calculation)
fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T = rememberKeyed(arrayOf(key1, key2, key3), calculation)
fun <T> remember(vararg keys: Any?, calculation: () -> T): T = rememberKeyed(keys, calculation)

fun LaunchedEffect(key1: Any?, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) =
    Q.d_2.f(currentComposer, key1, block as Function2<*, *, *>)
fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) =
    Q.d_2.g(key1, key2, block as Function2<*, *, *>, currentComposer)
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    Q.d_2.d(key1, effect, currentComposer)
fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    Q.d_2.e(key1, key2, effect, currentComposer)
fun SideEffect(effect: () -> Unit) = Q.d_2.h(effect, currentComposer)
fun rememberCoroutineScope(): kotlinx.coroutines.CoroutineScope =
    remember { Q.y_2(Q.d_2.x(kotlin.coroutines.EmptyCoroutineContext, currentComposer)) }.d
fun <T> kotlinx.coroutines.flow.StateFlow<T>.collectAsState(): State<T> = Q.d_2.u(this, currentComposer)
fun <T> kotlinx.coroutines.flow.Flow<T>.collectAsState(initial: T, context: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext): State<T> =
    Q.d_2.collect(this, initial, context, currentComposer)
fun <T> rememberUpdatedState(newValue: T): State<T> = Q.d_2.N(newValue, currentComposer)
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: () -> Unit) {
    val composer = currentComposer
    val saved = composer.m()
    Q.d_2.withLocals(composer, saved.plus(values)) { content() }
}
fun <T> key(vararg keys: Any?, block: () -> T): T {
    val composer = currentComposer
    composer.V(keys.toList())
    return block().also { composer.p(false) }
}
