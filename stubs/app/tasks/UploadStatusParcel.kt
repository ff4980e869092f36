// Stands in for Play services' measurement (analytics) service internals under a made-up name: a batch upload's status
// (1 is success) with its row and the row it promotes.
package app.tasks

class UploadStatusParcel(@JvmField val rowId: Long, @JvmField val status: Int, @JvmField val associatedRowId: Long)
