// Stands in for Hilt's EntryPoints.get under a made-up name: the component an owner holds.
package util

import dagger.hilt.internal.GeneratedComponentManager

fun entryPointOf(owner: Any, entryPoint: Class<*>): Any = (owner as GeneratedComponentManager<*>).generatedComponent()
