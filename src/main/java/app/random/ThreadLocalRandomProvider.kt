/*
 * Hands out the calling thread's ThreadLocalRandom, so no Random instance is shared between
 * threads.
 */
package app.random

import app.random.base.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Provider of ThreadLocalRandom.
 */
class ThreadLocalRandomProvider : RandomProvider() {

    override fun provideRandom(): Random = ThreadLocalRandom.current()
}
