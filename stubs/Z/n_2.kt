// Stand-in for Compose's saveable helpers under the obfuscated name Z.n_2: a is autoSaver, which saves a value as
// it is and restores it unchanged.
package Z

object n_2 {
    @JvmField val a = P2.e_2(0, { _: Any?, value: Any? -> value }, { saved: Any? -> saved })
}
