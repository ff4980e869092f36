// Stands in for Compose UI's Offset helpers under the made-up name app.geometry.DurationMark: the same packed-offset
// statics as geometry.DurationMark.
package app.geometry

typealias DurationMark = geometry.DurationMark
