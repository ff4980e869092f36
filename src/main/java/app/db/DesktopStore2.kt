/*
 * Bundles several unrelated roles into one class: each constructor records a kind and fills the
 * three untyped slots primary, secondary and tertiary, and each method casts those slots to the
 * types its own role expects. Calling a method on an instance built by a different constructor
 * throws at the cast. The database role holds a generated database, an insert adapter and a delete
 * adapter, and its methods read or write desktops, pages, page items and items. Other roles keep
 * per-thread values, a state flow backed by saved state, emoji matching over a code point tree
 * with a glyph check, remote config flags, a request-body converter and readable strings for a
 * deep link request or a value chain.
 */
package app.db

import B3.A0_2
import B3.B0_2
import B3.Q1_2
import B3.U0_2
import B3.i0_2
import B3.k1_2

import O8.E_2
import O8.w_2

import V1.v_2

import W0.k_2

import W5.e_2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.Selection
import android.view.KeyEvent

import androidx.lifecycle.I_2

import com.google.android.gms.internal.measurement.O1_2
import com.yahoo.android.dallarex.internal.ActiveConfigSet as r_2
import com.yahoo.android.dallarex.internal.DallaRexSdk
import com.yahoo.launcher.db.AppDatabase_Impl

import app.db.converter.DateConverter as DateTimeConverter

import d9.l_2

import app.desktop.entity.DesktopEntity as Desktop
import app.desktop.entity.DesktopItemEntity as DesktopItem
import app.desktop.entity.DesktopPageEntity as DesktopPage
import app.desktop.entity.DesktopPageItemEntity as DesktopPageItem

import j0.p_2

import java.io.IOException
import java.io.Serializable
import java.nio.ByteBuffer
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference

import kotlin.text.Charsets

import x8.P_2
import x8.V_2
import x8.f0_2

import z1.o
import z1.s_2

/**
 * Serves two interfaces: a status, error and body callback (a) and a one-argument conversion (f).
 * Only an instance whose slots hold the matching types can serve either one.
 */
class DesktopStore2 : k1_2, l_2<Any?, Any> {

    // Selects which of the roles below this instance plays.
    @JvmField
    val kind: Int

    /**
     * First slot: holds the database, saved-state handle, per-thread map reference, intent URI,
     * context, namespace, text, content type, tree key or draw object, depending on the
     * constructor.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot: holds the insert adapter, state flow, lock object, intent action, name,
     * defaults registry, code point tree, chain head or body saver.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third slot: holds the delete adapter, flow wrapper, value for the special thread, MIME type,
     * scope, config, glyph checker, chain holder or serializer.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Leaves all three slots null so the caller can fill them; clone builds its copy this way with
     * kind 9.
     */
    constructor(kind: Int, empty: Boolean) {

        this.kind = kind
    }

    /**
     * Kind 10 feeds f: primary is the content type, secondary the saver handed to the serializer,
     * and tertiary the serializer.
     */
    constructor(contentType: w_2, saver: E8.a_2, serializer: e_2) {

        kind = 10

        primary = contentType

        secondary = saver

        tertiary = serializer
    }

    /**
     * Kind 2 feeds update: primary is the saved-state handle, secondary the flow that update
     * writes, and tertiary a wrapper built from that same flow.
     */
    constructor(initialState: Serializable, savedState: I_2) {

        kind = 2

        primary = savedState

        val stateFlow = V_2.c(initialState)

        secondary = stateFlow

        tertiary = P_2(stateFlow)

        // The saved value replaces initialState only when the handle has a STATE key and its value
        // is non-null; otherwise the flow keeps initialState.
        if (savedState.a_3.containsKey("STATE")) {

            val initialValue = savedState.b("STATE") as Serializable?

            if (initialValue != null) {
                g9.c_2.a.a("Restoring saved state: $initialValue")
                stateFlow.m(null, initialValue)
            }
        }
    }

    /**
     * Kind 0 is the database role: insertAll uses the adapter in secondary and deleteItems uses
     * the adapter in tertiary, both over the database in primary.
     */
    constructor(database: AppDatabase_Impl) {

        kind = 0

        primary = database

        secondary = EntityInsertAdapter(database, 5)

        tertiary = DesktopEntityAdapter(database, 9)
    }

    constructor(kind: Int) {

        this.kind = kind

        // Kind 7 gets three weak maps. Every other kind becomes the per-thread store that get and
        // set use: primary holds a reference to the current id map and secondary is the lock that
        // set takes.
        when (kind) {
            7 -> {
                primary = WeakHashMap<Any?, Any?>()
                secondary = WeakHashMap<Any?, Any?>()
                tertiary = WeakHashMap<Any?, Any?>()
            }
            else -> {
                primary = AtomicReference(Y.b_2.b)
                secondary = Any()
            }
        }
    }

