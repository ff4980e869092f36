// Stands in for a source wrapper under a made-up name (okio's ForwardingSource).
package sourcewrap

import okio.ForwardingSource
import okio.Source

class SourceWrapper(source: Source) : ForwardingSource(source)
