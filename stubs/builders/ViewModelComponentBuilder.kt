// Stands in for Hilt's view-model component builder (made-up name): the application and retained
// components the view models' providers are built from.
package builders

class ViewModelComponentBuilder(val appComponent: Any, val scopedComponent: Any, val built: Boolean)
