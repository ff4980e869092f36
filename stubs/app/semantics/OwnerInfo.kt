// Stand-in for Compose UI's semantics owner info under the made-up name app.semantics.OwnerInfo: whether it is active.
package app.semantics

class OwnerInfo(@JvmField var isActive: Boolean = false)
