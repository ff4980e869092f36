/*
 * Renders one of six pieces of screen content from a single two-argument function object, where
 * mode picks the branch and first and second carry that branch's captured values. Every branch
 * casts p1 to Q.o and p2 to a number, and calls composer.M() instead of emitting content when the
 * low two bits of p2 equal 2 and composer.y() returns true. Mode 0 shows a widget preview, either
 * through WidgetPreview or by turning its drawable into a bitmap. Modes 1 to 4 hand their values
 * to a theme, setup, section or settings-page composable. Any other mode builds a settings column
 * followed by an animated block, and every path returns Unit.
 */
package app.gallery.ui

import N.a2_2
import N.t0_2
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import app.settings.extra.ExtraEntriesKt
import app.settings.list.SettingsListKt
import app.settings.page.SettingsPageKt
import app.viewmodel3.SettingsViewModel.SettingsItemViewModel as SectionModel
import app.settings.section.SectionScreenKt
import app.viewmodel3.SettingsViewState as SettingsPageState
import app.settings.ui.SettingsScreenState
import app.setup.SetupScreenKt
import app.setup.state.Content
import app.setup.state.ContentUpdating
import app.setup.state.Failure
import app.setup.state.Loading
import app.setup.state.SetupContentModel
import app.setup.state.SetupUiState
import app.theme.AppTheme
import app.theme.AppTypography
import app.theme.ThemeColors
import app.theme.AppTheme as ThemeValues
import app.widgets.ui.PreviewLayout
import app.widgets.ui.WidgetItemUiModel
import com.google.android.gms.internal.measurement.E0_2

/**
 * first and second are untyped so one class can serve all modes; each branch casts them to its own
 * types, so a value that does not match the mode fails with ClassCastException inside invoke.
 */
