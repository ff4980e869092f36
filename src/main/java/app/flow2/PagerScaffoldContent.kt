/*
 * Lays out the scaffold body as a full-size box padded by the scaffold's PaddingValues and places
 * a horizontal pager inside it. Each page is drawn by a PagerPageContent that receives every
 * captured value except lockedState, which instead decides whether the pager is enabled. Like the
 * page content, this body emits its box node by hand and closes it only after the pager.
 */
package app.flow2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import w.w_2 as PageSpec
import com.google.android.gms.internal.measurement.E0_2
import kotlin.jvm.internal.Ref

internal class PagerScaffoldContent(
    private val lockedState: State<*>,
    private val pagerState: D.e_2,
    private val pagerOwner: HomeViewState,
    private val pageHolder: DesktopViewModel,
    private val onBack: Function0<Unit>,
    private val pageSpec: PageSpec,
    private val pageState: MutableState<*>,
    private val onPageChange: Function1<Any?, Unit>,
    private val lastTime: Ref.LongRef,
    private val offsetState: MutableState<*>
) : Function3<Any?, Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val paddingValues = p1 as PaddingValues
        val composer = p2 as Composer
        var flags = (p3 as Number).toInt()

        // When the caller has not already reported the padding's state in the bits with values 2
        // and 4, the composer is asked, and 4 marks a change while 2 marks no change; for example,
        // flags 0 with the same padding becomes 2.
        if ((flags and 6) == 0) {
            val changedPadding = composer.changed(paddingValues)
            val bucket = if (changedPadding) 4 else 2
            flags = flags or bucket
        }

        // Skip when the padding is unchanged and the composer allows skipping
        if ((flags and 19) != 18 || !composer.skipping) {
            val pageModifier = Modifier.fillMaxSize(1.0f)
            val scaffoldModifier = pageModifier.padding(paddingValues)
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKey = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val contentModifier = composer.materializeModifier(scaffoldModifier)
            val companion = ComposeUiNode.Companion
            val factory = companion.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }

            Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val hashSetter = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKey) {
                E0_2.s(compositeKey, composer, compositeKey, hashSetter)
            }
            Updater<ComposeUiNode>(composer).set(contentModifier, ComposeUiNode.SetModifier)

            // lockedState must hold a Boolean; while it is true, the pager gets false in this
            // position.
            val enabled = !(lockedState.value as Boolean)
            // pageState is passed where PagerPageContent expects its enabled state, and the
            // resulting body goes to Y.b_2.b with a fixed key and the composer; the returned value
            // becomes the pager's page content.
            val pageBody = PagerPageContent(pagerState, pagerOwner, pageHolder, onBack, pageSpec, pageState, onPageChange, lastTime, offsetState)
            val pageLambda = Y.b_2.b(
                -1917911925,
                pageBody,
                composer
            )

            HorizontalPager(
                pagerState,
                null,
                null,
                null,
                1,
                0.0f,
                null,
                null,
                enabled,
                false,
                null,
                null,
                null,
                pageLambda,
                composer,
                24576,
                3072,
                7918
            )
            composer.endNode()
        } else {
            // Skipping leaves the previously emitted box and pager in place without touching them.
            composer.skipToGroupEnd()
        }

        return Unit
    }
}
