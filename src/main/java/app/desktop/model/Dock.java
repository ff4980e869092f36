/*
 * Desktop target that names a dock by its long id; two Dock objects are equal exactly when their
 * ids match, and hashCode and toString are derived from that id alone, so equal docks work as the
 * same map key.
 */
package app.desktop.model;

import target.DesktopTarget;

public final class Dock extends DesktopTarget {
    public final long id;

    public Dock(long id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dock)) {
            return false;
        }
        Dock dock = (Dock) obj;
        return this.id == dock.id;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return "Dock(id=" + this.id + ")";
    }
}
