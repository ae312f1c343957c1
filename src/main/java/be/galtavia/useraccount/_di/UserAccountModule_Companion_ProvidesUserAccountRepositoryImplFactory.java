/*
 * Dagger factory that builds UserAccountRepositoryImpl from a Gigya client and a
 * DeleteAccountDataSource. get() resolves both providers and forwards their values to
 * UserAccountModule.Companion.providesUserAccountRepositoryImpl, then null-checks the result with
 * checkNotNullFromProvides. Its two inputs have the same types as the outputs of the other two
 * factories in this package, so those factories can feed this one.
 */
package be.galtavia.useraccount._di;

import be.galtavia.useraccount.UserAccountRepositoryImpl;
import be.galtavia.useraccount.datasources.userdelete.DeleteAccountDataSource;
import be.galtavia.useraccount.gigya.entities.UserAccountGigyaResponse;

import com.gigya.android.sdk.Gigya;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAccountModule_Companion_ProvidesUserAccountRepositoryImplFactory implements Factory<UserAccountRepositoryImpl> {
  /**
   * Providers are stored rather than values, so each get() resolves fresh dependencies.
   */
  private final Provider<Gigya<UserAccountGigyaResponse>> gigyaProvider;

  private final Provider<DeleteAccountDataSource> deleteAccountDataSourceProvider;

  public UserAccountModule_Companion_ProvidesUserAccountRepositoryImplFactory(
      Provider<Gigya<UserAccountGigyaResponse>> gigyaProvider,
      Provider<DeleteAccountDataSource> deleteAccountDataSourceProvider) {
    this.gigyaProvider = gigyaProvider;
    this.deleteAccountDataSourceProvider = deleteAccountDataSourceProvider;
  }

  @Override
  public UserAccountRepositoryImpl get() {
    // Java evaluates arguments left to right, so the Gigya provider is resolved before the delete
    // data source provider.
    return providesUserAccountRepositoryImpl(gigyaProvider.get(), deleteAccountDataSourceProvider.get());
  }

  public static UserAccountModule_Companion_ProvidesUserAccountRepositoryImplFactory create(
      Provider<Gigya<UserAccountGigyaResponse>> gigyaProvider,
      Provider<DeleteAccountDataSource> deleteAccountDataSourceProvider) {
    return new UserAccountModule_Companion_ProvidesUserAccountRepositoryImplFactory(gigyaProvider, deleteAccountDataSourceProvider);
  }

  /**
   * Builds the repository directly from ready instances without providers, with the same non-null
   * check.
   */
  public static UserAccountRepositoryImpl providesUserAccountRepositoryImpl(
      Gigya<UserAccountGigyaResponse> gigya, DeleteAccountDataSource deleteAccountDataSource) {
    return Preconditions.checkNotNullFromProvides(UserAccountModule.Companion.providesUserAccountRepositoryImpl(gigya, deleteAccountDataSource));
  }
}
