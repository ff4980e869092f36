package app.network

import device.DeviceMonitor
import dispatchers.DispatcherFactory

/**
 * Shared by the repositories that call the remote APIs: the device's network state and the
 * dispatchers their requests run on.
 */
class NetworkDataSource(
    val deviceMonitor: DeviceMonitor,
    val dispatcherFactory: DispatcherFactory,
)
