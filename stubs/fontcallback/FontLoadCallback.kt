// Stands in for androidx.core's font request callback under a made-up name; it is androidx's own type.
package fontcallback

typealias FontLoadCallback = androidx.core.provider.FontsContractCompat.FontRequestCallback