    /**
     * Kind 4 copies the intent's URI, action and MIME type; toString prints whichever of them are
     * non-null.
     */
    constructor(intent: Intent) {

        kind = 4

        primary = intent.data

        secondary = intent.action

        tertiary = intent.type
    }

    /**
     * Kind 11 keeps the scope in tertiary, whose d object holds the canvas, density, layout
     * direction and size reached by the getters and setters.
     */
    constructor(scope: l0.b_2?) {

        kind = 11

        tertiary = scope

        primary = g1.e_2(this)
    }

    /**
     * Kind 5 serves getFlags: primary names the namespace, secondary holds the registry read at
     * construction, and tertiary holds the config whose active and fetched maps are read.
     */
    constructor(namespace: String?, config: r_2?) {

        kind = 5

        val defaults = DallaRexSdk.registry

        primary = namespace

        secondary = defaults

        tertiary = config
    }

    /**
     * Kind 12 is the emoji role: secondary supplies the root of the code point tree that process
     * walks, and tertiary is the glyph checker that hasGlyph uses.
     */
    constructor(list: i0_2?, key: l.l_2?, initialValues: z1.c_2?, table: Set<IntArray>) {

        kind = 12

        primary = key

        secondary = list

        tertiary = initialValues

        // Marks each excluded code point sequence in the metadata tree.
        if (!table.isEmpty()) {
            // Each array is read as code points. replaceAll set to true skips the glyph check, so
            // every match reaches the callback, and maxEmojiCount 1 stops after the first emoji in
            // each sequence.
            table.iterator()
                .forEachRemaining {
                    val value = String(it, 0, it.size)

                    process(
                        value,
                        0,
                        value.length,
                        1,
                        true,
                        B4.f_2(
                            value,
                            5
                        )
                    )
                }
        }
    }

    /**
     * Kind 3 serves toString: secondary and tertiary start as the same holder, and the value chain
     * is read from secondary.i.
     */
    constructor(text: String?) {

        kind = 3

        val holder = O1_2(3, false)

        secondary = holder

        tertiary = holder

        primary = text
    }

    constructor(
        context: Context,
        name: String?,
        callback: Y1.a_2,
    ) {

        kind = 8

        primary = context

        secondary = name

        tertiary = callback
    }

    /**
     * Handles one upload response. It logs the outcome, queues a task on the store that writes
     * status 1 for success or 2 for failure for this row, then publishes the boolean outcome to
     * the reference that waiting threads watch.
     */
    override fun a(status: Int, error: IOException?, body: ByteArray?) {
        val service = primary as U0_2

        val done = secondary as AtomicReference<Any?>

        val row = tertiary as Q1_2

        service.B()

        // Counts as success only for status 200, 204 or 304 with no exception: a 204 with a null
        // error succeeds, and a 200 with an IOException fails.
        val succeeded = (status == 200 || status == 204 || status == 304) && error == null

        if (succeeded) {
            service.h().C.f(row.d, "[sgtm] Upload succeeded for row_id")
        } else {
            service.h().x.i("[sgtm] Upload failed for row_id. response, exception", row.d, status, error)
        }

        val store = (service.e as A0_2).s()

        val update = B3.e_2(if (succeeded) 1 else 2, row.d, row.t)

        store.B()

        store.G()

        val target = store.T(true)

        val task = B0_2(5)

        task.i_2 = store

        task.e = target

        task.r = update

        store.L(task)

        service.h().C.h("[sgtm] Updated status for row_id", row.d, if (succeeded) "SUCCESS" else "FAILURE")

        // Setting the value and calling notifyAll under the same monitor means a thread waiting on
        // done sees the outcome once it wakes.
        synchronized(done) {
            done.set(succeeded)
            (done as Object).notifyAll()
        }
    }

    // The main thread's value is kept in tertiary, other threads' values in the map held by primary.
    fun get(): Any? {

        val currentThread = Thread.currentThread()

        val id = currentThread.getId()

        // A thread whose id equals Q.b_2.a reads tertiary directly, with no map lookup and no
        // lock.
        if (id == Q.b_2.a) {
            return tertiary
        }

        val threadLocalValue = this.primary

        // Reads without taking the lock. set writes values for known ids into c in place and
        // installs the map returned by b for a new id.
        val value = (threadLocalValue as AtomicReference<Y.f_2>).get()

        // A non-negative result indexes c; a negative one means this thread has stored nothing, so
        // get returns null.
        val idx = value.a(id)

        if (idx >= 0) return value.c[idx]

        return null
    }

