// Stand-in for the event transport's upload scheduler under the made-up name upload.SchedulerHelper: the
// transport context it uploads for, looked up when first needed.
package upload

class SchedulerHelper(@JvmField val contextHolder: Lazy<Any?>)
