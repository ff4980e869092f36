/*
 * ConfigHolder keeps three untyped slots whose meaning depends on how the instance was set up.
 * Each setup serves one job: a view-model lookup, a key-layout stack, a multipart part list, a
 * request cache with separate storage for null results, an upload-completion callback, a
 * transport-target builder, a metrics encoder, a consent-record reader, or a hit-test tree keyed
 * by pointer. Every method casts the slots to the types it needs, so it must only be called on an
 * instance whose slots were filled for that job. Otherwise it fails with a ClassCastException or
 * NullPointerException. getInstance provides a lazily created shared holder.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import app.anim.TargetNode
import okio.ByteString
import app.cache.CacheDefaults
import app.cache.NullValueCache
import app.cache.ValueCache
import app.checks.Checks
import app.collection.LongChangeMap
import app.collection.LongObjectTable
import app.collection.ObjectList
import app.collection.TableSupport
import app.encode.ObjectWriter
import app.encode.ValueWriter
import app.encode.config.FallbackWriter
import app.encode.proto.ProtoWriterContext
import app.event.InputEvent
import app.geometry.Coordinates
import app.image.decode.CacheKey
import app.image.decode.CachedValue
import app.image.decode.Request
import app.image.decode.RequestOptions
import app.input.HitNode
import app.input.HitParent
import app.layout.KeyLayout
import app.metrics.MetricsReport
import okhttp3.MultipartBody
import app.priority.Priority
import app.reflect.ModelClass
import app.tasks.Flags
import app.tasks.QueuedBatch
import app.tasks.UploadCallback
import app.tasks.UploadService
import okio.ByteString.Companion.encodeUtf8
import app.transport.TransportTarget
import app.ui.lambda.Failures
import app.util.SyncLock
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

import com.google.firebase.encoders.EncodingException

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.Serializable
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.Executors

import kotlin.collections.u_2

import org.json.JSONException
import org.json.JSONObject

class ConfigHolder : UploadCallback {
    /**
     * Holds the name, ViewModelStore, KeyLayout, boundary bytes, ValueCache, backend name,
     * value-writer map, coordinates or application context, depending on the setup.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Holds the payload, factory, stack list, multipart type, NullValueCache, upload batch,
     * optional bytes, fallback writer, executor or hit-test root, depending on the setup.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Holds the owner, extras, current stack top, part list, lock, priority, object-writer map or
     * pointer table, depending on the setup.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * For the upload callback, name must be the app id String, payload the QueuedBatch and owner
     * the UploadService, because onUploadComplete casts the slots that way.
     */
    constructor(owner: Any?, name: Serializable?, payload: Any?) {
        this.primary = name
        this.secondary = payload
        this.tertiary = owner
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
        this.primary = store
        this.secondary = factory
        this.tertiary = extras
    }

    /**
     * The current top starts as the layout itself, so pop on a fresh instance fails and reset
     * returns to this same state.
     */
    constructor(layout: KeyLayout) {
        primary = layout
        secondary = ArrayList<Any?>()
        tertiary = layout
    }

    /**
     * Mode 6 sets a random UUID boundary, the mixed multipart type and an empty part list. Mode 7
     * sets only the lock. Any other mode builds the two caches and the lock that computeSuspending
     * and putCached use.
     */
    constructor(mode: Int) {
        when (mode) {
            6 -> {
                val boundary = UUID.randomUUID().toString()
                ByteString.EMPTY
                this.primary = boundary.encodeUtf8()
                this.secondary = MultipartBody.MIXED
                this.tertiary = ArrayList<Any?>()
            }
            7 -> {
                this.tertiary = SyncLock(20)
            }
            else -> {
                primary = ValueCache()
                val nullCache = NullValueCache()
                nullCache.startMarker = CacheDefaults.START
                nullCache.endMarker = CacheDefaults.END
                nullCache.count = 0
                secondary = nullCache
                tertiary = SyncLock(20)
            }
        }
    }

    /**
     * Leaves all slots null, so the builder methods and getInstance fill them afterwards.
     */
    constructor()

    /**
     * Rebuilds the hit path for one pointer from a root-to-leaf list of targets. It walks down
     * from the root and reuses a child whose target matches. Once a level has no match, every
     * later level is created fresh. For example, with list [A, B, C] and an existing chain A→B, A
     * and B are marked retained and C is added under B. Every node on the path is recorded under
     * pointerId in the table.
     */
    fun applyChanges(pointerId: Long, list: List<*>, prune: Boolean) {
        val root = secondary as HitParent
        val table = tertiary as LongObjectTable
        // Empty the table: mark every slot free and drop all values
        table.size = 0
        val metadata = table.metadata
        if (metadata !== TableSupport.EMPTY_METADATA) {
            u_2.n(metadata)
            val current = table.metadata
            val capacity = table.capacity
            val index = capacity shr 3
            val word = current[index]
            val mask = 255L shl ((capacity and 7) shl 3)
            current[index] = word and mask.inv() or mask
        }
        val values = table.values
        u_2.l(0, table.capacity, null, values)
        // After the table is emptied, size is 0, so the growth limit equals the full loaded
        // capacity.
        table.growthLimit = TableSupport.loadedCapacity(table.capacity) - table.size
        val size = list.size
        var parent: HitParent = root
        // Stays true only while each level found an existing match. A node created fresh has no
        // children, so searching below it would be pointless.
        var merging = true
        for (index in 0 until size) {
            val target = list[index] as TargetNode
            var child: HitNode? = null
            if (merging) {
                val children = parent.children
                val count = children.size
                if (count > 0) {
                    val items = children.items
                    var k = 0
                    do {
                        val candidate = items[k] as HitNode
                        if (candidate.target == target) {
                            child = candidate
                            break
                        }
                        k++
                    } while (k < count)
                }
                // A reused node is kept and gains this pointer id, so a pointer shared by several
                // paths accumulates on the same node.
                if (child != null) {
                    child.isRetained = true
                    child.pointerIds.add(pointerId)
                    var nodes = table.get(pointerId)
                    if (nodes == null) {
                        nodes = ObjectList()
                        table.put(pointerId, nodes)
                    }
                    (nodes as ObjectList).add(child)
                } else {
                    merging = false
                }
            }
            if (child == null) {
                child = HitNode(target)
                child.pointerIds.add(pointerId)
                var nodes = table.get(pointerId)
                if (nodes == null) {
                    nodes = ObjectList()
                    table.put(pointerId, nodes)
                }
                (nodes as ObjectList).add(child)
                parent.children.add(child)
            }
            // Descends one level so the next target is matched or added under this node.
            parent = child
        }
        // Without prune, nodes left over from earlier paths stay in the tree.
        if (!prune) return

        val keys = table.keys
        val slotValues = table.values
        val groups = table.metadata
        // Metadata is read in 8-byte words, one byte per slot. This is the index of the last word
        // scanned. A table with fewer than two words has nothing to scan.
        val lastGroup = groups.size - 2
        if (lastGroup < 0) return
        var group = 0
        while (true) {
            var slots = groups[group]
            // Skip groups whose bytes all have the high bit set (no occupied slot)
            if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // The slot count is 8 for every word before lastGroup and 7 for lastGroup itself.
                // For example, with lastGroup = 1, (0 - 1).inv() = 0 gives 8, and (1 - 1).inv() =
                // -1, shifted right by 31, gives 1, so 7.
                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                for (slot in 0 until slotCount) {
                    // A metadata byte below 128 marks an occupied slot. The word is shifted right
                    // by 8 below so the next slot's byte becomes the low byte.
                    if ((slots and 0xffL) < 128L) {
                        val slotIndex = (group shl 3) + slot
                        val id = keys[slotIndex]
                        val nodes = slotValues[slotIndex] as ObjectList?
                        val children = root.children
                        val count = children.size
                        if (count > 0) {
                            val items = children.items
                            var k = 0
                            do {
                                (items[k] as HitNode).prune(id, nodes)
                                k++
                            } while (k < count)
                        }
                    }
                    slots = slots shr 8
                }
                // Only the last word scans fewer than 8 slots, so this ends the walk after it.
                if (slotCount != 8) {
                    return
                }
            }
            // Also ends the walk when the last word was skipped as empty.
            if (group == lastGroup) {
                return
            }
            group++
        }
    }

    /**
     * The upload counts as successful only for status 200 or 204 with no error. A failure logs a
     * preview, marks the batch failed and schedules a retry. A success deletes the batch and, if
     * the upload-queue flag is on and the network is connected, uploads the next pending batch for
     * the same app id right away. In every other case it schedules an upload.
     */
    override fun onUploadComplete(
        name: String?,
        status: Int,
        error: IOException?,
        body: ByteArray?,
        headers: Map<*, *>?
    ) {
        val service = tertiary as UploadService
        Checks.checkNotNull(service)
        try {
            // A missing body is treated as empty, so the failure preview is then an empty string.
            val bytes: ByteArray = body ?: ByteArray(0)
            val batch = secondary as QueuedBatch
            val appId = primary as String?
            if (status != 200 && status != 204 || error != null) {
                val text = String(bytes, StandardCharsets.UTF_8)
                // The preview is capped at 32 characters. A 10-character body is logged whole.
                val preview = text.substring(0, Math.min(32, text.length))
                service.logger().warning.log(
                    "Network upload failed. Will retry later. appId, status, error",
                    appId,
                    status,
                    if (error == null) preview else error
                )
                val store = service.batchStore
                UploadService.checkInitialized(store)
                store.markFailed(batch.id)
                service.scheduleUpload()
            } else {
                val store = service.batchStore
                UploadService.checkInitialized(store)
                store.delete(batch.id)
                service.logger().verbose.log(
                    "Successfully uploaded batch from upload queue. appId, status", appId, status
                )
                if (service.config().isEnabled(null, Flags.UPLOAD_QUEUE)) {
                    val monitor = service.networkMonitor
                    UploadService.checkInitialized(monitor)
                    if (monitor.isConnected()) {
                        val pendingStore = service.batchStore
                        UploadService.checkInitialized(pendingStore)
                        if (pendingStore.hasPending(appId)) {
                            service.uploadQueued(appId)
                        } else {
                            service.scheduleUpload()
                        }
                    } else {
                        service.scheduleUpload()
                    }
                } else {
                    service.scheduleUpload()
                }
            }
        } finally {
            // Runs even if a store check or log call throws, so the uploading flag is always
            // cleared and the upload released.
            service.uploading = false
            service.releaseUpload()
        }
    }

    /**
     * Collects the names of every missing required value before failing. With both missing, the
     * message reads "Missing required properties: backendName priority". The byte payload in
     * secondary may be null.
     */
    fun build(): TransportTarget {
        var missing = if ((this.primary as String?) == null) " backendName" else ""

        if ((this.tertiary as Priority?) == null) {
            missing = missing + " priority"
        }

        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }

        return TransportTarget(
            this.primary as String,
            this.secondary as ByteArray?,
            this.tertiary as Priority
        )
    }

    /**
     * Empties the pushed stack and makes the layout the current top again before refreshing it.
     */
    fun reset() {
        (this.secondary as ArrayList<*>).clear()
        this.tertiary = this.primary as KeyLayout
        (this.primary as KeyLayout).refresh()
    }

    /**
     * The cache must be prepared before dispatch. If buildCache returns false, no child sees the
     * event. Then every top-level child gets a main pass followed by a final pass, and cleanUp
     * runs after both. The result is true if any child handled either pass.
     */
    fun handleEvent(event: InputEvent, inBounds: Boolean): Boolean {
        val root = this.secondary as HitParent
        val prepared = root.buildCache(
            event.changes as LongChangeMap, this.primary as Coordinates, event, inBounds
        )

        if (!prepared) {
            return false
        }
        val children = root.children
        val count = children.size
        var mainHandled = false
        if (count > 0) {
            val items = children.items
            var k = 0
            do {
                // The call comes before || so it is never short-circuited. Every child receives
                // the event even after one has reported it handled.
                mainHandled = (items[k] as HitNode).dispatchMain(event, inBounds) || mainHandled
                k++
            } while (k < count)
        }

        // The child count is read again because the main pass may have changed the children.
        val finalCount = children.size
        var finalHandled = false
        if (finalCount > 0) {
            val items = children.items
            var k = 0
            do {
                finalHandled = (items[k] as HitNode).dispatchFinal(event) || finalHandled
                k++
            } while (k < finalCount)
        }
        root.cleanUp(event)
        return finalHandled || mainHandled
    }

    /**
     * Saves the current top on the stack before replacing it. For example, push(X) followed by pop
     * restores the previous top.
     */
    fun push(value: Any?) {
        (this.secondary as ArrayList<Any?>).add(this.tertiary)
        this.tertiary = value
    }

    /**
     * The writer for MetricsReport comes from the object-writer map. The context gets both maps
     * and the fallback so that nested values of other types can be encoded.
     */
    @Throws(IOException::class)
    fun encode(report: MetricsReport, stream: ByteArrayOutputStream) {
        ProtoWriterContext.DEFAULT
        val valueWriters = primary as HashMap<Any?, Any?>
        val objectWriters = tertiary as HashMap<Any?, Any?>
        val fallback = secondary as FallbackWriter
        val context = ProtoWriterContext(stream, objectWriters, valueWriters, fallback)
        val writer: ValueWriter? = objectWriters[MetricsReport::class.java] as ObjectWriter?
        if (writer == null) {
            throw EncodingException("No encoder for " + MetricsReport::class.java)
        }
        writer.encode(report, context)
    }

    /**
     * An empty or missing user name becomes "device" for every key. If the current time has
     * reached the stored expiry, the record is removed and an empty map is returned. A missing
     * expiry reads as 0, so it always counts as expired. Otherwise the stored JSON is read into a
     * map of strings.
     */
    fun loadConsentRecord(): Map<*, *> {
        val context = primary as Context
        KeyUtils.index
        var user: String? = context.getSharedPreferences(
            "com_oath_mobile_privacy_shared_prefs",
            0
        ).getString("current_user", "device")
        val prefsContext = primary as Context
        val map: Map<*, *>?
        if (System.currentTimeMillis() >= prefsContext.getSharedPreferences(
                "com_oath_mobile_privacy_shared_prefs",
                0
            ).getLong(
                KeyUtils.joinKey(
                    if (TextUtils.isEmpty(user)) "device" else user,
                    "consentRecordExpiryTimestamp"
                ), 0L
            )
        ) {
            val editor: SharedPreferences.Editor =
                prefsContext.getSharedPreferences("com_oath_mobile_privacy_shared_prefs", 0).edit()
            editor.remove(
                KeyUtils.joinKey(
                    if (TextUtils.isEmpty(user)) "device" else user,
                    "consent_record"
                )
            )
            // apply writes the removal asynchronously. The in-memory preferences change at once,
            // so later reads in this process no longer see the record.
            editor.apply()
            PrivacyEventNames.index
            val event = HashMap<String, String?>()
            val s = if (TextUtils.isEmpty(user)) "device" else user
            event["guid"] = if (!"device".equals(s, ignoreCase = true)) "user" else s
            map = null
        } else {
            // The read happens under the KeyUtils class lock, so it never
            // interleaves with another locked access.
            map = synchronized(KeyUtils::class.java) {
                val values = HashMap<String, String>()
                val key = KeyUtils.joinKey(
                    if (TextUtils.isEmpty(user)) "device" else user,
                    "consent_record"
                )
                // A missing record reads as "". JSONObject("") throws JSONException, so an absent
                // record leaves values empty.
                val stored = prefsContext.getSharedPreferences(
                    "com_oath_mobile_privacy_shared_prefs",
                    0
                ).getString(key, "")
                try {
                    val json = JSONObject(stored)
                    val names = json.keys()
                    while (names.hasNext()) {
                        val name = names.next()
                        // Each JSON value is cast to String, so a stored non-string value raises a
                        // ClassCastException rather than a JSONException.
                        values[name] = json.get(name) as String
                    }
                } catch (e: JSONException) {
                    PrivacyEventNames.index
                    val event = HashMap<String, String?>()
                    val s = if (TextUtils.isEmpty(user)) "device" else user
                    event["guid"] = if (!"device".equals(s, ignoreCase = true)) "user" else s
                    event["response"] = stored
                }
                values
            }
        }
        val record: ConsentRecord
        // A null map (expired record) and an empty map (absent or unreadable record) both produce
        // a record with an empty map.
        if (map != null && !map.isEmpty()) {
            record = ConsentRecord(map)
        } else {
            PrivacyEventNames.index
            val event = HashMap<String, String?>()
            if (TextUtils.isEmpty(user)) {
                user = "device"
            }
            event["guid"] = if (!"device".equals(user, ignoreCase = true)) "user" else user
            record = ConsentRecord(Collections.emptyMap<Any?, Any?>())
        }
        return record.values
    }

    fun getState(): Any? {
        return tertiary
    }

    /**
     * An existing model of the requested class is returned as-is, after onRequery for factories
     * that want that call. Otherwise a new model is created with a copy of the extras plus the key
     * under VIEW_MODEL_KEY, then stored under the same key.
     */
    fun getViewModel(key: String, modelClass: ModelClass): ViewModel {
        val store = primary as ViewModelStore
        val existing = store.get(key)
        val factory = secondary as ViewModelProvider.Factory

        if (modelClass.isInstance(existing)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(existing!!)
            }
            return existing!!
        }
        val extras = MutableCreationExtras(tertiary as CreationExtras)
        extras.set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, key)
        val created: ViewModel = try {
            factory.create(modelClass.java, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(modelClass.java, extras)
            } catch (e2: AbstractMethodError) {
                // Falls back to the single-argument create, which receives no extras.
                factory.create(modelClass.java)
            }
        }
        // put clears the model that the new one replaces.
        store.put(key, created)
        return created
    }

    /**
     * Does nothing when the layout has no pending task.
     */
    fun cancelPending() {
        val task = (this.primary as KeyLayout).pendingTask
        task?.cancel()
    }

    /**
     * Looks in the value cache, then in the null-result cache, both under the lock. A request
     * whose earlier result was null is therefore not recomputed. The block runs outside the lock
     * because a suspend call cannot run inside synchronized. Two callers that miss at the same
     * time may both run the block, and the later put wins.
     */
    suspend fun computeSuspending(
        request: Request,
        options: RequestOptions,
        block: suspend () -> Any?
    ): Any? {
        val key = CacheKey(request)
        synchronized(tertiary as SyncLock) {
            var cached = (primary as ValueCache).get(key) as CachedValue?
            if (cached == null) {
                cached = (secondary as NullValueCache).get(key) as CachedValue?
            }
            if (cached != null) {
                return cached.value
            }
        }

        val result = block()
        synchronized(tertiary as SyncLock) {
            if (result == null) {
                (secondary as NullValueCache).put(key, CachedValue(null))
            } else {
                (primary as ValueCache).put(key, CachedValue(result))
            }
        }
        return result
    }

    /**
     * Rejects null at once, so build only reports backendName missing when this was never called.
     */
    fun setBackendName(name: String?) {
        if (name == null) {
            throw NullPointerException("Null backendName")
        }
        this.primary = name
    }

    /**
     * Restores the top saved by the matching push. Popping an empty stack reports "empty stack"
     * and then throws.
     */
    fun pop() {
        val stack = this.secondary as ArrayList<Any?>
        if (stack.isEmpty()) {
            Failures.fail("empty stack")
            throw NullPointerException()
        } else {
            this.tertiary = stack.removeAt(stack.size - 1)
        }
    }

    companion object {
        @JvmField
        var instance: ConfigHolder? = null

        /**
         * Stores a value with the same rule as computeSuspending: null goes to the null-result
         * cache and anything else to the value cache, under the same lock.
         */
        @JvmStatic
        fun putCached(holder: ConfigHolder, request: Request, options: RequestOptions, value: Any?) {
            val key = CacheKey(request)
            synchronized(holder.tertiary as SyncLock) {
                if (value == null) {
                    (holder.secondary as NullValueCache).put(key, CachedValue(null))
                } else {
                    (holder.primary as ValueCache).put(key, CachedValue(value))
                }
            }
        }

        @JvmStatic
        fun getInstance(context: Context): ConfigHolder {
            if (this.instance == null) {
                val current: ConfigHolder?
                synchronized(ConfigHolder::class.java) {
                    if (this.instance == null) {
                        if (context.applicationInfo != null) {
                            val flags = context.applicationInfo.flags
                        }
                        val holder = ConfigHolder()
                        holder.secondary = Executors.newSingleThreadExecutor()
                        holder.primary = context.applicationContext
                        holder.tertiary = HashMap<Any?, Any?>()
                        ArrayList<Any?>()
                        this.instance = holder
                        context.resources.getBoolean(2130968581)
                    }
                    current = this.instance
                }
                this.instance = current
            }
            return this.instance!!
        }
    }
}
