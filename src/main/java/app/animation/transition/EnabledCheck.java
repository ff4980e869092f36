/*
 * Reports whether a new page may be added: true only when the focus flag fixed at construction is
 * false and the desktop state, read again on every call, allows a new page.
 */
package app.animation.transition;

import app.desktop.item.DesktopUiModel;

import kotlin.jvm.functions.Function0;

public final class EnabledCheck implements Function0 {
    public final boolean $focused;
    public final DesktopUiModel $state;

    public EnabledCheck(boolean focused, DesktopUiModel state) {
        this.$focused = focused;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        return !this.$focused && this.$state.getCanAddNewPage();
    }
}
