// Stands in for the image loader's Precision under a made-up name: the same as size.Precision.
package app.size

typealias Precision2 = size.Precision
