package be.galtavia.useraccount.entities.deleteuser

import api2.ApiError

/**
 * Unauthorised and other HTTP errors both become Http, so callers cannot tell them apart.
 */
fun ApiError.toDeleteUserRepoError(): DeleteUserRepoError = when (this) {
  ApiError.NetworkError -> DeleteUserRepoError.Network
  ApiError.HttpError.UnauthorisedError, is ApiError.HttpError.OtherError -> DeleteUserRepoError.Http
  ApiError.EmptyBody -> DeleteUserRepoError.EmptyBody
  ApiError.UnknownError -> DeleteUserRepoError.Unknown
  ApiError.ParsingError -> DeleteUserRepoError.Parsing
}
