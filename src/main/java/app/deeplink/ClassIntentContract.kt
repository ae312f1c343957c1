/*
 * Launches a given activity class for a result and reports only whether it finished with
 * RESULT_OK.
 */
package app.deeplink

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import androidx.activity.result.contract.ActivityResultContract

class ClassIntentContract(private val targetClass: Class<*>) : ActivityResultContract<Unit, Boolean>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target in the task, instead
        // of stacking a new one.
        return Intent(context, targetClass)
            .addFlags(FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Any other result code, such as canceled, gives false; the returned intent is ignored.
        return resultCode == RESULT_OK
    }
}
