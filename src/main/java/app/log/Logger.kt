package app.log

import timber.log.Timber

/** A logging tree that takes the priority, message and throwable of each line; the tag is dropped. */
abstract class Logger : Timber.Tree() {
    abstract fun log(priority: Int, message: String, throwable: Throwable?)

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        log(priority, message, t)
    }
}
