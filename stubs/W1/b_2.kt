// Stands in for Room's table-info column (obfuscated name): the served androidx.room class.
package W1

typealias b_2 = androidx.room.util.TableInfo.Column
