// Stands in for androidx lifecycle's CreationExtras under its shrunk name.
package I1

typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras
