// Stands in for androidx.activity's result launcher under a made-up name: it is the served one.
package result

typealias ResultLauncherImpl<I> = androidx.activity.result.ActivityResultLauncher<I>