class ContentLambda(
    @JvmField val mode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read once before the mode switch; only mode 0 and the fallback branch use it.
        val modifier = c0.l_2.d
        when (mode) {
            0 -> {
                val composer = p1 as Q.o
                // Only the low two bits of p2 matter here: p2 = 6 gives 6 and 3 = 2, so with
                // composer.y() true nothing is drawn, while p2 = 7 gives 3 and the preview is
                // always built.
                if (((p2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.M()
                } else {
                    val preview = (second as WidgetItemUiModel).previewUiModel
                    if (preview is PreviewLayout) {
                        // Each composer.S call in this method is matched by composer.p(false) on
                        // the same path, and each arm passes its own constant key; the mode 2 path
                        // that throws also closes its group first.
                        composer.S(1284560918)
                        WidgetPreview(preview, 1f)
                        composer.p(false)
                    } else {
                        composer.S(1284694218)
                        val drawable = preview.drawable
                        // A preview without a drawable emits nothing between the S and p calls.
                        if (drawable != null) {
                            val imageModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                            val width = drawable.intrinsicWidth
                            val height = drawable.intrinsicHeight
                            val bitmap: Bitmap
                            if (drawable is BitmapDrawable) {
                                // A BitmapDrawable that holds no bitmap is rejected with
                                // IllegalArgumentException instead of being drawn.
                                if (drawable.bitmap == null) {
                                    throw IllegalArgumentException("bitmap is null")
                                }
                                // The existing bitmap is reused only when it already has the
                                // intrinsic size; for example, a 200x100 bitmap with an intrinsic
                                // size of 100x50 is copied with filtering into a new 100x50
                                // bitmap.
                                bitmap = if (width == drawable.bitmap.width && height == drawable.bitmap.height) {
                                    drawable.bitmap
                                } else {
                                    Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
                                }
                            } else {
                                // Draw into a new bitmap and restore the drawable's bounds afterwards
                                val bounds = drawable.bounds
                                val left = bounds.left
                                val top = bounds.top
                                val right = bounds.right
                                val bottom = bounds.bottom
                                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                                // Bounds are moved to the bitmap's full area so the drawable fills
                                // it, then set back to the saved values so anything else drawing
                                // this drawable still sees its old placement.
                                drawable.setBounds(0, 0, width, height)
                                drawable.draw(Canvas(bitmap))
                                drawable.setBounds(left, top, right, bottom)
                            }
                            s3.d_2.b(j0.e_2(bitmap), imageModifier, y0.j_2.b, composer)
                        }
                        composer.p(false)
                    }
                }
            }
            1 -> {
                val composer = p1 as Q.o
                if (((p2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.M()
                } else {
                    // The colour scheme comes from first, text styles come from AppTypography, and
                    // second is passed through unchanged as the last content argument.
                    t0_2.a((first as ThemeColors).scheme, null, AppTypography.textStyles, second as Y.a_2, composer, 384)
                }
            }
            2 -> {
                val composer = p1 as Q.o
                if (((p2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.M()
                } else {
                    val state = first as SetupUiState
                    // States are checked in this order: Loading, Content, ContentUpdating, then
                    // Failure. Content and ContentUpdating both call SetupContent with the same
                    // model and differ only in the boolean, which is true while updating.
                    if (state is Loading) {
                        composer.S(-603339336)
                        SetupScreenKt.LoadingContent(0, composer)
                        composer.p(false)
                    } else {
                        val isContent = state is Content
                        val model = second as SetupContentModel
                        if (isContent) {
                            composer.S(-603337889)
                            SetupScreenKt.SetupContent(model, false, composer, 0, 2)
                            composer.p(false)
                        } else if (state is ContentUpdating) {
                            composer.S(-603336123)
                            SetupScreenKt.SetupContent(model, true, composer, 48, 0)
                            composer.p(false)
                        } else {
                            // A state of any other subtype closes its group and then throws
                            // NoWhenBranchMatchedException, so a new SetupUiState subtype must get
                            // its own arm here.
                            if (state !is Failure) {
                                composer.S(-603340545)
                                composer.p(false)
                                throw NoWhenBranchMatchedException()
                            }
                            composer.S(-603334231)
                            // Only the failure's reason is passed on; the model in second is not
                            // used on this path.
                            SetupScreenKt.FailureContent(state.reason, composer, 0)
                            composer.p(false)
                        }
                    }
                }
            }
            3 -> {
                val composer = p1 as Q.o
                if (((p2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.M()
                } else {
                    // The cast checks only that second is a one-argument function; its parameter
                    // type is not checked here.
                    val onClick = second as Function1<*, *>
                    SectionScreenKt.SectionContent(first as SectionModel, onClick, composer, 8)
                }
            }
            4 -> {
                val composer = p1 as Q.o
                if (((p2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.M()
                } else {
                    SettingsPageKt.SettingsPage(first as SettingsPageState, second as Function1<*, *>, composer, 8)
                }
            }
            else -> {
                val composer = p1 as Q.o
                if (((p2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.M()
                } else {
                    // Padding comes from the theme's paddingStart and paddingEnd, with zero top
                    // and bottom, and the second argument of H3.a_2.L is read from the composer.
                    val columnModifier = H3.a_2.L(
                        androidx.compose.foundation.layout.b_2.n(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                            ThemeValues.dimens(composer).paddingStart,
                            0.0f,
                            ThemeValues.dimens(composer).paddingEnd,
                            0.0f,
                            10,
                        ),
                        H3.a_2.E(composer),
                    )
                    // Column layout node emitted inline
                    val measurePolicy = z.v_2.a(z.k_2.c, c0.b_2.A, composer, 0)
                    // The composite key hash and the local map are read before composer.W();
                    // composer.O then selects between composer.l(constructor) and composer.f0().
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = c0.a_2.d(composer, columnModifier)
                    val constructor = A0.k_2.b
                    composer.W()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.f0()
                    }
                    Q.d_2.P(composer, measurePolicy, A0.k_2.f)
                    Q.d_2.P(composer, localMap, A0.k_2.e)
                    val setCompositeKeyHash = A0.k_2.g
                    // The key hash is written only when composer.O is true or the value from
                    // composer.H() differs from the one read above.
                    if (composer.O || composer.H() != compositeKeyHash) {
                        E0_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Q.d_2.P(composer, materialized, A0.k_2.d)
                    O4.a_2.l(ThemeValues.dimens(composer).spacingLarge, composer, 0, 0)
                    val title = android.support.v4.media.session.a_2.Q(2131755096, composer)
                    val typography = AppTypography.textStyles
                    val titleStyle = typography.g
                    a2_2.b(
                        title, null, ThemeValues.colors(composer).textSecondary, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530,
                    )
                    O4.a_2.l(ThemeValues.dimens(composer).spacingLarge, composer, 0, 0)
                    // The two titles come from resource ids passed to the composer. Between them,
                    // the selected entry and the entry list are rendered, followed by the extra
                    // entries, and the same onClick goes to both lists.
                    val state = first as SettingsScreenState
                    val selected = state.selected
                    val entries = state.entries
                    val onClick = second as Function1<*, *>
                    SettingsListKt.SettingsEntries(selected, entries, onClick, composer, 0)
                    O4.a_2.l(ThemeValues.dimens(composer).spacingMedium, composer, 0, 0)
                    a2_2.b(
                        android.support.v4.media.session.a_2.Q(2131755065, composer), null,
                        ThemeValues.colors(composer).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, typography.g, composer, 0, 0, 65530,
                    )
                    O4.a_2.l(ThemeValues.dimens(composer).spacingMedium, composer, 0, 0)
                    ExtraEntriesKt.ExtraEntries(state.extraEntries, onClick, composer, 0)
                    // Everything above is emitted between composer.W() and this call; the
                    // visibility block below comes after it.
                    composer.p(true)
                    val enter = animation2.B_2.a(null, 3)
                    val exit = animation2.B_2.b(null, 3)
                    // The animated content reuses the same state and onClick through ScreenLambda
                    // mode 13, and it is shown or hidden according to state.isVisible with the
                    // enter and exit values built just above.
                    val content = Y.b_2.b(469197346, ScreenLambda(13, state, onClick), composer)
                    androidx.compose.animation.a_2.b(state.isVisible, null, enter, exit, null, content, composer, 200064, 18)
                }
            }
        }
        return Unit
    }
}
