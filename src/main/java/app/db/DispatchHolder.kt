/*
 * Combines several unrelated roles in one holder. The integer kind and the two untyped slots,
 * first and second, decide which methods can be used: database reads and writes on the item launch
 * events table, a cached serializer lookup, callback relays onto an executor, word-boundary search
 * over text, a string pair with value equality, font and analytics result routing, and a settings
 * fetch that caches and publishes its result. Each method casts first and second to the types its
 * role needs. A holder must therefore come from the constructor that matches the methods later
 * called on it, or a ClassCastException follows.
 */
package app.db

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import cache.CacheFile
import com.google.android.gms.common.api.internal.x_2
import com.google.android.gms.internal.measurement.B_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.tasks.Task
import com.yahoo.launcher.db.AppDatabase
import com.yahoo.launcher.db.AppDatabase_Impl
import app.desktop.entity.ItemLaunchEventEntity
import common.CloseUtils
import common.TaskCallable
import common.TaskRunnable
import dbquery.DbUtil
import events.AnalyticsEventReceiver
import files.FileStore
import androidx.core.provider.FontsContractCompat.FontRequestCallback
import fontload.FontResult
import http.CallResponse
import java.util.concurrent.Executor
import http.ExecutorCall
import http.RequestCall
import http.ResponseCallback
import launches.PackageLaunchCount
import org.json.JSONObject
import reports.ReportController
import runnables.IndexedTask
import scope.ScopeEnvironment
import serial.TypeSerializer
import settings.SettingsController
import settingsmodel.Settings
import settingsmodel.SettingsParser
import settingsmodel.SettingsRequest
import okio.Source
import sourcewrap.SourceWrapper
import sqlite.SqlQuery
import taskutil.TaskResults
import tasks.SuccessStep
import tasks.TaskSource
import textsegment.BoundaryFinder
import textsegment.WordIteratorWrapper
import typecache.CachedValue
import typecache.TypeCache
import typekey.TypeKey
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.BreakIterator
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * Only equals, hashCode and toString read kind. first and second are var so the secondary
 * constructors can replace them after delegating.
 */
class DispatchHolder(val kind: Int, var first: Any?, var second: Any?) : TypeCache, BoundaryFinder, SuccessStep, B_2, ResponseCallback {

    constructor(kind: Int) : this(kind, null, null)

    // Stores the two values in reverse order
    constructor(kind: Int, second: Any?, first: Any?, swapped: Boolean) : this(kind, first, second)

    /**
     * Kind 6 keeps the raw source in second and a SourceWrapper around that same source in first.
     */
    constructor(source: Source) : this(6, null, source) {
        this.first = SourceWrapper(source)
    }

    /**
     * Kind 4 backs invoke(key): first is the generator and second is the shared map that caches
     * its output per class.
     */
    constructor(compute: Function1<*, *>)
            : this(4, compute, ConcurrentHashMap<Any?, Any?>())

    constructor(runnable: Runnable) : this(14, runnable, CopyOnWriteArrayList<Any?>()) {
        HashMap<Any?, Any?>()
    }

    /**
     * Kind 0 backs the two database methods. first is the database, and second is reassigned to
     * the insert adapter that insertLaunchEvent casts back.
     */
    constructor(database: AppDatabase_Impl) : this(0, database, null) {
        second = EntityInsertAdapter(database, 6)
        DesktopEntityAdapter(database, 10)
        DesktopClearStatement(database, 3)
    }

    /**
     * Expects first to be a marker name and second a FileStore, and creates an empty file with
     * that name directly under the store's root. An IOException is logged, not thrown. An existing
     * file is left alone because createNewFile then just returns false.
     */
    fun createMarkerFile() {
        val markerName = first as String
        try {
            val storage = second as FileStore
            File(storage.rootDir as File, markerName).createNewFile()
        } catch (ioe: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $markerName", ioe)
        }
    }

    /** DAO implementation: stores one launch through kind 0's insert adapter. */

    /** DAO implementation **/
    fun queryTopLaunchedPackages(): ArrayList<PackageLaunchCount> {
        val sql =
            "SELECT package_name AS packageName, COUNT(uid) AS launchCount FROM item_launch_events GROUP BY package_name ORDER BY launchCount DESC LIMIT 10"
        // Zero bound arguments; the statement must be released, which the finally block does.
        val stmtStr = SqlQuery.acquire(0, sql)
        val database: AppDatabase = first as AppDatabase_Impl
        database.assertNotSuspendingTransaction()
        val c: Cursor = DbUtil.query(database, stmtStr)
        return try {
            // Column 0 is packageName and column 1 is launchCount, in SELECT order. At most ten
            // rows come back, highest count first.
            val list = ArrayList<PackageLaunchCount>(c.getCount())
            while (c.moveToNext()) {
                val packageName = c.getString(0)
                val launchCount = c.getInt(1)
                list.add(PackageLaunchCount(packageName, launchCount))
            }
            list
        } finally {
            // Cursor and statement are freed even when reading a row throws.
            c.close()
            stmtStr.release()
        }
    }

