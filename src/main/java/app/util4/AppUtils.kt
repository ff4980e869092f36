package app.util4

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import app.installedapps.AppListState
import app.installedapps.AppsRepository
import app.time.Duration
import app.time.DurationUnit
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import java.net.HttpCookie
import java.security.MessageDigest
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.toDuration
import kotlinx.coroutines.launch

/**
 * Shared static helpers. The time helpers saturate: readings of Long.MIN_VALUE and Long.MAX_VALUE
 * stand for negative and positive infinity, and a difference too large for a Long does not wrap.
 */
object AppUtils {
    /** The desktop drag payload a drag and drop event carries as its local state, if it carries one. */
    @JvmStatic
    fun getDragItemState(event: f0.b_2): app.grid.CellStyle? = event.a.localState as? app.grid.CellStyle

    /** Starts the next page step: it becomes the pending [step], and the pager scrolls to its page in [scope]. */
    @JvmStatic
    fun updateStateAndLaunch(
        scope: kotlinx.coroutines.CoroutineScope, stepState: app.ui.lambda.MutableState<Any?>,
        isScrolling: app.ui.lambda.MutableState<Any?>, pager: prefs.PrefsRepository,
        desktop: app.desktop.item.DesktopUiModel, step: app.animation.transition.StepState
    ) {
        stepState.value = step
        scope.launch { pager.animateScrollToPage(step.step, 0f, app.animation.PagerAnimations.scrollSpec) }
    }

    /** The size a map builder is told to expect: [value] itself, or an exception when negative. */
    @JvmStatic
    fun checkNotNegative(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }

    @JvmStatic
    fun infinityOfSign(value: Long): Duration = if (value < 0) -Duration.INFINITE else Duration.INFINITE

    /**
     * [value] minus [origin] in [unit], both finite. A difference past the Long range is taken in
     * whole milliseconds plus the remainder, or as an infinity in units of a millisecond and up.
     */
    @JvmStatic
    fun saturatingDiff(value: Long, origin: Long, unit: DurationUnit): Duration {
        val diff = value - origin
        val overflowed = ((value xor origin) and (value xor diff)) < 0
        if (!overflowed) {
            return diff.toDuration(unit)
        }
        if (unit >= DurationUnit.MILLISECONDS) {
            return infinityOfSign(value)
        }
        val perMilli = unit.toTimeUnitPerMilli()
        val millis = value / perMilli - origin / perMilli
        val rest = value % perMilli - origin % perMilli
        return millis.milliseconds + rest.toDuration(unit)
    }

    private fun DurationUnit.toTimeUnitPerMilli(): Long = 1L.toDuration(DurationUnit.MILLISECONDS).toLong(this)

    /** Whether an HTTP method may carry a request body (okhttp's rule: all but GET and HEAD). */
    @JvmStatic
    fun hasRequestBody(method: String): Boolean = okhttp3.internal.http.HttpMethod.permitsRequestBody(method)

    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value == null || value.isEmpty()

    /** A cookie for the default domain and path "/" with the given max age in seconds. */
    @JvmStatic
    fun createCookie(name: String, value: String, maxAge: Long): HttpCookie =
        HttpCookie(name, value).apply {
            domain = ".vendor.example"
            path = "/"
            this.maxAge = maxAge
        }

    /** Same name, value, domain and path (HttpCookie.equals ignores the value); two nulls match. */
    @JvmStatic
    fun cookiesEqual(first: HttpCookie?, second: HttpCookie?): Boolean =
        first === second || first != null && second != null && first == second && first.value == second.value

    /** Lowercase hex MD5 of the id, so the raw device id never leaves the device. */
    @JvmStatic
    fun hashId(id: String): String =
        MessageDigest.getInstance("MD5").digest(id.toByteArray()).joinToString("") { "%02x".format(it) }

    /**
     * Queries [uri] with an optional one-argument [selection]; null when the provider fails or
     * returns no cursor. [defaultsMask] is the compiled caller's default-argument mask and picks
     * nothing here.
     */
    @JvmStatic
    fun queryCursor(
        resolver: ContentResolver,
        uri: Uri,
        selection: String?,
        selectionArg: String?,
        defaultsMask: Int,
    ): Cursor? = try {
        resolver.query(uri, null, selection, selectionArg?.let { arrayOf(it) }, null)
    } catch (e: RuntimeException) {
        null
    }

    /**
     * Reads every row of [cursor] and closes it. Each row holds the requested [columns] that the
     * cursor has, in the order asked, as text; a null value reads as "".
     */
    @JvmStatic
    fun cursorToRows(cursor: Cursor, vararg columns: String): List<List<Any>>? = cursor.use {
        val indices = columns.map { cursor.getColumnIndex(it) }.filter { it >= 0 }
        buildList {
            while (cursor.moveToNext()) {
                add(indices.map { cursor.getString(it) ?: "" })
            }
        }
    }

    /** [AppsRepository.loadApps] with forceRefresh at its default, false: a recent list is reused. */
    @JvmStatic
    suspend fun fetchWithCacheFlag(repository: AppsRepository): AppListState = repository.loadApps(false)

    /** The serializer of a @Serializable class (navigation route ids hash it). */
    @JvmStatic
    fun serializer(kClass: kotlin.reflect.KClass<*>): kotlinx.serialization.KSerializer<Any> =
        kotlinx.serialization.serializer(kClass.java)

