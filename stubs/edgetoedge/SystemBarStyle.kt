// Stands in for androidx.activity's SystemBarStyle under a made-up name: hands on to the served one,
// light or dark as the detector says.
package edgetoedge

class SystemBarStyle(val scrim: Int, val mode: Int, val detector: DarkModeDetector) {
    fun toActivityStyle(): androidx.activity.SystemBarStyle =
        if (detector.isDark) {
            androidx.activity.SystemBarStyle.dark(scrim)
        } else {
            androidx.activity.SystemBarStyle.light(scrim, scrim)
        }
}