    /** DAO implementation: one row per launch, through the insert adapter in second. */
    fun insertLaunchEvent(event: ItemLaunchEventEntity) {
        val database: AppDatabase = first as AppDatabase_Impl
        database.assertNotSuspendingTransaction()
        // If insertAll throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally rolls the insert back.
        database.beginTransaction()
        try {
            (second as EntityInsertAdapter).insertAll(listOf(event))
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Defines the name held in second, bound to value, on the result of first.copy() rather than
     * on first itself, and returns that result.
     */
    override fun h(value: n_2): ScopeEnvironment {
        val copy = (first as ScopeEnvironment).copy()
        copy.define(second as String?, value)
        return copy
    }

    /**
     * On a miss, generates a serializer for the key's class and caches it in the map in second.
     * Under a race two threads may both run the generator, but putIfAbsent keeps only the first
     * stored entry and every caller returns that entry's value.
     */
    override fun invoke(key: TypeKey): TypeSerializer {
        val handlers = second as ConcurrentHashMap<Class<*>, CachedValue>
        val next = key.java
        val handler = handlers.get(next) ?: run {
            val generator: Function1<TypeKey, TypeSerializer> =
                (first as Function1<TypeKey, TypeSerializer>)
            val newHandler = CachedValue(generator.invoke(key))
            val existing = handlers.putIfAbsent(next, newHandler)
            existing ?: newHandler
        }
        return handler.value
    }

    /**
     * Relay: first holds the real ResponseCallback and second the ExecutorCall. The failure is
     * wrapped with this holder and that callback in a TaskRunnable and posted to callbackExecutor,
     * so the callback runs there and not on the calling thread.
     */
    override fun onFailure(
        call: RequestCall,
        throwable: Throwable
    ) {
        (second as ExecutorCall).callbackExecutor.execute(
            TaskRunnable(this, first as ResponseCallback, throwable)
        )
    }

    /**
     * Posted the same way as failures, but the TaskRunnable is built from the response and an
     * extra 4.
     */
    override fun onResponse(
        call: RequestCall,
        response: CallResponse
    ) {
        val executor = (second as ExecutorCall).callbackExecutor
        executor.execute(
            TaskRunnable(this, first as ResponseCallback, response, 4)
        )
    }

    /**
     * For kind 3, two holders are equal only when both are kind 3 and their strings match
     * pairwise, with null matching null. Other kinds use identity equality from Any.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            3 -> { // Pair
                if (other is DispatchHolder && other.kind == 3) {
                    (first as String?) == (other.first as String?) &&
                        (second as String?) == (other.second as String?)
                } else false
            }
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            3 -> { // Pair
                // XOR of the two string hashes, with 0 for null, so equal pairs hash alike. A pair
                // of null and "b" hashes to "b".hashCode().
                var hash = (first as String?)?.hashCode() ?: 0
                hash = hash xor ((second as String?)?.hashCode() ?: 0)
                hash
            }
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (kind) {
            3 -> "Pair{${first as String?} ${second as String?}}"
            else -> super.toString()
        }
    }

    /**
     * Text search with first as the text and second as a WordIteratorWrapper. Calls preceding()
     * until the boundary lands on a non-whitespace character. For "ab  cd" the boundaries are 0,
     * 2, 4 and 6: from 4, preceding gives 2, a space, so it steps again and returns 0. Returns -1
     * when no earlier boundary exists.
     */
    override fun previousStart(offset: Int): Int {
        var current = offset
        do {
            val words = second as WordIteratorWrapper
            // checkOffset is applied to every offset before the iterator uses it, including each
            // intermediate boundary.
            words.checkOffset(current)
            current = (words.breakIterator as BreakIterator).preceding(current)
            if (current == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[current]))
        return current
    }

    /**
     * Calls following() until the character just before the boundary is not whitespace, which is a
     * word end. In "ab  cd" from 2 it passes 4, preceded by a space, and returns 6.
     */
    override fun nextEnd(offset: Int): Int {
        var current = offset
        do {
            val words = second as WordIteratorWrapper
            words.checkOffset(current)
            current = (words.breakIterator as BreakIterator).following(current)
            if (current == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[current - 1]))
        return current
    }

    /**
     * Moves forward to the next boundary sitting on a non-whitespace character, which is a word
     * start. In "ab  cd" from 0 it skips 2 and returns 4. Reaching the text end, as from 4,
     * returns -1 because no word starts there.
     */
    override fun nextStart(offset: Int): Int {
        var current = offset
        while (true) {
            val words = second as WordIteratorWrapper
            words.checkOffset(current)
            current = (words.breakIterator as BreakIterator).following(current)
            if (current == -1) {
                return -1
            }
            val text = first as CharSequence
            if (current == text.length) {
                break
            }
            if (!Character.isWhitespace(text[current])) {
                return current
            }
        }
        return -1
    }

    /**
     * Steps back until the character before the boundary is not whitespace. In "ab  cd" from 6 it
     * skips 4 and returns 2. Boundary 0 has no character before it, so it returns -1.
     */
    override fun previousEnd(offset: Int): Int {
        var current = offset
        do {
            val words = second as WordIteratorWrapper
            words.checkOffset(current)
            current = (words.breakIterator as BreakIterator).preceding(current)
            if (current == -1 || current == 0) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[current - 1]))
        return current
    }

    /**
     * Posts to the Executor in second for the FontRequestCallback in first. Result code 0 posts a
     * task carrying the typeface; any other code posts a task built from that code.
     */
    fun onFontResult(result: FontResult) {
        val resultCode = result.resultCode
        val executor = second as Executor
        val callback = first as FontRequestCallback
        if (resultCode == 0) {
            executor.execute(IndexedTask(16, callback, result.typeface, false))
        } else {
            executor.execute(x_2(resultCode, 1, callback))
        }
    }

    /**
     * Logs at verbose level if the tag allows, then forwards the event only when extras has a
     * name. Params with "_o" equal to "clx" go to the receiver in first. All others go to second,
     * including a missing params bundle, which becomes empty. A null receiver drops the event.
     */
    fun onAnalyticsMessage(what: Int, extras: Bundle) {
        val msg = "Analytics listener received message. ID: $what, Extras: $extras"
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", msg, null)
        }
        val eventName = extras.getString("name")
        if (eventName != null) {
            val params = extras.getBundle("params") ?: Bundle()
            val analyticsConnector: AnalyticsEventReceiver? =
                if ("clx" == params.getString("_o")) {
                    first as ScopeEnvironment?
                } else {
                    second as CacheFile?
                }
            analyticsConnector?.onEvent(eventName, params)
        }
    }

