package device

import android.net.ConnectivityManager

/**
 * Watches the device's network through the system connectivity service.
 */
class DeviceMonitor(val connectivityManager: ConnectivityManager)
