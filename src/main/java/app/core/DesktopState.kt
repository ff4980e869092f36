/*
 * Gives one object several jobs, chosen by what is stored in its single value field. Each
 * constructor puts a different container or delegate there, and each method casts value to the
 * type it needs. The roles include an integer max-heap, a range map keyed by range end, a
 * key-to-scopes map, a parcel writer, and callbacks for network responses, key events, analytics
 * bundles and settings. The companion owns a lazily created shared instance, creates the desktop
 * layout tables and checks seven of them, and hands queued tasks to a shared background executor.
 * Build the instance with the constructor that matches the methods you call, since a mismatch
 * fails with a ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST")

package app.core

import B0.i1
import B0.z_2

import B3.A0_2
import B3.F0_2
import B3.W_2
import B3.X1_2
import B3.g2_2

import B4.q_2
import B4.y_2

import H.U_2
import H.Y_2
import H.q0_2

import J0.J_2

import L.S_2

import P0.A_2

import Q.p_2

import S8.k_2

import T3.m_2

import U1.j_2

import V1.t_2
import V1.w_2

import W3.u0_2

import W5.i

import android.app.Service
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent

import com.google.android.gms.internal.measurement.k0_2
import com.google.android.gms.internal.measurement.s0_2
import com.google.android.gms.tasks.Task

import d9.G
import d9.N_2
import d9.a
import d9.b
import d9.l_2
import d9.r_2

import java.io.IOException
import java.io.StringWriter
import java.math.BigInteger
import java.util.Optional
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import p.E_2
import p.I_2

import retrofit2.HttpException

class DesktopState : g2_2, q_2<Any?>, E3.d_2<Void>, Y_2, R3.a_2, S4.a_2, E3.e_2<b4.b_2, Void>, Y1.b_2, M4.h_2, d9.h_2<Any?>, l_2<O8.J_2, Optional<Any>> {
    companion object {
        @JvmField
        var instance: DesktopState? = null

        /**
         * Lazily creates the shared instance under the class lock, so concurrent first calls see
         * one object. It is built with kind 0, which falls to the else branch of the kind
         * constructor and holds a CopyOnWriteArraySet.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): DesktopState {
            if (instance == null) {
                instance = DesktopState(0)
            }
            return instance!!
        }

        /**
         * Each statement uses IF NOT EXISTS, so running this against existing tables leaves them
         * as they are. The child tables reference desktops, desktop_docks, desktop_pages and
         * desktop_items with ON DELETE CASCADE, so deleting a desktop removes its docks and pages
         * and, through them, their item link rows.
         */
        @JvmStatic
        fun createTables(db: Z1.b_2) {
            db.p("CREATE TABLE IF NOT EXISTS `desktop_docks` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `desktop_id` INTEGER NOT NULL, `num_of_columns` INTEGER NOT NULL, `num_of_rows` INTEGER NOT NULL, `created` TEXT NOT NULL DEFAULT (datetime('now')), `updated` TEXT NOT NULL DEFAULT (datetime('now')), FOREIGN KEY(`desktop_id`) REFERENCES `desktops`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.p("CREATE TABLE IF NOT EXISTS `desktop_dock_items` (`desktop_dock_id` INTEGER NOT NULL, `desktop_item_id` INTEGER NOT NULL, `pos_in_grid_column` INTEGER NOT NULL, `pos_in_grid_row` INTEGER NOT NULL, `created` TEXT NOT NULL DEFAULT (datetime('now')), `updated` TEXT NOT NULL DEFAULT (datetime('now')), PRIMARY KEY(`desktop_dock_id`, `desktop_item_id`), FOREIGN KEY(`desktop_dock_id`) REFERENCES `desktop_docks`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`desktop_item_id`) REFERENCES `desktop_items`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.p("CREATE TABLE IF NOT EXISTS `desktops` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num_of_columns` INTEGER NOT NULL, `num_of_rows` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `created` TEXT NOT NULL DEFAULT (datetime('now')), `updated` TEXT NOT NULL DEFAULT (datetime('now')))")
            db.p("CREATE TABLE IF NOT EXISTS `desktop_items` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `column_span` INTEGER NOT NULL, `row_span` INTEGER NOT NULL, `type` TEXT NOT NULL, `package_name` TEXT NOT NULL, `widget_id` INTEGER, `widget_class_name` TEXT, `created` TEXT NOT NULL DEFAULT (datetime('now')), `updated` TEXT NOT NULL DEFAULT (datetime('now')))")
            db.p("CREATE TABLE IF NOT EXISTS `desktop_pages` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `desktop_id` INTEGER NOT NULL, `is_home` INTEGER NOT NULL, `page_index` INTEGER NOT NULL, `created` TEXT NOT NULL DEFAULT (datetime('now')), `updated` TEXT NOT NULL DEFAULT (datetime('now')), FOREIGN KEY(`desktop_id`) REFERENCES `desktops`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.p("CREATE TABLE IF NOT EXISTS `desktop_page_items` (`desktop_page_id` INTEGER NOT NULL, `desktop_item_id` INTEGER NOT NULL, `pos_in_grid_column` INTEGER NOT NULL, `pos_in_grid_row` INTEGER NOT NULL, `created` TEXT NOT NULL DEFAULT (datetime('now')), `updated` TEXT NOT NULL DEFAULT (datetime('now')), PRIMARY KEY(`desktop_page_id`, `desktop_item_id`), FOREIGN KEY(`desktop_page_id`) REFERENCES `desktop_pages`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`desktop_item_id`) REFERENCES `desktop_items`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.p("CREATE TABLE IF NOT EXISTS `item_launch_events` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `source` TEXT NOT NULL, `rank` INTEGER NOT NULL, `created` TEXT NOT NULL DEFAULT (datetime('now')), `updated` TEXT NOT NULL DEFAULT (datetime('now')))")
            db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // INSERT OR REPLACE keeps a single row with id 42 and overwrites its identity string
            // on each run.
            db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d263b20fbd591e4c15c05b91e40aa96')")
        }

        /**
         * Builds the expected columns, foreign keys and indices of each table and reads the live
         * description with W1.f_2.a. It returns a failed result for the first table that differs,
         * with both descriptions in the message. Only when all seven match does it return success
         * with a null message. Tables are checked in a fixed order, so nothing after the first
         * mismatch is inspected.
         */
        @JvmStatic
        fun validateTables(db: Z1.b_2): t_2 {
            val _columnsDesktopDocks: MutableMap<String, W1.b_2> = HashMap(6)
            // The fourth argument is 1 for each uid column and 1 and 2 for the two columns of each
            // composite primary key, following the PRIMARY KEY clauses in createTables; plain
            // columns get 0.
            _columnsDesktopDocks.put("uid", W1.b_2("uid", "INTEGER", true, 1, null, 1))
            _columnsDesktopDocks.put("desktop_id", W1.b_2("desktop_id", "INTEGER", true, 0, null, 1))
            _columnsDesktopDocks.put("num_of_columns", W1.b_2("num_of_columns", "INTEGER", true, 0, null, 1))
            _columnsDesktopDocks.put("num_of_rows", W1.b_2("num_of_rows", "INTEGER", true, 0, null, 1))
            // This default text has to match the DEFAULT clause in createTables, or the table
            // comparison fails.
            _columnsDesktopDocks.put("created", W1.b_2("created", "TEXT", true, 0, "(datetime('now'))", 1))
            _columnsDesktopDocks.put("updated", W1.b_2("updated", "TEXT", true, 0, "(datetime('now'))", 1))
            val _foreignKeysDesktopDocks: MutableSet<W1.c_2> = HashSet(1)
            _foreignKeysDesktopDocks.add(W1.c_2("desktops", "CASCADE", "NO ACTION", listOf("desktop_id"), listOf("uid")))
            val _infoDesktopDocks: W1.f_2 = W1.f_2("desktop_docks", _columnsDesktopDocks, _foreignKeysDesktopDocks, HashSet(0))
            val _existingDesktopDocks: W1.f_2 = W1.f_2.a(db, "desktop_docks")
            if (!_infoDesktopDocks.equals(_existingDesktopDocks)) {
                return t_2(false, "desktop_docks(com.yahoo.launcher.db.entity.DesktopDockEntity).\n" + " Expected:\n" + _infoDesktopDocks + "\n Found:\n" + _existingDesktopDocks)
            }
            val _columnsDesktopDockItems: MutableMap<String, W1.b_2> = HashMap(6)
            _columnsDesktopDockItems.put("desktop_dock_id", W1.b_2("desktop_dock_id", "INTEGER", true, 1, null, 1))
            _columnsDesktopDockItems.put("desktop_item_id", W1.b_2("desktop_item_id", "INTEGER", true, 2, null, 1))
            _columnsDesktopDockItems.put("pos_in_grid_column", W1.b_2("pos_in_grid_column", "INTEGER", true, 0, null, 1))
            _columnsDesktopDockItems.put("pos_in_grid_row", W1.b_2("pos_in_grid_row", "INTEGER", true, 0, null, 1))
            _columnsDesktopDockItems.put("created", W1.b_2("created", "TEXT", true, 0, "(datetime('now'))", 1))
            _columnsDesktopDockItems.put("updated", W1.b_2("updated", "TEXT", true, 0, "(datetime('now'))", 1))
            val _foreignKeysDesktopDockItems: MutableSet<W1.c_2> = HashSet(2)
            _foreignKeysDesktopDockItems.add(W1.c_2("desktop_docks", "CASCADE", "NO ACTION", listOf("desktop_dock_id"), listOf("uid")))
            _foreignKeysDesktopDockItems.add(W1.c_2("desktop_items", "CASCADE", "NO ACTION", listOf("desktop_item_id"), listOf("uid")))
            val _infoDesktopDockItems: W1.f_2 = W1.f_2("desktop_dock_items", _columnsDesktopDockItems, _foreignKeysDesktopDockItems, HashSet(0))
            val _existingDesktopDockItems: W1.f_2 = W1.f_2.a(db, "desktop_dock_items")
            if (!_infoDesktopDockItems.equals(_existingDesktopDockItems)) {
                return t_2(false, "desktop_dock_items(com.yahoo.launcher.db.entity.DesktopDockItemEntity).\n" + " Expected:\n" + _infoDesktopDockItems + "\n Found:\n" + _existingDesktopDockItems)
            }
            val _columnsDesktops: MutableMap<String, W1.b_2> = HashMap(6)
            _columnsDesktops.put("uid", W1.b_2("uid", "INTEGER", true, 1, null, 1))
            _columnsDesktops.put("num_of_columns", W1.b_2("num_of_columns", "INTEGER", true, 0, null, 1))
            _columnsDesktops.put("num_of_rows", W1.b_2("num_of_rows", "INTEGER", true, 0, null, 1))
            _columnsDesktops.put("is_active", W1.b_2("is_active", "INTEGER", true, 0, null, 1))
            _columnsDesktops.put("created", W1.b_2("created", "TEXT", true, 0, "(datetime('now'))", 1))
            _columnsDesktops.put("updated", W1.b_2("updated", "TEXT", true, 0, "(datetime('now'))", 1))
            val _foreignKeysDesktops: MutableSet<W1.c_2> = HashSet(0)
            val _infoDesktops: W1.f_2 = W1.f_2("desktops", _columnsDesktops, _foreignKeysDesktops, HashSet(0))
            val _existingDesktops: W1.f_2 = W1.f_2.a(db, "desktops")
            if (!_infoDesktops.equals(_existingDesktops)) {
                return t_2(false, "desktops(com.yahoo.launcher.db.entity.DesktopEntity).\n" + " Expected:\n" + _infoDesktops + "\n Found:\n" + _existingDesktops)
            }
            val _columnsDesktopItems: MutableMap<String, W1.b_2> = HashMap(9)
            _columnsDesktopItems.put("uid", W1.b_2("uid", "INTEGER", true, 1, null, 1))
            _columnsDesktopItems.put("column_span", W1.b_2("column_span", "INTEGER", true, 0, null, 1))
            _columnsDesktopItems.put("row_span", W1.b_2("row_span", "INTEGER", true, 0, null, 1))
            _columnsDesktopItems.put("type", W1.b_2("type", "TEXT", true, 0, null, 1))
            _columnsDesktopItems.put("package_name", W1.b_2("package_name", "TEXT", true, 0, null, 1))
            // widget_id and widget_class_name are marked nullable here, matching the two columns
            // created without NOT NULL.
            _columnsDesktopItems.put("widget_id", W1.b_2("widget_id", "INTEGER", false, 0, null, 1))
            _columnsDesktopItems.put("widget_class_name", W1.b_2("widget_class_name", "TEXT", false, 0, null, 1))
            _columnsDesktopItems.put("created", W1.b_2("created", "TEXT", true, 0, "(datetime('now'))", 1))
            _columnsDesktopItems.put("updated", W1.b_2("updated", "TEXT", true, 0, "(datetime('now'))", 1))
            val _foreignKeysDesktopItems: MutableSet<W1.c_2> = HashSet(0)
            val _infoDesktopItems: W1.f_2 = W1.f_2("desktop_items", _columnsDesktopItems, _foreignKeysDesktopItems, HashSet(0))
            val _existingDesktopItems: W1.f_2 = W1.f_2.a(db, "desktop_items")
            if (!_infoDesktopItems.equals(_existingDesktopItems)) {
                return t_2(false, "desktop_items(com.yahoo.launcher.db.entity.DesktopItemEntity).\n" + " Expected:\n" + _infoDesktopItems + "\n Found:\n" + _existingDesktopItems)
            }
            val _columnsDesktopPages: MutableMap<String, W1.b_2> = HashMap(6)
            _columnsDesktopPages.put("uid", W1.b_2("uid", "INTEGER", true, 1, null, 1))
            _columnsDesktopPages.put("desktop_id", W1.b_2("desktop_id", "INTEGER", true, 0, null, 1))
            _columnsDesktopPages.put("is_home", W1.b_2("is_home", "INTEGER", true, 0, null, 1))
            _columnsDesktopPages.put("page_index", W1.b_2("page_index", "INTEGER", true, 0, null, 1))
            _columnsDesktopPages.put("created", W1.b_2("created", "TEXT", true, 0, "(datetime('now'))", 1))
            _columnsDesktopPages.put("updated", W1.b_2("updated", "TEXT", true, 0, "(datetime('now'))", 1))
            val _foreignKeysDesktopPages: MutableSet<W1.c_2> = HashSet(1)
            _foreignKeysDesktopPages.add(W1.c_2("desktops", "CASCADE", "NO ACTION", listOf("desktop_id"), listOf("uid")))
            val _infoDesktopPages: W1.f_2 = W1.f_2("desktop_pages", _columnsDesktopPages, _foreignKeysDesktopPages, HashSet(0))
            val _existingDesktopPages: W1.f_2 = W1.f_2.a(db, "desktop_pages")
            if (!_infoDesktopPages.equals(_existingDesktopPages)) {
                return t_2(false, "desktop_pages(com.yahoo.launcher.db.entity.DesktopPageEntity).\n" + " Expected:\n" + _infoDesktopPages + "\n Found:\n" + _existingDesktopPages)
            }
            val _columnsDesktopPageItems: MutableMap<String, W1.b_2> = HashMap(6)
            _columnsDesktopPageItems.put("desktop_page_id", W1.b_2("desktop_page_id", "INTEGER", true, 1, null, 1))
            _columnsDesktopPageItems.put("desktop_item_id", W1.b_2("desktop_item_id", "INTEGER", true, 2, null, 1))
            _columnsDesktopPageItems.put("pos_in_grid_column", W1.b_2("pos_in_grid_column", "INTEGER", true, 0, null, 1))
            _columnsDesktopPageItems.put("pos_in_grid_row", W1.b_2("pos_in_grid_row", "INTEGER", true, 0, null, 1))
            _columnsDesktopPageItems.put("created", W1.b_2("created", "TEXT", true, 0, "(datetime('now'))", 1))
            _columnsDesktopPageItems.put("updated", W1.b_2("updated", "TEXT", true, 0, "(datetime('now'))", 1))
            val _foreignKeysDesktopPageItems: MutableSet<W1.c_2> = HashSet(2)
            _foreignKeysDesktopPageItems.add(W1.c_2("desktop_pages", "CASCADE", "NO ACTION", listOf("desktop_page_id"), listOf("uid")))
            _foreignKeysDesktopPageItems.add(W1.c_2("desktop_items", "CASCADE", "NO ACTION", listOf("desktop_item_id"), listOf("uid")))
            val _infoDesktopPageItems: W1.f_2 = W1.f_2("desktop_page_items", _columnsDesktopPageItems, _foreignKeysDesktopPageItems, HashSet(0))
            val _existingDesktopPageItems: W1.f_2 = W1.f_2.a(db, "desktop_page_items")
            if (!_infoDesktopPageItems.equals(_existingDesktopPageItems)) {
                return t_2(false, "desktop_page_items(com.yahoo.launcher.db.entity.DesktopPageItemEntity).\n" + " Expected:\n" + _infoDesktopPageItems + "\n Found:\n" + _existingDesktopPageItems)
            }
            val _columnsItemLaunchEvents: MutableMap<String, W1.b_2> = HashMap(6)
            _columnsItemLaunchEvents.put("uid", W1.b_2("uid", "INTEGER", true, 1, null, 1))
            _columnsItemLaunchEvents.put("package_name", W1.b_2("package_name", "TEXT", true, 0, null, 1))
            _columnsItemLaunchEvents.put("source", W1.b_2("source", "TEXT", true, 0, null, 1))
            _columnsItemLaunchEvents.put("rank", W1.b_2("rank", "INTEGER", true, 0, null, 1))
            _columnsItemLaunchEvents.put("created", W1.b_2("created", "TEXT", true, 0, "(datetime('now'))", 1))
            _columnsItemLaunchEvents.put("updated", W1.b_2("updated", "TEXT", true, 0, "(datetime('now'))", 1))
            val _foreignKeysItemLaunchEvents: MutableSet<W1.c_2> = HashSet(0)
            val _infoItemLaunchEvents: W1.f_2 = W1.f_2("item_launch_events", _columnsItemLaunchEvents, _foreignKeysItemLaunchEvents, HashSet(0))
            val _existingItemLaunchEvents: W1.f_2 = W1.f_2.a(db, "item_launch_events")
            if (!_infoItemLaunchEvents.equals(_existingItemLaunchEvents)) {
                return t_2(false, "item_launch_events(com.yahoo.launcher.db.entity.ItemLaunchEventEntity).\n" + " Expected:\n" + _infoItemLaunchEvents + "\n Found:\n" + _existingItemLaunchEvents)
            }
            return t_2(true, null)
        }

        /**
         * Touches the shared instance first so it exists before the task runs. It then wraps the
         * task in a z_2 runnable of kind 6 and submits it to the shared background executor. If no
         * executor exists yet, it creates one using double-checked locking on the executor's
         * class.
         */
        @JvmStatic
        fun execute(task: QueuedTask) {
            getInstance()
            val runnable = z_2(6, task)
            try {
                if (BackgroundExecutor.instance == null) {
                    synchronized(BackgroundExecutor::class.java) {
                        if (BackgroundExecutor.instance == null) {
                            BackgroundExecutor.instance = BackgroundExecutor(0)
                        }
                    }
                }
                (BackgroundExecutor.instance!!.executor as ScheduledExecutorService).execute(runnable)
            } catch (e: RejectedExecutionException) {
                // the executor no longer accepts work; the task is dropped
            }
        }
    }

    /**
     * Holds the object for whichever role this instance serves; methods cast it without checking.
     */
    @JvmField
    var value: Any? = null

    constructor(value: Any?) {
        this.value = value
    }

    /**
     * The kind code picks the container. 10 gives the range map used by reserveRange, 13 the
     * integer list used by push and pollMax, and 16 the key-to-scopes map used by add, remove and
     * removeScope. 12 and 18 give other containers. Any other code, including 0, gives a
     * CopyOnWriteArraySet.
     */
    constructor(kind: Int) {
        when (kind) {
            10 -> value = TreeMap<BigInteger, J7.h_2>()
            12 -> value = k_2(R8.d_2.i, TimeUnit.MINUTES)
            13 -> value = ArrayList<Int>()
            16 -> value = E_2<Any, Any>()
            18 -> value = LinkedHashSet<Any>()
            else -> value = CopyOnWriteArraySet<Any>()
        }
    }

    /**
     * Leaves value null, so the public field must be assigned before any method is used.
     */
    constructor()

    // The list is kept as a binary max-heap; removes and returns the largest value
    // together with all of its duplicates at the top.
    fun pollMax(): Int {
        // Example with heap [9, 9, 5, 3]. The first pass moves 3 to the top and sifts it below the
        // larger child 9, giving [9, 3, 5]. The second pass moves 5 to the top, giving [5, 3]. The
        // top is no longer 9, so 9 is returned with both copies gone.
        val heap = value as MutableList<Int>
        if (heap.isEmpty()) {
            // The read of heap[0] below needs at least one element; on an empty list p_2.b
            // receives the message first.
            p_2.b("Set is empty")
        }
        val max = heap[0]
        while (heap.isNotEmpty() && heap[0] == max) {
            // Each pass moves the last element to the root and shrinks the list by one before
            // sifting, so the heap order holds again before the next top is compared.
            heap[0] = heap.last()
            heap.removeAt(heap.size - 1)
            val size = heap.size
            // Only indexes below half have a left child; for size 5, half is 2 and indexes 0 and 1
            // are examined.
            val half = heap.size ushr 1
            var index = 0
            while (index < half) {
                val current = heap[index]
                // The children of index i sit at 2i+1 and 2i+2; for index 1 that is left 3 and
                // right 4.
                val right = (index + 1) * 2
                val left = right - 1
                val leftValue = heap[left]
                // The right child is used only when it exists and is strictly larger than the
                // left, so a tie takes the left branch. The loop breaks as soon as the chosen
                // child is not above the current value.
                if (right < size) {
                    val rightValue = heap[right]
                    if (rightValue > leftValue) {
                        if (rightValue > current) {
                            heap[index] = rightValue
                            heap[right] = current
                            index = right
                            continue
                        }
                        break
                    }
                }
                if (leftValue <= current) {
                    break
                }
                heap[index] = leftValue
                heap[left] = current
                index = left
            }
        }
        return max
    }

    fun updateHandleState(coordinates: A_2, position: Long, isStartHandle: Boolean, adjustment: i1) {
        // Passes the coordinates, position and handle side to S_2.a with both extra flags false.
        // It picks Cursor when J_2.b accepts the result and Selection otherwise, then stores that
        // state on the same S_2 through n.
        val state = if (J_2.b(S_2.a(value as S_2, coordinates, position, isStartHandle, false, adjustment, false))) U_2.Cursor else U_2.Selection
        (value as S_2).n(state)
    }

    fun getLog(): W_2 {
        // Looks up the A0_2 for the held service and passes its w log to A0_2.g before returning
        // it.
        val log = A0_2.c(value as Service, null, null).w
        A0_2.g(log)
        return log
    }

    // Inserts into the max-heap unless the value already sits at its top or its end.
    fun push(element: Int) {
        // Example: pushing 7 into [9, 5, 3] appends at index 3 and moves 5 down from parent index
        // 1. It then stops below 9 at index 0 and writes 7 at index 1, giving [9, 7, 3, 5].
        val heap = value as MutableList<Int>
        // A copy deeper in the heap is not detected here and gets inserted again; pollMax removes
        // such copies together once they reach the top.
        if (heap.isNotEmpty() && (heap[0] == element || heap[heap.size - 1] == element)) {
            return
        }
        var index = heap.size
        heap.add(element)
        while (index > 0) {
            // The parent of index i is (i+1)/2 - 1 in integer division; index 4 gives 1 and index
            // 1 gives 0.
            val parent = ((index + 1) ushr 1) - 1
            val parentValue = heap[parent]
            if (element <= parentValue) {
                break
            }
            // Parents are shifted down rather than swapped, and element is written once, at the
            // slot where the loop stops.
            heap[index] = parentValue
            index = parent
        }
        heap[index] = element
    }

    override fun b(set: Set<*>) {
        // Takes the executor from the e field of the held H3.c_2 and hands it a new H3.c_2 of kind
        // 27 carrying this object and the set.
        val executor: N4.h_2 = (value as H3.c_2).e as W4.g_2
        val task = H3.c_2(27, this, set, false)
        executor.f(task)
    }

    override fun c(configuration: i): Y1.c_2 {
        // Combines the configuration's context, the version read from its r field, and a helper
        // built by the held factory from the same configuration into a w_2.
        val version = (configuration.r as Y1.a_2).a
        val helper = (value as j_2).c(configuration)
        val context = configuration.e as Context
        return w_2(context, version, helper)
    }

    override fun d(call: d9.e_2<Any?>, response: N_2<Any?>) {
        // Completes the held continuation once per response. A successful response with a body
        // resumes it with the body. A successful response without a body resumes it with a
        // KotlinNullPointerException naming the service class and method from the request's r_2
        // tag. An unsuccessful response resumes it with an HttpException. Failures go through
        // u0_2.z before reaching i.
        val continuation = value as u8.g_2<Any?>
        if (response.a.b()) {
            val body = response.b
            if (body == null) {
                val request = call.G()
                // The request's tag map must hold an r_2 entry; the non-null assertion throws if
                // it does not.
                val invocation = r_2::class.java.cast(request.e[r_2::class.java])!!
                val service = invocation.a
                val exception = KotlinNullPointerException("Response from " + service.name + "." +
                        invocation.c.name + " was null but response body type was declared as non-null")
                continuation.i(u0_2.z(exception))
            } else {
                continuation.i(body)
            }
        } else {
            continuation.i(u0_2.z(HttpException(response)))
        }
    }

    override fun e(call: d9.e_2<Any?>, t: Throwable) {
        // Transport failures complete the same continuation that d completes, wrapped by u0_2.z,
        // so the caller sees one outcome per call.
        val failure = u0_2.z(t)
        (value as u8.g_2<Any?>).i(failure)
    }

    override fun f(body: O8.J_2): Optional<Any> {
        // Optional.ofNullable turns a null result from the held converter into an empty Optional
        // instead of a null.
        return Optional.ofNullable((value as l_2<O8.J_2, Any>).f(body))
    }

    override fun g(result: Void?) {
        ((value as DesktopState).value as E3.f_2).a.r()
    }

    // Maps a key event to an editing command code; 0 means no command.
    override fun h(event: KeyEvent): Int {
        val shortcutModifier = value as Function1<Any?, Boolean>
        val modifierPressed = shortcutModifier.invoke(s0.b_2(event))
        // The outer branch covers every case except the modifier pressed together with Shift. That
        // combination falls to the end of the method, where a key matching q0_2.g gives 47 and any
        // other gives 0.
        if (!modifierPressed || !event.isShiftPressed) {
            val modifierPressedAgain = shortcutModifier.invoke(s0.b_2(event))
            if (modifierPressedAgain) {
                // With the modifier alone, the key is read through s0.c_2.q. A key matching q0_2.d
                // skips the remaining tests and reaches the shared return of 18. Example: modifier
                // plus a key matching q0_2.e returns 47, the same code that modifier, Shift and a
                // q0_2.g key yield.
                val key = s0.c_2.q(event)
                if (s0.a_2.a(key, q0_2.b) || s0.a_2.a(key, q0_2.q)) {
                    return 17
                }
                if (!s0.a_2.a(key, q0_2.d)) {
                    if (s0.a_2.a(key, q0_2.f)) {
                        return 19
                    }
                    if (s0.a_2.a(key, q0_2.a)) {
                        return 26
                    }
                    if (s0.a_2.a(key, q0_2.e)) {
                        return 47
                    }
                    if (s0.a_2.a(key, q0_2.g)) {
                        return 46
                    }
                    return 0
                }
            } else {
                // Without the modifier, Ctrl blocks every command, and the key comes from the raw
                // key code through H3.a_2.f.
                if (event.isCtrlPressed) {
                    return 0
                }
                // With Shift, the keys that give 1, 2, 11 to 14, 7 and 8 without Shift give 27 to
                // 32, 39 and 40. A key matching q0_2.q falls through to the shared 18.
                if (event.isShiftPressed) {
                    val key = H3.a_2.f(event.keyCode)
                    if (s0.a_2.a(key, q0_2.i)) {
                        return 27
                    }
                    if (s0.a_2.a(key, q0_2.j)) {
                        return 28
                    }
                    if (s0.a_2.a(key, q0_2.k)) {
                        return 29
                    }
                    if (s0.a_2.a(key, q0_2.l)) {
                        return 30
                    }
                    if (s0.a_2.a(key, q0_2.m)) {
                        return 31
                    }
                    if (s0.a_2.a(key, q0_2.n)) {
                        return 32
                    }
                    if (s0.a_2.a(key, q0_2.o)) {
                        return 39
                    }
                    if (s0.a_2.a(key, q0_2.p)) {
                        return 40
                    }
                    if (!s0.a_2.a(key, q0_2.q)) {
                        return 0
                    }
                } else {
                    val key = H3.a_2.f(event.keyCode)
                    if (s0.a_2.a(key, q0_2.i)) {
                        return 1
                    }
                    if (s0.a_2.a(key, q0_2.j)) {
                        return 2
                    }
                    if (s0.a_2.a(key, q0_2.k)) {
                        return 11
                    }
                    if (s0.a_2.a(key, q0_2.l)) {
                        return 12
                    }
                    if (s0.a_2.a(key, q0_2.m)) {
                        return 13
                    }
                    if (s0.a_2.a(key, q0_2.n)) {
                        return 14
                    }
                    if (s0.a_2.a(key, q0_2.o)) {
                        return 7
                    }
                    if (s0.a_2.a(key, q0_2.p)) {
                        return 8
                    }
                    if (s0.a_2.a(key, q0_2.r)) {
                        return 44
                    }
                    if (s0.a_2.a(key, q0_2.s)) {
                        return 20
                    }
                    if (s0.a_2.a(key, q0_2.t)) {
                        return 21
                    }
                    // A key matching q0_2.u skips these tests and also reaches the shared 18.
                    if (!s0.a_2.a(key, q0_2.u)) {
                        if (s0.a_2.a(key, q0_2.v)) {
                            return 19
                        }
                        if (s0.a_2.a(key, q0_2.w)) {
                            return 17
                        }
                        if (s0.a_2.a(key, q0_2.x)) {
                            return 45
                        }
                        return 0
                    }
                }
            }
            return 18
        }
        if (!s0.a_2.a(H3.a_2.f(event.keyCode), q0_2.g)) {
            return 0
        }
        return 47
    }

    override fun i(bundle: Bundle) {
        val receiver = value as K3.b_2
        // Sends an "_ae" event with origin "clx" only when three conditions hold: "clx" is not in
        // L3.a_2.c, "_ae" is not in L3.a_2.b, and the bundle contains none of the keys in
        // L3.a_2.d. Otherwise nothing is sent.
        if (!L3.a_2.c.contains("clx")) {
            var shouldLog = false
            if (!L3.a_2.b.contains("_ae")) {
                val keys = L3.a_2.d
                val size = keys.size
                shouldLog = true
                for (index in 0 until size) {
                    if (bundle.containsKey(keys.get(index) as String)) {
                        shouldLog = false
                        break
                    }
                }
            }
            if (shouldLog) {
                // The caller's bundle is modified in place, so it still carries "_r" afterwards.
                bundle.putLong("_r", 1L)
                val measurement = receiver.a.e as k0_2
                measurement.b(s0_2(measurement, "clx", "_ae", bundle, true))
            }
        }
    }

    override fun j(appId: String?, name: String, bundle: Bundle) {
        val service = value as X1_2
        // An empty or null app id produces a warning naming the event, and only when the service's
        // z is not null; with z null nothing happens. Any other id queues an F0_2 of kind 7
        // through service.l().K.
        if (TextUtils.isEmpty(appId)) {
            val measurement = service.z
            if (measurement != null) {
                val log = measurement.w
                A0_2.g(log)
                log.u.f(name, "AppId not known when logging event")
                return
            }
        } else {
            service.l().K(F0_2(this, appId, name, bundle, 7))
        }
    }

    override fun k(): Any? {
        val type = value as Class<*>
        // Any exception from y_2.a.a becomes a RuntimeException naming the type, with the original
        // as its cause.
        try {
            return y_2.a.a(type)
        } catch (e: Exception) {
            throw RuntimeException("Unable to create instance of " + type +
                    ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                    e)
        }
    }

    // Picks the entry whose key matches the current selector, falling back to "__def".
    override fun l(o: Any?): Any? {
        // Example: for {"__def": A, "EN": B}, a selector of "en" gives B and "fr" gives A. A
        // non-map argument, or a map with no match and no "__def", gives null. The first
        // case-insensitive match in iteration order wins.
        var fallback: Any? = null
        if (o is Map<*, *>) {
            for (entry in o.entries) {
                val key = entry.key as String
                val entryValue = entry.value
                if (key == "__def") {
                    fallback = entryValue
                    continue
                }
                if (key.equals((value as O4.c_2).e, ignoreCase = true)) {
                    return entryValue
                }
            }
        }
        return fallback
    }

    override fun m(settings: b4.b_2?): Task<Void> {
        val task: Task<Void>
        // Both branches return I3.b_2.s0(null). With settings present, it first passes the
        // controller's m_2 to m_2.a, then calls l on its m with its e's a, and c on its q, both
        // with null.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            task = I3.b_2.s0(null)
        } else {
            val controller = value as W5.c_2
            m_2.a(controller.e as m_2)
            val crashlytics = controller.e as m_2
            crashlytics.m.l(crashlytics.e.a, null)
            crashlytics.q.c(null)
            task = I3.b_2.s0(null)
        }
        return task
    }

    /**
     * One scope is stored directly; a second, different instance promotes the entry to an I_2 set.
     * Example: add(k, s1) stores s1, and add(k, s2) replaces it with a set of s1 and s2. A later
     * add(k, s3) adds to that set, while add(k, s1) with s1 stored alone changes nothing, since
     * the check is by identity.
     */
    fun add(key: Any, scope: Any) {
        val map = value as E_2<Any, Any>
        val index = map.e(key)
        // A negative index means the key is absent, and its bitwise inverse is the slot written
        // below; -4 gives slot 3.
        val isNew = index < 0
        val existing: Any? = if (isNew) null else map.c[index]
        var newValue: Any = scope
        if (existing != null) {
            if (existing is I_2<*>) {
                (existing as I_2<Any>).d(scope)
                newValue = existing
            } else if (existing !== scope) {
                val set = I_2<Any>()
                set.d(existing)
                set.d(scope)
                newValue = set
            } else {
                newValue = existing
            }
        }
        if (isNew) {
            val insertIndex = index.inv()
            map.b[insertIndex] = key
            map.c[insertIndex] = newValue
        } else {
            map.c[index] = newValue
        }
    }

    fun encode(o: Any?): String {
        // Writes o through an i4.e_2 built from the four settings of the held i4.d_2 into an
        // in-memory writer, calling h, then j, then flushing its b before reading the text.
        val writer = StringWriter()
        try {
            val config = value as i4.d_2
            val jsonWriter = i4.e_2(writer, config.a, config.b, config.c, config.d)
            jsonWriter.h(o)
            jsonWriter.j()
            jsonWriter.b.flush()
        } catch (e: IOException) {
            // a StringWriter does not fail; partial output is returned
        }
        return writer.toString()
    }

    fun writeByte(b: Byte) {
        (value as Parcel).writeByte(b)
    }

    fun writeFloat(f: Float) {
        (value as Parcel).writeFloat(f)
    }

    // Writes the unit type as a byte, followed by the value unless the type is unspecified.
    fun writeTextUnit(unit: Long) {
        // Writes byte 0 when the type equals 0L, and 1 or 2 when it equals the first or second
        // constant. Any other type also writes 0, but the float still follows, since the float is
        // skipped only for 0L. Example: a type equal to the second constant writes 2 and then the
        // float from W0.m_2.c.
        val type = W0.m_2.b(unit)
        var typeCode = 0
        if (!W0.n_2.a(type, 0L)) {
            if (W0.n_2.a(type, 4294967296L)) {
                typeCode = 1
            } else if (W0.n_2.a(type, 8589934592L)) {
                typeCode = 2
            }
        }
        writeByte(typeCode.toByte())
        if (!W0.n_2.a(W0.m_2.b(unit), 0L)) {
            writeFloat(W0.m_2.c(unit))
        }
    }

    fun reset() {}

    // Ranges are keyed by their last value; each entry holds the first value and a label.
    fun reserveRange(start: BigInteger, length: BigInteger, label: String): Boolean {
        if (length.compareTo(BigInteger.ZERO) <= 0) {
            return false
        }
        val one = BigInteger.ONE
        // The end is inclusive: start 5 with length 8 gives end 12.
        val end = start.add(length.subtract(one))
        val ranges = value as TreeMap<BigInteger, J7.h_2>
        val startKey = ranges.ceilingKey(start)
        val endKey = ranges.ceilingKey(end)
        // When a stored range ends between start and end, the part up to and including that stored
        // end is skipped and the rest is retried. Example: with [5..7] stored under 7, reserving 3
        // with length 10 finds keys 7 and none. It skips 5 values and retries start 8 with length
        // 5, storing [8..12].
        if (startKey !== endKey) {
            val skipped = startKey.subtract(start).add(one)
            return reserveRange(start.add(skipped), length.subtract(skipped), label)
        }
        // A later range that begins at or before end overlaps. If its stored end equals end, the
        // request fails. Otherwise its start moves to end + 1 and the call retries. Example: with
        // [10..20] under 20, reserving 5 with length 8 turns it into [13..20], then stores [5..12]
        // under 12 and returns true.
        if (endKey != null && ranges.get(endKey)!!.a.compareTo(end) <= 0) {
            if (endKey.compareTo(end) <= 0) {
                return false
            }
            val existing = ranges.get(endKey)!!
            val overlap = end.subtract(existing.a).add(one)
            ranges.put(endKey, J7.h_2(existing.a.add(overlap), existing.b))
            return reserveRange(start, length, label)
        }
        ranges.put(end, J7.h_2(start, label))
        return true
    }

    fun remove(key: Any, scope: Any): Boolean {
        // Returns whether the scope was removed. The key itself goes once a set reports b() true
        // after removal. A single stored scope is compared with ==, so an equal but different
        // object also matches.
        val map = value as E_2<Any, Any>
        val existing = map.b(key) ?: return false
        if (existing is I_2<*>) {
            val set = existing as I_2<Any>
            val removed = set.j(scope)
            if (removed && set.b()) {
                map.g(key)
            }
            return removed
        }
        if (existing == scope) {
            map.g(key)
            return true
        }
        return false
    }

    fun removeScope(scope: Any) {
        // Walks the metadata words, eight slots per word, removing scope from every entry. A set
        // drops the scope, and its key goes when b() is then true. A single value goes only when
        // it is this exact instance.
        val map = value as E_2<Any, Any>
        val metadata = map.a
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                // skip groups in which no slot is occupied
                if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                    // Groups before lastGroup scan 8 slots. For the last group (group -
                    // lastGroup).inv() is -1, whose top bit gives 1, so 7 slots are scanned and
                    // the method returns. Example: with 3 words, lastGroup is 1, group 0 scans 8
                    // slots and group 1 scans 7.
                    val count = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until count) {
                        // Each byte stands for one slot, read from the lowest byte up through the
                        // shift below. A byte under 128 marks a slot in use, whose index is group
                        // × 8 + slot; group 2, slot 3 is index 19.
                        if ((slots and 0xffL) < 128L) {
                            val index = (group shl 3) + slot
                            val entryValue = map.c[index]
                            val shouldRemove: Boolean
                            if (entryValue is I_2<*>) {
                                val set = entryValue as I_2<Any>
                                set.j(scope)
                                shouldRemove = set.b()
                            } else {
                                shouldRemove = entryValue === scope
                            }
                            if (shouldRemove) {
                                map.h(index)
                            }
                        }
                        slots = slots shr 8
                    }
                    if (count != 8) {
                        return
                    }
                }
                if (group == lastGroup) {
                    return
                }
                group++
            }
        }
    }
}
