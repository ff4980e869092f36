// Stands in for Room's table-info foreign key (obfuscated name): the served androidx.room class.
package W1

typealias c_2 = androidx.room.util.TableInfo.ForeignKey
