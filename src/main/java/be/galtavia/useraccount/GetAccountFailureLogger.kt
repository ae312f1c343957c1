package be.galtavia.useraccount

import app.resources2.AppLog
import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse
import i10.a_2

/**
 * Returns Unit, so it only logs and cannot change the failure.
 */
internal object GetAccountFailureLogger : (ErrorGigyaResponse?) -> Unit {
    override fun invoke(errorResponse: ErrorGigyaResponse?) {
        AppLog
        a_2.a.a("getAccount map failure=$errorResponse")
    }
}
