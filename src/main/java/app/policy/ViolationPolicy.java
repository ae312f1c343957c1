/*
 * Three policy levels, STRICT, LOG and QUIET, with no behaviour attached here.
 */
package app.policy;

public enum ViolationPolicy {
    STRICT,

    LOG,

    QUIET
}
