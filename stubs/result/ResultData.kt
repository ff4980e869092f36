// Stands in for androidx.activity's ActivityResult under a made-up name: a result code and its
// intent.
package result

class ResultData(val data: android.content.Intent?, val resultCode: Int)
