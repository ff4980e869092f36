// Stands in for appcompat's Toolbar (not on the class path): its menu view (d) and the menu
// providers (U.i).
package androidx.appcompat.widget

import java.util.concurrent.CopyOnWriteArrayList

class Toolbar {
    class MenuHost {
        @JvmField val i = CopyOnWriteArrayList<Any?>()
    }

    @JvmField val d = ActionMenuView()
    @JvmField val U = MenuHost()
}
