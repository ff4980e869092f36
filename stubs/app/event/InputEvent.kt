// Stands in for Compose UI's InternalPointerEvent under a made-up name: the changes one dispatch carries.
package app.event

import app.collection.LongChangeMap

class InputEvent(@JvmField val changes: LongChangeMap)
