/*
 * Hands a resize request to the view model's grid resize delegate and suspends until submit
 * returns.
 */
package app.flow2

import app.ui.model.ResizeEvent as ItemLoadRequest

internal class LoadItem(
    private val viewModel: DesktopViewModel,
    private val request: ItemLoadRequest
) {

    suspend operator fun invoke() {
        viewModel.gridResizeDelegate.submit(request)
    }

}
