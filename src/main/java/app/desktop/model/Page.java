/*
 * Desktop target that names a page by its long id; equality, hashCode and the "Page(id=…)" text
 * all depend on that id alone, so two Page objects with the same id are interchangeable as keys.
 */
package app.desktop.model;

import target.DesktopTarget;

public final class Page extends DesktopTarget {
    public final long id;

    public Page(long id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Page)) {
            return false;
        }
        Page page = (Page) obj;
        return this.id == page.id;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return "Page(id=" + this.id + ")";
    }
}
