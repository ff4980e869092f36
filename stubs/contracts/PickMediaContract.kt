// Stands in for androidx.activity's photo-picker contract under a made-up name: kind 0 picks several
// images or videos; hands on to the served PickMultipleVisualMedia.
package contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

@Suppress("UNCHECKED_CAST")
class PickMediaContract(val kind: Int) : ActivityResultContract<Any?, Any?>() {
    private val contract = ActivityResultContracts.PickMultipleVisualMedia() as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? =
        contract.getSynchronousResult(context, input)
}
