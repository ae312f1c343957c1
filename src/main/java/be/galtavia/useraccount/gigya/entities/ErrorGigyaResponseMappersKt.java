/*
 * Converts Gigya SDK failures, delivered either as a GigyaError or as a GigyaApiResponse, into
 * ErrorGigyaResponse values. toErrorGigyaResponse dispatches on the numeric code from
 * GigyaErrorCodes. For a pending registration, it parses JSON with Gson into a Registration so
 * that the registration token, UID, signature and timestamp travel with the error. Both
 * PendingRegistration overloads finish in the private helper. A parse failure becomes
 * JsonSerializationException: the response overload declares it, and the error overload throws it
 * unchecked.
 */
package be.galtavia.useraccount.gigya.entities;

import be.galtavia.useraccount.gigya.GigyaErrorCodes;

import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.google.gson.Gson;

import extensions.JsonSerializationException;

public final class ErrorGigyaResponseMappersKt {

  private static final ErrorGigyaResponse.PendingRegistration toErrorGigyaResponsePendingRegistration(
    int errorCode, String errorMessage, Registration it) {
    return new ErrorGigyaResponse.PendingRegistration(
      errorCode,
      errorMessage,
      it.getRegToken(),
      it.getUID(),
      it.getUIDSignature(),
      it.getSignatureTimestamp()
    );
  }

  public static final ErrorGigyaResponse.PendingRegistration toErrorGigyaResponsePendingRegistration(
    GigyaApiResponse it) throws JsonSerializationException {
    int errorCode = it.getErrorCode();
    String errorDetails = it.getErrorDetails();

    // The response overload parses the whole response body as JSON. The GigyaError overload parses
    // only the error's data string.
    String json = it.asJson();
    Registration registration;
    try {
      registration = new Gson().fromJson(json, Registration.class);
    } catch (Exception e) {
      // Any Gson failure is wrapped with the original as its cause. String.valueOf on the class
      // gives text of the form "class be.galtavia...Registration".
      throw new JsonSerializationException("Unable to deserialize Json to " + String.valueOf(Registration.class), e);
    }

    return toErrorGigyaResponsePendingRegistration(errorCode, errorDetails, registration);
  }

  public static final ErrorGigyaResponse.PendingRegistration toErrorGigyaResponsePendingRegistration(
    GigyaError it) {

    int errorCode = it.getErrorCode();
    String localizedMessage = it.getLocalizedMessage();
    String data = it.getData();

    Registration registration;
    try {
      registration = new Gson().fromJson(data, Registration.class);
    } catch (Exception e) {
      // Thrown unchecked: this method declares no checked exception
      throw sneakyThrow(new JsonSerializationException("Unable to deserialize Json to " + String.valueOf(Registration.class), e));
    }

    return toErrorGigyaResponsePendingRegistration(errorCode, localizedMessage, registration);
  }

  /**
   * Maps a Gigya SDK error to an {@link ErrorGigyaResponse} according to its error code.
   */
  public static final ErrorGigyaResponse toErrorGigyaResponse(GigyaError it) {
    // Both conflict codes, 206004 and 403043, map to ConflictingAccount. Any code without a case
    // becomes Unknown, keeping its code and localized message.
    switch (it.getErrorCode()) {
      case GigyaErrorCodes.IdentitiesWereConflicted:
      case GigyaErrorCodes.LoginIdentifierExists:
        return new ErrorGigyaResponse.ConflictingAccount(it.getErrorCode(), it.getLocalizedMessage());

      case GigyaErrorCodes.InvalidLoginId:
        return new ErrorGigyaResponse.InvalidLogin(it.getErrorCode(), it.getLocalizedMessage());

      case GigyaErrorCodes.InvalidParameterValue:
        return new ErrorGigyaResponse.InvalidParametersValue(it.getErrorCode(), it.getLocalizedMessage());

      case GigyaErrorCodes.NoAccountLinkedToLogin:
        return new ErrorGigyaResponse.NoAccountLinkedToLogin(it.getErrorCode(), it.getLocalizedMessage());

      case GigyaErrorCodes.PendingPasswordChange:
        return new ErrorGigyaResponse.PendingPasswordChange(it.getErrorCode(), it.getLocalizedMessage());

      case GigyaErrorCodes.UnauthorizedUser:
        return new ErrorGigyaResponse.UnauthorizedUser(it.getErrorCode(), it.getLocalizedMessage());

      case GigyaErrorCodes.AccountTemporarilyLockedOut:
        return new ErrorGigyaResponse.AccountTemporarilyLockedOut(it.getErrorCode(), it.getLocalizedMessage());

      // Only this case parses the error's data, so it is the only branch that can throw the
      // wrapped JsonSerializationException.
      case GigyaErrorCodes.AccountPendingRegistration:
        return toErrorGigyaResponsePendingRegistration(it);

      case GigyaErrorCodes.AccountPendingVerification:
        // No verification token is taken from the GigyaError, so the token is null here. The
        // GigyaApiResponse overload below is the path that lets the caller supply one.
        return new ErrorGigyaResponse.PendingVerification(it.getErrorCode(), it.getLocalizedMessage(), null);

      default:
        return new ErrorGigyaResponse.Unknown(it.getErrorCode(), it.getLocalizedMessage());
    }
  }

  public static final ErrorGigyaResponse.PendingVerification toErrorGigyaResponsePendingVerification(
    GigyaApiResponse it, String verificationToken) {
    return new ErrorGigyaResponse.PendingVerification(
      it.getErrorCode(),
      it.getErrorDetails(),
      verificationToken
    );
  }

  /**
   * Because type parameters are erased, casting to T lets a checked exception escape without a
   * throws clause. The RuntimeException return type lets callers write throw sneakyThrow(...), so
   * the catch block needs no return after it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
