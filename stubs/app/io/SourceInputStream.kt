// Stands in for okio's buffered-source input stream under a made-up name (an R8-merged class; kind 1 is
// that stream); hands on to okio's inputStream().
package app.io

import java.io.FilterInputStream
import okio.BufferedSource

class SourceInputStream(val source: BufferedSource, val kind: Int) : FilterInputStream(source.inputStream())
