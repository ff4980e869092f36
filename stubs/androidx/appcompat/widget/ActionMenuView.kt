// Stands in for appcompat's ActionMenuView (not on the class path): its presenter (G) and the
// owner that dismisses menus (H).
package androidx.appcompat.widget

class ActionMenuView {
    interface MenuOwner {
        fun dismissMenus(menu: k.h_2)
    }

    class Popup {
        var showing = false

        fun b(): Boolean = showing
    }

    class Presenter {
        @JvmField var F: Popup? = null
    }

    @JvmField var G: Presenter? = null
    @JvmField var H: MenuOwner? = null
}
