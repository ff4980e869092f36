// Stands in for androidx.core's font request callback under the made-up name fonts.FontCallback; it is androidx's own type.
package fonts

typealias FontCallback = androidx.core.provider.FontsContractCompat.FontRequestCallback
