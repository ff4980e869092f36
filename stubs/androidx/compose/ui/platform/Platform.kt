// Stand-in for Compose UI's Android composition locals (androidx.compose.ui.platform): the configuration,
// context, lifecycle owner and view of the activity whose content the stand-in composition runs.
package androidx.compose.ui.platform

import Q.CompositionLocal

object AndroidCompositionLocals_androidKt {
    /** LocalConfiguration */
    @JvmField val a = CompositionLocal<android.content.res.Configuration> { throw IllegalStateException("CompositionLocal LocalConfiguration not present") }
    /** LocalContext */
    @JvmField val b = CompositionLocal<android.content.Context> { throw IllegalStateException("CompositionLocal LocalContext not present") }
    /** LocalLifecycleOwner */
    @JvmField val c = CompositionLocal<androidx.lifecycle.LifecycleOwner> { throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present") }
    /** LocalLifecycleOwner under its getter's name */
    @JvmStatic fun getLocalLifecycleOwner() = c
    /** LocalView */
    @JvmField val d = CompositionLocal<android.view.View> { throw IllegalStateException("CompositionLocal LocalView not present") }
}

val LocalConfiguration get() = AndroidCompositionLocals_androidKt.a
val LocalContext get() = AndroidCompositionLocals_androidKt.b
val LocalView get() = AndroidCompositionLocals_androidKt.d
val LocalDensity get() = B0.B0_2.f
val LocalLayoutDirection get() = B0.B0_2.l
@Suppress("UNCHECKED_CAST")
val LocalHapticFeedback get() = B0.B0_2.j as CompositionLocal<androidx.compose.ui.hapticfeedback.HapticFeedback>
val LocalViewConfiguration get() = B0.B0_2.q
