/*
 * Maps "m" and "f" to GenderRepo; any other string, including uppercase, gives Unspecified.
 */
package be.galtavia.useraccount.entities

fun String.toGenderRepo(): GenderRepo = when (this) {
  "m" -> GenderRepo.Male
  "f" -> GenderRepo.Female
  else -> GenderRepo.Unspecified
}
