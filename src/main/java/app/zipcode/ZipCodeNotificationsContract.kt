/*
 * Starts ZipCodeNotificationsSearchActivity with a list of zip codes and reads a list back from
 * its result; both directions use the DATA extra key.
 */
package app.zipcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat
import be.galtavia.features.zipcode.notifications.ZipCodeNotificationsSearchActivity
import be.galtavia.usecases.models.ZipCodeUiModel

class ZipCodeNotificationsContract :
    ActivityResultContract<List<ZipCodeUiModel>, List<ZipCodeUiModel>>() {
    override fun createIntent(context: Context, input: List<ZipCodeUiModel>): Intent {
        return Intent(context, ZipCodeNotificationsSearchActivity::class.java).apply {
            // Wrapped in an ArrayList because putParcelableArrayListExtra accepts only ArrayList,
            // not List.
            putParcelableArrayListExtra(DATA, ArrayList(input))
        }
    }

    /**
     * A result other than RESULT_OK, a null intent or a missing extra all yield an empty list,
     * never null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): List<ZipCodeUiModel> {
        return intent?.let {
            if (resultCode == Activity.RESULT_OK) {
                IntentCompat.getParcelableArrayListExtra(it, DATA, ZipCodeUiModel::class.java)
                    ?: emptyList()
            } else emptyList()
        } ?: emptyList()
    }

    companion object {
        const val DATA = "data"
    }
}
