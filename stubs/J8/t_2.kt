// Stands in for kotlinx.serialization's JsonNames annotation under its shrunk name (J8.t_2): the alternative names
// an element is decoded from.
package J8

typealias t_2 = kotlinx.serialization.json.JsonNames
