// Stands in for androidx lifecycle's ViewModelProvider.Factory under its shrunk name.
package androidx.lifecycle

typealias U_2 = ViewModelProvider.Factory
