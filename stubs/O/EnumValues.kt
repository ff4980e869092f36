// Stands in for two toolkit enums under their obfuscated names (O.S_2, O.y_2), as app.anim.EnumSwitchMap reads
// them: it maps the ordinals of the first two constants of S_2 and of the first three of y_2.
package O

enum class S_2 { FIRST, SECOND }

enum class y_2 { FIRST, SECOND, THIRD }
