/*
 * Dagger factory for DeleteAccountDataSource, built from an ApiRequests instance and a
 * UserService. get() resolves the two providers in that order and forwards them to
 * UserAccountModule.Companion.providesUserDeleteDataSource. checkNotNullFromProvides throws if the
 * module returns null, so consumers never receive a null data source.
 */
package be.galtavia.useraccount._di;

import be.galtavia.client.service.user.UserService;
import be.galtavia.useraccount.datasources.userdelete.DeleteAccountDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.network.api.ApiRequests;

public final class UserAccountModule_Companion_ProvidesUserDeleteDataSourceFactory implements Factory<DeleteAccountDataSource> {
  /**
   * Supplies the ApiRequests that is passed as the first argument to the module method.
   */
  private final Provider<ApiRequests> apiMetricsTrackerProvider;

  private final Provider<UserService> userServiceProvider;

  public UserAccountModule_Companion_ProvidesUserDeleteDataSourceFactory(
      Provider<ApiRequests> apiMetricsTrackerProvider,
      Provider<UserService> userServiceProvider) {
    this.apiMetricsTrackerProvider = apiMetricsTrackerProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public DeleteAccountDataSource get() {
    return providesUserDeleteDataSource(apiMetricsTrackerProvider.get(), userServiceProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is resolved until get() is called.
   */
  public static UserAccountModule_Companion_ProvidesUserDeleteDataSourceFactory create(
      Provider<ApiRequests> apiMetricsTrackerProvider,
      Provider<UserService> userServiceProvider) {
    return new UserAccountModule_Companion_ProvidesUserDeleteDataSourceFactory(apiMetricsTrackerProvider, userServiceProvider);
  }

  /**
   * Lets callers that already hold both dependencies skip the providers while still getting the
   * non-null check.
   */
  public static DeleteAccountDataSource providesUserDeleteDataSource(
      ApiRequests apiMetricsTracker, UserService userService) {
    return Preconditions.checkNotNullFromProvides(UserAccountModule.Companion.providesUserDeleteDataSource(apiMetricsTracker, userService));
  }
}
