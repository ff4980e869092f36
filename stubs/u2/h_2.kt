// Stands in for the image loader's Size under its shrunk name u2.h_2: the tree's size.Size2 (c is ORIGINAL).
package u2

typealias h_2 = size.Size2
