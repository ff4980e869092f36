// Stands in for the launcher's shortcut icon model under a made-up name: ShortcutIconModel.
package unnamed

import ShortcutIconModel

typealias ImageContinuation = ShortcutIconModel
