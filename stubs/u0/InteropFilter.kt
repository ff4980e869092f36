// Stand-in for Compose UI's pointer interop filter (obfuscated u0.y_2): d is the Android touch handler.
package u0

class y_2(@JvmField val d: Function1<Any?, Any?>)
