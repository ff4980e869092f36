/*
 * Identifies a desktop item by its numeric id, handing DesktopItemKey the id as a decimal string
 * tag plus a fixed label; equality and hashing look only at itemId, never at the inherited tag or
 * label.
 */
package app.desktop.item;

public final class DesktopItemId extends DesktopItemKey {
    public final long itemId;

    public DesktopItemId(long itemId) {
        // The tag is the id in decimal, so an itemId of 42 gives the tag "42".
        super(String.valueOf(itemId), "YahooLauncherDesktopItemDrag");
        this.itemId = itemId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DesktopItemId)) {
            return false;
        }
        DesktopItemId desktopItemId = (DesktopItemId) obj;
        return this.itemId == desktopItemId.itemId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.itemId);
    }

    @Override
    public final String toString() {
        return "DesktopItem(itemId=" + this.itemId + ")";
    }
}
