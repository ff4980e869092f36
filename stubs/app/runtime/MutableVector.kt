// Stand-in for Compose runtime's MutableVector under the made-up name app.runtime.MutableVector: content holds the
// first size items.
package app.runtime

class MutableVector {
    @JvmField var content: Array<Any?> = arrayOfNulls(16)
    @JvmField var size = 0
}
