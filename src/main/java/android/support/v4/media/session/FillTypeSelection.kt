package android.support.v4.media.session

import app.edit.FillType

/** A resize edge was chosen: both states take it, then the caller's onFilter runs. */
fun selectFillType(onFilter: () -> Unit, typeState: Q.a0_2<FillType?>, selectedType: Q.a0_2<FillType?>, type: FillType) {
    typeState.value = type
    selectedType.value = type
    onFilter()
}
