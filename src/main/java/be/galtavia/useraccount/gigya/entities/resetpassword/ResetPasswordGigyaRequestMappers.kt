package be.galtavia.useraccount.gigya.entities.resetpassword

import be.galtavia.useraccount.entities.resetpassword.ResetPasswordRepoRequest

/**
 * Only the email address selects the account for the reset.
 */
internal fun ResetPasswordRepoRequest.toResetPasswordGigyaRequest() = ResetPasswordGigyaRequest(email)
