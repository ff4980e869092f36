// Stands in for Compose foundation's awaitFirstDown(requireUnconsumed, pass) under the made-up name
// app.gesture.awaitValue: the first change of the first event whose changes are all presses (and, when asked,
// unconsumed).
package app.gesture

suspend fun u0.E_2.awaitValue(requireUnconsumed: Boolean, pass: u0.i): u0.t_2 {
    while (true) {
        val changes = d(pass).a
        if (changes.isNotEmpty() && changes.all { it.d && !(requireUnconsumed && it.h) }) return changes[0]
    }
}
