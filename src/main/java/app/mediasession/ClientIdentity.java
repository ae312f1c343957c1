package app.mediasession;

/**
 * The identity of a media session's remote client (package, pid and uid), compared by equals.
 */
public interface ClientIdentity {
}
