// Stands in for androidx.activity's SystemBarStyle dark-mode detectors under a made-up name: LIGHT
// never reports dark mode, DARK always does.
package edgetoedge

enum class DarkModeDetector(val isDark: Boolean) {
    LIGHT(false),
    DARK(true),
}
