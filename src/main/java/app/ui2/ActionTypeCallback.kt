package app.ui2

import android.support.v4.media.session.selectFillType
import app.edit.FillType

/**
 * Hands a chosen [FillType] on together with [onFilter] and both states.
 */
class ActionTypeCallback(
    val onFilter: () -> Unit,
    val typeState: Q.a0_2<FillType?>,
    val selectedType: Q.a0_2<FillType?>,
    val variant: Int
) : (FillType) -> Unit {
    /**
     * Every call forwards the chosen type together with both states, and nothing is checked here.
     */
    override fun invoke(type: FillType) {
        // Both variants behave the same.
        when (variant) {
            0 -> selectFillType(onFilter, typeState, selectedType, type)
            else -> selectFillType(onFilter, typeState, selectedType, type)
        }
    }
}
