/*
 * Maps any Unit failure to the generic registration error message.
 */
package app.register

import app.form.FormError
import app.strings.R

object LoginErrorMapper : (Unit) -> FormError {
    override fun invoke(it: Unit) = FormError.Other(R.string.login_error_register)
}
