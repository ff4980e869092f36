// Stand-in for Compose UI's Alignment under a made-up name (package modifier): where content of one size goes in
// a space of another, as a packed IntOffset (x high, y low).
package modifier

fun interface Alignment {
    fun align(size: Long, space: Long, layoutDirection: unit.LayoutDirection): Long
}
