package app.time

/**
 * LongTimeMark readings count nanoseconds from this origin, read once when first used.
 */
internal object TimeMarkDefaults {
    val origin: Long = System.nanoTime()
}
