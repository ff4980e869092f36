/*
 * Stateless IntroAction singleton. equals accepts any OnMoreClicked and hashCode is a constant, so
 * every instance equals INSTANCE and hashes alike.
 */
package ui.action;

import intro.IntroAction;

public final class OnMoreClicked extends IntroAction {
    public static final OnMoreClicked INSTANCE = new OnMoreClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnMoreClicked;
    }

    @Override
    public final int hashCode() {
        return -352513858;
    }

    @Override
    public final String toString() {
        return "OnMoreClicked";
    }
}
