// Stands in for Play services' measurement consent types (obfuscated name).
package B3

enum class M0_2 {
    AD_STORAGE,
    ANALYTICS_STORAGE,
}
