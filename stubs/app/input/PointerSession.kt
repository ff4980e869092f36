// Stands in for Compose UI's pointer input under the made-up names of the app.input package: PointerEventPass
// (CoroutineStartMode), PointerInputScope (InputScope), AwaitPointerEventScope (SessionInput), PointerInputChange
// (TimedItem) and the PointerId and PointerType comparisons (TimedItemMatcher, TimeoutUtils). The same values as
// the toolkit's u0 pointer stand-in.
package app.input

typealias CoroutineStartMode = u0.i
typealias InputScope = u0.w_2
typealias SessionInput = u0.E_2
typealias TimedItem = u0.t_2

object TimedItemMatcher {
    /** PointerId equality. */
    @JvmStatic fun matches(id: Long, other: Long): Boolean = id == other
}

object TimeoutUtils {
    /** PointerType equality (1 touch, 2 mouse, 3 stylus, 4 eraser). */
    @JvmStatic fun hasState(type: Int, other: Int): Boolean = type == other
}
