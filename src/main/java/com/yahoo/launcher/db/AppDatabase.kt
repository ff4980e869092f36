/*
 * Abstract database base that owns the open helper, query executor, invalidation tracker and a
 * per-thread suspending-transaction marker. It wraps the writable database with thread checks and
 * transaction bracketing. Subclasses supply the tracker, the open helper and one accessor per
 * data-access type. Callers pair beginTransaction, setTransactionSuccessful and endTransaction;
 * when the outermost transaction ends, the tracker's refresh is queued on the query executor.
 */
package com.yahoo.launcher.db

import android.database.Cursor
import android.os.CancellationSignal
import android.os.Looper
import app.db.CrossProcessLock
import app.db.DesktopDao
import app.db.DesktopStore
import app.db.DesktopStore2
import app.db.DispatchHolder
import app.db.HttpRequestBuilder
import app.db.SessionHolder
import executor.TaskExecutor
import framework.CachedDatabase
import framework.QueryCursorFactory
import room.DatabaseConfiguration
import room.DelegatingOpenHelper
import room.InvalidationTracker
import sqlite.SupportOpenHelper
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.Collections
import java.util.concurrent.locks.ReentrantReadWriteLock

abstract class AppDatabase {
    @Volatile
    @JvmField
    var database: CachedDatabase? = null

    lateinit var internalQueryExecutor: TaskExecutor

    /**
     * openHelper reads this field, so any database call made before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var internalOpenHelper: SupportOpenHelper

    @JvmField
    var callbacks: ArrayList<Any?>? = null

    /**
     * Built while the base constructor runs, before subclass fields are initialized, so an
     * override must not read subclass state.
     */
    @JvmField
    val invalidationTracker: InvalidationTracker = createInvalidationTracker()

    @JvmField
    val autoMigrationSpecMap = LinkedHashMap<Any?, Any?>()

    @JvmField
    val readWriteLock = ReentrantReadWriteLock()

    /**
     * A non-null value marks the current thread as inside a suspending transaction.
     */
    @JvmField
    val suspendingTransaction = ThreadLocal<Any?>()

    @JvmField
    val typeConverters: LinkedHashMap<Any?, Any?>

    init {
        Collections.synchronizedMap(LinkedHashMap<Any?, Any?>())
        typeConverters = LinkedHashMap()
    }

    companion object {
        // Follows the delegate chain until a helper of the given type is found
        @JvmStatic
        fun unwrapOpenHelper(type: Class<*>, helper: SupportOpenHelper): Any? {
            if (type.isInstance(helper)) {
                return helper
            }
            return if (helper is DelegatingOpenHelper) unwrapOpenHelper(type, helper.delegate) else null
        }
    }

    fun assertNotMainThread() {
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            throw IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.")
        }
    }

    fun assertNotSuspendingTransaction() {
        // Throws only when this thread carries the marker while the writable database has no open
        // transaction.
        if (!openHelper.writableDatabase.inTransaction() && suspendingTransaction.get() != null) {
            throw IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.")
        }
    }

    fun beginTransaction() {
        assertNotMainThread()
        assertNotMainThread()
        val db = openHelper.writableDatabase
        invalidationTracker.syncTriggers(db)
        if (db.isWriteAheadLoggingEnabled()) {
            db.beginTransactionNonExclusive()
        } else {
            db.beginTransaction()
        }
    }

    abstract fun createInvalidationTracker(): InvalidationTracker

    abstract fun createOpenHelper(config: DatabaseConfiguration): SupportOpenHelper

    abstract fun sessionHolder(): SessionHolder
    abstract fun desktopStore(): DesktopStore
    abstract fun crossProcessLock(): CrossProcessLock
    abstract fun httpRequestBuilder(): HttpRequestBuilder
    abstract fun desktopDao(): DesktopDao
    abstract fun desktopStore2(): DesktopStore2
    abstract fun dispatchHolder(): DispatchHolder

    /**
     * These defaults declare no auto-migrations, specs or converters; AppDatabase_Impl overrides
     * all three.
     */
    open fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
        return emptyList<Any>()
    }

    val openHelper: SupportOpenHelper
        get() = internalOpenHelper

    open fun getRequiredAutoMigrationSpecs(): Set<*> {
        return emptySet<Any>()
    }

    open fun getRequiredTypeConverters(): Map<*, *> {
        return emptyMap<Any, Any>()
    }

    fun endTransaction() {
        openHelper.writableDatabase.endTransaction()
        // Ending a nested transaction only closes one level; the refresh is queued once the
        // outermost transaction has ended.
        if (!openHelper.writableDatabase.inTransaction()) {
            val tracker = invalidationTracker
            // Schedules a single refresh until the pending one has run
            if (tracker.pendingRefresh.compareAndSet(false, true)) {
                tracker.database.internalQueryExecutor.execute(tracker.refreshRunnable)
            }
        }
    }

    fun query(query: SupportSQLiteQuery, signal: CancellationSignal?): Cursor {
        assertNotMainThread()
        assertNotSuspendingTransaction()
        val cursor: Cursor
        // With a signal, the raw query goes through a cursor factory that holds the query object,
        // and the selection arguments stay empty. Without a signal, the helper's own query(query)
        // runs.
        if (signal != null) {
            val db = openHelper.writableDatabase
            val sql = query.sql
            val selectionArgs = CachedDatabase.EMPTY_STRING_ARRAY
            val cursorFactory = QueryCursorFactory(0, query)
            cursor = db.delegate.rawQueryWithFactory(cursorFactory, sql, selectionArgs, "", signal)
        } else {
            cursor = openHelper.writableDatabase.query(query)
        }
        return cursor
    }

    fun setTransactionSuccessful() {
        openHelper.writableDatabase.setTransactionSuccessful()
    }
}
