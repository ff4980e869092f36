// Stands in for the image loader's Scale under its shrunk name u2.g_2: the tree's size.Scale.
package u2

typealias g_2 = size.Scale
