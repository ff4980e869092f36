// Stands in for Play services' measurement (analytics) service internals under a made-up name: the remote service's calls.
package app.tasks

import android.os.Bundle

interface RemoteService {
    fun updateUploadStatus(appInfo: AppInfo, status: UploadStatusParcel)

    fun getAppInstanceId(appInfo: AppInfo): String?

    fun setDefaultEventParameters(appInfo: AppInfo, parameters: Bundle?)
}
