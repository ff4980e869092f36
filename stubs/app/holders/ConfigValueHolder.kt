// Stands in for a coroutine library's waiting-call holder under a made-up name: it keeps the
// continuation that a callback resumes.
package app.holders

import kotlin.coroutines.Continuation

class ConfigValueHolder(@JvmField val continuation: Continuation<Any?>)
