package environment

import app.semver.ValueSource
import app.ui.support.Environment2

/**
 * Resolves an "__env" entry: the branch whose key is the environment's short name (any case),
 * else the "__def" branch.
 */
class EnvironmentMatcher : ValueSource {
    var environment: Environment2? = null

    override fun resolve(o: Any?): Any? {
        var result: Any? = null
        if (o is Map<*, *>) {
            for ((key, value) in o) {
                if (key == "__def") {
                    result = value
                } else if ((key as String).equals(environment?.name, ignoreCase = true)) {
                    return value
                }
            }
        }
        return result
    }
}