    /**
     * The home wallpaper: the image file at [path] filling [modifier], scaled by [scale] and moved by
     * the dp offsets the wallpaper screen saved. [contentScale] is the 32 bit of [defaults] (null: crop).
     */
    @JvmStatic
    fun wallpaper(
        modifier: c0.o,
        path: String,
        scale: Float,
        offsetXdp: Float,
        offsetYdp: Float,
        contentScale: Any?,
        composer: Q.o,
        changed: Int,
        defaults: Int
    ) {
        composer.U(-1583904473)
        val imageModifier = modifier.fillMaxSize()
            .offset(offsetXdp.dp, offsetYdp.dp)
            .graphicsLayer(scaleX = scale, scaleY = scale)
        g2.l_2.a(java.io.File(path), imageModifier, null, contentScale, composer, 0, 0, 0)
        composer.r()?.d = { c: Any?, _: Any? ->
            wallpaper(modifier, path, scale, offsetXdp, offsetYdp, contentScale, c as Q.o, changed or 1, defaults)
        }
    }

    /** dp to pixels at the composition's density (LocalDensity). */
    @JvmStatic
    fun toPx(dp: Float, composer: Q.o): Float = (composer.k(B0.B0_2.f) as W0.b_2).C(dp)

    /** A whole number of dp (such as Configuration.screenHeightDp) to pixels at the composition's density. */
    @JvmStatic
    fun dpToPx(dp: Int, composer: Q.o): Float = toPx(dp.toFloat(), composer)

    /**
     * The compiled lazy grid both of util3 AppUtils' grids hand on to. Nothing is laid out here, so the
     * slots, padding, arrangements, scrolling and flags go unread; the items content declares are composed.
     */
    @JvmStatic
    fun lazyGrid(
        modifier: c0.o?, state: androidx.compose.foundation.lazy.grid.LazyGridState, slots: lazygrid.LazyGridSlotCache, padding: Any?,
        reverse: Boolean, isVertical: Boolean, fling: Any?, scrollEnabled: Boolean, vertical: Any?, horizontal: Any?,
        content: Function1<*, *>, composer: Q.o, changed: Int, changed1: Int
    ) = lazygrid.LazyGrids.compose(content, composer)

    /**
     * The desktop in compiled form (desktop, edit mode, the item being resized, whether a drag is in progress, the
     * exit-edit-mode and drag-and-drop callbacks, the drag-and-drop model, the context-menu, UI-event and resize
     * callbacks, modifier): its pages in a pager, each page's editable grid through PagerItemContent, then the dock's
     * items in the editable grid's scope (EditableGridAction). A page's drag-and-drop callbacks report to
     * [onDragAndDropEvent]; hovering another page scrolls there (AutoScrollEffect).
     */
    @JvmStatic
    fun DesktopGrid(
        state: app.desktop.item.DesktopUiModel,
        isEditMode: Boolean,
        resizeState: app.ui.model.GridItemResizeUiModel?,
        isDragInProgress: Boolean,
        onExitEditMode: Function1<*, *>,
        onDragAndDropEvent: Function1<*, *>,
        dragAndDrop: app.dragdrop.GridDragAndDropUiModel,
        requestContextMenu: Function1<*, *>,
        onUiEvent: Function1<*, *>,
        onGridItemResizeUiEvent: Function1<*, *>,
        modifier: c0.o?,
        composer: Q.o,
        changed: Int,
        changed1: Int
    ) {
        composer.U(-1218454338)
        val desktop = androidx.compose.runtime.rememberUpdatedState(state)
        val pagerState = D.Q_2.b(0, { desktop.value.pages.size }, composer, 0, 0)
        // The auto-scroll switch and the page a drag hovers, which AutoScrollEffect reads; the last page size
        // measured outside edit mode.
        val autoScrollEnabled = androidx.compose.runtime.remember { Q.d_2.I(false) }
        val pageTarget = androidx.compose.runtime.remember { Q.d_2.I<Any?>(null) }
        val pageSize = androidx.compose.runtime.remember { Q.d_2.I<Any?>(null) }
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        @Suppress("UNCHECKED_CAST")
        val pageContent = app.animation.transition.PagerItemContent(
            state, isEditMode, resizeState, pagerState, isDragInProgress, pagerState.t_3, dragAndDrop,
            onExitEditMode as (Int) -> Unit, autoScrollEnabled, onDragAndDropEvent as (Pair<Int, Int?>) -> Unit, scope,
            requestContextMenu as (Any?) -> Unit, pageSize, onUiEvent as (Any?) -> Unit,
            onGridItemResizeUiEvent as (Any?) -> Unit, autoScrollEnabled, pageTarget
        )
        androidx.compose.foundation.pager.HorizontalPager(
            pagerState, modifier, null, null, 0, 0f, null, null, !isDragInProgress, false, null, null, null,
            pageContent, composer, 0, 0, 0
        )
        @Suppress("UNCHECKED_CAST")
        val dock = app.animation.transition.EditableGridAction(
            state, onUiEvent as (Any?) -> Unit, requestContextMenu as (Any?) -> Unit, isEditMode, resizeState,
            dragAndDrop, onGridItemResizeUiEvent as (Any?) -> Unit
        )
        with(dock) { app.ui2.EditableGridScope.Instance.invoke() }
        // The restart keeps a modifier of the Java callers' type; any other restarts with the empty one.
        composer.r()?.d = app.animation.transition.GestureLambda(
            state, isEditMode, resizeState, isDragInProgress, onExitEditMode, onDragAndDropEvent, dragAndDrop,
            requestContextMenu, onUiEvent, onGridItemResizeUiEvent, modifier as? ui.Modifier2 ?: ui.EmptyModifier,
            changed, changed1
        )
    }
}
