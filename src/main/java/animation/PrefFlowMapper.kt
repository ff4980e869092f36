/*
 * Turns each Preferences snapshot into one typed value chosen by kind and forwards it to next.
 * Kinds 0 to 8 read one or a few keys from keys and fall back to a default when a key is missing;
 * any other kind builds the wallpaper state. Each branch emits exactly one value, null only for
 * kind 1.
 */
package animation

import androidx.datastore.preferences.core.Preferences
import text.MessageBuilder
import app.icon.IconShape
import app.wallpaper2.AskPolicy
import app.util.AppHelpers
import app.wallpaper2.EmptyImage
import app.wallpaper2.ScaleOption
import app.wallpaper2.ThemeOption
import app.wallpaper2.WallpaperState
import contexts.ContextRunner
import install.referrer.InstallReferrerInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * kind is fixed at construction, so one instance always maps to the same output type.
 */
internal class PrefFlowMapper(
    private val next: FlowCollector<Any?>,
    private val keys: PrefsRepository,
    private val kind: Int
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val p = value
        when (kind) {
            0 -> next.emit(p[keys.appsFlyerDevKey] ?: "")
            1 -> {
                // Without a referrer URL the whole value is null; otherwise missing times default
                // to 0 and the flag to false.
                val ref = p[keys.referrerUrl]
                next.emit(
                    ref?.let {
                        InstallReferrerInfo(
                            it,
                            p[keys.referrerClickTime] ?: 0L,
                            p[keys.appInstallTime] ?: 0L,
                            p[keys.instantExperienceLaunched] ?: false
                        )
                    }
                )
            }
            2 -> next.emit(p[keys.onboarded] ?: false)
            3 -> next.emit(
                IconShape.entries.find { it.name == p[keys.iconShapeKey] } ?: IconShape.DEFAULT
            )
            4 -> next.emit(
                ThemeOption.entries.find { it.name == p[keys.themeOption] } ?: ThemeOption.DEFAULT
            )
            5 -> next.emit(
                ScaleOption.entries.find { it.name == p[keys.scaleOption] } ?: ScaleOption.DEFAULT
            )
            6 -> next.emit(p[keys.photosPermissionRequested] ?: false)
            // A missing code, or a null result from findStateByCode, gives NEVER_ASKED.
            7 -> next.emit(p[keys.askCode]?.let { AppHelpers.findStateByCode(it) } ?: AskPolicy.NEVER_ASKED)
            8 -> next.emit(p[keys.contactsAskCode]?.let { AppHelpers.findStateByCode(it) } ?: AskPolicy.NEVER_ASKED)
            else -> {
                val path = p[keys.wallpaperPath]
                // No stored path means no wallpaper, so the other wallpaper keys are never read.
                if (path == null) {
                    next.emit(EmptyImage.DEFAULT)
                    return
                }
                val scaleFinal = p[keys.wallpaperScale] ?: 1f
                val color = p[keys.dominantColor] ?: -1
                val offX = p[keys.offsetXKey] ?: 0f
                val offY = p[keys.offsetYKey] ?: 0f
                var scale = scaleFinal
                // A stored scale of zero is invalid: run the fix-up on the dispatcher, then use 1
                if (scale == 0f) {
                    ContextRunner.runIn(keys.ioContext, ImageLambda(keys, null))
                    scale = 1f
                }
                val clean = if (path.isNotBlank() && !path.startsWith("android.resource://")) path
                else MessageBuilder.concat("android.resource://", keys.resourcePackage, "/2131165295")
                next.emit(WallpaperState(clean, color, scale, offX, offY))
            }
        }
    }
}
