// Stand-in for the Gigya (SAP CDC) Android SDK: the resolver type handed with a pending registration.
package com.gigya.android.sdk.interruption;

/** The code only names this type; the stand-in hands null for it. */
public interface IPendingRegistrationResolver {
}
