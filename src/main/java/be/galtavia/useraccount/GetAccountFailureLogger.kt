/*
 * Logs a failed getAccount mapping at debug level through Timber; a null error is accepted and
 * printed as null.
 */
package be.galtavia.useraccount

import app.resources2.AppLog
import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse
import timber.log.Timber

internal object GetAccountFailureLogger : (ErrorGigyaResponse?) -> Unit {
    override fun invoke(errorResponse: ErrorGigyaResponse?) {
        AppLog
        Timber.Forest.d("getAccount map failure=$errorResponse")
    }
}
