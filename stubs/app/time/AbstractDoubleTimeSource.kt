// Stands in for the Kotlin library's AbstractDoubleTimeSource, whose reading and unit
// DoubleTimeMark reads from outside the class.
package app.time

abstract class AbstractDoubleTimeSource(val unit: DurationUnit) {
    /** The current reading, in [unit]. */
    abstract fun read(): Double
}
