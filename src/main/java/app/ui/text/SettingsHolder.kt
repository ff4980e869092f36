/*
 * Caches a settings value in a SessionHolder. It is loaded at object initialisation when Platform
 * is available, or otherwise on the first access after Platform becomes available. Until then
 * AppComponent.fallback is returned and nothing is cached.
 */
package app.ui.text

import app.db.SessionHolder
import compat.Platform

internal object SettingsHolder {

    private val settingsCache: SessionHolder = SessionHolder(14, false).also {
        it.target = if (Platform.isAvailable()) it.acquireReadyResult() else null
    }

    val settings: Q.Y0_2<Boolean>
        get() {
            val cached = settingsCache.target as Q.Y0_2<Boolean>?
            return when {
                cached != null -> cached
                Platform.isAvailable() -> {
                    val loaded = settingsCache.acquireReadyResult()
                    settingsCache.target = loaded
                    loaded!!
                }
                else -> AppComponent.fallback
            }
        }

}
