// Stands in for androidx lifecycle's MutableCreationExtras under a made-up name: the same type.
package app.viewmodel

typealias MutableExtras = androidx.lifecycle.viewmodel.MutableCreationExtras
