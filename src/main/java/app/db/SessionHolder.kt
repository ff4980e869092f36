/*
 * Holds one target object per instance, tagged by a kind number, and serves many unrelated jobs by
 * casting that target to whatever type the called method needs. Each secondary constructor fixes a
 * kind and builds the matching target, such as a one-count latch, a concurrent map, a large string
 * buffer, a consent EnumMap, a cached thread pool or a database handle. Interface callbacks act on
 * the target directly, counting a latch down or completing a pending result. Every method casts
 * target with `as`, so calling a method that does not fit the constructor used throws
 * ClassCastException.
 */
package app.db

import B3.A0_2
import B3.I1_2
import B3.M0_2
import H.Y_2
import H.q0_2
import acookie.Receiver
import android.app.ActivityManager
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.KeyEvent
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.J_2
import androidx.lifecycle.U_2
import androidx.lifecycle.X_2
import app.cookie.BCookieProvider
import app.cookie.TaskCallback
import app.desktop.entity.DesktopDockEntity
import app.util2.CrashUtils
import com.google.android.gms.internal.measurement.j0_2
import com.google.android.gms.internal.measurement.k0_2
import com.google.android.gms.internal.measurement.n0_2
import com.google.android.gms.tasks.Task
import com.yahoo.launcher.db.AppDatabase_Impl
import app.db.converter.DateConverter
import java.util.EnumMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.json.JSONException
import org.json.JSONObject

/**
 * Multi-purpose holder: [kind] selects the behaviour and [target] holds the kind-specific state.
 */
