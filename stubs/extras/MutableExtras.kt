// Stands in for androidx's MutableCreationExtras under a made-up name: it is the served one.
package extras

typealias MutableExtras = androidx.lifecycle.viewmodel.MutableCreationExtras
