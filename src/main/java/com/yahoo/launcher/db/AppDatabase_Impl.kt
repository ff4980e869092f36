/*
 * Concrete database that builds the open helper from the builder configuration and registers seven
 * tables with the invalidation tracker. It declares no auto-migrations and no converters for any
 * accessor type, and hands out one lazily created instance per data-access type. Each accessor
 * reads a volatile field without a lock, then rechecks and fills it under this database's monitor.
 * As a result, concurrent first calls create one instance and later calls skip the lock.
 * desktopStore and crossProcessLock also fill fields with adapters bound to this database.
 */
package com.yahoo.launcher.db

import app.core.DesktopDatabaseHelper
import app.db.CrossProcessLock
import app.db.DesktopDao
import app.db.DesktopEntityAdapter
import app.db.DesktopStore
import app.db.DesktopStore2
import app.db.DispatchHolder
import app.db.EntityInsertAdapter
import app.db.HttpRequestBuilder
import app.db.SessionHolder
import room.DatabaseConfiguration
import room.InvalidationTracker
import room.RoomOpenHelper
import sqlite.SupportOpenHelper
import java.util.Collections

class AppDatabase_Impl : AppDatabase() {
  @Volatile
  @JvmField
  var _sessionHolder: SessionHolder? = null

  @Volatile
  @JvmField
  var _desktopStore: DesktopStore? = null

  @Volatile
  @JvmField
  var _crossProcessLock: CrossProcessLock? = null

  @Volatile
  @JvmField
  var _httpRequestBuilder: HttpRequestBuilder? = null

  @Volatile
  @JvmField
  var _desktopDao: DesktopDao? = null

  @Volatile
  @JvmField
  var _desktopStore2: DesktopStore2? = null

  @Volatile
  @JvmField
  var _dispatchHolder: DispatchHolder? = null

  override fun createOpenHelper(config: DatabaseConfiguration): SupportOpenHelper {
    // The open callback wraps the configuration and a DesktopDatabaseHelper bound to this
    // database.
    val _openCallback = RoomOpenHelper(config, DesktopDatabaseHelper(this))
    val context = config.context
    // Open-helper configuration: context, the builder's database name and callback
    val _sqliteConfig = DesktopStore2(context, config.name, _openCallback)
    // Which helper gets built depends on the factory the configuration carries.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty, so the tracker gets no shadow-table or view mappings.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "desktop_docks",
        "desktop_dock_items", "desktops", "desktop_items", "desktop_pages", "desktop_page_items",
        "item_launch_events")
  }

  override fun getRequiredTypeConverters(): Map<*, *> {
    // Each of the seven accessor types maps to an empty list, so none of them needs a type
    // converter.
    val _typeConvertersMap: HashMap<Class<*>, List<*>> = HashMap<Class<*>, List<*>>()
    _typeConvertersMap.put(SessionHolder::class.java, Collections.emptyList<Any>())
    _typeConvertersMap.put(DesktopStore::class.java, Collections.emptyList<Any>())
    _typeConvertersMap.put(CrossProcessLock::class.java, Collections.emptyList<Any>())
    _typeConvertersMap.put(HttpRequestBuilder::class.java, Collections.emptyList<Any>())
    _typeConvertersMap.put(DesktopDao::class.java, Collections.emptyList<Any>())
    _typeConvertersMap.put(DesktopStore2::class.java, Collections.emptyList<Any>())
    _typeConvertersMap.put(DispatchHolder::class.java, Collections.emptyList<Any>())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecs(): Set<*> {
    // The empty set and the empty list mean no auto-migration specs and no migrations.
    return HashSet<Any>()
  }

  override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
    return ArrayList<Any>()
  }

  override fun sessionHolder(): SessionHolder {
    // Fast path: a non-null volatile read returns without taking the lock.
    if (_sessionHolder != null) {
      return _sessionHolder!!
    }
    return synchronized(this) {
      // Rechecked under the lock because another thread may have created the instance since the
      // unlocked read.
      if (_sessionHolder == null) {
        _sessionHolder = SessionHolder(this)
      }
      _sessionHolder!!
    }
  }

  override fun desktopStore(): DesktopStore {
    if (this._desktopStore != null) {
      return this._desktopStore!!
    }
    return synchronized(this) {
      if (this._desktopStore == null) {
        // All fields are set before the volatile write publishes the store, so a reader on the
        // unlocked path never sees it half built.
        val store = DesktopStore()
        store.dao = this
        store.coroutineScope = EntityInsertAdapter(this, 2)
        store.mutexWrapper = DesktopEntityAdapter(this, 4)
        this._desktopStore = store
      }
      this._desktopStore!!
    }
  }

  override fun crossProcessLock(): CrossProcessLock {
    if (this._crossProcessLock != null) {
      return this._crossProcessLock!!
    }
    return synchronized(this) {
      if (this._crossProcessLock == null) {
        val lock = CrossProcessLock()
        lock.key = this
        // These two adapters are built but not kept
        EntityInsertAdapter(this, 0)
        DesktopEntityAdapter(this, 0)
        // Only the adapter built with 1 is kept, in lock.value.
        lock.value = DesktopEntityAdapter(this, 1)
        this._crossProcessLock = lock
      }
      this._crossProcessLock!!
    }
  }

  override fun httpRequestBuilder(): HttpRequestBuilder {
    if (this._httpRequestBuilder != null) {
      return this._httpRequestBuilder!!
    }
    return synchronized(this) {
      if (this._httpRequestBuilder == null) {
        // Same double-checked pattern; the builder is given this database.
        this._httpRequestBuilder = HttpRequestBuilder(this)
      }
      this._httpRequestBuilder!!
    }
  }

  override fun desktopDao(): DesktopDao {
    if (this._desktopDao != null) {
      return this._desktopDao!!
    }
    return synchronized(this) {
      if (this._desktopDao == null) {
        this._desktopDao = DesktopDao(this)
      }
      this._desktopDao!!
    }
  }

  override fun desktopStore2(): DesktopStore2 {
    if (this._desktopStore2 != null) {
      return this._desktopStore2!!
    }
    return synchronized(this) {
      if (this._desktopStore2 == null) {
        this._desktopStore2 = DesktopStore2(this)
      }
      this._desktopStore2!!
    }
  }

  override fun dispatchHolder(): DispatchHolder {
    if (this._dispatchHolder != null) {
      return this._dispatchHolder!!
    }
    return synchronized(this) {
      if (this._dispatchHolder == null) {
        this._dispatchHolder = DispatchHolder(this)
      }
      this._dispatchHolder!!
    }
  }
}
