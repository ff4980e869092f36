/*
 * Checks the time marks in app.time. LongTimeMark readings are nanoseconds, with Long.MIN_VALUE
 * and Long.MAX_VALUE as infinite readings. DoubleTimeMark readings come from an
 * AbstractDoubleTimeSource plus an offset Duration. ManualSource returns a settable millisecond
 * reading, so elapsed times are exact: now minus reading minus offset. The tests cover saturating
 * subtraction, equality and hashing across offsets, refusal to mix mark kinds or sources, and unit
 * conversion that clamps instead of overflowing.
 */
package app.time

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

class TimeMarksTest {
    /**
     * Fixed clock: read() returns now, in the unit given to the base class.
     */
    private class ManualSource(var now: Double) : AbstractDoubleTimeSource(DurationUnit.MILLISECONDS) {
        override fun read(): Double = now
    }

    @Test
    fun longMarksSubtractWithSaturation() {
        // Long mark differences are nanoseconds: 10 - 3 is 7 ns.
        assertEquals(7.nanoseconds, LongTimeMark(10) - LongTimeMark(3))
        assertEquals(LongTimeMark(10), LongTimeMark(10))
        // A mark at the negative infinite reading has been elapsing forever.
        assertEquals(Duration.INFINITE, LongTimeMark(Long.MIN_VALUE).elapsedNow())
        assertTrue(LongTimeMark(0).elapsedNow() >= Duration.ZERO)
        // Long.MAX_VALUE and Long.MIN_VALUE are infinite readings.
        assertEquals(Duration.INFINITE, LongTimeMark(Long.MAX_VALUE) - LongTimeMark(0))
        assertEquals(Duration.INFINITE, LongTimeMark(0) - LongTimeMark(Long.MIN_VALUE))
        assertEquals(-Duration.INFINITE, LongTimeMark(0) - LongTimeMark(Long.MAX_VALUE))
        assertEquals(Duration.ZERO, LongTimeMark(Long.MAX_VALUE) - LongTimeMark(Long.MAX_VALUE))
        // A finite difference past the Long range does not wrap to a negative value.
        val wide = LongTimeMark(Long.MAX_VALUE - 1) - LongTimeMark(-10)
        assertTrue(wide.isFinite() && wide.isPositive())
        // In whole milliseconds the result equals Long.MAX_VALUE / 1,000,000.
        assertEquals(Long.MAX_VALUE / 1_000_000, wide.inWholeMilliseconds)
        // Subtracting marks of different kinds throws.
        assertThrows(IllegalArgumentException::class.java) {
            LongTimeMark(1) - DoubleTimeMark(1.0, ManualSource(0.0), Duration.ZERO)
        }
    }

    @Test
    fun doubleMarksCountOffsetsAndSources() {
        val source = ManualSource(10.0)
        // The source reads 10 and the mark 4 with no offset: 10 - 4 = 6 ms.
        assertEquals(6.milliseconds, DoubleTimeMark(4.0, source, Duration.ZERO).elapsedNow())
        // The offset adds to the reading: (5 + 1) - 2 = 4 ms.
        assertEquals(4.milliseconds, DoubleTimeMark(5.0, source, 1.milliseconds) - DoubleTimeMark(2.0, source, Duration.ZERO))
        // Equality compares reading plus offset: 5 + 0 equals 4 + 1.
        assertEquals(DoubleTimeMark(5.0, source, Duration.ZERO), DoubleTimeMark(4.0, source, 1.milliseconds))
        // Two equal infinite offsets cancel to zero instead of failing as infinity minus infinity.
        assertEquals(
            Duration.ZERO,
            DoubleTimeMark(9.0, source, Duration.INFINITE) - DoubleTimeMark(1.0, source, Duration.INFINITE),
        )
        // The same reading on another source instance is a different mark, and subtracting across
        // sources throws.
        assertNotEquals(DoubleTimeMark(3.0, source, Duration.ZERO), DoubleTimeMark(3.0, ManualSource(10.0), Duration.ZERO))
        assertThrows(IllegalArgumentException::class.java) {
            DoubleTimeMark(3.0, source, Duration.ZERO) - DoubleTimeMark(3.0, ManualSource(10.0), Duration.ZERO)
        }
        // toString shows the reading with the unit suffix.
        assertEquals("DoubleTimeMark(3.0ms)", DoubleTimeMark(3.0, source, Duration.ZERO).toString())
    }

    @Test
    fun shiftedDoubleMarksCountTheirOffsetInElapsedTimeAndHash() {
        val source = ManualSource(10.0)
        // Elapsed time is 10 - (4 + 2) = 4 ms.
        assertEquals(4.milliseconds, DoubleTimeMark(4.0, source, 2.milliseconds).elapsedNow())
        // Equal marks hash alike, so the two one-element sets match.
        assertEquals(setOf(DoubleTimeMark(5.0, source, Duration.ZERO)), setOf(DoubleTimeMark(4.0, source, 1.milliseconds)))
    }

    @Test
    fun unitConversions() {
        // 1500 µs is exactly 1.5 ms.
        assertEquals(1.5, convertDurationUnit(1500.0, DurationUnit.MICROSECONDS, DurationUnit.MILLISECONDS), 0.0)
        assertEquals(2000.0, convertDurationUnit(2.0, DurationUnit.SECONDS, DurationUnit.MILLISECONDS), 0.0)
        // Overflowing conversions clamp to Long.MAX_VALUE.
        assertEquals(Long.MAX_VALUE, convertDurationUnit(Long.MAX_VALUE / 2, DurationUnit.DAYS, DurationUnit.NANOSECONDS))
        // Long conversion to a coarser unit truncates: 1999 µs becomes 1 ms.
        assertEquals(1L, convertDurationUnit(1999L, DurationUnit.MICROSECONDS, DurationUnit.MILLISECONDS))
    }
}
