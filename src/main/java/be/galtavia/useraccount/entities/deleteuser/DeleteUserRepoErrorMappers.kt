/*
 * Narrows ApiError to DeleteUserRepoError: both HTTP cases become Http, the rest map one to one by
 * name, and Disconnected is not produced here.
 */
package be.galtavia.useraccount.entities.deleteuser

import api2.ApiError

fun ApiError.toDeleteUserRepoError(): DeleteUserRepoError = when (this) {
  ApiError.Network -> DeleteUserRepoError.Network
  ApiError.HttpError.Unauthorised, is ApiError.HttpError.Other -> DeleteUserRepoError.Http
  ApiError.EmptyBody -> DeleteUserRepoError.EmptyBody
  ApiError.Unknown -> DeleteUserRepoError.Unknown
  ApiError.Parsing -> DeleteUserRepoError.Parsing
}