    @Throws(CloneNotSupportedException::class)
    fun clone(): Any {
        // Only kind 9 can be copied. primary is cloned, secondary is a clone of that new copy, and
        // each list entry is cloned separately, so the copy shares no list or entry objects with
        // the source.
        return when (kind) {
            9 -> {
                val copy = (primary as com.google.android.gms.internal.measurement.c_2).clone() as com.google.android.gms.internal.measurement.c_2

                val destination = DesktopStore2(9, false)

                destination.primary = copy

                destination.secondary = copy.clone() as com.google.android.gms.internal.measurement.c_2

                destination.tertiary = ArrayList<Any>()

                val source = tertiary

                (source as ArrayList<*>)
                    .forEach {
                        (destination.tertiary as ArrayList<Any>).add(
                            (it as com.google.android.gms.internal.measurement.c_2).clone() as com.google.android.gms.internal.measurement.c_2
                        )
                    }

                destination
            }
            else -> throw CloneNotSupportedException()
        }
    }

    /**
     * Returns desktop to (page to (page item to item or null)) for active desktops. Joined rows
     * that repeat the same desktop or page merge only when their entities are equal, and
     * LinkedHashMap keeps the SQL ORDER BY sequence.
     */
    fun loadActiveDesktops(): LinkedHashMap<*, *> {
        val sql =
            "SELECT * FROM desktops LEFT JOIN desktop_pages ON desktop_pages.desktop_id = desktops.uid LEFT JOIN desktop_page_items ON desktop_page_items.desktop_page_id = desktop_pages.uid LEFT JOIN desktop_items ON desktop_items.uid = desktop_page_items.desktop_item_id WHERE desktops.is_active IS 1 ORDER BY desktops.uid, desktop_pages.uid, desktop_page_items.pos_in_grid_row, desktop_page_items.pos_in_grid_column"

        val statement = v_2.c(
            0,
            sql
        )

        val database = this.primary as AppDatabase_Impl

        // Throws when called inside a suspending transaction, so this blocking read needs a plain
        // thread or no transaction.
        database.assertNotSuspendingTransaction()

        val cursor = q3.a_2.H(
            database,
            statement
        )

        val result = LinkedHashMap<Any, Any?>()

        try {
            // One name group per table in fixed order; indices[g][k] becomes the cursor position
            // of array[g][k], and the reads below depend on this order.
            val array = arrayOf(
                arrayOf(
                    "uid",
                    "num_of_columns",
                    "num_of_rows",
                    "is_active",
                    "created",
                    "updated"
                ),
                arrayOf(
                    "uid",
                    "created",
                    "updated",
                    "desktop_id",
                    "is_home",
                    "page_index"
                ),
                arrayOf(
                    "created",
                    "updated",
                    "desktop_page_id",
                    "desktop_item_id",
                    "pos_in_grid_column",
                    "pos_in_grid_row"
                ),
                arrayOf(
                    "uid",
                    "created",
                    "updated",
                    "column_span",
                    "row_span",
                    "type",
                    "package_name",
                    "widget_id",
                    "widget_class_name"
                )
            )

            val indices = V1.f_2.b(
                cursor.columnNames,
                array
            )

            while (cursor.moveToNext()) {
                val column0 = indices[0]
                val type0 = column0[0]
                val column1 = indices[0]
                val type1 = column1[1]
                val column2 = indices[0]
                val type2 = column2[2]
                val column3 = indices[0]
                val type3 = column3[3]
                val column4 = indices[0]
                val type4 = column4[4]
                val column5 = indices[0]
                val type5 = column5[5]
                // Desktop arguments: uid, column count, row count, active flag, then created and
                // updated; a null timestamp throws instead of building the entity.
                val desktop = Desktop(
                    cursor.getLong(type0),
                    cursor.getInt(type1),
                    cursor.getInt(type2),
                    cursor.getInt(type3) != 0,
                    DateTimeConverter.toOffsetDateTime(
                        if (cursor.isNull(type4)) {
                            null
                        } else {
                            cursor.getString(type4)
                        }
                    ) ?: throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL."),
                    DateTimeConverter.toOffsetDateTime(
                        if (cursor.isNull(type5)) {
                            null
                        } else {
                            cursor.getString(type5)
                        }
                    ) ?: throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                )

                val desktop_pages: MutableMap<Any, Any?>

                // Reuses the page map when an equal desktop was already seen on an earlier row.
                if (result.containsKey(desktop)) {
                    desktop_pages = result[desktop] as MutableMap<Any, Any?>
                } else {
                    desktop_pages = LinkedHashMap()
                    result[desktop] = desktop_pages
                }

                val desktop_page_idx = indices[1]

                // With LEFT JOIN, a desktop without pages gives all-null page columns, so it stays
                // in the result with an empty page map.
                if (desktop_page_idx.all {
                        cursor.isNull(it)
                    }) {
                    continue
                }

                val item_idx_0 = indices[1][0]
                val item_idx_1 = indices[1][1]
                val item_idx_2 = indices[1][2]
                val item_idx_3 = indices[1][3]
                val item_idx_4 = indices[1][4]
                val item_idx_5 = indices[1][5]
                // Page arguments take uid, desktop_id, is_home and page_index (group slots 0, 3,
                // 4, 5) before created and updated (slots 1, 2).
                val desktop_page = DesktopPage(
                    cursor.getLong(item_idx_0),
                    cursor.getLong(item_idx_3),
                    cursor.getInt(item_idx_4) != 0,
                    cursor.getInt(item_idx_5),
                    DateTimeConverter.toOffsetDateTime(
                        if (cursor.isNull(item_idx_1))
                            null
                        else
                            cursor.getString(item_idx_1)
                    ) ?: throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL."),
                    DateTimeConverter.toOffsetDateTime(
                        if (cursor.isNull(item_idx_2))
                            null
                        else
                            cursor.getString(item_idx_2)
                    ) ?: throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                )

                val desktop_items: MutableMap<Any, Any?>

                if (desktop_pages.containsKey(desktop_page)) {
                    desktop_items = desktop_pages[desktop_page] as MutableMap<Any, Any?>
                } else {
                    desktop_items = LinkedHashMap()
                    desktop_pages[desktop_page] = desktop_items
                }

                val desktop_item_idx = indices[2]

                // A page without page items stays in the result with an empty item map.
                if (desktop_item_idx.all {
                        cursor.isNull(it)
                    }) {
                    continue
                }

                val column6 = indices[2]

                val type6 = column6[0]

                val column7 = indices[2]

                val type7 = column7[1]

                val column8 = indices[2]

                val type8 = column8[2]

                val column9 = indices[2]

                val type9 = column9[3]

                val column10 = indices[2]

                val type10 = column10[4]

                val column11 = indices[2]

                val type11 = column11[5]

                // Takes page id, item id, column and row from slots 2 to 5, then created and
                // updated from slots 0 and 1.
                val desktop_item = DesktopPageItem(
                    cursor.getLong(type8),
                    cursor.getLong(type9),
                    cursor.getInt(type10),
                    cursor.getInt(type11),
                    DateTimeConverter.toOffsetDateTime(
                        if (cursor.isNull(type6)) {
                            null
                        } else {
                            cursor.getString(type6)
                        }
                    ) ?: throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL."),
                    DateTimeConverter.toOffsetDateTime(
                        if (cursor.isNull(type7)) {
                            null
                        } else {
                            cursor.getString(type7)
                        }
                    ) ?: throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                )

                val idx = indices[3]

                // If the item row matched, the page item maps to it, and the first item seen for
                // an equal key is kept.
                if (!idx.all {
                        cursor.isNull(it)
                    }) {
                    val fourth_idx_id = indices[3][0]

                    val fourth_idx_created = indices[3][1]

                    val fourth_idx_updated = indices[3][2]

                    val fourth_idx_column_span = indices[3][3]

                    val fourth_idx_row_span = indices[3][4]

                    val fourth_idx_type = indices[3][5]

                    val fourth_idx_package_name = indices[3][6]

                    val fourth_idx_widget_id = indices[3][7]

                    val fourth_idx_widget_class_name = indices[3][8]

                    val desktop_item_info = DesktopItem(
                        cursor.getLong(fourth_idx_id),
                        cursor.getInt(fourth_idx_column_span),
                        cursor.getInt(fourth_idx_row_span),
                        cursor.getString(fourth_idx_type),
                        cursor.getString(fourth_idx_package_name),
                        if (cursor.isNull(fourth_idx_widget_id)) {
                            null
                        } else {
                            cursor.getInt(fourth_idx_widget_id)
                        },
                        if (cursor.isNull(fourth_idx_widget_class_name)) {
                            null
                        } else {
                            cursor.getString(fourth_idx_widget_class_name)
                        },
                        DateTimeConverter.toOffsetDateTime(
                            if (cursor.isNull(fourth_idx_created)) {
                                null
                            } else {
                                cursor.getString(fourth_idx_created)
                            }
                        ) ?: throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL."),
                        DateTimeConverter.toOffsetDateTime(
                            if (cursor.isNull(fourth_idx_updated)) {
                                null
                            } else {
                                cursor.getString(fourth_idx_updated)
                            }
                        ) ?: throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                    )
                    if (!desktop_items.containsKey(
                            desktop_item
                        )
                    ) {
                        desktop_items[desktop_item] = desktop_item_info
                    }
                } else {
                    // With no matching item row, the page item stays as a key with a null value
                    // and replaces any earlier value for an equal key.
                    desktop_items[desktop_item] = null
                }
            }
        } finally {
            // Closes the cursor and releases the statement even when a null timestamp threw during
            // mapping.
            cursor.close()

            statement.k()
        }

        return result as LinkedHashMap<*, *>
    }

