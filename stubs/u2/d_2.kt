// Stands in for the image loader's Precision under its shrunk name u2.d_2: the same as size.Precision.
package u2

typealias d_2 = size.Precision
