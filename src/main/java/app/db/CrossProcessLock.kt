/*
 * Pairs two untyped fields, key and value, and gives them a different meaning in each role the
 * instance is built for: a file channel and its lock, a text and its paint for cursor stepping, a
 * database for reading desktops, a class-to-instance cache, a crash-report controller, and more.
 * Each method casts key and value to the types its role needs, so calling a method on an instance
 * built for another role throws ClassCastException. The companion's acquire builds the lock role,
 * and release must be called on that same instance to free the lock and its channel.
 */
package app.db

import B3.E0_2
import B3.i0_2
import C.w_2
import I8.N_2
import I8.X_2
import I8.e0_2
import I8.r_2
import I8.s_2
import Q.h0_2
import android.content.Context
import android.database.Cursor
import android.graphics.Paint
import android.text.TextPaint
import android.util.Log
import app.db.converter.DateConverter
import app.desktop.entity.DesktopEntity
import com.google.android.gms.internal.measurement.B_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.tasks.Task
import com.yahoo.launcher.db.AppDatabase
import com.yahoo.launcher.db.AppDatabase_Impl
import d9.m_2
import d9.x_2
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.time.OffsetDateTime
import java.util.concurrent.Executor
import kotlin.reflect.KClass
import kotlin.reflect.KType
import y0.G_2
import y0.c0_2
import y0.d0_2

class CrossProcessLock : d0_2, e0_2, L0.c_2, M8.d_2, E3.e_2<Any?, Any?>, M4.h_2, B_2, d9.g_2 {
    /**
     * Read by every method through a cast; stays null when the no-argument constructor is used and
     * nothing assigns it later.
     */
    @JvmField
    var key: Any? = null

    /**
     * Second half of the pair; its expected type depends on the method that reads it, for example
     * a FileLock in release or a TextPaint in the cursor methods.
     */
    @JvmField
    var value: Any? = null

    /**
     * The first argument goes into value and the second into key, the reverse of the
     * three-argument constructor below.
     */
    constructor(value: Any?, key: Any?) {
        this.value = value
        this.key = key
    }

    /**
     * Assigns in declaration order, key then value; acquire uses this form to store the channel as
     * key and the lock as value.
     */
    constructor(key: Any?, value: Any?, flag: Boolean) {
        this.key = key
        this.value = value
    }

