// Stand-in for the Compose runtime (obfuscated package Q): compositions that rerun their content when state
// changes, state holders that publish their values, composition locals, effects and the R8-merged runtime
// helpers (Q.d_2). Nothing is drawn.
package Q

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Told when its value enters (remembered) or leaves (forgotten) a composition's slots. */
interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
    fun onAbandoned() {}
}

/** The slot holder for the block that reruns a restart group (obfuscated RecomposeScopeImpl). */
class q0_2 {
    @JvmField var d: Function2<*, *, *>? = null
    var block: Function2<*, *, *>?
        get() = d
        set(value) { d = value }
    var updateBlock: Function2<*, *, *>?
        get() = d
        set(value) { d = value }
    fun updateScope(block: Function2<*, *, *>) { d = block }
}

/** The id of the main thread (the one SnapshotThreadLocal serves without locking). */
object b_2 {
    @JvmField val a: Long = android.os.Looper.getMainLooper().thread.id
}

/** Composer.Empty: what rememberedValue() returns for a slot not yet written. */
object k_2 {
    @JvmField val a: Any = object : Any() { override fun toString() = "Empty" }
}

/** A composition local: the value in scope, or the default when none is provided. */
open class CompositionLocal<T>(private val defaultFactory: () -> T) {
    open val default: T get() = defaultFactory()
    infix fun provides(value: T) = ProvidedValue(this, value)
    fun a(value: T) = provides(value)
    /** The value in scope in the running composition. */
    @Suppress("UNCHECKED_CAST")
    val current: T get() = Snapshots.currentComposer?.k(this) as T ?: default
}

class ProvidedValue<T>(@JvmField val local: CompositionLocal<T>, @JvmField val value: T)

/** The composition locals in scope (obfuscated PersistentCompositionLocalMap). */
class LocalMap(private val values: Map<CompositionLocal<*>, Any?>) {
    fun read(local: CompositionLocal<*>): Any? = if (values.containsKey(local)) values[local] else local.default
    fun plus(provided: Array<out ProvidedValue<*>>): LocalMap =
        LocalMap(values + provided.map { it.local to it.value })
    fun <T> get(local: CompositionLocal<T>): T = read(local) as T
    companion object { @JvmField val EMPTY = LocalMap(emptyMap()) }
}

/** The state write observer: every write bumps [version]; compositions rerun on the main looper. */
object Snapshots {
    val version = MutableStateFlow(0L)
    private val active = LinkedHashSet<Composition>()
    internal var composing = 0
    /** The composer of the pass running now (for callers that read currentComposer). */
    var currentComposer: app.ui.lambda.Composer? = null
    fun register(composition: Composition) { synchronized(active) { active += composition } }
    fun unregister(composition: Composition) { synchronized(active) { active -= composition } }
    fun written() {
        version.value = version.value + 1
        if (composing > 0) return
        synchronized(active) { active.toList() }.forEach { it.invalidate() }
    }
    fun <T> flowOf(block: () -> T): Flow<T> = version.map { block() }.distinctUntilChanged()
    /** A size or layout callback met in the running pass (see Composition.onLayout). */
    fun onLayout(callback: (Long) -> Unit) { currentComposer?.composition?.onLayout(callback) }
}

/**
 * A composition: runs [content] (a composable function taking the composer and the changed flags) once
 * per pass, then again on the main looper whenever state has been written since.
 */
class Composition(@JvmField val parentLocals: LocalMap = LocalMap.EMPTY) {
    @JvmField val composer: app.ui.lambda.Composer = app.ui.lambda.Composer(this)
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var content: Function2<*, *, *>? = null
    private var pending = false
    private var disposed = false
    private val handler = Handler(Looper.getMainLooper())
    private val layoutCallbacks = ArrayList<(Long) -> Unit>()

    /** The size the activity's window gives the content (IntSize packing), 0 until its first layout; a new size reruns the pass. */
    var contentSize = 0L
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    /** Nothing is measured, so each size or layout callback of a pass gets the content size once the pass is done. */
    fun onLayout(callback: (Long) -> Unit) { layoutCallbacks += callback }

