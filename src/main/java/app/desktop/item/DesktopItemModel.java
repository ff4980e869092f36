package app.desktop.item;

import java.io.Serializable;

import app.contextmenu.model.ContextMenuUiModel;
import app.launcher.RemoveDesktopItemDto;
import app.grid.CellStyle;
import app.grid.GridItem;
import kotlin.Pair;

/**
 * Serializable item description. Whatever state a subclass holds must itself be serializable for
 * the item to serialize.
 */
public abstract class DesktopItemModel implements Serializable {
    public abstract int getSpan();

    public abstract ContextMenuUiModel getLocation();

    public abstract CellStyle getBounds();

    public abstract Pair getOffset();

    public abstract long getId();

    public abstract String getTitle();

    public abstract RemoveDesktopItemDto getIcon();

    public abstract GridItem getAppInfo();

    public abstract int getRank();
}