    /**
     * Returns every page item whose desktop_item_id is in itemIds, in cursor order; SQL text and
     * argument count both follow the array length.
     */
    fun findPageItemsByItemIds(itemIds: LongArray): ArrayList<Any> {
        val builder = StringBuilder()

        builder.append(
            "SELECT * FROM desktop_page_items WHERE desktop_item_id IN ("
        )

        val length = itemIds.size

        // Appends the placeholder text for length arguments; the loop below binds positions 1 to
        // length.
        s0.c_2.l(
            length,
            builder
        )

        builder.append(
            ")"
        )

        val sql = builder.toString()

        val statement = v_2.c(
            length,
            sql
        )

        // SQL arguments are 1-based, so ids [4, 9] bind 4 at position 1 and 9 at position 2.
        var idx = 1

        itemIds.forEach {
            statement.y(
                it,
                idx
            )

            idx++
        }

        val database = this.primary as AppDatabase_Impl

        database.assertNotSuspendingTransaction()

        val cursor = q3.a_2.H(
            database,
            statement
        )

        val result: ArrayList<Any>

        try {
            // Looks up each column position once by name, before the loop reads any rows.
            val desktop_page_id_idx = p2.g_2.y(
                cursor,
                "desktop_page_id"
            )
            val desktop_item_id_idx = p2.g_2.y(
                cursor,
                "desktop_item_id"
            )
            val pos_in_grid_column_idx = p2.g_2.y(
                cursor,
                "pos_in_grid_column"
            )
            val pos_in_grid_row_idx = p2.g_2.y(
                cursor,
                "pos_in_grid_row"
            )
            val created_idx = p2.g_2.y(
                cursor,
                "created"
            )
            val updated_idx = p2.g_2.y(
                cursor,
                "updated"
            )
            // Sizes the list from the row count so adding rows does not grow it.
            result = ArrayList(cursor.getCount())
            while (cursor.moveToNext()) {
                result.add(
                    DesktopPageItem(
                        cursor.getLong(desktop_page_id_idx),
                        cursor.getLong(desktop_item_id_idx),
                        cursor.getInt(pos_in_grid_column_idx),
                        cursor.getInt(pos_in_grid_row_idx),
                        DateTimeConverter.toOffsetDateTime(
                            if (cursor.isNull(created_idx)) {
                                null
                            } else {
                                cursor.getString(created_idx)
                            }
                        ) ?: throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL."),
                        DateTimeConverter.toOffsetDateTime(
                            if (cursor.isNull(updated_idx)) {
                                null
                            } else {
                                cursor.getString(updated_idx)
                            }
                        ) ?: throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                    )
                )
            }
        } finally {
            cursor.close()

            statement.k()
        }

        return result
    }

