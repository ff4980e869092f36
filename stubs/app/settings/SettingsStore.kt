// Stands in for the store that ScreenFactory kind 21 creates (an R8-merged library class under an
// obfuscated name); nothing reads one yet.
package app.settings

class SettingsStore {
    class Factory {
        fun create(): SettingsStore = SettingsStore()
    }

    companion object {
        @JvmField val factory = Factory()
    }
}
