package resource

/**
 * A loaded value in one of four stages; [data] is what the collectors read in every stage
 * (null while nothing has been loaded).
 */
sealed class Resource(val data: Any?)

/** The value was loaded. */
class Success(data: Any?) : Resource(data)

/** Loading failed with [error]; [data] keeps what was held before, if anything; [message] says what failed. */
class Failure(val error: Throwable, data: Any? = null, val message: String? = null) : Resource(data) {
    val throwable: Throwable get() = error
}

/** A load is in progress. */
class Loading(data: Any? = null) : Resource(data)

/** Nothing has been requested yet. */
object Idle : Resource(null)
