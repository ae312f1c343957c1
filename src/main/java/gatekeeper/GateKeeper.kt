package gatekeeper

/**
 * A named boolean value. GateKeeper values are configured for each app ID, which means that
 * multiple GateKeepers with the same name can have different values depending on the app they are
 * used for.
 */
data class GateKeeper(
  /** The GateKeeper name. */
  val name: String,

  /** The GateKeeper return value. */
  val value: Boolean
)
