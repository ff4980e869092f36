/*
 * Desktop target keyed only by desktopId: equality compares desktopId, the hash reduces to the
 * hash of desktopId, and the text form always shows id as 0.
 */
package app.desktop.model;

import target.DesktopTarget;
import text.MessageBuilder;

public final class NewPage extends DesktopTarget {
    public final long desktopId;

    public NewPage(long desktopId) {
        this.desktopId = desktopId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewPage)) {
            return false;
        }
        NewPage newPage = (NewPage) obj;
        return this.desktopId == newPage.desktopId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode(0) is 0, so the result equals Long.hashCode(desktopId); for a desktopId of
        // 7 it is 7.
        long id = 0;
        int hashCode = Long.hashCode(id) * 31;
        return Long.hashCode(this.desktopId) + hashCode;
    }

    @Override
    public final String toString() {
        // The id slot is written as a literal 0, so a desktopId of 7 starts the text as
        // "NewPage(id=0, desktopId=" before the value and ")" go with the builder to
        // MessageBuilder.appendAndBuild.
        StringBuilder sb = new StringBuilder("NewPage(id=");
        sb.append(0L);
        sb.append(", desktopId=");
        return MessageBuilder.appendAndBuild(this.desktopId, ")", sb);
    }
}
