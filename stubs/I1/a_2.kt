// Stands in for androidx lifecycle's CreationExtras.Empty under its shrunk name (I1.a_2.b).
package I1

object a_2 {
    @JvmField val b: androidx.lifecycle.viewmodel.CreationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
}
