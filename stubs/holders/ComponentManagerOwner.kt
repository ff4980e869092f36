// Stands in for Hilt's GeneratedComponentManager under a made-up name: what holds a component.
package holders

import dagger.hilt.internal.GeneratedComponentManager

interface ComponentManagerOwner : GeneratedComponentManager<Any>
