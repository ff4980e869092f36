package animation

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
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
    internal val dataStore: DataStore<Preferences>,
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
    @JvmField val offsetXKey = floatPreferencesKey("wallpaper_offset_x")
    @JvmField val offsetYKey = floatPreferencesKey("wallpaper_offset_y")

    /** The store's values as IndexedCollector maps them; the index picks the value (see PrefFlowMapper). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> mapped(index: Int): Flow<T> = IndexedCollector(dataStore.data, this, index) as Flow<T>

    val onboardedFlow: Flow<Boolean> = mapped<Boolean>(2).distinctUntilChanged()
    /** The onboarded flag, as the launcher screen follows it. */
    val prefsChanges: Flow<Boolean> get() = onboardedFlow
    /** What the user answered to the default-launcher prompt. */
    val defaultLauncherFlow: Flow<AskPolicy> get() = askPolicy
    /** What the user answered when asked for the contacts permission. */
    val contactsPermissionFlow: Flow<AskPolicy> = mapped(8)
    /** Whether the photos permission was asked for once already. */
    val indexCollector: Flow<Boolean> = mapped<Boolean>(6).distinctUntilChanged()

    /** The AppsFlyer dev key kept on the device; blank when none is stored. */
    val flow: Flow<String> = mapped(1)

    /** The stored install referrer, null until one was read. */
    val installReferrerFlow: Flow<InstallReferrerInfo?> = mapped(0)
    val collector: Flow<InstallReferrerInfo?> get() = installReferrerFlow

    val iconShape: Flow<IconShape> = mapped(3)
    val iconShapeFlow: Flow<IconShape> get() = iconShape
    val iconSize: Flow<IconSize> =
        dataStore.data.map { p -> IconSize.entries.find { it.name == p[iconSizeKey] } ?: IconSize.MEDIUM }
    val themeOptionFlow: Flow<ThemeOption> = mapped(4)
    val scaleOptionFlow: Flow<ScaleOption> = mapped(5)
    /** The home grid follows the chosen scale option. */
    val desktopGridSize: Flow<DesktopGridSize> = scaleOptionFlow.map { it.gridSize }

    // The three style choices, in the order the style screen shows them.
    val gridState: Flow<IconShape> get() = iconShape
    val layoutInfo: Flow<ScaleOption> get() = scaleOptionFlow
    val settings: Flow<ThemeOption> get() = themeOptionFlow

    val askPolicy: Flow<AskPolicy> = mapped(7)

    /** The chosen wallpaper, or EmptyImage.DEFAULT when none was picked. */
    val wallpaperImage: Flow<ImageBase> = mapped(9)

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
            // The offsets go through their own edit blocks, in the same edit.
            (FirstFloatPropertySetter(this, state, null) as suspend (MutablePreferences) -> Unit)(it)
            (SecondFloatPropertySetter(this, state, null) as suspend (MutablePreferences) -> Unit)(it)
        }
    }

    /** Records that the photos permission was asked for. */
    suspend fun updatePrefs() {
        dataStore.edit { it[photosPermissionRequested] = true }
    }
}
