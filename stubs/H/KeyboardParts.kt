// Stand-in for Compose foundation's KeyboardOptions (H.f0_2) and KeyboardActions (H.e0_2) as the compiled code
// hands them to a text field. The stand-in renderer shows no keyboard, so they carry nothing.
package H

open class f0_2

open class e0_2
