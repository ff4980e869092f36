/*
 * Draws one of six small composable bodies, chosen by kind, from the object held in data: a widget
 * item's drag source, a search result row, a settings entry row, an action label with an icon, an
 * item title with an icon, or a bitmap. Kinds 0 to 4 first test the changed bits from p3 and may
 * only call composer.M() and draw nothing; the bitmap branch has no such check. Every branch that
 * opens a layout node sets it up in the same fixed sequence.
 */
package app.gallery.ui

import N.a2_2
import N.r0_2
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.actions.LabeledAction
import app.gossip.model.SearchGossipItem
import app.theme.AppTypography
import app.theme.LocalHolder
import app.ui.support.Item
import app.widgets.ui.WidgetItemUiModel
import com.google.android.gms.internal.measurement.E0_2
import settings.intents.SettingsEntry

/** Composable content lambda. The kind selects which body runs. */
class ScreenContent(@JvmField val kind: Int, @JvmField val data: Any?) : m8.l_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Every branch except kind 0 builds its modifiers from this base value.
        val modifier = c0.l_2.d
        when (kind) {
            0 -> {
                val boxScope = p1 as z.u_2
                val composer = p2 as Q.o
                val changed = (p3 as Number).toInt()
                // If both bits of changed under mask 6 are clear, dirty gains 4 or 2 depending on
                // composer.f(boxScope). The body is skipped only when dirty masked with 0x13
                // equals 18 and composer.y() is true. For example, changed 18 keeps dirty at 18
                // and can skip, while changed 0 with composer.f false gives dirty 2; since 2 and
                // 0x13 is 2, the body runs.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(boxScope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.y()) {
                    composer.M()
                } else {
                    val model = data as WidgetItemUiModel
                    // Passes the item's drag source together with a ContentLambda of kind 0 that
                    // holds both the box scope and the model.
                    W8.l_2.d(
                        model.dndSource,
                        false,
                        null,
                        Y.b_2.b(143117084, ContentLambda(0, boxScope, model), composer),
                        composer,
                        3072,
                        6,
                    )
                }
            }

            1 -> {
                val rowScope = p1 as z.c0_2
                val composer = p2 as Q.o
                val changed = (p3 as Number).toInt()
                // Same skip test as kind 0, applied to the row scope.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(rowScope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.y()) {
                    composer.M()
                } else {
                    val model = data as SearchGossipItem
                    val url = model.thumbnailUrl
                    // Each composer.S here is closed by composer.p(false) after its if, on every
                    // pass whether or not the branch ran. This keeps the thumbnail and spacer
                    // checks paired with their closers.
                    composer.S(746206605)
                    if (url != null) {
                        // With a URL, the image is sized to thumbnailSize and clipped with
                        // cornerRadius. Its request is built from the Context read through
                        // composer.k, with the builder's c field set to the URL.
                        val imageModifier = H3.b_2.w(
                            androidx.compose.foundation.layout.c_2.o(LocalHolder.dimens(composer).thumbnailSize),
                            G.f_2.a(LocalHolder.dimens(composer).cornerRadius),
                        )
                        val requestBuilder = t2.d_2(composer.k(AndroidCompositionLocals_androidKt.b) as Context)
                        requestBuilder.c = url
                        g2.l_2.a(requestBuilder.a(), imageModifier, null, y0.j_2.c, composer, 1572912, 0, 1976)
                    }
                    composer.p(false)
                    composer.S(746206140)
                    if (url == null) {
                        // Keeps the text aligned when there is no thumbnail.
                        z.o.a(
                            androidx.compose.foundation.layout.c_2.k(modifier, LocalHolder.dimens(composer).thumbnailSize),
                            composer,
                            0,
                        )
                    }
                    composer.p(false)
                    O4.a_2.i(LocalHolder.dimens(composer).itemSpacing, composer, 0, 0)
                    val columnModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val columnPolicy = z.v_2.a(z.k_2.c, c0.b_2.A, composer, 0)
                    // The column node is set up in a fixed order. First composer.W(), then
                    // composer.l with the node factory when composer.O is true, otherwise
                    // composer.f0(). Next come the policy, the local map, the composite key (only
                    // when composer.O is true or composer.H() differs from the key read here) and
                    // finally the modifier. Its children follow until composer.p(true).
                    val compositeKey = composer.P
                    val localMap = composer.m()
                    val materializedModifier = c0.a_2.d(composer, columnModifier)
                    val nodeFactory = A0.k_2.b
                    composer.W()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.f0()
                    }
                    Q.d_2.P(composer, columnPolicy, A0.k_2.f)
                    Q.d_2.P(composer, localMap, A0.k_2.e)
                    val setCompositeKey = A0.k_2.g
                    if (composer.O || composer.H() != compositeKey) {
                        E0_2.s(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    Q.d_2.P(composer, materializedModifier, A0.k_2.d)
                    val typography = AppTypography.textStyles
                    // Title and secondary line use text styles h and i with the primaryText and
                    // secondaryText colors, the same pairing the settings row uses.
                    val titleStyle = typography.h
                    val titleColor = LocalHolder.colors(composer).primaryText
                    a2_2.b(
                        model.title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65530,
                    )
                    val subtitle = model.subtitle
                    // The second line prefers subtitle and falls back to description. With
                    // subtitle null and a description present, the description is shown; with both
                    // null, nothing is drawn after the title.
                    val text = subtitle ?: model.description
                    composer.S(-423829638)
                    if (text != null) {
                        a2_2.b(
                            text, null, LocalHolder.colors(composer).secondaryText, 0L, null, null, null, 0L, null, null,
                            0L, 2, false, 1, 0, null, typography.i, composer, 0, 3120, 55290,
                        )
                    }
                    composer.p(false)
                    composer.p(true)
                }
            }

            2 -> {
                val composer = p2 as Q.o
                val changed = (p3 as Number).toInt()
                // Kinds 2 to 4 receive no scope argument, so they only test changed masked with
                // 0x11 against 16 before skipping.
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.M()
                } else {
                    // A box of iconBoxSize is emitted whether or not the entry has an icon; only
                    // the icon inside it is optional.
                    val boxModifier =
                        androidx.compose.foundation.layout.c_2.k(modifier, LocalHolder.dimens(composer).iconBoxSize)
                    val boxPolicy = z.o.e(c0.b_2.d, false)
                    val boxKey = composer.P
                    val boxLocalMap = composer.m()
                    val boxMaterializedModifier = c0.a_2.d(composer, boxModifier)
                    val nodeFactory = A0.k_2.b
                    composer.W()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.f0()
                    }
                    val setPolicy = A0.k_2.f
                    Q.d_2.P(composer, boxPolicy, setPolicy)
                    val setLocalMap = A0.k_2.e
                    Q.d_2.P(composer, boxLocalMap, setLocalMap)
                    val setCompositeKey = A0.k_2.g
                    if (composer.O || composer.H() != boxKey) {
                        E0_2.s(boxKey, composer, boxKey, setCompositeKey)
                    }
                    val setModifier = A0.k_2.d
                    Q.d_2.P(composer, boxMaterializedModifier, setModifier)
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    val entry = data as SettingsEntry
                    val icon = entry.iconRes
                    composer.S(-1742570036)
                    if (icon != null) {
                        // iconRes is nullable and is converted with toInt before the lookup. The
                        // icon gets the same iconBoxSize and is placed through boxScope.a.
                        val iconId = icon.toInt()
                        val iconModifier = boxScope.a(
                            androidx.compose.foundation.layout.c_2.k(modifier, LocalHolder.dimens(composer).iconBoxSize),
                            c0.b_2.s,
                        )
                        r0_2.a(
                            W8.l_2.G(iconId, composer), null, iconModifier, LocalHolder.colors(composer).iconTint,
                            composer, 48, 0,
                        )
                    }
                    composer.p(false)
                    // This closes the icon box. The spacer and text column that follow are
                    // siblings of the box, and the column reuses the node factory and setters
                    // taken for the box.
                    composer.p(true)
                    O4.a_2.i(LocalHolder.dimens(composer).itemSpacing, composer, 0, 0)
                    val columnModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val columnPolicy = z.v_2.a(z.k_2.c, c0.b_2.A, composer, 0)
                    val columnKey = composer.P
                    val columnLocalMap = composer.m()
                    val columnMaterializedModifier = c0.a_2.d(composer, columnModifier)
                    composer.W()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.f0()
                    }
                    Q.d_2.P(composer, columnPolicy, setPolicy)
                    Q.d_2.P(composer, columnLocalMap, setLocalMap)
                    if (composer.O || composer.H() != columnKey) {
                        E0_2.s(columnKey, composer, columnKey, setCompositeKey)
                    }
                    Q.d_2.P(composer, columnMaterializedModifier, setModifier)
                    val typography = AppTypography.textStyles
                    val titleStyle = typography.h
                    val titleColor = LocalHolder.colors(composer).primaryText
                    a2_2.b(
                        entry.title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65530,
                    )
                    composer.S(-1742548156)
                    val summary = entry.summary
                    // The summary line is drawn only when summary is non-null, inside the S and
                    // p(false) pair around it.
                    if (summary != null) {
                        a2_2.b(
                            summary, null, LocalHolder.colors(composer).secondaryText, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, typography.i, composer, 0, 0, 65530,
                        )
                    }
                    composer.p(false)
                    composer.p(true)
                }
            }

            3 -> {
                val composer = p2 as Q.o
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.M()
                } else {
                    // The row holds the action's label, a spacer and an icon with a fixed resource
                    // id, and is closed by the composer.p(true) at the end of this branch.
                    val verticalAlignment = c0.b_2.y
                    val rowPolicy = z.a0_2.a(z.k_2.a, verticalAlignment, composer, 48)
                    val compositeKey = composer.P
                    val localMap = composer.m()
                    val materializedModifier = c0.a_2.d(composer, modifier)
                    val nodeFactory = A0.k_2.b
                    composer.W()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.f0()
                    }
                    Q.d_2.P(composer, rowPolicy, A0.k_2.f)
                    Q.d_2.P(composer, localMap, A0.k_2.e)
                    val setCompositeKey = A0.k_2.g
                    if (composer.O || composer.H() != compositeKey) {
                        E0_2.s(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    Q.d_2.P(composer, materializedModifier, A0.k_2.d)
                    val label = android.support.v4.media.session.a_2.Q((data as LabeledAction).labelRes, composer)
                    val labelStyle = AppTypography.textStyles.n
                    a2_2.b(
                        label, null, LocalHolder.colors(composer).buttonText, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, labelStyle, composer, 0, 0, 65530,
                    )
                    O4.a_2.i(0.0f, composer, 0, 1)
                    r0_2.a(
                        W8.l_2.G(2131165263, composer), null, null, LocalHolder.colors(composer).buttonIcon, composer,
                        48, 4,
                    )
                    composer.p(true)
                }
            }

            4 -> {
                val composer = p2 as Q.o
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.M()
                } else {
                    // Unlike the other rows, this body opens no layout node of its own. Icon,
                    // spacer and title are emitted directly, with no W and p(true) pair around
                    // them.
                    val iconModifier =
                        androidx.compose.foundation.layout.b_2.j(modifier, LocalHolder.dimens(composer).iconPadding)
                    r0_2.a(
                        W8.l_2.G(2131165340, composer), null, iconModifier, LocalHolder.colors(composer).iconTint,
                        composer, 48, 0,
                    )
                    O4.a_2.i(LocalHolder.dimens(composer).itemSpacing, composer, 0, 0)
                    val title = (data as Item).title
                    val titleStyle = AppTypography.textStyles.h
                    a2_2.b(
                        title, null, LocalHolder.colors(composer).primaryText, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530,
                    )
                }
            }

            else -> {
                // Any kind other than 0 to 4 lands here and draws data as a Bitmap wrapped by
                // j0.e_2, with the base modifier extended by c_2.c at 1.0f. p1 and p3 are ignored,
                // and this body is never skipped.
                val composer = p2 as Q.o
                val imageModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                s3.d_2.b(j0.e_2(data as Bitmap), imageModifier, y0.j_2.a, composer)
            }
        }
        return Unit
    }
}
