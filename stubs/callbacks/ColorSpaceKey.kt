// Stand-in for Play services' Tasks.call holder under the made-up name callbacks.ColorSpaceKey: the source its
// callable completes.
package callbacks

class ColorSpaceKey(@JvmField val completer: Any?)
