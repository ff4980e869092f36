// Stands in for the crash reporter's feature settings (obfuscated name).
package b4

class a_2(@JvmField val collectReports: Boolean, @JvmField val collectAnrs: Boolean, @JvmField val collectBuildIds: Boolean)
