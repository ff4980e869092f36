/*
 * A snapshot of the source selector's UI, kept Serializable so it can be saved.
 */
package app.compose

import java.io.Serializable

data class ViewState(
    val showSourceSelector: Boolean,
    val sourceItems: List<AppModule>,
    val selectedSourceItem: AppModule
): Serializable
