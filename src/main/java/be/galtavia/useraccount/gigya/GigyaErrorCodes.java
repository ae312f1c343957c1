/*
 * Names the numeric Gigya error codes that ErrorGigyaResponseMappersKt switches on. As
 * compile-time int constants, they can serve as switch case labels.
 */
package be.galtavia.useraccount.gigya;

public final class GigyaErrorCodes {
  public static final GigyaErrorCodes INSTANCE = new GigyaErrorCodes();

  public static final int InvalidParameterValue = 400006;
  public static final int UnauthorizedUser = 403005;

  public static final int InvalidLoginId = 403042;
  public static final int LoginIdentifierExists = 403043;
  public static final int NoAccountLinkedToLogin = 403047;

  /**
   * Codes 206001 and 206002 become PendingRegistration and PendingVerification in the mapper.
   * 206004 becomes ConflictingAccount.
   */
  public static final int AccountPendingRegistration = 206001;
  public static final int AccountPendingVerification = 206002;

  public static final int IdentitiesWereConflicted = 206004;

  public static final int PendingPasswordChange = 403100;

  public static final int AccountTemporarilyLockedOut = 403120;

  private GigyaErrorCodes() {}

}