    /**
     * Turns a body into a request body: the serializer writes the body as a string with the saver,
     * the string is encoded in the charset of the content type, and the bytes are wrapped with
     * their media type and length.
     */
    override fun f(body: Any?): Any {
        val serializer = this.tertiary as e_2

        val boundary = this.primary as w_2

        val saver = this.secondary as E8.a_2

        val s = (serializer.e as J8.c_2).b(
            saver,
            body
        )

        var mediaType: w_2? = boundary

        val pattern = w_2.d

        var charset = boundary.a(
            null
        )

        // Without a charset in the content type, UTF-8 is used and added to it.
        if (charset == null) {
            charset = Charsets.UTF_8

            // If adding "; charset=utf-8" produces an unparsable type, the exception is swallowed
            // and the body is sent with a null media type.
            mediaType = null

            try {
                mediaType = O8.v_2.a("$boundary; charset=utf-8")
            } catch (e: IllegalArgumentException) {
            }
        }

        val bytes = s.toByteArray(
            charset
        )

        val length = bytes.size

        P8.c_2.b(
            bytes.size,
            0,
            length
        )

        // Wraps the whole array starting at offset 0.
        return E_2(
            mediaType,
            length,
            bytes,
            0
        )
    }

    /**
     * These getters and the setters below read and write the scope's d fields, so they need a kind
     * 11 instance.
     */
    fun getCanvas(): p_2 =
        (tertiary as l0.b_2).d.c

