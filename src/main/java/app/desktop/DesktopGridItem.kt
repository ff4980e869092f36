package app.desktop

import app.ui2.GridContentItemData

/** The scope an editable grid item's content is composed in; it has no members of its own. */
private object GridItemScope : z.s_2

/**
 * One item of the editable grid in compiled form (its cell, label, icon, weight, modifier, content, composer, changed,
 * defaults; defaults bits 8 and 16 leave the weight at 0 and the modifier empty): a one-cell box at [position], which
 * GridMeasurePolicy places by its GridContentItemData, with [content] composed in it. The stand-in toolkit draws
 * neither the label nor the icon.
 */
fun DesktopGridItem(
    position: Pair<Int, Int>,
    label: String,
    icon: Any?,
    weight: Float,
    modifier: c0.o?,
    content: Any?,
    composer: Q.o,
    changed: Int,
    defaults: Int
) {
    composer.U(-1445227806)
    val itemWeight = if ((defaults and 8) != 0) 0.0f else weight
    val itemModifier = (if ((defaults and 16) != 0) null else modifier) ?: c0.l_2.d
    // The item's cell box; the stand-in toolkit measures nothing, so its parent data reaches no layout.
    z.o.a(itemModifier.e(GridContentItemData(position, 1, 1, itemWeight)), composer, 0)
    Q.invokeComposable(content, composer, GridItemScope)
    composer.r()?.d = { c: Any?, _: Any? ->
        DesktopGridItem(position, label, icon, weight, modifier, content, c as Q.o, changed or 1, defaults)
    }
}
