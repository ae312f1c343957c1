/*
 * Closed set of failures a user deletion can report, as singleton objects, so a when over them
 * needs no else branch.
 */
package be.galtavia.useraccount.entities.deleteuser

sealed class DeleteUserRepoError {
  data object Disconnected : DeleteUserRepoError()
  data object Http : DeleteUserRepoError()
  data object Parsing : DeleteUserRepoError()
  data object EmptyBody : DeleteUserRepoError()
  data object Network : DeleteUserRepoError()
  data object Unknown: DeleteUserRepoError()
}
