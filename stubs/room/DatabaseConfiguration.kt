// Stands in for Room's database configuration (made-up name): what the builder hands to the
// database when it is first set up.
package room

import android.content.Context
import executor.TaskExecutor
import sqlite.SupportOpenHelper

class DatabaseConfiguration(
    val context: Context,
    val name: String?,
    val queryExecutor: TaskExecutor,
    val sqliteOpenHelperFactory: SupportOpenHelper.Factory,
)