    /**
     * Kind 7 starts key and value as two empty lists; any other kind stores M8.d_2.b in key and an
     * empty HashMap in value, which is the map getOrCreate fills.
     */
    constructor(kind: Int) {
        when (kind) {
            7 -> {
                key = ArrayList<Any?>()
                value = ArrayList<Any?>()
            }
            else -> {
                key = M8.d_2.b
                value = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * The function in key is what e calls on a cache miss, and the fresh s_2 in value holds e's
     * per-class entries.
     */
    constructor(compute: Function2<Any?, Any?, Any?>) {
        key = compute
        value = s_2()
    }

    constructor()

    /**
     * When value holds an Executor the call is wrapped in an m_2 bound to it; otherwise the call
     * is returned unchanged.
     */
    override fun a(call: x_2): Any {
        val executor: Executor? = this.value as Executor?
        return if (executor != null) m_2(executor, call) else call
    }

    /**
     * Packs this and the items into a W4.i task with code 5 and hands it to the handler stored in
     * value.i.
     */
    override fun b(items: Set<*>) {
        val handler: N4.h_2 = (this.value as E0_2).i as W4.j_2
        val task = W4.i(5, this, items)
        // Reading U triggers the static initialization of W4.j_2.
        W4.j_2.U
        handler.f(task)
    }

    // Keeps at most seven slots per content type; the rest are removed.
    override fun c(slots: c0_2) {
        // The counts are cleared on each call, so the limit applies per call. Because slots are
        // visited in iteration order, the first seven of each type survive: with nine slots of
        // type A, the eighth and ninth are removed.
        val counts = this.value as LinkedHashMap<Any?, Int>
        counts.clear()
        val it = slots.d.iterator()
        while (it.hasNext()) {
            val type: Any? = (this.key as w_2).b(it.next())
            val count: Int = counts[type] ?: 0
            if (count == 7) {
                it.remove()
            } else {
                counts[type] = count + 1
            }
        }
    }

    override fun d(): Type = this.key as Type

    /**
     * Memoizes compute per class and per type-argument list. A thrown exception is stored as
     * Result.failure, so a second call with the same class and types returns that failure without
     * calling compute again.
     */
    override fun e(key: KClass<*>, types: ArrayList<KType>): Result<E8.a_2?> {
        val holder = (this.value as s_2).get(key.java) as X_2
        val entry = (holder.a.get() ?: holder.a(r_2())) as I8.d0_2
        // Each type is wrapped in N_2, and the wrapped list is the key into entry.a.
        val wrappedTypes = types.map { N_2(it) }
        val cached = entry.a.getOrPut(wrappedTypes) {
            try {
                Result.success((this.key as Function2<Any?, Any?, Any?>).invoke(key, types) as E8.a_2?)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
        return cached as Result<E8.a_2?>
    }

    /**
     * Returns the cursor stop before position, searching the whole text as left-to-right context;
     * getTextRunCursor gives -1 when there is none.
     */
    override fun f(position: Int): Int {
        val text = this.key as CharSequence
        return (this.value as TextPaint).getTextRunCursor(
            text,
            0,
            text.length,
            false,
            position,
            Paint.CURSOR_BEFORE,
        )
    }

    /**
     * Same search as f, but for the next stop after position.
     */
    override fun g(position: Int): Int {
        val text = this.key as CharSequence
        return (this.value as TextPaint).getTextRunCursor(
            text,
            0,
            text.length,
            false,
            position,
            Paint.CURSOR_AFTER,
        )
    }

    override fun h(data: n_2): i0_2 {
        val copy = (this.key as i0_2).p()
        val name = this.value as String
        copy.w(name, data)
        (copy.r_3 as HashMap<Any?, Any?>)[name] = true
        return copy
    }

    override fun i(first: Any?, second: Any?): Boolean {
        val extractor = this.key as w_2
        return extractor.b(first) == extractor.b(second)
    }

    /**
     * Steps one stop forward but returns -1 when the stop reached has no further stop after it, so
     * the last stop in the text is never returned.
     */
    override fun j(position: Int): Int {
        val text = this.key as CharSequence
        val after: Int =
            (this.value as TextPaint).getTextRunCursor(
                text,
                0,
                text.length,
                false,
                position,
                Paint.CURSOR_AFTER,
            )

        if (after == -1) return -1
        return if ((this.value as TextPaint).getTextRunCursor(
                text,
                0,
                text.length,
                false,
                after,
                Paint.CURSOR_AFTER,
            ) == -1
        ) -1 else after
    }

    /**
     * Mirror of j: steps one stop back and returns -1 when the stop reached has no earlier stop,
     * so the first stop is never returned.
     */
    override fun k(position: Int): Int {
        val text = this.key as CharSequence
        val before: Int =
            (this.value as TextPaint).getTextRunCursor(
                text,
                0,
                text.length,
                false,
                position,
                Paint.CURSOR_BEFORE,
            )

        if (before == -1) return -1
        return if ((this.value as TextPaint).getTextRunCursor(
                text,
                0,
                text.length,
                false,
                before,
                Paint.CURSOR_BEFORE,
            ) == -1
        ) -1 else before
    }

    /**
     * The Boolean result decides the branch. False deletes the files in controller.g.c that pass
     * filter r, empties the three directories of the report store, calls controller.q.c(null) and
     * returns the task from I3.b_2.s0(null). True calls c(null) on arbiter.h and returns the
     * continuation of the task in key, run on the controller's executor.
     */
    override fun m(result: Any?): Task<*> {
        val sendReports = result as Boolean
        val controller = this.value as T3.m_2
        val task: Task<*>
        if (!sendReports) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val filter: T3.h_2 = T3.m_2.r
            for (file in Z3.c_2.j((controller.g.c as File).listFiles(filter)) as List<File>) {
                file.delete()
            }
            val store: Z3.c_2 = (controller.m.b as Z3.a_2).b
            Z3.a_2.a(Z3.c_2.j((store.e as File).listFiles()))
            Z3.a_2.a(Z3.c_2.j((store.f as File).listFiles()))
            Z3.a_2.a(Z3.c_2.j((store.g as File).listFiles()))
            controller.q.c(null)
            task = I3.b_2.s0(null)
        } else {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
            }
            val arbiter: T3.v_2 = controller.b
            if (!sendReports) {
                throw IllegalStateException("An invalid data collection token was used.")
            }
            (arbiter.h as E3.f_2).c(null)
            val executor: U3.c_2 = controller.e.a
            task = (this.key as E3.n_2).o(executor, L4.e_2(this))
        }
        return task
    }

    /**
     * Reads every row of desktops, finds each column index by name once, and maps each row to a
     * DesktopEntity. Room's assertNotSuspendingTransaction check runs before the query.
     */
    fun loadDesktops(): ArrayList<DesktopEntity> {
        val sql: String = "SELECT * FROM desktops"
        val count = 0
        val _statement: V1.v_2 = V1.v_2.c(count, sql)
        val db: AppDatabase = this.key as AppDatabase_Impl
        db.assertNotSuspendingTransaction()
        val _cursor: Cursor = q3.a_2.H(db, _statement)
        try {
            val _cursorIndexOfUid: Int = p2.g_2.y(_cursor, "uid")
            val _cursorIndexOfNumOfColumns: Int = p2.g_2.y(_cursor, "num_of_columns")
            val _cursorIndexOfNumOfRows: Int = p2.g_2.y(_cursor, "num_of_rows")
            val _cursorIndexOfIsActive: Int = p2.g_2.y(_cursor, "is_active")
            val _cursorIndexOfCreated: Int = p2.g_2.y(_cursor, "created")
            val _cursorIndexOfUpdated: Int = p2.g_2.y(_cursor, "updated")
            val _result = ArrayList<DesktopEntity>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _tmpUid = _cursor.getLong(_cursorIndexOfUid)
                val _tmp = _cursor.getInt(_cursorIndexOfNumOfColumns)
                val _tmp_1 = _cursor.getInt(_cursorIndexOfNumOfRows)
                // is_active is stored as an integer; any non-zero value reads as true.
                val _tmp_2 = (_cursor.getInt(_cursorIndexOfIsActive) != 0)
                var _tmp_3: String?
                _tmp_3 =
                    if (_cursor.isNull(_cursorIndexOfCreated)) null
                    else _cursor.getString(_cursorIndexOfCreated)
                // A null column, or a string the converter turns into null, aborts the whole load
                // with IllegalStateException rather than skipping the row.
                val _tmpCreated: OffsetDateTime? = DateConverter.toOffsetDateTime(_tmp_3)
                if (_tmpCreated == null) {
                    throw IllegalStateException(
                        "Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.",
                    )
                }
                var _tmp_4: String?
                _tmp_4 =
                    if (_cursor.isNull(_cursorIndexOfUpdated)) null
                    else _cursor.getString(_cursorIndexOfUpdated)
                val _tmpUpdated: OffsetDateTime? = DateConverter.toOffsetDateTime(_tmp_4)
                if (_tmpUpdated == null) {
                    throw IllegalStateException(
                        "Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.",
                    )
                }
                _result.add(DesktopEntity(_tmpUid, _tmp, _tmp_1, _tmp_2, _tmpCreated, _tmpUpdated))
            }
            return _result
        } finally {
            _cursor.close()
            _statement.k()
        }
    }

    /**
     * Reads value's wrapped value anew on each call and casts it to G_2.
     */
    fun currentValue(): G_2 = (this.value as h0_2<*>).value as G_2

    // True when the stored instance is missing while a candidate is given, or differs from it.
    fun differsFrom(candidate: control.Instance?): Boolean {
        synchronized(this) {
            val current = this.key as control.Instance?
            if (current != null || candidate == null) {
                return current != null && current != candidate
            }
        }
        return true
    }

    /**
     * Synchronized so that two threads asking for the same class get one shared instance; a new
     * one is made through the no-argument constructor and kept in the map in value.
     */
    @Synchronized
    fun getOrCreate(type: Class<*>): control.Instance {
        val cached = (this.value as HashMap<Any?, Any?>)[type] as control.Instance?
        if (cached != null) {
            return cached
        }
        try {
            val created = type.newInstance() as control.Instance
            (this.value as HashMap<Any?, Any?>)[type] = created
            return created
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Error when accessing class " + type.name, e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Error when instantiating class " + type.name, e)
        }
    }

    /**
     * Releases the lock before closing its channel; an IOException from either step is logged and
     * not rethrown.
     */
    fun release() {
        try {
            (this.value as FileLock).release()
            (this.key as FileChannel).close()
        } catch (t: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", t)
        }
    }

    companion object {
        @JvmStatic
        fun acquire(context: Context): CrossProcessLock? {
            var lockChannel: FileChannel? = null
            var bytesLock: FileLock? = null
            var exception: Throwable? = null
            try {
                val lockFile = File(context.filesDir, "generatefid.lock")
                val stream = RandomAccessFile(lockFile, "rw")
                lockChannel = stream.channel
                bytesLock = lockChannel.lock()
                return CrossProcessLock(lockChannel, bytesLock, false)
            } catch (t: IOException) {
                exception = t
            } catch (t: Error) {
                exception = t
            } catch (t: OverlappingFileLockException) {
                exception = t
            }
            Log.e(
                "CrossProcessLock",
                "encountered error while creating and acquiring the lock, ignoring",
                exception,
            )
            // Frees whatever was acquired before the failure, ignoring further IOExceptions, so a
            // failed attempt leaves no lock held.
            if (bytesLock != null) {
                try {
                    bytesLock.release()
                } catch (ignored: IOException) {
                }
            }
            if (lockChannel != null) {
                try {
                    lockChannel.close()
                } catch (ignored: IOException) {
                }
            }
            return null
        }
    }

    /** As a layout node's intrinsics holder: the node, whose measure policy is value. */
    @JvmField
    var node: Any? = null

    /**
     * In the layout role, value holds the measure policy and is cast on every call.
     */
    fun getMeasurePolicy(): app.measure.MeasurePolicy = this.value as app.measure.MeasurePolicy
}
