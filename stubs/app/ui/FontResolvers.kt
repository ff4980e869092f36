// Stand-in for Compose UI's font family resolver under made-up names (app.ui): the Android font loader, the
// interceptor that applies the system's font weight adjustment, and the resolver built from both. Fonts
// resolve to platform typefaces.
package app.ui

import android.content.Context
import android.graphics.Typeface

/** FontFamily.Resolver */
interface FontFamilyResolver {
    fun resolve(weight: Int, italic: Boolean): Typeface
}

/** AndroidFontLoader over the application context (kind is the merged class's slot the caller passes). */
class ContextFontLoader(context: Context, @JvmField val kind: Int) {
    @JvmField val context: Context = context.applicationContext ?: context
}

/** Reads the user's font weight adjustment (Configuration.fontWeightAdjustment, API 31 and up). */
class FontWeightAdjuster private constructor() {
    fun adjustment(context: Context): Int = context.resources.configuration.fontWeightAdjustment
    companion object {
        @JvmField val instance = FontWeightAdjuster()
    }
}

/** AndroidFontResolveInterceptor: adds the adjustment to each weight, kept within 1..1000. */
class WeightAdjustInterceptor(@JvmField val adjustment: Int) {
    fun interceptFontWeight(weight: Int): Int =
        if (adjustment == 0 || adjustment == Int.MAX_VALUE) weight else (weight + adjustment).coerceIn(1, 1000)
}

/** FontFamilyResolverImpl */
class FontResolverImpl(@JvmField val loader: ContextFontLoader, @JvmField val interceptor: WeightAdjustInterceptor) :
    FontFamilyResolver {
    override fun resolve(weight: Int, italic: Boolean): Typeface =
        Typeface.create(Typeface.DEFAULT, interceptor.interceptFontWeight(weight), italic)
}
