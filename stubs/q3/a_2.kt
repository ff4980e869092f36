// Stands in for an R8-merged helper class (obfuscated name); here Room's DBUtil.query member that the DAO code
// calls (runs the query on the database without a cancellation signal) and the app's titled result section.
package q3

import android.database.Cursor
import com.yahoo.launcher.db.AppDatabase
import androidx.sqlite.db.SupportSQLiteQuery

object a_2 {
    @JvmStatic
    fun H(db: AppDatabase, query: SupportSQLiteQuery): Cursor = db.query(query, null)

    /** The app's result section (title, onClick, item contents, modifier, composer, changed, defaults): a clickable
     *  title over its items, each composed as a lazy list item; the stand-in draws neither. */
    @JvmStatic fun e(title: String, onClick: Function0<*>, items: List<*>, modifier: c0.o?, composer: Q.o, changed: Int, defaults: Int) {
        composer.W()
        for (item in items) Q.invokeComposable(item, composer, ItemScope)
        composer.p(true)
    }

    private object ItemScope : z.y_2
}
