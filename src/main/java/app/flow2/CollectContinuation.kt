package app.flow2

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

// Waits for each queued job in turn until the channel is closed
internal suspend fun Channel<Job>.collectSource() {
  // Each join ends before the next job is taken, so a job that never completes stalls every later
  // one.
  consumeEach { it.join() }
}
