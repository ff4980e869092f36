// Stands in for Compose's text key mapping (obfuscated name): the command for a key event, 0 for none.
package H

import android.view.KeyEvent

interface Y_2 {
    fun h(event: KeyEvent): Int

    /** map(event): the same mapping under its source name. */
    fun map(event: KeyEvent): Int = h(event)
}
