/*
 * Wires the user-account feature for Dagger. The companion's providers build the delete-account
 * data source and a configured Gigya client, then pass both into UserAccountRepositoryImpl. The
 * abstract binding exposes that implementation as UserAccountRepository. Dagger resolves the two
 * providers before the repository provider because the repository takes their results as
 * parameters.
 */
package be.galtavia.useraccount._di

import android.app.Application
import app.network.api.ApiRequests
import be.galtavia.client.service.user.UserService
import be.galtavia.useraccount.UserAccountRepository
import be.galtavia.useraccount.UserAccountRepositoryImpl
import be.galtavia.useraccount.datasources.userdelete.DeleteAccountDataSource
import be.galtavia.useraccount.datasources.userdelete.DeleteAccountDataSourceImpl
import be.galtavia.useraccount.gigya.entities.UserAccountGigyaResponse
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.account.GigyaAccountConfig
import dagger.Binds
import dagger.Provides
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

abstract class UserAccountModule {
  companion object {
    /**
     * Assigned to the account config's cacheTime, so cached account data lasts 15 minutes.
     */
    private const val GIGYA_CACHE_TIME_IN_MINUTES = 15

    @Provides
    fun providesUserDeleteDataSource(
      api: ApiRequests,
      service: UserService,
    ): DeleteAccountDataSource {
      // The data source's work runs on the IO dispatcher, which is passed in rather than chosen
      // inside.
      return DeleteAccountDataSourceImpl(
        Dispatchers.IO,
        api,
        service,
      )
    }

    @Provides
    fun providesGigya(application: Application): Gigya<UserAccountGigyaResponse> {
      // The application is registered before getInstance and init, which build on it.
      Gigya.setApplication(application)
      val gigyaAccountConfig = GigyaAccountConfig()

      gigyaAccountConfig.cacheTime = GIGYA_CACHE_TIME_IN_MINUTES
      val instance = Gigya.getInstance(UserAccountGigyaResponse::class.java).apply {
        init("GIGYA_API_KEY_PLACEHOLDER", "eu1.gigya.com")
        setClearCookies(false)
        setAccountConfig(gigyaAccountConfig)
      }
      return instance
    }

    /**
     * Each call creates a new named scope. Because that scope has no dispatcher, coroutines
     * launched in it run on Dispatchers.Default.
     */
    @Provides
    fun providesUserAccountRepositoryImpl(
      gigya: Gigya<UserAccountGigyaResponse>,
      dataSource: DeleteAccountDataSource,
    ): UserAccountRepositoryImpl = UserAccountRepositoryImpl(
      coroutineScope = CoroutineScope(CoroutineName("UserAccountRepositoryImpl Scope")),
      gigya = gigya,
      deleteAccountDataSource = dataSource,
    )
  }

  /**
   * Lets callers inject the interface while the companion provider supplies the implementation.
   */
  @Binds
  abstract fun bindsUserAccountRepository(impl: UserAccountRepositoryImpl): UserAccountRepository
}
