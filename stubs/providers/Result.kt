// Stands in for Firebase components' Provider under a made-up package: the same provider as inject.Result.
package providers

typealias Result<T> = inject.Result
