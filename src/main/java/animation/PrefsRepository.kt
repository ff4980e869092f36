package animation

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.icon.IconShape
import app.prefs.model.DesktopGridSize
import app.prefs.model.IconSize
import app.wallpaper2.AskPolicy
import app.wallpaper2.EmptyImage
import app.wallpaper2.ImageBase
import app.wallpaper2.ScaleOption
import app.wallpaper2.ThemeOption
import app.wallpaper2.WallpaperState
import install.referrer.InstallReferrerInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlin.coroutines.CoroutineContext

/**
 * The app's preferences, kept in one DataStore. Every value is read as a flow, so screens follow
 * changes; writes are suspending edits of the store.
 */
class PrefsRepository(
    private val dataStore: DataStore<Preferences>,
    /** Package of the bundled wallpaper resources. */
    val resourcePackage: String,
) {
    /** Context for the slower preference work (style loading). */
    val ioContext: CoroutineContext = Dispatchers.IO

    val onboarded = booleanPreferencesKey("onboarded")
    val contactsAskCode = intPreferencesKey("contacts_permission_ask_policy")
    val photosPermissionRequested = booleanPreferencesKey("photos_permission_requested")
    val appsFlyerDevKey = stringPreferencesKey("apps_flyer_dev_key")
    val referrerUrl = stringPreferencesKey("install_referrer_url")
    val referrerClickTime = longPreferencesKey("install_referrer_click_time")
    val appInstallTime = longPreferencesKey("install_referrer_app_install_time")
    val instantExperienceLaunched = booleanPreferencesKey("install_referrer_instant_experience")
    val iconShapeKey = stringPreferencesKey("icon_shape")
    val iconSizeKey = stringPreferencesKey("icon_size")
    val themeOption = stringPreferencesKey("theme_option")
    val scaleOption = stringPreferencesKey("scale_option")
    val askCode = intPreferencesKey("default_launcher_ask_policy")
    val wallpaperPath = stringPreferencesKey("wallpaper_path")
    val wallpaperScale = floatPreferencesKey("wallpaper_scale")
    val dominantColor = intPreferencesKey("wallpaper_dominant_color")
    val offsetX = floatPreferencesKey("wallpaper_offset_x")
    val offsetY = floatPreferencesKey("wallpaper_offset_y")

    private fun flag(key: Preferences.Key<Boolean>): Flow<Boolean> =
        dataStore.data.map { it[key] ?: false }.distinctUntilChanged()

    val onboardedFlow: Flow<Boolean> = flag(onboarded)
    /** The onboarded flag, as the launcher screen follows it. */
    val prefsChanges: Flow<Boolean> get() = onboardedFlow
    /** What the user answered to the default-launcher prompt. */
    val defaultLauncherFlow: Flow<AskPolicy> get() = askPolicy
    /** What the user answered when asked for the contacts permission. */
    val contactsPermissionFlow: Flow<AskPolicy> = dataStore.data.map { p ->
        p[contactsAskCode]?.let { code -> AskPolicy.entries.find { it.code == code } } ?: AskPolicy.NEVER_ASKED
    }
    /** Whether the photos permission was asked for once already. */
    val indexCollector: Flow<Boolean> = flag(photosPermissionRequested)

    /** The AppsFlyer dev key kept on the device; blank when none is stored. */
    val flow: Flow<String> = dataStore.data.map { it[appsFlyerDevKey] ?: "" }

    /** The stored install referrer, null until one was read. */
    val installReferrerFlow: Flow<InstallReferrerInfo?> = dataStore.data.map { p ->
        p[referrerUrl]?.let {
            InstallReferrerInfo(
                it,
                p[referrerClickTime] ?: 0L,
                p[appInstallTime] ?: 0L,
                p[instantExperienceLaunched] ?: false
            )
        }
    }
    val collector: Flow<InstallReferrerInfo?> get() = installReferrerFlow

    // An unknown stored name gives the default, so a renamed constant resets.
    val iconShape: Flow<IconShape> =
        dataStore.data.map { p -> IconShape.entries.find { it.name == p[iconShapeKey] } ?: IconShape.DEFAULT }
    val iconShapeFlow: Flow<IconShape> get() = iconShape
    val iconSize: Flow<IconSize> =
        dataStore.data.map { p -> IconSize.entries.find { it.name == p[iconSizeKey] } ?: IconSize.MEDIUM }
    val themeOptionFlow: Flow<ThemeOption> =
        dataStore.data.map { p -> ThemeOption.entries.find { it.name == p[themeOption] } ?: ThemeOption.DEFAULT }
    val scaleOptionFlow: Flow<ScaleOption> =
        dataStore.data.map { p -> ScaleOption.entries.find { it.name == p[scaleOption] } ?: ScaleOption.DEFAULT }
    /** The home grid follows the chosen scale option. */
    val desktopGridSize: Flow<DesktopGridSize> = scaleOptionFlow.map { it.gridSize }

    // The three style choices, in the order the style screen shows them.
    val gridState: Flow<IconShape> get() = iconShape
    val layoutInfo: Flow<ScaleOption> get() = scaleOptionFlow
    val settings: Flow<ThemeOption> get() = themeOptionFlow

    val askPolicy: Flow<AskPolicy> = dataStore.data.map { p ->
        p[askCode]?.let { code -> AskPolicy.entries.find { it.code == code } } ?: AskPolicy.NEVER_ASKED
    }

    /** The chosen wallpaper, or EmptyImage.DEFAULT when none was picked. */
    val wallpaperImage: Flow<ImageBase> = dataStore.data.map { p ->
        val path = p[wallpaperPath]
        if (path == null) {
            EmptyImage.DEFAULT
        } else {
            // A stored scale of zero is invalid and is read as 1.
            val scale = (p[wallpaperScale] ?: 1f).let { if (it == 0f) 1f else it }
            val clean = if (path.isNotBlank() && !path.startsWith("android.resource://")) path
            else "android.resource://$resourcePackage/2131165295"
            WallpaperState(clean, p[dominantColor] ?: -1, scale, p[offsetX] ?: 0f, p[offsetY] ?: 0f)
        }
    }

    suspend fun storeInstallReferrerInfo(info: InstallReferrerInfo) {
        dataStore.edit {
            it[referrerUrl] = info.referrerUrl
            it[referrerClickTime] = info.referrerClickTime
            it[appInstallTime] = info.appInstallTime
            it[instantExperienceLaunched] = info.instantExperienceLaunched
        }
    }

    suspend fun setAppsFlyerDevKey(key: String) {
        dataStore.edit { it[appsFlyerDevKey] = key }
    }

    suspend fun setIconShape(shape: IconShape) {
        dataStore.edit { it[iconShapeKey] = shape.name }
    }

    suspend fun setThemeOption(option: ThemeOption) {
        dataStore.edit { it[themeOption] = option.name }
    }

    suspend fun setScaleOption(option: ScaleOption) {
        dataStore.edit { it[scaleOption] = option.name }
    }

    suspend fun saveIconShape(shape: IconShape) = setIconShape(shape)

    suspend fun saveThemeOption(option: ThemeOption) = setThemeOption(option)

    suspend fun saveScaleOption(option: ScaleOption) = setScaleOption(option)

    /** Records that onboarding has been completed. */
    suspend fun setOnboarded(done: Boolean) {
        dataStore.edit { it[onboarded] = done }
    }

    suspend fun setAskPolicy(policy: AskPolicy) {
        dataStore.edit { it[askCode] = policy.code }
    }

    suspend fun setContactsAskPolicy(policy: AskPolicy) {
        dataStore.edit { it[contactsAskCode] = policy.code }
    }

    suspend fun setWallpaperState(state: WallpaperState) {
        dataStore.edit {
            it[wallpaperPath] = state.path
            state.dominantColor?.let { color -> it[dominantColor] = color }
            it[wallpaperScale] = state.scale
            it[offsetX] = state.offsetXdp
            it[offsetY] = state.offsetYdp
        }
    }

    /** Records that the photos permission was asked for. */
    suspend fun updatePrefs() {
        dataStore.edit { it[photosPermissionRequested] = true }
    }
}
