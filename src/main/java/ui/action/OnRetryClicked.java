package ui.action;

import intro.IntroAction;

/**
 * Stateless IntroAction singleton. equals accepts any OnRetryClicked and hashCode returns one
 * constant, so every instance equals INSTANCE and hashes alike.
 */
public final class OnRetryClicked extends IntroAction {
    public static final OnRetryClicked INSTANCE = new OnRetryClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnRetryClicked;
    }

    @Override
    public final int hashCode() {
        return -1337307085;
    }

    @Override
    public final String toString() {
        return "OnRetryClicked";
    }
}
