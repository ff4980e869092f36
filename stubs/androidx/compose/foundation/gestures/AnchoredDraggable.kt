// Stand-in for Compose foundation's anchored draggable state under its real names: the anchors (a value per
// position), the current and target values and the offset. Nothing is dragged; settling snaps to an anchor.
package androidx.compose.foundation.gestures

/** The positions of the values a draggable state can rest at. */
interface DraggableAnchors<T> {
    fun positionOf(value: T): Float
    fun hasAnchorFor(value: T): Boolean
    fun closestAnchor(position: Float): T?
    val size: Int
}

class DraggableAnchorsConfig<T> {
    internal val anchors = LinkedHashMap<T, Float>()
    infix fun T.at(position: Float) { anchors[this] = position }
}

private class MapDraggableAnchors<T>(private val anchors: Map<T, Float>) : DraggableAnchors<T> {
    override fun positionOf(value: T): Float = anchors[value] ?: Float.NaN
    override fun hasAnchorFor(value: T): Boolean = anchors.containsKey(value)
    override fun closestAnchor(position: Float): T? = anchors.minByOrNull { Math.abs(it.value - position) }?.key
    override val size: Int get() = anchors.size
    override fun equals(other: Any?) = other is MapDraggableAnchors<*> && other.anchors == anchors
    override fun hashCode() = anchors.hashCode()
}

fun <T> DraggableAnchors(builder: DraggableAnchorsConfig<T>.() -> Unit): DraggableAnchors<T> =
    MapDraggableAnchors(DraggableAnchorsConfig<T>().apply(builder).anchors)

class AnchoredDraggableState<T>(initialValue: T, private val confirmValueChange: (T) -> Boolean = { true }) {
    private val current = Q.d_2.I(initialValue)
    private val target = Q.d_2.I(initialValue)
    private val offsetState = Q.d_2.F(Float.NaN)
    private val anchorsState = Q.d_2.I<DraggableAnchors<T>>(MapDraggableAnchors(emptyMap()))

    val currentValue: T get() = current.value
    val targetValue: T get() = target.value
    /** NaN until anchors are known. */
    val offset: Float get() = offsetState.floatValue
    val anchors: DraggableAnchors<T> get() = anchorsState.value

    fun requireOffset(): Float = offset.also { check(!it.isNaN()) { "The offset was read before being initialized." } }

    /** Takes new anchors and moves to [newTarget]'s position when it has one. */
    fun updateAnchors(newAnchors: DraggableAnchors<T>, newTarget: T = targetValue) {
        anchorsState.value = newAnchors
        if (newAnchors.hasAnchorFor(newTarget)) snapTo(newTarget)
    }

    private fun snapTo(value: T) {
        current.value = value
        target.value = value
        offsetState.floatValue = anchors.positionOf(value)
    }

    /** Settles at the anchor closest to the offset, as far as confirmValueChange allows; no fling is simulated. */
    suspend fun settle(velocity: Float) {
        val closest = if (offset.isNaN()) null else anchors.closestAnchor(offset)
        if (closest != null && confirmValueChange(closest)) snapTo(closest) else if (anchors.hasAnchorFor(currentValue)) snapTo(currentValue)
    }

    /** Moves to [value] when confirmValueChange allows it. */
    suspend fun animateTo(value: T) {
        if (anchors.hasAnchorFor(value) && confirmValueChange(value)) snapTo(value)
    }

    suspend fun snapTo(value: T, unused: Unit = Unit) = snapTo(value)
}

/** FlingBehavior: how a scroll continues after a fling (the stand-in does not scroll). */
interface FlingBehavior

object ScrollableDefaults {
    private object DefaultFlingBehavior : FlingBehavior
    fun flingBehavior(): FlingBehavior = DefaultFlingBehavior
}
