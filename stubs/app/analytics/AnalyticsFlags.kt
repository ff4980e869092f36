// Stands in for the maker's analytics SDK's flags under a made-up name: the level at which the
// SDK logs the events it is given.
package app.analytics

object AnalyticsFlags {
    @JvmField
    var level: Int = 0
}