    /**
     * Success continuation with a ReportController in first and a SettingsController in second. It
     * blocks on get() for the JSON made by TaskCallable(1, this) on the background executor. A
     * null JSON skips all settings work, and the method returns a task for a null result either
     * way.
     */
    override fun then(appData: Any?): Task<Void?> {
        val json = (first as ReportController).backgroundWorker.executor
            .submit(TaskCallable(1, this)).get() as JSONObject?
        var writer: FileWriter? = null
        if (json != null) {
            val controller = second as SettingsController
            val parsedData: Settings = (controller.settingsParser as SettingsParser).parseSettingsJson(json)
            val expiresAt = parsedData.expiresAtMillis
            val cache = controller.settingsCache as CacheFile
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            try {
                // expires_at is added before the write, so the cache file and the later log both
                // include it. A write failure is only logged, and the settings are still applied
                // below.
                json.put("expires_at", expiresAt)
                writer = FileWriter(cache.file as File)
                writer.write(json.toString())
                writer.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                // Runs whether or not the write succeeded; if the FileWriter constructor failed,
                // writer is still null here.
                CloseUtils.closeOrLog(writer, "Failed to close settings writer.")
            }
            SettingsController.logSettings(json, "Loaded settings: ")
            val instanceId = (controller.settingsRequest as SettingsRequest).instanceId
            // Mode 0 is MODE_PRIVATE and apply() saves without blocking. Afterwards the parsed
            // settings go into the controller's reference before the pending settings task gets
            // them as its result.
            val editor: SharedPreferences.Editor = (controller.context as Context)
                .getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            editor.putString("existing_instance_identifier", instanceId)
            editor.apply()
            (controller.settings as AtomicReference<Any?>).set(parsedData)
            ((controller.settingsTask as AtomicReference<*>).get() as TaskSource).trySetResult(parsedData)
        }
        return TaskResults.forResult(null)
    }
}
