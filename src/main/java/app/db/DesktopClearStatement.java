/*
 * Returns SQL that empties one whole desktop table, picked by the kind fixed at construction; none
 * of these statements takes a parameter.
 */
package app.db;

import V1.x_2;

import com.yahoo.launcher.db.AppDatabase;

public final class DesktopClearStatement extends x_2
{
    public final int kind;


    public DesktopClearStatement(AppDatabase db, int i)
    {
        super(db);
        kind = i;
    }

    @Override
    public final String c()
    {
        // 0, 1 and 2 pick docks, items and pages; every other value, negatives included, falls to
        // item_launch_events.
        switch(kind)
        {
        case 0:
            return "DELETE FROM desktop_docks";

        case 1:
            return "DELETE FROM desktop_items";

        case 2:
            return "DELETE FROM desktop_pages";

        default:
            return "DELETE FROM item_launch_events";
        }
    }
}