    fun getDensity(): W0.b_2 =
        (tertiary as l0.b_2).d.a

    fun getFlags(): HashMap<String, Any?> {
        val hashMap: HashMap<String, Any?> = HashMap<String, Any?>()

        val config = tertiary as r_2

        // Flags from the active config win. The fetched config is read only when the active one has
        // no map. If both are missing, the result is empty.
        val flags: HashMap<Any?, Any?>? = config.activeConfig?.propertyValues as HashMap<Any?, Any?>?

        val str = primary as String?

        if (flags != null) {
            // Gets the keys for this namespace and looks up each value under
            // PropertyKey(namespace, key); a key without an entry maps to null.
            for (key in Y3.a_2.c(str, flags) as HashSet<String>) {
                hashMap[key] = flags[com.yahoo.android.dallarex.internal.PropertyKey(
                    str,
                    key
                )]
            }

            // Returns here even when no keys matched, so once an active map exists the fetched map
            // is never read.
            return hashMap
        }

        val defaultValues: HashMap<String, Any?> = HashMap<String, Any?>()

        val defaultFlags: HashMap<Any?, Any?>? = config.fetchedConfig?.propertyValues as HashMap<Any?, Any?>?

        if (defaultFlags != null) {
            for (key in Y3.a_2.c(str, defaultFlags) as HashSet<String>) {
                defaultValues[key] = defaultFlags[com.yahoo.android.dallarex.internal.PropertyKey(
                    str,
                    key
                )]
            }
        }

        return defaultValues
    }

    fun getLayoutDirection(): k_2 =
        (tertiary as l0.b_2).d.b

    fun getSize(): Long =
        (tertiary as l0.b_2).d.d

    // Caches in the status flags whether the paint can draw the given text as one glyph.
    fun hasGlyph(
        text: CharSequence,
        start: Int,
        end: Int,
        status: z1.r_2,
    ): Boolean {
        // The low two bits of status.c cache the answer: 0 means not yet checked, 1 means no
        // glyph, 2 means has glyph, and bit 4 is kept. With c = 4 and a glyph present, c becomes
        // 6, and later calls skip the check and return true.
        if ((status.c and 3) == 0) {
            val checker = tertiary as z1.c_2

            val reader = status.c()

            val offset = reader.a(8)

            if (offset != 0) {
                (reader.r as ByteBuffer).getShort(offset + reader.d)
            }

            val builders = z1.c_2.b

            // Creates the shared builder lazily and clears it before each use, so earlier text
            // never leaks in.
            if (builders.get() == null) {
                builders.set(
                    StringBuilder()
                )
            }

            val str2 = builders.get()

            (str2 as StringBuilder).setLength(
                0
            )

            // Copies only the chars in [start, end) that the glyph check should test.
            for (i in start until end) {
                str2.append(
                    text[i]
                )
            }

            val glyphText = str2.toString()

            g1.c_2.a

            val hasGlyph = checker.a.hasGlyph(glyphText)

            val kept = status.c and 4

            status.c = if (hasGlyph) {
                kept or 2
            } else {
                kept or 1
            }
        }

        return (status.c and 3) == 2
    }

