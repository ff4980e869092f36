// Stands in for an R8-merged Room helper class (obfuscated name); here only the resolver of column
// names repeated across joined tables, handed on to Room's AmbiguousColumnResolver.
package V1

import androidx.room.AmbiguousColumnResolver

object f_2 {
    @JvmStatic
    fun b(resultColumns: Array<String>, mappings: Array<Array<String>>): Array<IntArray> =
        AmbiguousColumnResolver.resolve(resultColumns, mappings)
}
