/*
 * Groups one package's widgets under a display name and icon, with an expanded flag; it is
 * Java-serializable.
 */
package app.widgets.ui

import app.apps2.AppIconUiModel
import java.io.Serializable

data class WidgetGroupUiModel(
    val name: String,
    val iconModel: AppIconUiModel,
    val packageName: String,
    val widgets: List<WidgetItemUiModel>,
    val isExpanded: Boolean,
) : Serializable
