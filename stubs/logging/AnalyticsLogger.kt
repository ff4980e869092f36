// Stands in for the image loader's logger under a made-up name; it is the served coil3 Logger.
package logging

typealias AnalyticsLogger = coil3.util.Logger
