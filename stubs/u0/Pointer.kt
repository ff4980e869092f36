// Stand-in for Compose UI's pointer input (obfuscated package u0): pointer changes and events as plain values,
// the pointerInput modifier that records its handler, and the scopes the handlers are given. The stand-in has
// no input dispatch of its own: events reach a handler only through a caller that builds them.
package u0

/** PointerEventPass */
enum class i { Initial, Main, Final }

/** PointerInputChange: id, uptime, position (packed Offset), pressed, the previous position, and whether it was consumed. */
class t_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Boolean,
          @JvmField val e: Long = c) {
    @JvmField var h: Boolean = false
    fun a() { h = true }
    fun consume() = a()
    /** The pointer type (PointerType: 1 touch, 2 mouse, 3 stylus, 4 eraser), under the name the callers read. */
    @JvmField var state: Int = 1
    val id: Long get() = a
    val time: Long get() = b
    val position: Long get() = c
    val active: Boolean get() = d
    fun isExpired(): Boolean = h
    fun markConsumed() = a()
}

/** PointerEvent: its changes. */
class h_2(@JvmField val a: List<t_2>) {
    val items: List<t_2> get() = a
}

/** AwaitPointerEventScope: hands out the events queued for it, suspending until one comes. */
open class E_2 {
    private val events = kotlinx.coroutines.channels.Channel<h_2>(kotlinx.coroutines.channels.Channel.UNLIMITED)
    /** currentEvent: the last event handed out. */
    @JvmField var G: h_2 = h_2(emptyList())
    fun send(event: h_2) { events.trySend(event) }
    /** The handler node that holds the current event: the scope itself here. */
    val t: E_2 get() = this
    /** awaitPointerEvent(pass) */
    suspend fun d(pass: i): h_2 = events.receive().also { G = it }
    /** size (packed IntSize), set by the PointerInputScope that holds this scope. */
    @JvmField var size: Long = 0L
    val bounds: geometry.SizeUtils get() = geometry.SizeUtils(size)
    suspend fun loadItems(pass: i): h_2 = d(pass)
    /** viewConfiguration */
    fun timing(): B0.k1_2 = B0.k1_2.Default
}

/** PointerInputScope: the size and the event scope of one pointerInput handler. */
open class w_2(@JvmField val size: Long = 0L) {
    @JvmField val scope = E_2().also { it.size = size }
    /** awaitPointerEventScope(block): runs the suspending block in this handler's event scope. */
    @Suppress("UNCHECKED_CAST")
    suspend fun m(block: Any?): Any? = (block as suspend E_2.() -> Any?).invoke(scope)
    /** size */
    fun f(): Long = size
}

/** Pointer helpers: how far a change moved, and whether it lies outside the given bounds, with touch padding. */
object r_2 {
    /** positionChangeInternal(change, ignoreConsumed): the move since the previous position, none once consumed. */
    @JvmStatic fun i(change: t_2, ignoreConsumed: Boolean): Long =
        if (!ignoreConsumed && change.h) i0.packFloats(0f, 0f) else i0.b_2.i(change.c, change.e)
    /** positionChanged(change): whether an unconsumed change moved. */
    @JvmStatic fun b(change: t_2): Boolean = i(change, false) != i0.packFloats(0f, 0f)
    /** isOutOfBounds(change, size, extendedTouchPadding) inverted: true while the change is inside. */
    @JvmStatic fun g(change: t_2, size: Long, touchPadding: Long): Boolean {
        val x = i0.unpackX(change.c); val y = i0.unpackY(change.c)
        val width = (size shr 32).toInt(); val height = size.toInt()
        val padX = i0.unpackX(touchPadding); val padY = i0.unpackY(touchPadding)
        return x >= -padX && x < width + padX && y >= -padY && y < height + padY
    }
}

/** pointerInput(modifier, key, handler) */
object A_2 {
    @JvmStatic fun a(modifier: c0.o, key: Any?, handler: Any?): c0.o = modifier.e(c0.Element("pointerInput", key, handler))
}

/** PointerInputModifierNode: a modifier node that takes pointer input (none reaches the stand-in). */
abstract class n_2 : c0.n_2()
