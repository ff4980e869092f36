// Stands in for an R8-merged onDispose result (obfuscated N1.w_2); kind 1 has nothing to release.
package N1

class w_2(private val kind: Int) : Q.DisposableEffectResult {
    override fun dispose() {}
}
