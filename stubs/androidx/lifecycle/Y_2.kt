// Stands in for androidx lifecycle's ViewModelStoreOwner under its shrunk name.
package androidx.lifecycle

typealias Y_2 = ViewModelStoreOwner
