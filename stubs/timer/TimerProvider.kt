// Stands in for Compose foundation's ScrollState under the made-up name timer.TimerProvider.
package timer

typealias TimerProvider = androidx.compose.foundation.ScrollState
