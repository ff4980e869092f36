// Stands in for a metadata-tree key (obfuscated name).
package l

open class l_2
