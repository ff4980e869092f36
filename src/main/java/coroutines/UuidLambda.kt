/*
 * Returns a lambda that produces a new random UUID string on each call.
 */
package coroutines

import java.util.UUID

@Suppress("FunctionName")
internal fun UuidLambda(): () -> String? = { UUID.randomUUID().toString() }
