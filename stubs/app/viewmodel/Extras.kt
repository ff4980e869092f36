// Stands in for androidx lifecycle's CreationExtras under a made-up name: the same type.
package app.viewmodel

typealias Extras = androidx.lifecycle.viewmodel.CreationExtras
