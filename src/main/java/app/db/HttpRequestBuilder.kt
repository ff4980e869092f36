/*
 * Combines an OkHttp request builder, DAO operations on desktop_items and serializer-registry
 * accessors, all sharing five untyped slots: url, method, headerBuilder, body and headers. What
 * the slots hold depends on the constructor: the no-argument one prepares an HTTP request with an
 * empty tag map, GET and a HeadersBuilder, while the AppDatabase_Impl one stores the database, an
 * insert adapter, two entity adapters and a clear statement. setMethod, addHeader, removeHeader
 * and setTag fill the request slots, and build copies them into a Request. The write methods
 * assert there is no suspending transaction and run their work in a transaction that rolls back
 * when a step throws.
 */
package app.db

import android.database.Cursor
import androidx.room.util.appendPlaceholders
import app.db.converter.DateConverter
import app.desktop.entity.DesktopEntity
import app.desktop.entity.DesktopItemEntity
import app.http.HeadersBuilder
import app.model.IdList
import app.query.DbUtil
import app.reflect.ClassDescriptor
import app.sql.QueryStatement
import androidx.room.util.getColumnIndexOrThrow
import app.util4.AppUtils
import com.yahoo.launcher.db.AppDatabase
import com.yahoo.launcher.db.AppDatabase_Impl
import java.time.OffsetDateTime
import java.util.Collections
import kotlin.collections.K_2
import kotlin.collections.L_2
import kotlin.collections.V_2
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody

class HttpRequestBuilder: Any {

    /**
     * Sets up request building with a tag map in headers, GET as the default method and a fresh
     * HeadersBuilder; url and body stay null, so build fails until url is set.
     */
    constructor(): super() {
        headers = LinkedHashMap<Class<*>, Any>()
        method = "GET"
        headerBuilder = HeadersBuilder(2)
    }

    /**
     * All five slots stay null, and the mode argument is not stored.
     */
    constructor(mode: Int): super() {
    }

    companion object {
        @JvmStatic
        fun registerWithoutArguments(builder: HttpRequestBuilder, kClass: ClassDescriptor) {
            // Registers the class with K_2.d passed in place of the type-argument serializer list.
            builder.registerSerializer(kClass, K_2.d)
        }
    }

    fun insertItems(list: ArrayList<DesktopItemEntity>) {
        // Runs the list through the DesktopEntityAdapter kept in headerBuilder in one transaction,
        // so a throw rolls back every row.
        val _db: AppDatabase = url as AppDatabase_Impl
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        try {
            (headerBuilder as DesktopEntityAdapter).handleMultiple(list)
            _db.setTransactionSuccessful()
        } finally {
            _db.endTransaction()
        }
    }

    fun insertItemsWithIds(list: List<DesktopItemEntity>): IdList {
        val _db: AppDatabase = url as AppDatabase_Impl
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        try {
            // The ids come from the EntityInsertAdapter in method; they are returned only after
            // the transaction is marked successful, and finally still ends it.
            val _result_1: IdList = (method as EntityInsertAdapter).insertAllWithIds(list)
            _db.setTransactionSuccessful()
            return _result_1
        } finally {
            _db.endTransaction()
        }
    }

    /** Writes back each item's columns (its span among them), matched by uid, in one transaction. */
    fun update(list: List<DesktopItemEntity>) {
        val _db: AppDatabase = url as AppDatabase_Impl
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        try {
            (body as DesktopEntityAdapter).handleMultiple(list)
            // Skipped when handleMultiple throws, so endTransaction then rolls back the whole
            // list.
            _db.setTransactionSuccessful()
        } finally {
            _db.endTransaction()
        }
    }

