/*
 * Reads and writes the desktop layout tables, wraps a TypedArray for resource lookups, finds SVG
 * elements and document sizes, builds a settings URL, forwards network responses, tracks value
 * changes and unregisters a callback, all in one class. The three untyped slots dao,
 * coroutineScope and mutexWrapper take a different role for each use, and every method casts them
 * to the type it needs. An instance therefore supports only the methods that match what was
 * stored: a database for the query and write methods, a Context plus TypedArray for the resource
 * getters, an SvgRoot plus a cache map for the SVG helpers. The query methods close their cursor
 * and release their statement in finally, and the write methods wrap their work in a transaction.
 * A TypedArray wrapper must be recycled once its getters are done.
 */
package app.db

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.database.Cursor
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.support.v4.media.session.a_2
import android.util.AttributeSet
import android.util.TypedValue
import androidx.room.util.appendPlaceholders
import app.db.converter.DateConverter
import app.desktop.entity.DesktopDockEntity
import app.desktop.entity.DesktopDockItemEntity
import app.desktop.entity.DesktopEntity
import app.desktop.entity.DesktopItemEntity
import app.font.FontLoader
import app.query.DbUtil
import app.runtime.ValueHolder
import androidx.room.AmbiguousColumnResolver
import app.sql.QueryStatement
import app.state.RegistryEntry
import app.state.StateRegistry
import app.svg.SvgBox
import app.svg.SvgContainer
import app.svg.SvgElement
import app.svg.SvgNode
import app.svg.SvgRoot
import app.tasks.ResponseCallback
import app.tasks.ResponseSink
import app.text.FontCallback
import androidx.room.util.getColumnIndexOrThrow
import com.yahoo.launcher.db.AppDatabase
import com.yahoo.launcher.db.AppDatabase_Impl
import java.io.IOException
import java.io.Serializable
import java.net.MalformedURLException
import java.net.URL
import java.time.OffsetDateTime
import kotlin.jvm.internal.Lambda
import v4.AppInfo

class DesktopStore : ResponseCallback, RegistryEntry {
    /**
     * Untyped slot holding, depending on the use, an AppDatabase_Impl, Context, SvgRoot, AppInfo,
     * ValueHolder, StateRegistry or a String.
     */
    var dao: Any? = null
    /**
     * Untyped slot holding a TypedArray, the response list, an EntityInsertAdapter, a parent
     * DesktopStore or the registry key String, depending on the use.
     */
    var coroutineScope: Any? = null
    /**
     * Untyped slot holding the host String, a ResponseSink, the cached TypedValue, a
     * DesktopEntityAdapter, the captured value, the id cache HashMap or the Lambda, depending on
     * the use.
     */
    var mutexWrapper: Any? = null

    /**
     * Stores its three arguments as given; settingsUrl reads the first as an AppInfo and the third
     * as the host authority.
     */
    constructor(serializable: Serializable?, value: Any?, text: String?) {
        dao = serializable
        coroutineScope = value
        mutexWrapper = text
    }

    /**
     * Built by obtainStyledAttributes; mutexWrapper stays null until getFont creates its
     * TypedValue.
     */
    constructor(context: Context?, typedArray: TypedArray?) {
        this.dao = context
        this.coroutineScope = typedArray
    }

    /**
     * Captures the holder's current value now, so hasChanged compares later reads against this
     * snapshot, and parent chains the check upward.
     */
    constructor(state: ValueHolder, parent: DesktopStore?) {
        this.dao = state
        this.coroutineScope = parent
        mutexWrapper = state.value
    }

    /**
     * All three slots start null, so the public vars must be set before calling any method that
     * casts them to a non-null type.
     */
    constructor() {
    }