    fun setContent(content: Function2<*, *, *>) {
        this.content = content
        Snapshots.register(this)
        compose()
    }

    fun invalidate() {
        if (pending || disposed) return
        pending = true
        handler.post { pending = false; if (!disposed) compose() }
    }

    @Suppress("UNCHECKED_CAST")
    fun compose() {
        val body = content as? Function2<Any?, Any?, Any?> ?: return
        Snapshots.composing++
        val outer = Snapshots.currentComposer
        Snapshots.currentComposer = composer
        layoutCallbacks.clear()
        try {
            composer.beginPass()
            body.invoke(composer, 1)
        } finally {
            Snapshots.composing--
            Snapshots.currentComposer = outer
        }
        composer.endPass()
        val size = contentSize
        if (size != 0L) layoutCallbacks.toList().forEach { it(size) }
    }

    fun dispose() {
        disposed = true
        Snapshots.unregister(this)
        composer.disposeAll()
        scope.cancel()
    }
}

/** A value equivalence rule for state writes (obfuscated SnapshotMutationPolicy). */
fun interface U_2<T> {
    fun a(a: T, b: T): Boolean
    companion object {
        /** structuralEqualityPolicy */
        @JvmField val r: U_2<Any?> = U_2 { a, b -> a == b }
        /** referentialEqualityPolicy */
        @JvmField val s: U_2<Any?> = U_2 { a, b -> a === b }
        /** neverEqualPolicy */
        @JvmField val t: U_2<Any?> = U_2 { _, _ -> false }
    }
}

/** State (obfuscated Q.Y0_2). */
interface Y0_2<T> {
    val value: T
}

/** MutableState (obfuscated Q.a0_2). */
interface a0_2<T> : Y0_2<T> {
    override var value: T
    operator fun component1(): T = value
    operator fun component2(): (T) -> Unit = { value = it }
}

/** The state holder behind mutableStateOf: holds the value in a StateFlow and reports writes. */
open class SnapshotState<T>(initial: T, private val policy: U_2<T>) : a0_2<T>, h0_2<T>, app.ui.lambda.ValueState<T>,
    app.ui.lambda.AnimatedValue<T>, app.ui.lambda.ComputedState<T>, app.ui.lambda.FloatProvider<T> {
    val flow = MutableStateFlow<Any?>(Box(initial))
    private class Box<T>(val v: T)
    @Suppress("UNCHECKED_CAST")
    override var value: T
        get() = (flow.value as Box<T>).v
        set(newValue) {
            if (policy.a(value, newValue)) return
            flow.value = Box(newValue)
            Snapshots.written()
        }
    override fun toString() = "MutableState(value=$value)"
}

/** State read by field-less callers as `.value` (obfuscated Q.h0_2). */
interface h0_2<T> : Y0_2<T>

/** MutableFloatState (obfuscated Q.d0_2): h() reads, i() writes. */
class d0_2(initial: Float) : SnapshotState<Float>(initial, U_2.r as U_2<Float>) {
    fun h(): Float = value
    fun i(v: Float) { value = v }
    var floatValue: Float
        get() = value
        set(v) { value = v }
}

/** MutableIntState. */
class IntState(initial: Int) : SnapshotState<Int>(initial, U_2.r as U_2<Int>) {
    fun h(): Int = value
    fun i(v: Int) { value = v }
    var intValue: Int
        get() = value
        set(v) { value = v }
}

/** MutableLongState. */
class LongState(initial: Long) : SnapshotState<Long>(initial, U_2.r as U_2<Long>) {
    var longValue: Long
        get() = value
        set(v) { value = v }
}

/** derivedStateOf: recomputes from the states it reads on every read. */
class DerivedState<T>(private val calculation: () -> T) : Y0_2<T>, h0_2<T>,
    app.ui.lambda.AnimatedValue<T>, app.ui.lambda.ComputedState<T>, app.ui.lambda.FloatProvider<T> {
    override val value: T get() = calculation()
}

/** The scope a composition hands to rememberCoroutineScope; cancelled when the call site leaves. */
class y_2(@JvmField val d: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() { d.cancel() }
    override fun onAbandoned() { d.cancel() }
}

