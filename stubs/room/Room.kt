// Stands in for Room's database builder (made-up name room.Room): copies a packaged database out of
// the assets on first open, creates the generated database class and sets up its open helper and
// query executor, as androidx.room.Room does for a RoomDatabase.
package room

import android.content.Context
import com.yahoo.launcher.db.AppDatabase
import executor.TaskExecutor
import sqlite.FrameworkOpenHelperFactory
import java.io.File

object Room {
    @JvmStatic
    fun <T : AppDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String): Builder<T> =
        Builder(context, klass, name)

    class Builder<T : AppDatabase>(val context: Context, val klass: Class<T>, val name: String) {
        var assetPath: String? = null

        fun createFromAsset(path: String): Builder<T> {
            assetPath = path
            return this
        }

        fun build(): T {
            val file = context.getDatabasePath(name)
            val asset = assetPath
            if (asset != null && !file.exists()) {
                copyAsset(asset, file)
            }
            // The generated class sits beside the database class with an _Impl suffix.
            @Suppress("UNCHECKED_CAST")
            val db = Class.forName(klass.name + "_Impl").getDeclaredConstructor().newInstance() as T
            val config = DatabaseConfiguration(context, name, TaskExecutor(), FrameworkOpenHelperFactory())
            db.internalOpenHelper = db.createOpenHelper(config)
            db.internalQueryExecutor = config.queryExecutor
            return db
        }

        private fun copyAsset(path: String, file: File) {
            file.parentFile?.mkdirs()
            // Copied to a temporary file first, so a failed copy never leaves a half database.
            val tmp = File(file.path + ".tmp")
            context.assets.open(path).use { input -> tmp.outputStream().use { input.copyTo(it) } }
            if (!tmp.renameTo(file)) {
                throw IllegalStateException("Could not copy the packaged database to $file")
            }
        }
    }
}
