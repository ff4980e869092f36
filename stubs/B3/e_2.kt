// Stands in for a Play services measurement upload-row update (obfuscated name): new status, row id
// and the row's data.
package B3

class e_2(@JvmField val status: Int, @JvmField val id: Long, @JvmField val data: Any?)
