// Stand-in for the image loader's network response under the obfuscated name app.ui.t_2.
package app.ui

import O8.J_2

class t_2(
    val code: Int,
    val headers: Map<String, String>,
    val body: J_2?,
)
