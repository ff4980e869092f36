/*
 * Supplies SQL text and parameter values for deleting or updating one desktop row, with kind
 * choosing both table and operation. c() returns the statement for a kind and e() fills its ?
 * placeholders from an entity object. Both switches must therefore use the same kind numbers, and
 * e() must bind the same positions, in the same column order, that c() declares. Timestamps go
 * through DateConverter.formatTimestamp and are bound as text.
 */
package app.db;

import app.db.converter.DateConverter;
import app.desktop.entity.DesktopDockEntity;
import app.desktop.entity.DesktopDockItemEntity;
import app.desktop.entity.DesktopEntity;
import app.desktop.entity.DesktopItemEntity;
import app.desktop.entity.DesktopPageEntity;
import app.desktop.entity.DesktopPageItemEntity;
import app.desktop.entity.ItemLaunchEventEntity;

import com.yahoo.launcher.db.AppDatabase;

import java.time.format.DateTimeFormatter;

public final class DesktopEntityAdapter extends V1.j_2
{
    /**
     * Fixed at construction; the object passed to e() must be of the entity class this kind
     * expects, or the cast throws ClassCastException.
     */
    public final int kind;

    public DesktopEntityAdapter(AppDatabase db, int i)
    {
        super(db);
        kind = i;
    }


    @Override
    public final void e(Z1.j_2 sqlstatement, Object obj)
    {
        // Numbers are bound with y(value, position) and strings with i(position, value); positions
        // start at 1, matching the first ? in the statement from c().
        switch (kind)
        {
        //desktop
        case 0:
            // A delete by key binds only uid, at position 1.
            sqlstatement.y(((DesktopEntity)obj).uid, 1);
            return;

        case 1:
        {
            DesktopEntity desktopentity1 = (DesktopEntity)obj;
            // uid is bound twice, at 1 for the SET list and at 7 for the WHERE clause, so with uid
            // 5 both positions get 5.
            sqlstatement.y(desktopentity1.uid, 1);
            sqlstatement.y(desktopentity1.numOfColumns, 2);
            sqlstatement.y(desktopentity1.numOfRows, 3);
            // The boolean is bound as a number: true becomes 1, false 0.
            long l1 = desktopentity1.isActive ? 1 : 0;
            sqlstatement.y(l1, 4);
            DateTimeFormatter LOCAL_DATE_TIME = DateConverter.FORMATTER;
            String s1 = DateConverter.formatTimestamp(desktopentity1.createdTimestamp);
            // When formatTimestamp returns null the position is filled with u(5) instead of a
            // string; every nullable column below follows the same pattern.
            if(s1 == null)
            {
                sqlstatement.u(5);
            } else
            {
                sqlstatement.i(5, s1);
            }
            String s2 = DateConverter.formatTimestamp(desktopentity1.updatedTimestamp);
            if(s2 == null)
            {
                sqlstatement.u(6);
            } else
            {
                sqlstatement.i(6, s2);
            }
            sqlstatement.y(desktopentity1.uid, 7);
            return;
        }

        //desktop dock
        case 2:
            sqlstatement.y(((DesktopDockEntity)obj).uid, 1);
            return;

        case 3:
        {
            DesktopDockEntity desktopdockentity = (DesktopDockEntity)obj;
            // Positions 2 to 4 are desktop_id, num_of_columns and num_of_rows, in the order c()
            // lists them for kind 3.
            sqlstatement.y(desktopdockentity.uid, 1);
            sqlstatement.y(desktopdockentity.desktopId, 2);
            sqlstatement.y(desktopdockentity.numOfColumns, 3);
            sqlstatement.y(desktopdockentity.numOfRows, 4);
            DateTimeFormatter LOCAL_DATE_TIME = DateConverter.FORMATTER;
            String s6 = DateConverter.formatTimestamp(desktopdockentity.createdTimestamp);
            if(s6 == null)
            {
                sqlstatement.u(5);
            } else
            {
                sqlstatement.i(5, s6);
            }
            String s7 = DateConverter.formatTimestamp(desktopdockentity.updatedTimestamp);
            if(s7 == null)
            {
                sqlstatement.u(6);
            } else
            {
                sqlstatement.i(6, s7);
            }
            sqlstatement.y(desktopdockentity.uid, 7);
            return;
        }

        //desktop dock item
        case 4:
        {
            DesktopDockItemEntity desktopdockitementity = (DesktopDockItemEntity)obj;
            // The composite key binds dock id first, then item id, matching the WHERE order in
            // c().
            sqlstatement.y(desktopdockitementity.desktopDockId, 1);
            sqlstatement.y(desktopdockitementity.desktopItemId, 2);
            return;
        }

        //desktop item
        case 5:
            sqlstatement.y(((DesktopItemEntity)obj).uid, 1);
            return;

        case 6:
        {
            DesktopItemEntity desktopitementity = (DesktopItemEntity)obj;
            // Ten positions here: nine SET columns, then uid again at 10 for WHERE.
            sqlstatement.y(desktopitementity.uid, 1);
            sqlstatement.y(desktopitementity.columnSpan, 2);
            sqlstatement.y(desktopitementity.rowSpan, 3);
            sqlstatement.i(4, desktopitementity.type);
            sqlstatement.i(5, desktopitementity.packageName);
            Integer integer = desktopitementity.widgetId;
            // widgetId is a boxed Integer; null goes through u(6), otherwise it is widened to
            // long, so 42 is bound as 42L.
            if(integer == null)
            {
                sqlstatement.u(6);
            } else
            {
                long l2 = integer.intValue();
                sqlstatement.y(l2, 6);
            }
            String s3 = desktopitementity.widgetClassName;
            // widgetClassName may be null and gets the same u-or-i choice at position 7.
            if(s3 == null)
            {
                sqlstatement.u(7);
            } else
            {
                sqlstatement.i(7, s3);
            }
            DateTimeFormatter LOCAL_DATE_TIME = DateConverter.FORMATTER;
            String s4 = DateConverter.formatTimestamp(desktopitementity.createdTimestamp);
            if(s4 == null)
            {
                sqlstatement.u(8);
            } else
            {
                sqlstatement.i(8, s4);
            }
            String s5 = DateConverter.formatTimestamp(desktopitementity.updatedTimestamp);
            if(s5 == null)
            {
                sqlstatement.u(9);
            } else
            {
                sqlstatement.i(9, s5);
            }
            sqlstatement.y(desktopitementity.uid, 10);
            return;
        }

        //desktop page entity
        case 7:
            sqlstatement.y(((DesktopPageEntity)obj).uid, 1);
            return;

        case 8:
        {
            DesktopPageEntity desktoppageentity = (DesktopPageEntity)obj;
            sqlstatement.y(desktoppageentity.uid, 1);
            sqlstatement.y(desktoppageentity.desktopId, 2);
            // isHome is bound as 1 or 0 at position 3; index goes to position 4, the page_index
            // column.
            long l = desktoppageentity.isHome ? 1 : 0;
            sqlstatement.y(l, 3);
            sqlstatement.y(desktoppageentity.index, 4);

            DateTimeFormatter LOCAL_DATE_TIME = DateConverter.FORMATTER;
            String s10 = DateConverter.formatTimestamp(desktoppageentity.createdTimestamp);

            if(s10 == null)
            {
                sqlstatement.u(5);
            }
            else
            {
                sqlstatement.i(5, s10);
            }


            String s11 = DateConverter.formatTimestamp(desktoppageentity.updatedTimestamp);
            if(s11 == null)
            {
                sqlstatement.u(6);
            } else
            {
                sqlstatement.i(6, s11);
            }
            sqlstatement.y(desktoppageentity.uid, 7);
            return;
        }

        //desktop page item
        case 9:
        {
            DesktopPageItemEntity desktoppageitementity = (DesktopPageItemEntity)obj;
            // Page id first, then item id, matching the WHERE order for kind 9.
            sqlstatement.y(desktoppageitementity.desktopPageId, 1);
            sqlstatement.y(desktoppageitementity.desktopItemId, 2);
            return;
        }

        //item launch event
        default:
            // Any kind not listed, such as 10, is cast to an item launch event and deleted by uid.
            sqlstatement.y(((ItemLaunchEventEntity)obj).uid, 1);
            return;
        }

    }