    companion object {
        @JvmStatic
        @Throws(MalformedURLException::class)
        fun settingsUrl(store: DesktopStore): URL {
            // The host is the String in mutexWrapper, and the path segments spi, v2, platforms,
            // android and gmp are followed by the app id and settings; Uri.Builder percent-encodes
            // each segment and query value.
            val builder: Uri.Builder = Uri.Builder().scheme("https").authority(store.mutexWrapper as String?).appendPath("spi")
                .appendPath("v2").appendPath("platforms").appendPath("android").appendPath("gmp")
            val appInfo = store.dao as AppInfo
            val builder1: Uri.Builder = builder.appendPath(appInfo.appId).appendPath("settings")
            val buildInfo = appInfo.buildInfo
            // The build_version and display_version query parameters both come from the AppInfo's
            // buildInfo.
            val builder2: Uri.Builder = builder1.appendQueryParameter("build_version", buildInfo.buildVersion)
                .appendQueryParameter("display_version", buildInfo.displayVersion)
            // URL's constructor raises the declared MalformedURLException if the built string is
            // not a valid URL.
            return URL(builder2.build().toString())
        }

        // Searches the container and its nested containers depth-first.
        @JvmStatic
        fun findElementById(container: SvgContainer, id: String): SvgElement? {
            // The container itself is checked first, so a root whose id matches is returned
            // without visiting children.
            val element = container as SvgElement
            if (id == element.id) {
                return element
            }
            // Children are visited in list order and non-element nodes are skipped; a nested
            // container is searched fully before its next sibling, so the first match in document
            // order wins.
            for (child in container.getChildren() as List<SvgNode>) {
                if (child !is SvgElement) {
                    continue
                }
                if (id == child.id) {
                    return child
                }
                if (child is SvgContainer) {
                    val found = findElementById(child, id)
                    if (found != null) {
                        return found
                    }
                }
            }
            // Reached only when no element at any depth has the id.
            return null
        }

        @JvmStatic
        fun obtainStyledAttributes(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): DesktopStore {
            // Uses no default style resource, and the returned wrapper owns the TypedArray, so
            // recycle() must be called on it when done.
            return DesktopStore(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }
    }

    /**
     * Hands the response to the ResponseSink in mutexWrapper with true as its first flag, passing
     * dao as a String and coroutineScope as the list; url and headers are not forwarded.
     */
    override fun onResponse(url: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        val list = this.coroutineScope as ArrayList<*>?
        (mutexWrapper as ResponseSink).handleResponse(true, status, error, body, dao as String?, list)
    }

    /**
     * Returns the active desktops, each mapped to its docks, each dock to its dock items, and each
     * dock item to its desktop item or null; every level keeps the ORDER BY order because
     * LinkedHashMap preserves insertion order.
     */
    fun loadDesktopLayout(): LinkedHashMap<DesktopEntity, LinkedHashMap<DesktopDockEntity, LinkedHashMap<DesktopDockItemEntity, DesktopItemEntity?>>> {
        // LEFT JOINs keep desktops without docks, docks without items and dock items whose item
        // row is missing, so such rows carry NULLs in the joined columns; IS 1 restricts the
        // result to active desktops.
        val _sql: String = "SELECT * FROM desktops LEFT JOIN desktop_docks ON desktop_docks.desktop_id = desktops.uid LEFT JOIN desktop_dock_items ON desktop_dock_items.desktop_dock_id = desktop_docks.uid LEFT JOIN desktop_items ON desktop_items.uid = desktop_dock_items.desktop_item_id WHERE desktops.is_active IS 1 ORDER BY desktops.uid, desktop_docks.uid, desktop_dock_items.pos_in_grid_row, desktop_dock_items.pos_in_grid_column"
        val _statement: QueryStatement = QueryStatement.acquire(0, _sql)
        val _db: AppDatabase = this.dao as AppDatabase_Impl
        _db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DbUtil.query(_db, _statement)
        try {
            // The joined tables share names such as uid, created and updated, so the resolver maps
            // each entity's column list, in the order given, to indexes in the result: row 0 is
            // the desktop, 1 the dock, 2 the dock item and 3 the item.
            val _columnIndexOfCursor: Array<IntArray> = AmbiguousColumnResolver.resolve(_cursor.getColumnNames(), arrayOf(
                arrayOf("uid", "num_of_columns", "num_of_rows", "is_active", "created", "updated"),
                arrayOf("uid", "num_of_columns", "num_of_rows", "created", "updated", "desktop_id"),
                arrayOf("created", "updated", "desktop_dock_id", "desktop_item_id", "pos_in_grid_column", "pos_in_grid_row"),
                arrayOf("uid", "created", "updated", "column_span", "row_span", "type", "package_name", "widget_id", "widget_class_name")))
            val collectionResult = LinkedHashMap<DesktopEntity, LinkedHashMap<DesktopDockEntity, LinkedHashMap<DesktopDockItemEntity, DesktopItemEntity?>>>()
            // Each cursor row is one desktop, dock and item path; a desktop with one dock holding
            // two items yields two rows, the first creating the desktop and dock maps and the
            // second reusing them.
            while (_cursor.moveToNext()) {
                val _tmpUid: Long = _cursor.getLong(_columnIndexOfCursor[0][0])
                val _tmpNumOfColumns: Int = _cursor.getInt(_columnIndexOfCursor[0][1])
                val _tmpNumOfRows: Int = _cursor.getInt(_columnIndexOfCursor[0][2])
                // is_active is stored as an integer, and any nonzero value reads as true.
                val _tmpIsActive: Boolean = _cursor.getInt(_columnIndexOfCursor[0][3]) != 0
                val _tmpCreated: OffsetDateTime
                val _tmp: String?
                if (_cursor.isNull(_columnIndexOfCursor[0][4])) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_columnIndexOfCursor[0][4])
                }
                // A NULL created column, or one DateConverter turns into null, throws instead of
                // building an entity; every created and updated column below follows the same
                // rule.
                val _tmp_1: OffsetDateTime? = DateConverter.toOffsetDateTime(_tmp)
                if (_tmp_1 == null) {
                    throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                } else {
                    _tmpCreated = _tmp_1
                }
                val _tmpUpdated: OffsetDateTime
                val _tmp_2: String?
                if (_cursor.isNull(_columnIndexOfCursor[0][5])) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_columnIndexOfCursor[0][5])
                }
                val _tmp_3: OffsetDateTime? = DateConverter.toOffsetDateTime(_tmp_2)
                if (_tmp_3 == null) {
                    throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                } else {
                    _tmpUpdated = _tmp_3
                }
                val _key: DesktopEntity = DesktopEntity(_tmpUid, _tmpNumOfColumns, _tmpNumOfRows, _tmpIsActive, _tmpCreated, _tmpUpdated)
                val _tmpRelation: LinkedHashMap<DesktopDockEntity, LinkedHashMap<DesktopDockItemEntity, DesktopItemEntity?>>
                // Grouping depends on the entities' equals and hashCode: a later row reuses this
                // desktop's map only if the rebuilt key equals the stored one.
                if (collectionResult.containsKey(_key)) {
                    _tmpRelation = collectionResult.getValue(_key)
                } else {
                    val _tmpNewMap = LinkedHashMap<DesktopDockEntity, LinkedHashMap<DesktopDockItemEntity, DesktopItemEntity?>>()
                    collectionResult.put(_key, _tmpNewMap)
                    _tmpRelation = _tmpNewMap
                }
                // All dock columns NULL means the LEFT JOIN found no dock, so the desktop stays in
                // the result with an empty dock map and the rest of the row is skipped.
                if (_cursor.isNull(_columnIndexOfCursor[1][0]) && _cursor.isNull(_columnIndexOfCursor[1][1]) && _cursor.isNull(_columnIndexOfCursor[1][2]) && _cursor.isNull(_columnIndexOfCursor[1][3]) && _cursor.isNull(_columnIndexOfCursor[1][4]) && _cursor.isNull(_columnIndexOfCursor[1][5])) {
                    continue
                }
                val _tmpUid_1: Long = _cursor.getLong(_columnIndexOfCursor[1][0])
                val _tmpNumOfColumns_1: Int = _cursor.getInt(_columnIndexOfCursor[1][1])
                val _tmpNumOfRows_1: Int = _cursor.getInt(_columnIndexOfCursor[1][2])
                val _tmpCreated_1: OffsetDateTime
                val _tmp_4: String?
                if (_cursor.isNull(_columnIndexOfCursor[1][3])) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _cursor.getString(_columnIndexOfCursor[1][3])
                }
                val _tmp_5: OffsetDateTime? = DateConverter.toOffsetDateTime(_tmp_4)
                if (_tmp_5 == null) {
                    throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                } else {
                    _tmpCreated_1 = _tmp_5
                }
                val _tmpUpdated_1: OffsetDateTime
                val _tmp_6: String?
                if (_cursor.isNull(_columnIndexOfCursor[1][4])) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _cursor.getString(_columnIndexOfCursor[1][4])
                }
                val _tmp_7: OffsetDateTime? = DateConverter.toOffsetDateTime(_tmp_6)
                if (_tmp_7 == null) {
                    throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                } else {
                    _tmpUpdated_1 = _tmp_7
                }
                val _tmpDesktopId: Long = _cursor.getLong(_columnIndexOfCursor[1][5])
                val _key_1: DesktopDockEntity = DesktopDockEntity(_tmpUid_1, _tmpDesktopId, _tmpNumOfColumns_1, _tmpNumOfRows_1, _tmpCreated_1, _tmpUpdated_1)
                val _tmpRelation_1: LinkedHashMap<DesktopDockItemEntity, DesktopItemEntity?>
                // Same grouping as the desktop level: rows for one dock share a single item map.
                if (_tmpRelation.containsKey(_key_1)) {
                    _tmpRelation_1 = _tmpRelation.getValue(_key_1)
                } else {
                    val _tmpNewMap_1 = LinkedHashMap<DesktopDockItemEntity, DesktopItemEntity?>()
                    _tmpRelation.put(_key_1, _tmpNewMap_1)
                    _tmpRelation_1 = _tmpNewMap_1
                }
                // No dock-item row matched, so the dock is kept with an empty item map.
                if (_cursor.isNull(_columnIndexOfCursor[2][0]) && _cursor.isNull(_columnIndexOfCursor[2][1]) && _cursor.isNull(_columnIndexOfCursor[2][2]) && _cursor.isNull(_columnIndexOfCursor[2][3]) && _cursor.isNull(_columnIndexOfCursor[2][4]) && _cursor.isNull(_columnIndexOfCursor[2][5])) {
                    continue
                }
                val _tmpCreated_2: OffsetDateTime
                val _tmp_8: String?
                if (_cursor.isNull(_columnIndexOfCursor[2][0])) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = _cursor.getString(_columnIndexOfCursor[2][0])
                }
                val _tmp_9: OffsetDateTime? = DateConverter.toOffsetDateTime(_tmp_8)
                if (_tmp_9 == null) {
                    throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                } else {
                    _tmpCreated_2 = _tmp_9
                }
                val _tmpUpdated_2: OffsetDateTime
                val _tmp_10: String?
                if (_cursor.isNull(_columnIndexOfCursor[2][1])) {
                    _tmp_10 = null
                } else {
                    _tmp_10 = _cursor.getString(_columnIndexOfCursor[2][1])
                }
                val _tmp_11: OffsetDateTime? = DateConverter.toOffsetDateTime(_tmp_10)
                if (_tmp_11 == null) {
                    throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                } else {
                    _tmpUpdated_2 = _tmp_11
                }
                val _tmpDesktopDockId: Long = _cursor.getLong(_columnIndexOfCursor[2][2])
                val _tmpDesktopItemId: Long = _cursor.getLong(_columnIndexOfCursor[2][3])
                val _tmpPosInGridColumn: Int = _cursor.getInt(_columnIndexOfCursor[2][4])
                val _tmpPosInGridRow: Int = _cursor.getInt(_columnIndexOfCursor[2][5])
                val _key_2: DesktopDockItemEntity = DesktopDockItemEntity(_tmpDesktopDockId, _tmpDesktopItemId, _tmpPosInGridColumn, _tmpPosInGridRow, _tmpCreated_2, _tmpUpdated_2)
                // No desktop item matched the dock item's desktop_item_id, so the dock item is
                // recorded with a null value.
                if (_cursor.isNull(_columnIndexOfCursor[3][0]) && _cursor.isNull(_columnIndexOfCursor[3][1]) && _cursor.isNull(_columnIndexOfCursor[3][2]) && _cursor.isNull(_columnIndexOfCursor[3][3]) && _cursor.isNull(_columnIndexOfCursor[3][4]) && _cursor.isNull(_columnIndexOfCursor[3][5]) && _cursor.isNull(_columnIndexOfCursor[3][6]) && _cursor.isNull(_columnIndexOfCursor[3][7]) && _cursor.isNull(_columnIndexOfCursor[3][8])) {
                    _tmpRelation_1.put(_key_2, null)
                    continue
                }
                val _tmpUid_2: Long = _cursor.getLong(_columnIndexOfCursor[3][0])
                val _tmpCreated_3: OffsetDateTime
                val _tmp_12: String?
                if (_cursor.isNull(_columnIndexOfCursor[3][1])) {
                    _tmp_12 = null
                } else {
                    _tmp_12 = _cursor.getString(_columnIndexOfCursor[3][1])
                }
                val _tmp_13: OffsetDateTime? = DateConverter.toOffsetDateTime(_tmp_12)
                if (_tmp_13 == null) {
                    throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                } else {
                    _tmpCreated_3 = _tmp_13
                }
                val _tmpUpdated_3: OffsetDateTime
                val _tmp_14: String?
                if (_cursor.isNull(_columnIndexOfCursor[3][2])) {
                    _tmp_14 = null
                } else {
                    _tmp_14 = _cursor.getString(_columnIndexOfCursor[3][2])
                }
                val _tmp_15: OffsetDateTime? = DateConverter.toOffsetDateTime(_tmp_14)
                if (_tmp_15 == null) {
                    throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                } else {
                    _tmpUpdated_3 = _tmp_15
                }
                val _tmpColumnSpan: Int = _cursor.getInt(_columnIndexOfCursor[3][3])
                val _tmpRowSpan: Int = _cursor.getInt(_columnIndexOfCursor[3][4])
                val _tmpType: String = _cursor.getString(_columnIndexOfCursor[3][5])
                val _tmpPackageName: String = _cursor.getString(_columnIndexOfCursor[3][6])
                // widget_id and widget_class_name are optional and map NULL to null.
                val _tmpWidgetId: Int? = if (_cursor.isNull(_columnIndexOfCursor[3][7])) null else _cursor.getInt(_columnIndexOfCursor[3][7])
                val _tmpWidgetClassName: String? = if (_cursor.isNull(_columnIndexOfCursor[3][8])) null else _cursor.getString(_columnIndexOfCursor[3][8])
                val _value: DesktopItemEntity = DesktopItemEntity(_tmpUid_2, _tmpColumnSpan, _tmpRowSpan, _tmpType, _tmpPackageName, _tmpWidgetId, _tmpWidgetClassName, _tmpCreated_3, _tmpUpdated_3)
                // If two rows produce equal dock-item keys, the first item stays and later ones
                // are ignored.
                if (!_tmpRelation_1.containsKey(_key_2)) {
                    _tmpRelation_1.put(_key_2, _value)
                }
            }
            return collectionResult
        } finally {
            // Runs after success and after any throw above, so the cursor is closed and the
            // statement released even when an IllegalStateException aborts the loop.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Returns every dock-item row whose desktop_item_id is among ids, one entity per row, in the
     * order the database yields them.
     */
    fun loadDockItems(ids: LongArray): ArrayList<DesktopDockItemEntity> {
        val _builder: StringBuilder = StringBuilder()
        _builder.append("SELECT * FROM desktop_dock_items WHERE desktop_item_id IN (")
        val _inputSize: Int = ids.size
        // Writes one ? per id, comma separated; ids [4, 9] gives IN (?,?).
        appendPlaceholders(_builder, _inputSize)
        _builder.append(")")
        val _sql: String = _builder.toString()
        val _argCount: Int = 0 + _inputSize
        val _statement: QueryStatement = QueryStatement.acquire(_argCount, _sql)
        // Bind indexes start at 1, so [4, 9] binds 4 to the first placeholder and 9 to the second.
        var _argIndex: Int = 1
        for (_item: Long in ids) {
            _statement.bindLong(_item, _argIndex)
            _argIndex++
        }
        val _db: AppDatabase = this.dao as AppDatabase_Impl
        _db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DbUtil.query(_db, _statement)
        try {
            // A missing column throws here, before any row is read.
            val _cursorIndexOfDesktopDockId: Int = getColumnIndexOrThrow(_cursor, "desktop_dock_id")
            val _cursorIndexOfDesktopItemId: Int = getColumnIndexOrThrow(_cursor, "desktop_item_id")
            val _cursorIndexOfPosInGridColumn: Int = getColumnIndexOrThrow(_cursor, "pos_in_grid_column")
            val _cursorIndexOfPosInGridRow: Int = getColumnIndexOrThrow(_cursor, "pos_in_grid_row")
            val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
            val _cursorIndexOfUpdated: Int = getColumnIndexOrThrow(_cursor, "updated")
            val _result: ArrayList<DesktopDockItemEntity> = ArrayList<DesktopDockItemEntity>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item_1: DesktopDockItemEntity
                val _tmpDesktopDockId: Long
                _tmpDesktopDockId = _cursor.getLong(_cursorIndexOfDesktopDockId)
                val _tmpDesktopItemId: Long
                _tmpDesktopItemId = _cursor.getLong(_cursorIndexOfDesktopItemId)
                val _tmpPosInGridColumn: Int
                _tmpPosInGridColumn = _cursor.getInt(_cursorIndexOfPosInGridColumn)
                val _tmpPosInGridRow: Int
                _tmpPosInGridRow = _cursor.getInt(_cursorIndexOfPosInGridRow)
                val _tmpCreated: OffsetDateTime
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCreated)
                }
                // A NULL or unconvertible created or updated value throws IllegalStateException.
                val _tmp_1: OffsetDateTime? = DateConverter.toOffsetDateTime(_tmp)
                if (_tmp_1 == null) {
                    throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                } else {
                    _tmpCreated = _tmp_1
                }
                val _tmpUpdated: OffsetDateTime
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfUpdated)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfUpdated)
                }
                val _tmp_3: OffsetDateTime? = DateConverter.toOffsetDateTime(_tmp_2)
                if (_tmp_3 == null) {
                    throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                } else {
                    _tmpUpdated = _tmp_3
                }
                _item_1 = DesktopDockItemEntity(_tmpDesktopDockId, _tmpDesktopItemId, _tmpPosInGridColumn,
                    _tmpPosInGridRow, _tmpCreated, _tmpUpdated)
                _result.add(_item_1)
            }
            return _result
        } finally {
            // Runs on success and on failure, so the cursor and statement are always released.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * When the attribute holds a nonzero resource id, the lookup through a_2.H with the stored
     * Context is tried first and its non-null result wins; otherwise the TypedArray's own
     * getColorStateList answers.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val typedArray = this.coroutineScope as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                val list = a_2.H(dao as Context, resourceId)
                if (list != null) {
                    return list
                }
            }
        }
        return typedArray.getColorStateList(index)
    }

    // Returns a box of -1 values when the size can't be determined.
    fun getDocumentDimensions(): SvgBox {
        val root = this.dao as SvgRoot
        val width = root.width
        val height = root.height
        // Width must be present, nonzero and not in units 9, 2 or 3; anything else falls through
        // to the -1 box at the end.
        if (width != null && !width.isZero()) {
            val unit = width.unit
            if (unit != 9 && unit != 2 && unit != 3) {
                val widthValue = width.floatValue()
                val heightValue: Float
                if (height != null) {
                    // An explicit height is held to the same zero and unit rules as the width.
                    if (height.isZero() || height.unit.let { it == 9 || it == 2 || it == 3 }) {
                        return SvgBox(-1.0f, -1.0f, -1.0f, -1.0f)
                    }
                    heightValue = height.floatValue()
                } else {
                    val viewBox = (this.dao as SvgRoot).viewBox
                    // Without a height, the viewBox aspect scales the width: width 200 with a 100
                    // by 50 viewBox gives 50 * 200 / 100 = 100, and with no viewBox the height
                    // equals the width.
                    heightValue = if (viewBox != null) viewBox.height * widthValue / viewBox.width else widthValue
                }
                // The box starts at 0,0 and spans the computed width and height.
                return SvgBox(0.0f, 0.0f, widthValue, heightValue)
            }
        }
        return SvgBox(-1.0f, -1.0f, -1.0f, -1.0f)
    }

    /**
     * Unlike getColorStateList, a nonzero resource id returns the a_2.I result directly, null
     * included, with no fallback; only attributes without a resource id reach
     * typedArray.getDrawable.
     */
    fun getDrawable(index: Int): Drawable? {
        val typedArray = this.coroutineScope as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                return a_2.I(dao as Context, resourceId)
            }
        }
        return typedArray.getDrawable(index)
    }

    fun getFont(index: Int, style: Int, callback: FontCallback?): Typeface? {
        val resourceId = (coroutineScope as TypedArray).getResourceId(index, 0)
        val typeface: Typeface? = null
        // Resource id 0 means the attribute holds no font resource, so null is returned at once.
        if (resourceId == 0) {
            return null
        }
        // One TypedValue is created lazily and kept in mutexWrapper, so repeated calls reuse it.
        if ((mutexWrapper as TypedValue?) == null) {
            mutexWrapper = TypedValue()
        }
        val typedValue = mutexWrapper as TypedValue
        val context = this.dao as Context
        // A restricted Context gets null without any load attempt.
        return if (!context.isRestricted) FontLoader.loadFont(context, resourceId, typedValue, style, callback, true) else typeface
    }

    /**
     * Inserts the whole list through the EntityInsertAdapter in coroutineScope as one transaction.
     */
    fun saveAll(list: List<DesktopDockItemEntity>) {
        val _db: AppDatabase = this.dao as AppDatabase_Impl
        // Checked before opening the blocking transaction, as in every database method here.
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        try {
            (coroutineScope as EntityInsertAdapter).insertAll(list)
            // Reached only if insertAll returns normally; otherwise endTransaction rolls back
            // every row of the list.
            _db.setTransactionSuccessful()
        } finally {
            _db.endTransaction()
        }
    }

    /** Deletes these dock rows, matched by dock and item id, in one transaction. */
    fun deleteItems(list: List<DesktopDockItemEntity>) {
        val _db: AppDatabase = this.dao as AppDatabase_Impl
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        try {
            (mutexWrapper as DesktopEntityAdapter).handleMultiple(list)
            // Skipped when handleMultiple throws, so endTransaction then discards all of the
            // deletes.
            _db.setTransactionSuccessful()
        } finally {
            _db.endTransaction()
        }
    }

    // True once the observed value differs from the captured one here or in a parent.
    fun hasChanged(): Boolean {
        // Compares by identity (===), not equals, so a new but equal value counts as a change.
        if ((dao as ValueHolder).value === mutexWrapper) {
            // With the local value unchanged, the answer comes from the parent chain; a null
            // parent ends the chain with false.
            val parent = this.coroutineScope as DesktopStore?
            if (parent == null || !parent.hasChanged()) {
                return false
            }
        }
        return true
    }

    /**
     * Returns the wrapped TypedArray, after which none of the resource getters may be used.
     */
    fun recycle() {
        (coroutineScope as TypedArray).recycle()
    }

    // Resolves a quoted or plain "#id" reference, caching lookups by id.
    fun resolveIri(reference: String?): SvgElement? {
        var element: SvgElement? = null
        if (reference == null) {
            return null
        }
        var value: String = reference
        // Surrounding quotes are stripped only when both ends use the same quote kind, and escaped
        // quotes of that kind are unescaped; a value of #a inside single quotes becomes #a.
        if (value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length - 1).replace("\\\"", "\"")
        } else if (value.startsWith("'") && value.endsWith("'")) {
            value = value.substring(1, value.length - 1).replace("\\'", "'")
        }
        // Backslash-newline continuations are dropped and the \A escape becomes a newline, as in
        // CSS strings.
        val unescaped = value.replace("\\\n", "").replace("\\A", "\n")
        // Needs # plus at least one character, so a bare # or a value without a leading # resolves
        // to null.
        if (unescaped.length > 1 && unescaped.startsWith("#")) {
            val id = unescaped.substring(1)
            if (id.length != 0) {
                // The root is matched by its own id without touching the cache.
                if (id == (dao as SvgRoot).id) {
                    element = dao as SvgRoot
                } else {
                    val cache = mutexWrapper as HashMap<String, SvgElement?>
                    // Uses containsKey rather than a null check, so misses are cached too and a
                    // missing id is searched only once.
                    if (cache.containsKey(id)) {
                        element = cache.get(id)
                    } else {
                        // mutexWrapper must hold this HashMap; cache misses search from the root
                        // with findElementById.
                        element = findElementById(dao as SvgRoot, id)
                        cache.put(id, element)
                    }
                }
            }
        }
        return element
    }

    /**
     * Takes this entry's Lambda off the list registered under its key, and drops the key when no
     * entries remain.
     */
    override fun unregister() {
        val registry = this.dao as StateRegistry
        val providers = registry.valueProviders as MutableMap<String, Any?>
        val key = this.coroutineScope as String
        // The list is removed from the map first and put back only if it still has entries, so an
        // emptied list leaves no key behind.
        val list = providers.remove(key) as MutableList<Any?>?
        if (list != null) {
            // Removes the first occurrence of the Lambda held in mutexWrapper.
            list.remove(mutexWrapper as Lambda<*>)
        }
        if (list != null && !(list as Collection<*>).isEmpty()) {
            (registry.valueProviders as MutableMap<String, Any?>).put(key, list)
        }
    }
}
