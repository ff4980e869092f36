/*
 * Wraps one of fifteen small jobs behind a no-argument function. The integer kind picks the job,
 * and the branch casts the untyped payload to the type it expects. Reading kinds return a value;
 * for example, kind 0 serves as a snapshotFlow source. Side-effect kinds start jobs, flip a flag
 * or open a picker, and return Unit. Kind 9 decodes and sizes an SVG image. Every kind not matched
 * by 0 to 13 refreshes the wallpaper screen's photo permission and starts loading wallpapers.
 */
package app.flow2

import N.w1_2
import O2.L0_2
import android.content.res.Configuration
import android.graphics.RectF
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.navigation.AppSetAsDefaultSyncJob
import app.navigation.LauncherViewModel
import app.flow2.HomeViewState as HomeStateHolder
import app.media.PhotoPermissionState
import app.desktop.item.DesktopUiModel as PageList
import app.wallpaper.DesktopDependencies
import app.wallpaper3.LoadWallpapersCoroutine
import com.google.android.gms.internal.measurement.O1_2
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import w.C0_2

class SwitchTask(
    private val kind: Int,
    private val payload: Any
) : () -> Any? {
    /**
     * A payload of the wrong type for its kind fails with ClassCastException at that branch's
     * cast.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (payload as w1_2).c.k()
            1 -> (payload as PageList).pages.size
            2 -> Q.d_2.I(payload as HomeStateHolder)
            3 -> (payload as Configuration).orientation
            4 -> (payload as MutableState<*>).value as W0.j_2
            5 -> (payload as D.e_2).j.b()
            6 -> payload
            // The sync job is launched in the view model's scope and runs on after invoke returns,
            // until that scope is cancelled.
            7 -> {
                val viewModel = payload as LauncherViewModel
                viewModel.viewModelScope.launch { AppSetAsDefaultSyncJob(viewModel).run() }
                Unit
            }
            8 -> {
                (payload as Ref.ObjectRef<MutableState<Boolean>>).element.value = true
                Unit
            }
            9 -> decodeSvg(payload as v2.d_2)
            10 -> (payload as W0.b_2).C(50)
            11 -> {
                val layoutInfo = payload as w.w_2
                // Yields 0 whenever the checked count is zero or below. With a positive count, d()
                // of 12.6 becomes 13.
                if ((layoutInfo.b() as C0_2).a.e > 0) layoutInfo.d().roundToInt() else 0
            }
            12 -> kotlin.collections.z_2.c(payload as v2.c_2)
            13 -> {
                (payload as ActivityResultLauncher<String>).launch("image/*")
                Unit
            }
            else -> getFiles(payload as DesktopDependencies)
        }
    }

    private fun decodeSvg(decoder: v2.d_2): i2.h_2 {
        var viewBox: FloatArray? = null
        val source = decoder.a.K()
        var parsed: O1_2? = null
        var failure: Throwable? = null
        // The source is closed on both paths. If parsing failed, a close failure is added as
        // suppressed so the parse error is the one thrown. If parsing succeeded, a close failure
        // is thrown on its own.
        try {
            parsed = I3.b_2.x0(source)
        } catch (e: Throwable) {
            try {
                source.close()
            } catch (closeError: Throwable) {
                e.addSuppressed(closeError)
            }
            failure = e
        }
        if (failure == null) {
            try {
                source.close()
            } catch (e: Throwable) {
                failure = e
            }
        }
        if (failure != null) {
            throw failure
        }
        val document = parsed!!
        val root = (document.e as W5.f_2).d as O2.V_2?
            ?: throw IllegalArgumentException("SVG document is empty")
        val box = root.o
        val bounds = if (box == null) null else RectF(box.b, box.c, box.c(), box.d())
        if (bounds != null) {
            // The view box is kept as left, top, right, bottom, so its width is index 2 minus
            // index 0.
            viewBox = floatArrayOf(bounds.left, bounds.top, bounds.right, bounds.bottom)
        }
        val useViewBounds = decoder.c
        val svg = document.e as W5.f_2
        var width: Float
        var height: Float
        // With view bounds requested, a view box from 10,20 to 110,70 gives a size of 100 by 50.
        // Otherwise the document's own size is read, and the root is checked to exist before each
        // read.
        if (useViewBounds && viewBox != null) {
            width = viewBox[2] - viewBox[0]
            height = viewBox[3] - viewBox[1]
        } else {
            if (svg.d as O2.V_2? == null) {
                throw IllegalArgumentException("SVG document is empty")
            }
            width = svg.f().d
            if (svg.d as O2.V_2? == null) {
                throw IllegalArgumentException("SVG document is empty")
            }
            height = svg.f().e
        }
        val options = decoder.b
        // Only positive dimensions are scaled by density, so a missing size stays non-positive and
        // takes the 512 fallback below.
        if (decoder.e && options.b == u2.h_2.c) {
            val density = options.a.resources.displayMetrics.density
            if (width > 0f) {
                width *= density
            }
            if (height > 0f) {
                height *= density
            }
        }
        // A non-positive dimension falls back to 512 pixels; for example, width 0 and height 24.4
        // give 512 by 24.
        var dstWidth = if (width > 0f) width.roundToInt() else 512
        var dstHeight = if (height > 0f) height.roundToInt() else 512
        val size = options.b
        val sizeOverride = f2.n_2.f(options, t2.h_2.b) as u2.h_2
        val scale = options.c
        // Width and height come back packed into one long
        val packed = I3.b_2.f0(dstWidth, dstHeight, size, scale, sizeOverride)
        // The high 32 bits carry the width and the low 32 bits the height.
        dstWidth = (packed shr 32).toInt()
        dstHeight = (packed and 0xffffffffL).toInt()
        // Both sides are scaled by one ratio, which keeps the aspect ratio. For a 100 by 50 source
        // and a 200 by 200 target, the ratios are 2 and 4, so ordinal 0 yields 400 by 200 and
        // ordinal 1 yields 200 by 100.
        if (width > 0f && height > 0f) {
            val widthRatio = dstWidth / width
            val heightRatio = dstHeight / height
            val multiplier = when (scale.ordinal) {
                0 -> max(widthRatio, heightRatio)
                1 -> min(widthRatio, heightRatio)
                else -> throw NoWhenBranchMatchedException()
            }
            dstWidth = (multiplier * width).toInt()
            dstHeight = (multiplier * height).toInt()
            // Without a view box, one spanning from 0,0 to the source size is set on the root.
            // Together with the 100% width and height below, this makes the content scale to the
            // output size.
            if (viewBox == null) {
                val fallback = floatArrayOf(0f, 0f, width, height)
                val left = fallback[0]
                val top = fallback[1]
                val boxWidth = fallback[2] - left
                val boxHeight = fallback[3] - top
                val target = svg.d as O2.V_2?
                    ?: throw IllegalArgumentException("SVG document is empty")
                target.o = O2.t_2(left, top, boxWidth, boxHeight)
            }
        }
        val rootForWidth = svg.d as O2.V_2?
            ?: throw IllegalArgumentException("SVG document is empty")
        rootForWidth.r = L0_2.s("100%")
        val rootForHeight = svg.d as O2.V_2?
            ?: throw IllegalArgumentException("SVG document is empty")
        rootForHeight.s = L0_2.s("100%")
        // CSS supplied in the options is parsed and attached to the document's render options,
        // which are then passed to the renderer.
        val css = f2.n_2.f(options, v2.b_2.a) as String?
        if (css != null) {
            val renderOptions = P2.e_2(7)
            val parser = O2.o(2)
            val scanner = O2.c_2(css)
            scanner.F()
            renderOptions.e = parser.e(scanner)
            document.i = renderOptions
        }
        val image: f2.j_2 = v2.e_2(svg, document.i as P2.e_2?, dstWidth, dstHeight)
        val renderToBitmap = decoder.d
        // When the decoder asks for a bitmap the image is converted, and the returned flag records
        // which of the two forms came back.
        val result = if (renderToBitmap) f2.n_2.d(f2.n_2.j(image)) else image
        return i2.h_2(result, renderToBitmap)
    }

    /**
     * Records the current photo permission through ViewStateMapper kind 5 and loads photos only
     * with FULL access. It then starts loading wallpapers in the view model scope.
     */
    private fun getFiles(viewModel: DesktopDependencies): Any {
        W8.d_2.B(viewModel, "Wallpaper")
        val dependencies = viewModel
        val stateMapper = dependencies.photoAccessDelegate
        val newDependencies = stateMapper.getPermissionState()
        dependencies.updateState(ViewStateMapper(5, newDependencies))
        if (stateMapper.getPermissionState() == PhotoPermissionState.FULL) {
            dependencies.loadPhotos()
        }
        // The launch returns at once, so wallpapers finish loading after this method has already
        // returned Unit.
        dependencies.viewModelScope.launch { LoadWallpapersCoroutine(dependencies).run() }
        return Unit
    }
}
