/*
 * Dagger factory that supplies the Gigya client used for user accounts. get() reads the
 * Application from its provider and passes it to UserAccountModule.Companion.providesGigya. The
 * result goes through checkNotNullFromProvides, so a null result throws at injection time and is
 * never handed out.
 */
package be.galtavia.useraccount._di;

import android.app.Application;

import be.galtavia.useraccount.gigya.entities.UserAccountGigyaResponse;

import com.gigya.android.sdk.Gigya;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAccountModule_Companion_ProvidesGigyaFactory implements Factory<Gigya<UserAccountGigyaResponse>> {
  private final Provider<Application> applicationProvider;

  public UserAccountModule_Companion_ProvidesGigyaFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Gigya<UserAccountGigyaResponse> get() {
    // Nothing is cached here, so each get() reads the provider and calls the module method again.
    return providesGigya(applicationProvider.get());
  }

  public static UserAccountModule_Companion_ProvidesGigyaFactory create(
      Provider<Application> applicationProvider) {
    return new UserAccountModule_Companion_ProvidesGigyaFactory(applicationProvider);
  }

  /**
   * Static path for callers that already hold an Application; it applies the same null check as
   * get().
   */
  public static Gigya<UserAccountGigyaResponse> providesGigya(Application application) {
    return Preconditions.checkNotNullFromProvides(UserAccountModule.Companion.providesGigya(application));
  }
}
