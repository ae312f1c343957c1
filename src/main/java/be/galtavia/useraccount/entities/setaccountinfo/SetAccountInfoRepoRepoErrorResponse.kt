/*
 * Failure outcome of setting account info; Unknown is its only case.
 */
package be.galtavia.useraccount.entities.setaccountinfo

sealed class SetAccountInfoRepoRepoErrorResponse {
    data class Unknown(val errorCode: Int?, val errorMessage: String?) : SetAccountInfoRepoRepoErrorResponse()
}
