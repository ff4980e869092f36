/*
 * Abstract serializable base that holds a tag and a label, set once by each subclass through this
 * constructor.
 */
package app.desktop.item;

import java.io.Serializable;

public abstract class DesktopItemKey implements Serializable {
    public final String tag;
    public final String label;

    public DesktopItemKey(String tag, String label) {
        this.tag = tag;
        this.label = label;
    }
}