class SessionHolder(val kind: Int, var target: Any?) :
    E3.d_2<Any?>, E3.c_2, E3.b_2, Y_2, Receiver, d9.h_2<Any?> {

    constructor(format: J8.c_2) : this(25, null) {
        target = format
    }
    constructor(map: EnumMap<M0_2, B3.j_2>) : this(3, null) {
        // Copies into a fresh EnumMap so that later setConsentFromCode or setConsentValue writes
        // never reach the caller's map; kind 3 is also the kind that toString renders as a consent
        // string.
        val m = EnumMap<M0_2, B3.j_2>(M0_2::class.java)
        target = m
        m.putAll(map)
    }
    constructor(threadFactory: P8.b_2) : this(15, null) {
        // Zero core threads, no upper bound and a SynchronousQueue mean each task goes straight to
        // an idle thread or a newly created one, and idle threads end after 60 seconds.
        target = ThreadPoolExecutor(
            0,
            Integer.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            threadFactory
        )
    }
    constructor(store: X_2, factory: U_2, defaultCreationExtras: I1.c_2) : this(20, null) {
        target = L4.h_2(store, factory, defaultCreationExtras)
    }
    constructor(database: AppDatabase_Impl) : this(0, null) {
        target = database
        EntityInsertAdapter(database, 1)
        DesktopEntityAdapter(database, 2)
        DesktopEntityAdapter(database, 3)
        DesktopClearStatement(database, 0)
    }
    constructor(kind: Int, z: Boolean) : this(kind, null)
    /**
     * Kinds 7, 10, 23 and 27 get fixed targets; any other kind passed here gets an empty consent
     * EnumMap, which is what setConsentFromCode, setConsentValue and toString's kind 3 branch
     * expect.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            // A count of one means the first a, c or g call releases every waiter, and later
            // countDown calls have no further effect.
            7 -> target = CountDownLatch(1)
            10 -> target = ConcurrentHashMap<Any, Any>(16)
            // Kind 23 buffer that appendSection fills and toString returns.
            23 -> target = StringBuilder(16384)
            27 -> target = j0.b_2()
            else -> target = EnumMap<M0_2, B3.j_2>(M0_2::class.java)
        }
    }
    constructor(menu: l.o) : this(2, null) {
        target = P2.e_2(menu)
    }

    override fun a() {
        (target as CountDownLatch).countDown()
    }

    /**
     * Expects target to be a TaskCallback whose argument is a BCookieProvider; this holder and the
     * received set are wrapped in a new TaskCallback built with 2 and queued on that provider.
     */
    override fun onReceive(set: Set<*>) {
        ((target as TaskCallback).argument as BCookieProvider)
            .enqueue(
                TaskCallback(
                    2,
                    this,
                    set
                )
            )
    }

    override fun c(e1: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * The success and failure callbacks complete the same target, so exactly one outcome comes
     * from whichever of d or e runs first.
     */
    override fun d(call: d9.e_2<Any?>, response: d9.N_2<Any?>) {
        (target as d9.i).complete(response)
    }

    override fun e(call: d9.e_2<Any?>, e1: Throwable) {
        (target as d9.i).completeExceptionally(e1)
    }

    /** Appends a titled, underlined section unless [body] is blank. */
    fun appendSection(title: String, body: String?) {
        // Null, empty or whitespace-only bodies add nothing, not even the title. Example: title
        // "Logs" with body "  x " appends "Logs\n====\nx\n".
        if (body == null) {
            return
        }
        val trim = body.trim()
        if (CrashUtils.isNullOrEmpty(trim)) {
            return
        }
        val t = target as StringBuilder
        // The blank-line separator goes only between sections, so the first section starts at the
        // very beginning of the buffer.
        if (t.isNotEmpty()) {
            t.append("\n\n")
        }
        t.append(title).append("\n")
        // The underline has one '=' per character of the title.
        var i = 0
        val length = title.length
        while (i < length) {
            t.append("=")
            ++i
        }
        t.append("\n").append(trim).append("\n")
    }

    override fun g(o: Any?) {
        (target as CountDownLatch).countDown()
    }

    // Maps modifier + key combinations to command ids; 0 falls back to the wrapped mapping.
    override fun h(event: KeyEvent): Int {
        val shiftPressed = event.isShiftPressed
        var command = 0
        // Modifiers are tested in a fixed order: Shift+Ctrl, then Ctrl alone, then Shift alone,
        // then Alt. Ctrl+Alt+S therefore yields 22 from the Ctrl branch, because Alt is checked
        // only when neither Ctrl nor Shift is held.
        if (shiftPressed && event.isCtrlPressed) {
            val key = H3.a_2.f(event.keyCode)
            if (s0.a_2.a(key, q0_2.i)) {
                command = 35
            } else if (s0.a_2.a(key, q0_2.j)) {
                command = 36
            } else if (s0.a_2.a(key, q0_2.k)) {
                command = 38
            } else if (s0.a_2.a(key, q0_2.l)) {
                command = 37
            }
        } else if (event.isCtrlPressed) {
            val key = H3.a_2.f(event.keyCode)
            if (s0.a_2.a(key, q0_2.i)) {
                command = 4
            } else if (s0.a_2.a(key, q0_2.j)) {
                command = 3
            } else if (s0.a_2.a(key, q0_2.k)) {
                command = 6
            } else if (s0.a_2.a(key, q0_2.l)) {
                command = 5
            } else if (s0.a_2.a(key, q0_2.c)) {
                command = 20
            } else if (s0.a_2.a(key, q0_2.t)) {
                command = 23
            } else if (s0.a_2.a(key, q0_2.s)) {
                command = 22
            } else if (s0.a_2.a(key, q0_2.h)) {
                command = 43
            }
        } else if (event.isShiftPressed) {
            val key = H3.a_2.f(event.keyCode)
            if (s0.a_2.a(key, q0_2.o)) {
                command = 41
            } else if (s0.a_2.a(key, q0_2.p)) {
                command = 42
            }
        } else if (event.isAltPressed) {
            val key = H3.a_2.f(event.keyCode)
            if (s0.a_2.a(key, q0_2.s)) {
                command = 24
            } else if (s0.a_2.a(key, q0_2.t)) {
                command = 25
            }
        }
        return if (command == 0) (target as L4.e_2).h(event) else command
    }

    /**
     * Expects the kind 10 map. Returns null when the descriptor has no inner map or when that
     * inner map lacks the key.
     */
    fun getCached(descriptor: G8.g_2, key: K8.m_2): Any? {
        val t: ConcurrentHashMap<G8.g_2, Map<K8.m_2, Any>> =
            target as ConcurrentHashMap<G8.g_2, Map<K8.m_2, Any>>
        return t.get(descriptor)?.get(key)
    }

    fun getDesktopDocks(desktopId: Long): ArrayList<DesktopDockEntity> {
        // One placeholder, bound at index 1 to desktopId, so the IN clause matches a single
        // desktop.
        val query = V1.v_2.c(1, "SELECT * FROM desktop_docks WHERE desktop_id IN (?)")
        query.y(desktopId, 1)
        val database = target as AppDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor = q3.a_2.H(database, query)
        return try {
            // Column positions are looked up by name once, before the loop, and reused for every
            // row.
            val uidIndex = p2.g_2.y(cursor, "uid")
            val desktopIdIndex = p2.g_2.y(cursor, "desktop_id")
            val columnsIndex = p2.g_2.y(cursor, "num_of_columns")
            val rowsIndex = p2.g_2.y(cursor, "num_of_rows")
            val createdIndex = p2.g_2.y(cursor, "created")
            val updatedIndex = p2.g_2.y(cursor, "updated")
            val arrayList = ArrayList<DesktopDockEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val uid = cursor.getLong(uidIndex)
                val dockDesktopId = cursor.getLong(desktopIdIndex)
                val columns = cursor.getInt(columnsIndex)
                val rows = cursor.getInt(rowsIndex)
                // Both timestamps are required. A NULL column, or a null result from the
                // converter, aborts the whole read with IllegalStateException, and no partial list
                // is returned.
                val created = DateConverter.toOffsetDateTime(if (cursor.isNull(createdIndex)) null else cursor.getString(createdIndex))
                    ?: throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                val updated = DateConverter.toOffsetDateTime(
                    if (cursor.isNull(updatedIndex)) null else cursor.getString(updatedIndex)
                ) ?: throw IllegalStateException(
                    "Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL."
                )
                arrayList.add(
                    DesktopDockEntity(
                        uid,
                        dockDesktopId,
                        columns,
                        rows,
                        created,
                        updated
                    )
                )
            }
            arrayList
        } finally {
            // Runs on success and on that exception alike, so the cursor and the query object are
            // always released.
            cursor.close()
            query.k()
        }
    }

    /**
     * When instance.b() is 1, returns a value that is already true. Otherwise returns a state that
     * starts false and hands it, together with this holder, to instance.g.
     */
    fun acquireReadyResult(): Q.Y0_2<Boolean> {
        val instance = z1.g_2.a()
        if (instance.b() == 1) {
            val ready = R0.j_2(true)
            return ready
        } else {
            val state = Q.d_2.I(false)
            instance.g(B1.c_2(state, this))
            return state
        }
    }

    fun dismissMenus(menu: k.h_2) {
        val t = target
        // Kind 28 targets an ActionMenuView and forwards to its holder when one is set; every
        // other kind treats target as a Toolbar.
        when (kind) {
            28 -> {
                val holder = (t as ActionMenuView).H
                if (holder != null) holder.dismissMenus(menu)
            }
            else -> {
                val toolbar = t as Toolbar
                val presenter = toolbar.d.G
                if (presenter != null) {
                    val popup = presenter.F
                    // Nothing more happens while the presenter's popup reports b() as true.
                    if (popup != null && popup.b()) {
                        return
                    }
                }
                val iterator = (toolbar.U.i as CopyOnWriteArrayList<*>).iterator()
                if (iterator.hasNext()) {
                    iterator.next() as J_2
                    throw NullPointerException()
                }
            }
        }
    }

    fun handleUncaughtException(settings: U2.s_2, thread: Thread, e1: Throwable) {
        val controller = target as T3.m_2
        // Locking the controller for the whole handling means concurrent uncaught exceptions are
        // processed one after another.
        synchronized(controller) {
            val message = "Handling uncaught exception \"$e1\" from thread ${thread.name}"
            // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled
            // for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val timeMillis = System.currentTimeMillis()
            val executor = controller.e.a

            val callable = T3.k_2(controller, timeMillis, e1, thread, settings)

            // Chain the handling onto the executor's current task.
            val task: Task<*> = synchronized(executor.e) {
                // The executor's tail is replaced while executor.e is locked, so the new callable
                // is chained after the previous tail and tasks submitted later run after it.
                val next = executor.i.h(executor.d, N3.a_2(6, callable))
                executor.i = next
                next
            }
            // Failures from T3.B_2.a on the task, including TimeoutException, are logged and never
            // rethrown, so the crashing thread's handling still finishes.
            try {
                T3.B_2.a(task)
            } catch (timeout: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (error: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", error)
            }
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): b4.b_2 {
        // Only settings_version 3 uses the parsing branch below. Any other version logs an error
        // and builds U1.j_2(16). The branch is then chosen from configValue.d, and 16 there leads
        // to the U1.j_2.p defaults built from the target.
        val i = json.getInt("settings_version")
        val configValue =
            if (i != 3) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version $i. Using default settings values.",
                    null
                )
                U1.j_2(16)
            } else {
                U1.j_2(17)
            }
        val appHelpers = target as B4.e_2
        return when (configValue.d) {
            16 -> U1.j_2.p(appHelpers)
            else -> {
                json.optInt("settings_version", 0)
                // Fallbacks when keys are absent: cache_duration 3600 seconds, 10.0 uploads per
                // minute, backoff base 1.2, backoff step 60 seconds.
                val optInt2 = json.optInt("cache_duration", 3600)
                val optDouble = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
                val optDouble2 = json.optDouble("on_demand_backoff_base", 1.2)
                val optInt3 =
                    json.optInt("on_demand_backoff_step_duration_seconds", 60)

                // A missing "session" object reads from an empty JSONObject, which gives the same
                // default of 8.
                val session = if (json.has("session")) {
                    J2.l_2(
                        json.getJSONObject("session").optInt("max_custom_exception_events", 8)
                    )
                } else {
                    J2.l_2(
                        JSONObject().optInt("max_custom_exception_events", 8)
                    )
                }
                // "features" is required, and its absence throws JSONException to the caller, as
                // declared. Inside it, only collect_reports defaults to true.
                val jsonObject = json.getJSONObject("features")
                val optBoolean = jsonObject.optBoolean("collect_reports", true)
                val optBoolean2 = jsonObject.optBoolean("collect_anrs", false)
                val features = b4.a_2(
                    optBoolean,
                    optBoolean2,
                    jsonObject.optBoolean("collect_build_ids", false)
                )
                // Without expires_at, the expiry is now plus cache_duration in milliseconds: 3600
                // gives now + 3,600,000. The toLong() comes before the multiply so that large
                // durations do not overflow Int.
                val optInt4 =
                    if (json.has("expires_at")) {
                        json.optLong("expires_at")
                    } else {
                        System.currentTimeMillis() + (optInt2.toLong() * 1000)
                    }
                b4.b_2(
                    optInt4,
                    session,
                    features,
                    optDouble,
                    optDouble2,
                    optInt3
                )
            }
        }
    }

    fun registerEventListener(listener: L3.b_2) {
        val measurement = target as k0_2
        // The duplicate check and the insert run under one lock on measurement.e, so two threads
        // cannot both add the same listener. Equality is tested against the first element of each
        // stored pair.
        val registered = synchronized(measurement.e) {
            for (i in 0 until measurement.e.size) {
                if (listener == (measurement.e[i] as Pair<*, *>).first) {
                    Log.w(measurement.a, "OnEventListener already registered.")
                    return
                }
            }
            val created = j0_2(listener)
            measurement.e.add(Pair(listener, created))
            created
        }
        // Direct registration is tried only when measurement.h is set. Each exception listed below
        // is only logged, and control falls through to the same fallback.
        if (measurement.h != null) {
            try {
                measurement.h.registerOnMeasurementEventListener(registered)
                return
            } catch (ignored: RemoteException) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (ignored: BadParcelableException) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (ignored: IllegalArgumentException) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (ignored: IllegalStateException) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (ignored: NetworkOnMainThreadException) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (ignored: NullPointerException) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (ignored: SecurityException) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (ignored: UnsupportedOperationException) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }
        // Reached when measurement.h is null or direct registration threw, so the registration is
        // passed to measurement.b instead.
        measurement.b(n0_2(measurement, registered, 3))
    }

    fun checkForegroundSession() {
        val manager = target as I1_2
        manager.B()
        val prefs = manager.z()
        // When prefs.F accepts the current time, the pending-session flag B is set, and a session
        // starts at once only if this process is currently at foreground importance.
        if (prefs.F(System.currentTimeMillis())) {
            manager.z().B.a(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                manager.h().C.g("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Mapping: -30 gives TCF; -20 and 0 give API; -10 gives MANIFEST; 30 gives INITIALIZATION; any
     * other code, e.g. 10, gives UNSET.
     */
    fun setConsentFromCode(type: M0_2, code: Int) {
        val source = when (code) {
            -30 -> B3.j_2.TCF
            -20, 0 -> B3.j_2.API
            -10 -> B3.j_2.MANIFEST
            30 -> B3.j_2.INITIALIZATION
            else -> B3.j_2.UNSET
        }
        (target as EnumMap<M0_2, B3.j_2>)[type] = source
    }

    fun setConsentValue(type: M0_2, source: B3.j_2) {
        (target as EnumMap<M0_2, B3.j_2>)[type] = source
    }

    fun onForegroundChanged(z: Boolean, timeMillis: Long) {
        val manager = target as I1_2
        manager.B()
        manager.I()
        if (manager.z().F(timeMillis)) {
            manager.z().B.a(true)
            (manager.e as A0_2).n().K()
        }
        // The time is recorded on every call, whether or not a session starts.
        manager.z().F.b(timeMillis)
        if (manager.z().B.b()) {
            startSession(timeMillis)
        }
    }

    fun hasPendingInstall(): Boolean {
        val service = target as A0_2
        // A non-empty service.e always gives false. Otherwise A0_2.g is applied to the logger
        // before the result of logger.J(3) is returned.
        return if (TextUtils.isEmpty(service.e)) {
            val logger = service.w
            A0_2.g(logger)
            logger.J(3)
        } else false
    }

    override fun toString(): String {
        // Kind 3 renders "1" followed by each M0_2 value's d, in enum declaration order, with
        // missing entries rendered as UNSET; so every type appears exactly once.
        if (kind == 3) {
            return StringBuilder("1").apply {
                M0_2.values().forEach { t ->
                    append(((target as EnumMap<M0_2, B3.j_2>)[t] ?: B3.j_2.UNSET).d)
                }
            }.toString()
        }
        return if (kind == 23) {
            (target as StringBuilder).toString()
        } else if (kind == 12) {
            "Transition from " + target
        } else super.toString()
    }

    fun startSession(timeMillis: Long) {
        val manager = target as I1_2
        manager.B()
        val service = manager.e as A0_2
        // Returns without touching stored state when service.i() is false.
        if (!service.i()) return
        manager.z().F.b(timeMillis)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        manager.h().C.f(elapsedRealtime, "Session started, time")
        // Integer division truncates: 12,345 ms gives a session id of 12.
        val seconds = timeMillis / 1000L
        // The _sid property is set before the _s event that carries the same id, and B.a(false)
        // below clears the pending flag, so onForegroundChanged does not start another session
        // until the flag is set again.
        manager.C().J(timeMillis, seconds, "auto", "_sid")
        manager.z().G.b(seconds)
        manager.z().B.a(false)
        val bundle = Bundle()
        bundle.putLong("_sid", seconds)
        manager.C().I(timeMillis, bundle, "auto", "_s")
        val referrer = manager.z().L.f()
        // The _ssr event is logged only when a non-empty referrer value is stored.
        if (!TextUtils.isEmpty(referrer)) {
            val bundle2 = Bundle()
            bundle2.putString("_ffr", referrer)
            manager.C().I(timeMillis, bundle2, "auto", "_ssr")
        }
    }
}
