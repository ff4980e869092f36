// Stand-in for an R8-merged DisposableEffectResult class (B0.b0_2) in the role its caller uses: kind 11 takes the
// back callback it was made with off its dispatcher when the effect leaves the composition.
package B0

class b0_2(private val kind: Int, private val target: Any?) : Q.DisposableEffectResult {
    override fun dispose() = when (kind) {
        11 -> (target as androidx.activity.OnBackPressedCallback).remove()
        else -> throw IllegalStateException("No dispose for kind $kind")
    }
}
