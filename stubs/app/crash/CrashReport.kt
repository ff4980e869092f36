// Stands in for the crash reporter library's report record under a made-up name.
package app.crash

class CrashReport(@JvmField val sessionId: String)
