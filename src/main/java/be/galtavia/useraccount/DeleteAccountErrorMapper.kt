/*
 * Converts an ApiError to a DeleteUserRepoError through its extension, as a function object usable
 * wherever such a mapper is expected.
 */
package be.galtavia.useraccount

import api2.ApiError
import be.galtavia.useraccount.entities.deleteuser.DeleteUserRepoError
import be.galtavia.useraccount.entities.deleteuser.toDeleteUserRepoError

internal object DeleteAccountErrorMapper : (ApiError) -> DeleteUserRepoError {
    override fun invoke(errorResponse: ApiError): DeleteUserRepoError = errorResponse.toDeleteUserRepoError()
}
