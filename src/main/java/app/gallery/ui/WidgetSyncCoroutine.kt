package app.gallery.ui

public suspend fun WidgetDrawerViewModel.refreshWidgets() {
    // Suspends the caller until loadWidgets(true) returns or throws.
    widgetsRepository.loadWidgets(true)
}
