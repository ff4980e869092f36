// Stands in for the Kotlin library's comparable time mark under the app.time name: a point read
// from a time source, which can report the time since it and the time between two marks.
package app.time

interface TimeMark {
    fun elapsedNow(): Duration

    operator fun minus(other: TimeMark): Duration

    /** The time from other to this mark (minus, under the name the compiled callers use). */
    fun durationSince(other: TimeMark): Duration = this - other
}