    fun insertAll(list: List<Any?>) {
        val database = this.primary as AppDatabase_Impl

        database.assertNotSuspendingTransaction()

        // Both writes run in one transaction, so the rows commit together or not at all.
        database.beginTransaction()

        try {
            (this.secondary as EntityInsertAdapter).insertAll(list)

            // Marked successful only if the insert returns normally; endTransaction runs in finally either way.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /** Deletes these page rows, matched by page and item id, in one transaction. */
    fun deleteItems(list: List<Any?>) {
        val database = this.primary as AppDatabase_Impl

        database.assertNotSuspendingTransaction()

        database.beginTransaction()

        try {
            (this.tertiary as DesktopEntityAdapter).handleMultiple(list)

            // Without this mark, endTransaction rolls back the deletes.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    // Walks the metadata tree code point by code point and reports each complete emoji to the callback.
    fun process(
        input: CharSequence,
        start: Int,
        end: Int,
        maxEmojiCount: Int,
        replaceAll: Boolean,
        callback: z1.k_2,
    ): Any? {
        // Each call starts a fresh matcher at the tree root, so no match state carries over from
        // an earlier call.
        val matcher = P1.e_2(
            (this.secondary as i0_2).i as o
        )

        var position = start

        // Reads the first code point before the loop, so start must be below the input length or
        // codePointAt throws.
        var codePoint = Character.codePointAt(
            input,
            position
        )

        var keepGoing = true

        var emojiAdded = 0

        outer@ while (true) {
            val spanStart = position

            while (position < end && emojiAdded < maxEmojiCount && keepGoing) {
                val sparseArray = (matcher.e as o).a

                val node = if (sparseArray == null) {
                    null
                } else {
                    sparseArray[codePoint] as o?
                }

                val action: Int

                // Outside a sequence, a matching child starts one with count 1 (action 2);
                // otherwise the matcher resets and the span skips one code point (action 1).
                if (matcher.a != 2) {
                    if (node == null) {
                        matcher.b()

                        action = 1
                    } else {
                        matcher.a = 2

                        matcher.e = node

                        matcher.c = 1

                        action = 2
                    }
                } else if (node != null) {
                    matcher.e = node

                    matcher.c++

                    action = 2
                } else if (codePoint == 65038) {
                    matcher.b()

                    action = 1
                } else if (codePoint != 65039) {
                    // Any other unmatched code point ends the sequence. It becomes a match (action
                    // 3) only when the current node has data, and a single-code-point match also
                    // needs c() to return true.
                    val current = matcher.e as o

                    if (current.b != null) {
                        if (matcher.c == 1) {
                            if (!matcher.c()) {
                                matcher.b()

                                action = 1
                            } else {
                                matcher.f = matcher.e as o

                                matcher.b()

                                action = 3
                            }
                        } else {
                            matcher.f = current

                            matcher.b()

                            action = 3
                        }
                    } else {
                        matcher.b()

                        action = 1
                    }
                } else {
                    // Code point 65039 is consumed without moving in the tree.
                    action = 2
                }

                matcher.b = codePoint

                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }

                        // The code point that ended the match is not consumed. Restarting outer
                        // makes it the first of the next span, and when replaceAll is false, text
                        // the font can already draw is not reported.
                        if (!replaceAll && hasGlyph(
                                input,
                                spanStart,
                                position,
                                (matcher.f as o).b
                            )
                        ) {
                            continue@outer
                        }

                        // The callback's answer decides whether more emoji are sought; false ends
                        // both loops after this one.
                        keepGoing = callback.b(
                            input,
                            spanStart,
                            position,
                            (matcher.f as o).b
                        )

                        emojiAdded++

                        continue@outer
                    }

                    position += Character.charCount(
                        codePoint
                    )

                    if (position < end) {
                        codePoint = Character.codePointAt(
                            input,
                            position
                        )
                    }

                    continue
                }

                // A failed match restarts one code point after spanStart, so a partial match on
                // "ABC" that fails at C retries from B.
                position = Character.charCount(
                    Character.codePointAt(input, spanStart)
                ) + spanStart

                if (position < end) {
                    codePoint = Character.codePointAt(
                        input,
                        position
                    )
                }

                continue@outer
            }

            // When the loop stops at end, a sequence still in progress is reported if it sits on a
            // node with data and passes the same count, limit and glyph checks.
            if (matcher.a == 2 && (matcher.e as o).b != null && (matcher.c > 1 || matcher.c()) &&
                emojiAdded < maxEmojiCount && keepGoing &&
                (replaceAll || !hasGlyph(
                    input,
                    spanStart,
                    position,
                    (matcher.e as o).b
                ))
            ) {
                callback.b(
                    input,
                    spanStart,
                    position,
                    (matcher.e as o).b
                )
            }

            // The result is whatever the callback built up, returned once the whole range has been
            // scanned.
            return callback.a()
        }
    }

    fun set(value: Any?) {
        val currentThread = Thread.currentThread()

        val id = currentThread.getId()

        // The special thread writes tertiary without locking, matching the unlocked read in get.
        if (id == Q.b_2.a) {
            tertiary = value
        } else {
            // Other threads serialize on secondary so that two new ids do not each install a map
            // built from the same old one and lose an entry.
            synchronized(
                secondary!!
            ) {
                val map = (
                        primary as AtomicReference<Y.f_2>
                        ).get()

                val idx = map.a(
                    id
                )

                if (idx >= 0) {
                    map.c[idx] = value

                    return
                }

                (primary as AtomicReference<Y.f_2>).set(
                    map.b(
                        id,
                        value
                    )
                )
            }
        }
    }

    fun setCanvas(
        pi: p_2
    ) {
        (tertiary as l0.b_2).d.c = pi
    }

    fun setDensity(
        density: W0.b_2
    ) {
        (tertiary as l0.b_2).d.a = density
    }

    fun setLayoutDirection(
        layoutDirection: k_2
    ) {
        (tertiary as l0.b_2).d.b = layoutDirection
    }

    fun setSize(
        l: Long
    ) {
        (tertiary as l0.b_2).d.d = l
    }

    /**
     * Loops until stateFlow.k(current, newValue) returns true, recomputing from the latest value
     * each time. Each attempt writes its newValue under STATE before that check, so function may
     * run more than once and its results must not depend on running only once.
     */
    fun update(
        function: (Serializable) -> Serializable
    ) {
        val stateFlow = this.secondary as f0_2

        while (true) {
            val current = stateFlow.getValue()

            val newValue = function(
                current as Serializable
            )

            (this.primary as I_2).c(
                newValue,
                "STATE"
            )

            if (stateFlow.k(
                    current,
                    newValue
                )
            ) {
                break
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Prints text followed by the chain values, starting at secondary.i and following i,
            // so the head holder is skipped. For text "X" with values 1 and an int array [2, 3],
            // deepToString gives "[[2, 3]]", trimming one bracket from each end leaves "[2, 3]",
            // and the result is X{1, [2, 3]}.
            3 -> {
                val sb = StringBuilder(
                    32
                )

                sb.append(
                    this.primary as String?
                )

                sb.append(
                    '{'
                )

                var city = (this.secondary as O1_2).i as O1_2?

                var separator = ""

                while (city != null) {
                    val city2 = city.e

                    sb.append(
                        separator
                    )

                    separator = ", "

                    if (city2 != null && city2.javaClass
                            .isArray()
                    ) {
                        val arrayContentToString =
                            java.util.Arrays.deepToString(
                                arrayOf(city2)
                            )

                        sb.append(
                            arrayContentToString as CharSequence,
                            1,
                            arrayContentToString.length - 1
                        )
                    } else {
                        sb.append(
                            city2
                        )
                    }

                    city = city.i as O1_2?
                }

                sb.append(
                    '}'
                )

                sb.toString()
            }
            // Prints only the parts that are set: with just the action "VIEW" the result is
            // "NavDeepLinkRequest{ action=VIEW }".
            4 -> {
                val sb = StringBuilder(
                    128
                )

                sb.append(
                    "NavDeepLinkRequest{"
                )

                if (
                    primary != null
                ) {
                    sb.append(
                        " uri="
                    )

                    sb.append(
                        (primary as Uri).toString()
                    )
                }

                if (
                    secondary != null
                ) {
                    sb.append(
                        " action="
                    )

                    sb.append(
                        secondary as String
                    )
                }

                if (
                    tertiary != null
                ) {
                    sb.append(
                        " mimetype="
                    )

                    sb.append(
                        tertiary as String
                    )
                }

                sb.append(
                    " }"
                )

                sb.toString()
            }
            else -> super.toString()
        }
    }

    companion object {

        // Deletes a whole emoji span when the collapsed selection sits on its edge or inside it.
        @JvmStatic
        fun deleteSpanAtCursor(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            // Any modifier key means the span is left alone and the event goes on to normal
            // handling.
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            }

            val selectionStart = Selection.getSelectionStart(editable)

            val selectionEnd = Selection.getSelectionEnd(editable)

            // Acts only on a collapsed selection; -1 from either end means the editable has no
            // selection.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                val spans = editable.getSpans(selectionStart, selectionEnd, s_2::class.java)

                if (spans != null && spans.size > 0) {
                    for (span in spans) {
                        val spanStart = editable.getSpanStart(span)

                        val spanEnd = editable.getSpanEnd(span)

                        // For a span [3, 7): backspace at 7, forward delete at 3, or either key at
                        // 5 deletes 3 to 7, while backspace at 3 leaves the span.
                        if (forwardDelete && spanStart == selectionStart ||
                            !forwardDelete && spanEnd == selectionStart ||
                            selectionStart > spanStart && selectionStart < spanEnd
                        ) {
                            editable.delete(spanStart, spanEnd)

                            // Returning true tells the caller the key was handled, so no second
                            // delete happens.
                            return true
                        }
                    }
                }
            }

            return false
        }
    }
}
