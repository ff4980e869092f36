// Stands in for kotlinx.coroutines' CoroutineScope (made-up name).
package scopes

import kotlinx.coroutines.CoroutineScope

interface CoroutineScopeHolder : CoroutineScope