    /** Empties desktop_items through the clear statement kept in headers. */
    fun deleteAll() {
        val _db: AppDatabase = url as AppDatabase_Impl
        _db.assertNotSuspendingTransaction()
        val clear = headers as DesktopClearStatement
        // The statement comes from clear.a() and is handed back to clear.b() in the outer finally,
        // so that runs even when the delete or the transaction fails.
        val _stmt = clear.a()
        try {
            _db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                _db.setTransactionSuccessful()
            } finally {
                _db.endTransaction()
            }
        } finally {
            clear.b(_stmt)
        }
    }

    /**
     * Holds the HttpUrl for build, or the AppDatabase_Impl for the database methods.
     */
    var url: Any? = null
    @JvmField
    var method: Any? = null
    /**
     * Holds the HeadersBuilder for requests, or the adapter used by insertItems.
     */
    var headerBuilder: Any? = null

    /**
     * Holds the RequestBody, or the adapter used by update.
     */
    var body: Any? = null
    /**
     * Holds the tag map for build, or the DesktopClearStatement used by deleteAll.
     */
    var headers: Any? = null

    // The serializers-module role (SerializationModules) names the five slots by its registries.
    var class2ContextualFactory: Map<Any, Any>?
        get() = url as Map<Any, Any>?
        set(value) { url = value }
    var polyBase2Serializers: Map<Any, Any>?
        get() = method as Map<Any, Any>?
        set(value) { method = value }
    var polyBase2DefaultSerializerProvider: Map<Any, Any>?
        get() = headerBuilder as Map<Any, Any>?
        set(value) { headerBuilder = value }
    var polyBase2NamedSerializers: Map<Any, Any>?
        get() = body as Map<Any, Any>?
        set(value) { body = value }
    var polyBase2DefaultDeserializerProvider: Map<Any, Any>?
        get() = headers as Map<Any, Any>?
        set(value) { headers = value }
    /**
     * Puts the database in url and its helpers in the other four slots, which the insert, update
     * and delete methods cast back to those types.
     */
    constructor(db: AppDatabase_Impl): super() {
        this.url = db
        this.method = EntityInsertAdapter(db, 3)
        this.headerBuilder = DesktopEntityAdapter(db, 5)
        this.body = DesktopEntityAdapter(db, 6)
        this.headers = DesktopClearStatement(db, 1)
    }

    /**
     * Returns the desktop_items rows whose uid is among ids, one entity per row; ids with no row
     * are simply absent.
     */
    fun loadItemsByIds(ids: LongArray): ArrayList<DesktopItemEntity> {
        val _builder: StringBuilder = StringBuilder()
        _builder.append("SELECT * FROM desktop_items WHERE uid IN (")
        val _inputSize: Int = ids.size
        // Writes one ? per id, so ids [4, 9] gives IN (?,?) with 4 and 9 bound at indexes 1 and 2.
        appendPlaceholders(_builder, _inputSize)
        _builder.append(")")
        val _sql: String = _builder.toString()
        val _argCount: Int = 0 + _inputSize
        val _statement: QueryStatement = QueryStatement.acquire(_argCount, _sql)
        var _argIndex: Int = 1
        for (_item: Long in ids) {
            _statement.bindLong(_item, _argIndex)
            _argIndex++
        }
        val _db: AppDatabase = this.url as AppDatabase_Impl
        _db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DbUtil.query(_db, _statement)
        try {
            val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
            val _cursorIndexOfColumnSpan: Int = getColumnIndexOrThrow(_cursor, "column_span")
            val _cursorIndexOfRowSpan: Int = getColumnIndexOrThrow(_cursor, "row_span")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfPackageName: Int = getColumnIndexOrThrow(_cursor, "package_name")
            val _cursorIndexOfWidgetId: Int = getColumnIndexOrThrow(_cursor, "widget_id")
            val _cursorIndexOfWidgetClassName: Int = getColumnIndexOrThrow(_cursor, "widget_class_name")
            val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
            val _cursorIndexOfUpdated: Int = getColumnIndexOrThrow(_cursor, "updated")
            val _result: ArrayList<DesktopItemEntity> = ArrayList<DesktopItemEntity>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item_1: DesktopItemEntity
                val _tmpUid: Long
                _tmpUid = _cursor.getLong(_cursorIndexOfUid)
                val _tmpColumnSpan: Int
                _tmpColumnSpan = _cursor.getInt(_cursorIndexOfColumnSpan)
                val _tmpRowSpan: Int
                _tmpRowSpan = _cursor.getInt(_cursorIndexOfRowSpan)
                val _tmpType: String?
                _tmpType = _cursor.getString(_cursorIndexOfType)
                val _tmpPackageName: String?
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName)
                // widget_id and widget_class_name are nullable and map NULL to null, while created
                // and updated must be non-null.
                val _tmpWidgetId: Int?
                if (_cursor.isNull(_cursorIndexOfWidgetId)) {
                    _tmpWidgetId = null
                } else {
                    _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId)
                }
                val _tmpWidgetClassName: String?
                if (_cursor.isNull(_cursorIndexOfWidgetClassName)) {
                    _tmpWidgetClassName = null
                } else {
                    _tmpWidgetClassName = _cursor.getString(_cursorIndexOfWidgetClassName)
                }
                val _tmpCreated: OffsetDateTime
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCreated)
                }
                // A NULL or unconvertible timestamp throws IllegalStateException and ends the
                // read.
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
                _item_1 = DesktopItemEntity(_tmpUid, _tmpColumnSpan, _tmpRowSpan, _tmpType, _tmpPackageName,
                    _tmpWidgetId, _tmpWidgetClassName, _tmpCreated, _tmpUpdated)
                _result.add(_item_1)
            }
            return _result
        } finally {
            // Runs on success and on failure, so the cursor is closed and the statement released
            // either way.
            _cursor.close()
            _statement.release()
        }
    }

    fun registerSerializer(kClass: ClassDescriptor, typeArgumentsSerializers: List<*>) {
        // Only checks that the collector is set.
        (url as L_2).javaClass
    }

    fun setMethod(method: String, body: RequestBody?) {
        // An empty method name is rejected before any body check.
        if (method.length <= 0) {
            throw IllegalArgumentException("method.isEmpty() == true")
        }

        if (body == null) {
            // Without a body, POST, PUT, PATCH, PROPPATCH and REPORT are rejected, so
            // setMethod("PUT", null) throws.
            if (method == "POST" || method == "PUT" || method == "PATCH"
                || method == "PROPPATCH"
                || method == "REPORT"
            ) {
                throw IllegalArgumentException("method $method must have a request body.")
            }
        } else {
            // With a body, AppUtils.hasRequestBody decides whether the method may carry one.
            if (!AppUtils.hasRequestBody(method)) {
                throw IllegalArgumentException("method $method must not have a request body.")
            }
        }

        // Method and body are stored only after the checks pass, so a rejected call leaves the
        // previous values in place.
        this.method = method
        this.body = body
    }

    fun <T : Any> setTag(tag: T?, type: Class<T>) {
        // A null tag removes any tag stored for that class.
        if (tag == null) {
            (this.headers as LinkedHashMap<Class<*>, Any>).remove(type)
        } else {
            if ((headers as LinkedHashMap<Class<*>, Any>).isEmpty()) {
                headers = LinkedHashMap<Class<*>, Any>()
            }
            val tags = headers as LinkedHashMap<Class<*>, Any>
            // Tags are keyed by class, so each class holds one tag, and Class.cast throws
            // ClassCastException if the tag is not an instance of type.
            val value: Any = type.cast(tag)!!
            tags.put(type, value)
        }
    }

    // Replaces any existing values of the header.
    fun addHeader(name: String, value: String) {
        val headersBuilder = this.headerBuilder as HeadersBuilder
        okhttp3.Headers.headersOf(name, value)
        headersBuilder.removeAll(name)
        headersBuilder.addLenient(name, value)
    }

    fun removeHeader(name: String) {
        // Drops every value stored under name.
        name.let {
            (headerBuilder as HeadersBuilder).removeAll(it)
        }
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun build(): Request {
        // A missing url throws IllegalStateException, while method and body are taken as they
        // stand.
        val requestUrl = this.url as HttpUrl? ?: throw IllegalStateException("url == null")
        val requestMethod = this.method as String
        // Headers are built from the builder's state at this moment.
        val requestHeaders = (headerBuilder as HeadersBuilder).build()
        val requestBody = this.body as RequestBody?
        val tags = this.headers as LinkedHashMap<Class<*>, Any>
        val map: Map<Class<*>, Any>
        // An empty tag map uses V_2.c(); otherwise the tags are copied into a new LinkedHashMap
        // and wrapped read-only, so later setTag calls do not change this Request.
        if (tags.isEmpty()) {
            map = V_2.c() as Map<Class<*>, Any>
        } else {
            map = Collections.unmodifiableMap(LinkedHashMap(tags))
        }
        return Request(requestUrl, requestMethod, requestHeaders, requestBody, map)
    }
}
