// Stands in for the Kotlin library's platform random base under a made-up name: a kotlin.random.Random
// that draws from the java.util.Random a subclass provides.
package app.random.base

import java.util.Random

abstract class RandomProvider : kotlin.random.Random() {
    abstract fun provideRandom(): Random

    override fun nextBits(bitCount: Int): Int = provideRandom().nextInt().ushr(32 - bitCount) and (-bitCount shr 31)

    override fun nextInt(): Int = provideRandom().nextInt()
}
