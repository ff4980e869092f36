// Stands in for androidx.activity's OnBackPressedDispatcherOwner under a made-up name: the same type.
package continuations

typealias CountContinuation = androidx.activity.OnBackPressedDispatcherOwner