/** LaunchedEffect's slot: starts the block when remembered, cancels it when forgotten. */
class LaunchedEffectImpl(private val context: CoroutineContext, private val block: Function2<*, *, *>) : RememberObserver {
    private var job: Job? = null
    override fun onRemembered() { job = CoroutineScope(context).launch { invokeSuspend(block, this) } }
    override fun onForgotten() { job?.cancel() }
}

/**
 * Runs a compiled suspend lambda (a Function2 of receiver and continuation) in the current coroutine. A lambda
 * on the obfuscated SuspendLambda (d8.i) is created with its own continuation type and started directly.
 */
@Suppress("UNCHECKED_CAST")
suspend fun invokeSuspend(block: Function2<*, *, *>, receiver: Any?): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { continuation ->
        if (block is d8.i) (block.a(b8.a_2.of(continuation), receiver) as d8.i).l(Unit)
        else (block as Function2<Any?, Any?, Any?>).invoke(receiver, continuation)
    }

/**
 * Runs a composable content slot: a Function2 of (composer, changed), or a Function3 of (scope, composer, changed)
 * when a scope value is given. A null slot is skipped.
 */
@Suppress("UNCHECKED_CAST")
fun invokeComposable(content: Any?, composer: o, vararg scope: Any?) {
    when {
        content == null -> {}
        scope.isNotEmpty() && content is Function3<*, *, *, *> ->
            (content as Function3<Any?, Any?, Any?, Any?>).invoke(scope[0], composer, 0)
        content is Function2<*, *, *> -> (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        content is Function3<*, *, *, *> -> (content as Function3<Any?, Any?, Any?, Any?>).invoke(null, composer, 0)
    }
}

/** DisposableEffect's slot: runs the effect when remembered and its onDispose when forgotten. */
class DisposableEffectImpl(private val effect: (DisposableEffectScope) -> DisposableEffectResult) : RememberObserver {
    private var result: DisposableEffectResult? = null
    override fun onRemembered() { result = effect(DisposableEffectScope) }
    override fun onForgotten() { result?.dispose(); result = null }
}

interface DisposableEffectResult { fun dispose() }

typealias DisposableEffectScope = I_2

/** DisposableEffectScope (obfuscated Q.I_2): what a DisposableEffect's effect receives. */
object I_2 {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult { override fun dispose() { onDisposeEffect() } }
}

/** The runtime's R8-merged helpers, under their obfuscated names. */
object d_2 {
    private fun o.compositionScope(): CoroutineScope = composition.scope

    @Suppress("UNCHECKED_CAST")
    private fun <T> remember(composer: o, vararg keys: Any?, calculation: () -> T): T {
        var invalid = false
        for (key in keys) invalid = composer.f(key) or invalid
        val cached = composer.H()
        if (invalid || cached === k_2.a) {
            val value = calculation()
            composer.c0(value)
            return value
        }
        return cached as T
    }

    private fun launched(composer: o, keys: Array<Any?>, block: Function2<*, *, *>) {
        remember(composer, *keys) { LaunchedEffectImpl(composer.compositionScope().coroutineContext, block) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun disposable(composer: o, keys: Array<Any?>, effect: Function1<*, *>) {
        remember(composer, *keys) { DisposableEffectImpl(effect as (DisposableEffectScope) -> DisposableEffectResult) }
    }

    /** Updater.set: applies the value to the node when it changed (the stand-in has no node). */
    @JvmStatic fun P(composer: o, value: Any?, block: Function2<*, *, *>) {
        if (composer.O || composer.H() != value) composer.c0(value)
    }

    /** LaunchedEffect(key1, block) */
    @JvmStatic fun f(composer: o, key: Any?, block: Function2<*, *, *>) = launched(composer, arrayOf(key), block)
    /** LaunchedEffect(key1, key2, block) */
    @JvmStatic fun g(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: o) = launched(composer, arrayOf(key1, key2), block)
    /** DisposableEffect(key1, effect) */
    @JvmStatic fun d(key: Any?, effect: Function1<*, *>, composer: o) = disposable(composer, arrayOf(key), effect)
    /** DisposableEffect(key1, key2, effect) */
    @JvmStatic fun e(key1: Any?, key2: Any?, effect: Function1<*, *>, composer: o) = disposable(composer, arrayOf(key1, key2), effect)
    /** DisposableEffect(key1, key2, effect), under its other merged name */
    @JvmStatic fun c(key1: Any?, key2: Any?, effect: Function1<*, *>, composer: o) = disposable(composer, arrayOf(key1, key2), effect)
    /** SideEffect */
    @JvmStatic fun h(effect: Function0<*>, composer: o) = composer.addSideEffect(effect)

    /** updateChangedFlags: the stand-in never skips, so the flags pass through. */
    @JvmStatic fun V(flags: Int): Int = flags

    /** mutableStateOf(value) with the structural policy. */
    @JvmStatic fun <T> I(value: T): SnapshotState<T> = SnapshotState(value, U_2.r as U_2<T>)
    /** mutableStateOf(value, policy) */
    @JvmStatic fun <T> J(value: T, policy: U_2<T>): SnapshotState<T> = SnapshotState(value, policy)
    /** mutableIntStateOf */
    @JvmStatic fun G(value: Int): IntState = IntState(value)
    /** mutableFloatStateOf */
    @JvmStatic fun F(value: Float): d0_2 = d0_2(value)
    /** derivedStateOf(policy, calculation) */
    @JvmStatic fun <T> A(policy: U_2<*>?, calculation: Function0<T>): DerivedState<T> = DerivedState { calculation.invoke() }
    /** derivedStateOf(calculation) */
    @JvmStatic fun <T> B(calculation: Function0<T>): DerivedState<T> = DerivedState { calculation.invoke() }
    /** Snapshot read-observer bookkeeping; nothing to do in the stand-in. */
    @JvmStatic fun L() {}

    /** collectAsState(StateFlow): a remembered state fed by the flow while the call site stays. */
    @JvmStatic fun <T> u(flow: StateFlow<T>, composer: o): Y0_2<T> = collect(flow, flow.value, EmptyCoroutineContext, composer)
    /** collectAsState of the read-only state flow under its obfuscated name (x8.P_2). */
    @JvmStatic fun u(flow: x8.P_2, composer: o): Y0_2<Any?> = u(flow.flow, composer)

    /** collectAsState(Flow, initial, context) */
    @JvmStatic fun <T> collect(flow: Flow<T>, initial: T, context: CoroutineContext, composer: o): Y0_2<T> {
        val state = remember(composer) { I(initial) }
        val block: suspend CoroutineScope.() -> Unit = { kotlinx.coroutines.withContext(context) { flow.collect { state.value = it } } }
        launched(composer, arrayOf(flow, context), block as Function2<*, *, *>)
        return state
    }

    /** rememberUpdatedState */
    @JvmStatic fun <T> N(value: T, composer: o): Y0_2<T> {
        val state = remember(composer) { I(value) }
        state.value = value
        return state
    }

    /** createCompositionCoroutineScope: a scope bound to the composition, cancelled with the call site. */
    @JvmStatic fun x(context: CoroutineContext, composer: o): CoroutineScope {
        val parent = composer.compositionScope().coroutineContext
        return CoroutineScope(parent + SupervisorJob(parent[Job]) + context)
    }

    /** CompositionLocalProvider(value, content) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: o, changed: Int) = b(arrayOf(value), content, composer, changed)

    /** Runs [block] with [locals] in scope. */
    fun withLocals(composer: o, locals: LocalMap, block: () -> Unit) {
        val saved = composer.locals
        composer.locals = locals
        try { block() } finally { composer.locals = saved }
    }

    /** CompositionLocalProvider(values, content) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(values: Array<out ProvidedValue<*>>, content: Function2<*, *, *>, composer: o, changed: Int) {
        val saved = composer.locals
        composer.locals = saved.plus(values)
        try {
            (content as Function2<Any?, Any?, Any?>).invoke(composer, changed and 0x70 shr 3)
        } finally {
            composer.locals = saved
        }
    }
}
