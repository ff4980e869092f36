// Stands in for androidx.activity's result contracts under a made-up name: kind 1 picks several
// photos, 2 asks for a permission, 3 starts an activity for its result; each hands on to the
// served contract.
package contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

@Suppress("UNCHECKED_CAST")
class ResultContract(val kind: Int) : ActivityResultContract<Any?, Any?>() {
    private val contract = when (kind) {
        1 -> ActivityResultContracts.PickMultipleVisualMedia()
        2 -> ActivityResultContracts.RequestPermission()
        else -> ActivityResultContracts.StartActivityForResult()
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? =
        contract.getSynchronousResult(context, input)
}
