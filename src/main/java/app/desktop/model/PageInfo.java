package app.desktop.model;

import kotlin.Pair;

/**
 * Subclasses supply index, size, timestamp and flags; nothing is stored here.
 */
public abstract class PageInfo {
    public abstract int getPageIndex();

    public abstract Pair getSize();

    public abstract long getTimestamp();

    public abstract int getFlags();
}
