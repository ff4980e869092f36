// Stand-in for the image loader's network request under the obfuscated name app.ui.s_2.
package app.ui

import O8.F_2

class s_2(
    val url: String,
    val method: String = "GET",
    val headers: Map<String, String> = emptyMap(),
    val body: F_2? = null,
)
