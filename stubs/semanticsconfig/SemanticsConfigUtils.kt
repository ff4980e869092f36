// Stands in for Compose's SemanticsConfiguration.getOrNull under a made-up name.
package semanticsconfig

import semantics.SemanticsConfiguration

object SemanticsConfigUtils {
    @JvmStatic
    fun getOrNull(config: SemanticsConfiguration, key: Any): Any? = config.props[key]
}
