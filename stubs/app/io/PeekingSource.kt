// Stands in for okio's peek source under a made-up name; hands on to okio's peek(): reads upstream's bytes
// ahead without consuming them.
package app.io

import okio.BufferedSource
import okio.Source

class PeekingSource(upstream: BufferedSource) : Source by upstream.peek()