    @Override
    public final String c()
    {
        // Kinds 1, 3, 6 and 8 are updates; every other kind is a delete, and the numbers must
        // match those in e().
        switch(kind)
        {
        case 0:
            return "DELETE FROM `desktops` WHERE `uid` = ?";

        case 1:
            // UPDATE OR ABORT makes SQLite stop this statement and undo its changes on a
            // constraint conflict, such as a new uid already in use.
            return "UPDATE OR ABORT `desktops` SET `uid` = ?,`num_of_columns` = ?,`num_of_rows` = ?,`is_active` = ?,`created` = ?,`updated` = ? WHERE `uid` = ?";

        case 2:
            return "DELETE FROM `desktop_docks` WHERE `uid` = ?";

        case 3:
            return "UPDATE OR ABORT `desktop_docks` SET `uid` = ?,`desktop_id` = ?,`num_of_columns` = ?,`num_of_rows` = ?,`created` = ?,`updated` = ? WHERE `uid` = ?";

        case 4:
            // Link rows have no uid, so the row is found by both ids together.
            return "DELETE FROM `desktop_dock_items` WHERE `desktop_dock_id` = ? AND `desktop_item_id` = ?";

        case 5:
            return "DELETE FROM `desktop_items` WHERE `uid` = ?";

        case 6:
            return "UPDATE OR ABORT `desktop_items` SET `uid` = ?,`column_span` = ?,`row_span` = ?,`type` = ?,`package_name` = ?,`widget_id` = ?,`widget_class_name` = ?,`created` = ?,`updated` = ? WHERE `uid` = ?";

        case 7:
            return "DELETE FROM `desktop_pages` WHERE `uid` = ?";

        case 8:
            return "UPDATE OR ABORT `desktop_pages` SET `uid` = ?,`desktop_id` = ?,`is_home` = ?,`page_index` = ?,`created` = ?,`updated` = ? WHERE `uid` = ?";

        case 9:
            return "DELETE FROM `desktop_page_items` WHERE `desktop_page_id` = ? AND `desktop_item_id` = ?";

        default:
            return "DELETE FROM `item_launch_events` WHERE `uid` = ?";
        }
    }
}
