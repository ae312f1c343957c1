/*
 * Wires the app's objects together as a tree of components: the singleton component at the root,
 * and below it retained-activity, activity, fragment, view, view-with-fragment, service and view
 * model components. Each is made by a builder that checks its required input, and each keeps the
 * components above it that it draws from. Every child reaches app-wide objects through its
 * singletonCImpl field. Fragment and view-with-fragment components also call into their activity
 * component for navigators and other per-activity objects. Injection methods set fields on a given
 * activity, fragment, view or service through static setter classes, while view model factories
 * and Provider maps build view models on demand. Singletons depend on each other through Provider
 * fields that are read at get time, so they are built in the order they are first requested, not
 * in field order.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import ad.tracking.AdEventTracker;
import android.app.Activity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import api2.ApiClient;
import app.deeplink.DeepLinkParser;
import app.home.HomeViewModel;
import app.provider.ActivityCoordinatorFactory;
import app.radio.VelvaTiaFactory;
import be.galtavia.MainActivity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import graphmenu.GraphMenuUseCase;
import java.util.Map;
import media.channel.VelvaTiaRepositoryImpl;
import menu.inject.MenuModule;
import radio.AudioPlayerFactory;
import radio3.GetRadioChannelSourceUseCase;
import app.consent2.ConsentManagerDidomiImpl;
import app.di.ServiceModule;
import app.di3.ApplicationModule;
import app.analytics.GemiusAnalytics;
import app.auth.AuthenticationRepository;
import app.items.PushNotificationsDataStore;
import app.network.api.ParsingRequestFactory;
import app.notifications.TelnoTecManager;
import app.provider.CacheFactory;
import app.provider.ClientFactory;
import app.provider.LocaleInfoFactory;
import app.provider.RequestCreator;
import app.provider.RequestFactory;
import app.provider.UserAccountSessionTokenProvider;
import app.session.AuthenticatedJwtProvider;
import app.session.Jwt;
import app.settings.LocalPreferencesHelperImpl;
import app.telemetry.AnalyticsTracker;
import app.ui2.AdvertisingIdHelper;
import app.ui2.ConsentPreferences;
import app.ui2.CookieService;
import auth.storage.AuthStorageFactory;
import be.galtavia.RtbfApplication;
import be.galtavia.audioplayer.MediaSessionAudioController;
import be.galtavia.client.service.auth.AuthenticationService;
import be.galtavia.client.service.user.UserService;
import be.galtavia.navigation.AppNavigator;
import be.galtavia.useraccount.UserAccountRepositoryImpl;
import be.galtavia.useraccount._di.UserAccountModule_Companion_ProvidesGigyaFactory;
import be.galtavia.useraccount._di.UserAccountModule_Companion_ProvidesUserAccountRepositoryImplFactory;
import be.galtavia.useraccount._di.UserAccountModule_Companion_ProvidesUserDeleteDataSourceFactory;
import be.galtavia.useraccount.gigya.entities.UserAccountGigyaResponse;
import client.interceptor.HeadersInterceptor;
import com.gigya.android.sdk.Gigya;
import com.squareup.moshi.Moshi;
import config.ConfigProvider;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import advertising.TargetingKeywordsProvider;
import analytics.LogEvent;
import app.election.mappers.ElectionWidgetMapper;
import app.widget.ArticleCardListWidgetMapper;
import app.widget.ArticleCarouselRenderer;
import app.widget.ArticleGridRenderer;
import app.widget.ArticleItemRenderer;
import app.widget.ArticleListWidgetMapper;
import app.widget.ArticleListWidgetRenderer2;
import app.widget.ArticleListWidgetRenderer3;
import app.widget.DefaultArticleListRenderer;
import app.widget.FeaturedArticleListRenderer;
import app.widget.HotTopicsWidgetRenderer;
import app.widget.ImuArticleListRenderer;
import app.widget.LinkWidgetRenderer;
import app.widget.LoginBannerWidgetRenderer;
import app.widget.MediaSetWidgetMapper;
import app.widget.NewsletterWidgetMapper;
import app.widget.PlaylistWidgetRenderer;
import app.widget.PopularArticleListWidgetMapper;
import app.widget.PromoBannerMapper;
import app.widget.RadioListMapper;
import app.widget.RecommendedArticleMapper;
import app.widget.TvLiveMapper;
import app.widget.TwoActionsBannerRenderer;
import app.widget.WeatherWidgetRenderer;
import app.widget.WhiteLabelWidgetBinder;
import app.widget.WidgetConfig;
import app.widget.WidgetDispatcher;
import app.widget.WidgetRenderer;
import app.widgets.Widget;
import app.ui2.ConnectivityHelper;
import app.ui2.ErrorViewBindings;
import be.galtavia.modularisationhelper.ErrorView;
import app.provider.UserAccountIdProvider;
import app.settings3.SettingsRemoteModule;
import app.settings3.SettingsRepositoryModule;
import network2.U2CRetrofitFactory;
import network2.U2CServiceFactory;
import pages.di.PagesModule;
import pages2.PageRepository;
import usecases.page.PageUseCase;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import analytics.AdEventListener;
import app.fragment.PageInjector;
import app.widget.NavigationWidgetMapper;
import app.widget.ResourceWidgetConfig;
import app.widget2.WidgetComponentList;
import be.galtavia.navigation.ActivityNavigator;
import be.galtavia.page.PageFragment;
import be.galtavia.page.PageType;
import be.galtavia.page.PageViewModel;
import feature.flags.OnePlusXTrackerDelegate;
import android.view.View;
import app.player.ComponentBinder;
import app.player.MiniAudioPlayerView;
import app.feature.flags.ThemeStyleViewModel;
import dagger.internal.Preconditions;
import feature.flags.OnePlusXTracker;
import java.util.Collections;
import java.util.Set;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import network2.AuthRetrofitFactory;
import network2.AuthenticationServiceFactory;
import network2.CallFactoryFactory;
import network2.MoshiFactory;
import network2.OkHttpClientFactory;
import network2.UserRetrofitFactory;
import network2.UserServiceFactory;
import notifications.PushNotificationsCacheDataStoreImpl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import pushmanager.PushNotificationsManagerImpl;
import tracker.TrackerClient;
import be.galtavia.onboarding.OnboardingActivity;
import onboarding.ActivityOnboardingNavigator;
import onboarding.OnboardingHomeFragment;
import onboarding.OnboardingIntroFragment;
import onboarding.OnboardingLoginFragment;
import onboarding.OnboardingNotificationsFragment;
import onboarding.UserLoginViewModel;
import app.profile.mandatoryfields.MandatoryFieldsViewModel;
import getaccount.GetUserAccountUseCase;
import logout.LogoutUserUseCase;
import useraccount.delete.DeleteUserAccountUseCase;
import useraccount.profile.SetUserAccountMandatoryFieldUseCase;
import userpreferences.ThemeStyleSource;

/**
 * The app's component graph, built once by InjectedApplication. Each singleton is created on
 * first use and kept by a DoubleCheck provider, so the whole app shares one instance; the other
 * bindings are built again on every request.
 */
public final class AppInjector {
  /**
   * There are no instances; the graph is reached only through builder().
   */
  private AppInjector() {
  }

  /**
   * Each call gives a fresh Builder. Building twice yields two separate graphs, each with its own
   * DoubleCheck providers and so its own singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * checkNotNull rejects null here with a NullPointerException, before build is ever called.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AppModuleBase build() {
      // build fails with IllegalStateException if applicationContextModule was never set. The
      // module is what application() and context() read for every binding below.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * The root of the tree. Every other component holds this instance and reaches app-wide objects
   * through its provider fields and its factory methods.
   */
  private static final class SingletonCImpl extends AppModuleBase {
    private final ApplicationContextModule applicationContextModule;

    /**
     * A self reference handed to each SwitchingProvider and child builder, so they call back into
     * this component's fields when an object is actually requested.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * One coroutine scope shared by the push manager (case 8), the consent manager (case 11) and
     * every TrackerClient made through trackerClientFactory().
     */
    private Provider<CoroutineScope> applicationScopeProvider;

    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * The one HTTP client. apiClient() reads it directly, and callFactory() wraps it in a Lazy, so
     * Retrofit services and ApiClients all sit on this single client.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    /**
     * One Moshi instance for every Retrofit service built on callFactory(): user, authentication,
     * U2C and newsletters.
     */
    private Provider<Moshi> moshiProvider;

    /**
     * Read only by case 5, which builds the account repository on top of it.
     */
    private Provider<Gigya<UserAccountGigyaResponse>> gigyaProvider;

    /**
     * The account repository shared by the JWT provider, cookie service, push manager, OnePlusX
     * tracker, navigators and most login and settings view models, so they all see the same
     * instance.
     */
    private Provider<UserAccountRepositoryImpl> userAccountRepositoryImplProvider;

    /**
     * Read in two ways: the HTTP client's header interceptor receives the provider itself, and the
     * cookie service receives the instance.
     */
    private Provider<AuthenticatedJwtProvider> authenticatedJwtProvider;

    private Provider<CookieService> cookieServiceProvider;

    /**
     * Shared by the application, the onboarding notifications fragment and the settings and
     * election notification view models.
     */
    private Provider<PushNotificationsManagerImpl> pushNotificationsManagerImplProvider;

    private Provider<GemiusAnalytics> gemiusAnalyticsProvider;

    private Provider<OnePlusXTracker> onePlusXTrackerProvider;

    /**
     * The consent manager handed to the application, several activities, navigators, web view and
     * article detail view models, and the election consent URL use case; all of them receive this
     * one instance.
     */
    private Provider<ConsentManagerDidomiImpl> consentManagerDidomiImplProvider;

    /**
     * The app-wide TrackerClient, distinct from the per-fragment clients built by
     * screenTrackerClient().
     */
    private Provider<TrackerClient> trackerClientProvider;

    /**
     * Built by ClientFactory from the context. It is handed to the application, to the page, EPG,
     * archive, news feed and article detail fragments, and to the pause-tracking use case of the
     * election live updates.
     */
    private Provider<app.navigation3.SessionController> sessionControllerProvider;

    /**
     * One controller shared by the application, the audio service's playback listener, the audio
     * player fragment, the mini player view and every AudioPlayerFactory, so all of them hold the
     * same instance.
     */
    private Provider<MediaSessionAudioController> mediaSessionAudioControllerProvider;

    /**
     * One preferences helper behind every ThemeStyleSource and ThemeStyleSaver built in this
     * graph, so a theme saved from settings is read back through the same instance elsewhere.
     */
    private Provider<LocalPreferencesHelperImpl> localPreferencesHelperImplProvider;

    /**
     * Shared by the application, every coordinator from ActivityCoordinatorFactory, and the
     * election notifications flag use case in SettingsViewModel.
     */
    private Provider<ConfigProvider> configProvider;

    /**
     * Shared by the JWT provider's authentication repository, the cookie service and every
     * AudioPlayerFactory.
     */
    private Provider<AdvertisingIdHelper> advertisingIdHelperProvider;

    /**
     * Shared by every pageUseCase() and by NewsFeedViewModel.
     */
    private Provider<settings.SettingsRepositoryImpl> settingsRepositoryImplProvider;

    /**
     * Read only inside pageUseCase(), so every page use case queries the same repository.
     */
    private Provider<PageRepository> pageRepositoryProvider;

    /**
     * A singleton, so the get and add history use cases of the zip code election search, and each
     * new view model, all work on one cache.
     */
    private Provider<be.galtavia.usecases.galbezo.cache.SearchZipCodeHistoryCache> searchZipCodeHistoryCacheProvider;

    /**
     * The constructor builds no objects. initialize only wraps SwitchingProviders, so nothing is
     * constructed until the first get.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize();
    }

    /**
     * The id given to each SwitchingProvider selects its case in get, and the type argument must
     * match what that case returns, because the cast there is unchecked. The order of these
     * assignments does not matter, since a SwitchingProvider reads these fields only when get
     * runs, and by then all of them are set.
     */
    private void initialize() {
      this.applicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 0));
      this.analyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsTracker>(singletonCImpl, 1));
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 2));
      this.moshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonCImpl, 3));
      this.gigyaProvider = DoubleCheck.provider(new SwitchingProvider<Gigya<UserAccountGigyaResponse>>(singletonCImpl, 4));
      this.userAccountRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<UserAccountRepositoryImpl>(singletonCImpl, 5));
      this.authenticatedJwtProvider = DoubleCheck.provider(new SwitchingProvider<AuthenticatedJwtProvider>(singletonCImpl, 6));
      this.cookieServiceProvider = DoubleCheck.provider(new SwitchingProvider<CookieService>(singletonCImpl, 7));
      this.pushNotificationsManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<PushNotificationsManagerImpl>(singletonCImpl, 8));
      this.gemiusAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<GemiusAnalytics>(singletonCImpl, 9));
      this.onePlusXTrackerProvider = DoubleCheck.provider(new SwitchingProvider<OnePlusXTracker>(singletonCImpl, 10));
      this.consentManagerDidomiImplProvider = DoubleCheck.provider(new SwitchingProvider<ConsentManagerDidomiImpl>(singletonCImpl, 11));
      this.trackerClientProvider = DoubleCheck.provider(new SwitchingProvider<TrackerClient>(singletonCImpl, 12));
      this.sessionControllerProvider = DoubleCheck.provider(new SwitchingProvider<app.navigation3.SessionController>(singletonCImpl, 13));
      this.mediaSessionAudioControllerProvider = DoubleCheck.provider(new SwitchingProvider<MediaSessionAudioController>(singletonCImpl, 14));
      this.localPreferencesHelperImplProvider = DoubleCheck.provider(new SwitchingProvider<LocalPreferencesHelperImpl>(singletonCImpl, 15));
      this.configProvider = DoubleCheck.provider(new SwitchingProvider<ConfigProvider>(singletonCImpl, 16));
      this.advertisingIdHelperProvider = DoubleCheck.provider(new SwitchingProvider<AdvertisingIdHelper>(singletonCImpl, 17));
      this.settingsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<settings.SettingsRepositoryImpl>(singletonCImpl, 18));
      this.pageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PageRepository>(singletonCImpl, 19));
      // Every id given here needs a matching case in SwitchingProvider.get, or the first get
      // throws AssertionError(id).
      this.searchZipCodeHistoryCacheProvider = DoubleCheck.provider(new SwitchingProvider<be.galtavia.usecases.galbezo.cache.SearchZipCodeHistoryCache>(singletonCImpl, 27));
    }

    /**
     * Each call asks the module again; this component stores neither the Application nor the
     * Context itself.
     */
    Application application() {
      return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    /**
     * This application context goes to every binding here that needs a Context, except the objects
     * that are tied to an activity or a fragment.
     */
    Context context() {
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    /**
     * DoubleCheck.lazy defers okHttpClientProvider.get() until the Lazy's first get, so calling
     * this method never builds the client by itself.
     */
    Call.Factory callFactory() {
      return CallFactoryFactory.provide(DoubleCheck.lazy(okHttpClientProvider));
    }

    /**
     * Builds a new Retrofit-backed user service on each call, from callFactory() and the shared
     * Moshi. Case 5 uses it inside the user delete data source.
     */
    UserService userService() {
      return UserServiceFactory.provide(UserRetrofitFactory.provide(callFactory(), moshiProvider.get()));
    }

    /**
     * Follows the same pattern for authentication. Only case 6 uses it, inside the
     * AuthenticationRepository it gives the JWT provider.
     */
    AuthenticationService authenticationService() {
      return AuthenticationServiceFactory.provide(AuthRetrofitFactory.provide(callFactory(), moshiProvider.get()));
    }

    /**
     * Unscoped: each call gives a new factory, but all of them share the single AnalyticsTracker.
     */
    ParsingRequestFactory parsingRequestFactory() {
      return new ParsingRequestFactory(analyticsTrackerProvider.get());
    }

    /**
     * Unlike callFactory(), this reads the client eagerly, so the first apiClient() call builds
     * the OkHttpClient if it does not exist yet. Each call wraps it in a new ApiClient.
     */
    ApiClient apiClient() {
      return new ApiClient(okHttpClientProvider.get());
    }

    /**
     * Builds the menu repository and service from a throwaway MenuModule. Only HomeViewModel's
     * provider calls this, and it gets a new chain each time.
     */
    GraphMenuUseCase graphMenuUseCase() {
      MenuModule menuModule = new MenuModule();
      return new GraphMenuUseCase(menuModule.provideMenuRepository(parsingRequestFactory(), menuModule.provideMenuService(apiClient())));
    }

    /**
     * Each call builds a new VelvaTiaRepositoryImpl over a new remote service and parsing factory;
     * audioPlayerFactory() calls it once per factory.
     */
    GetRadioChannelSourceUseCase getRadioChannelSourceUseCase() {
      return new GetRadioChannelSourceUseCase(new VelvaTiaRepositoryImpl(VelvaTiaFactory.Companion.createChannelsRepository(parsingRequestFactory(), VelvaTiaFactory.Companion.createRemoteService(apiClient()))));
    }

    /**
     * Each caller gets its own repository: the radio live list, the EPG's TV shows use case and
     * the audio service's RadioMetadataProvider.
     */
    app.scheduling.SchedulingRepository schedulingRepository() {
      return new app.scheduling.SchedulingRepositoryImpl(radio.scheduling.SchedulingFactory.Companion.create(parsingRequestFactory(), radio.scheduling.SchedulingFactory.Companion.createRemoteService(apiClient())));
    }

    /**
     * Combines two independent repositories, a channels repository built as in
     * getRadioChannelSourceUseCase() and a fresh schedulingRepository(). Only RadioListViewModel
     * uses it.
     */
    radio3.GetRadioLiveListUseCase getRadioLiveListUseCase() {
      return new radio3.GetRadioLiveListUseCase(new VelvaTiaRepositoryImpl(VelvaTiaFactory.Companion.createChannelsRepository(parsingRequestFactory(), VelvaTiaFactory.Companion.createRemoteService(apiClient()))), schedulingRepository());
    }

    /**
     * Read by the archive, EPG, news feed and radio live metadata use cases.
     * getArticleDetailMetadataUseCase() builds the same repository chain inline.
     */
    metadata.ApiSource metadataSource() {
      return new metadata.MetadataRepositoryImpl(app.metadata2.MetadataRepositoryFactory.create(parsingRequestFactory(), app.metadata2.MetadataRemoteServiceFactory.create(apiClient())));
    }

    /**
     * Combines the singleton page and settings repositories with per-call pieces: a new
     * UserAccountIdProvider over the shared account repository and a new U2C service built on
     * callFactory(). The page, navigation, article search and election live update view models
     * each get their own instance.
     */
    PageUseCase pageUseCase() {
      return new PageUseCase(parsingRequestFactory(), pageRepositoryProvider.get(), settingsRepositoryImplProvider.get(), new UserAccountIdProvider(userAccountRepositoryImplProvider.get()), U2CServiceFactory.provide(U2CRetrofitFactory.provide(callFactory(), moshiProvider.get())));
    }

    app.metadata3.GetArticleDetailMetadataUseCase getArticleDetailMetadataUseCase() {
      return new app.metadata3.GetArticleDetailMetadataUseCase(new metadata.MetadataRepositoryImpl(app.metadata2.MetadataRepositoryFactory.create(parsingRequestFactory(), app.metadata2.MetadataRemoteServiceFactory.create(apiClient()))));
    }

    /**
     * Wraps the shared account repository; case 6 hands it to the JWT provider.
     */
    UserAccountSessionTokenProvider userAccountSessionTokenProvider() {
      return new UserAccountSessionTokenProvider(userAccountRepositoryImplProvider.get());
    }

    /**
     * Every TrackerClient made here runs on the single application scope. Only the event
     * repository differs, and it is supplied by whoever calls createTracker: case 12 and
     * screenTrackerClient().
     */
    TrackerClient.Factory trackerClientFactory() {
      return new TrackerClient.Factory() {
        @Override
        public TrackerClient createTracker(tracker.EventRepository eventRepository) {
          return new TrackerClient(applicationScopeProvider.get(), eventRepository);
        }
      };
    }

    /**
     * The application object's entry point: it fills that object's fields from this graph through
     * injectRtbfApplication.
     */
    @Override
    public void configure(RtbfApplication rtbfApplication) {
      injectRtbfApplication(rtbfApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Each call gives a new builder, and so a new retained component, over this same root.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each call gives a new service builder; the service components it makes share this root.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets thirteen fields in the order written. Each singleton read here is created on its first
     * get, so the first run of this method builds the analytics, cookie, push, measurement,
     * OnePlusX, consent, tracker, session, media, preferences and config singletons, and, through
     * their constructors, the account repository, advertising id helper and JWT provider.
     */
    private RtbfApplication injectRtbfApplication(RtbfApplication instance) {
      // createTracker gets the Application and the shared AnalyticsTracker, and its result is what
      // injectNavigation receives.
      RtbfApplicationInjector.injectNavigation(instance, ApplicationModule.Companion.createTracker(application(), analyticsTrackerProvider.get()));
      RtbfApplicationInjector.injectDatabase(instance, cookieServiceProvider.get());
      RtbfApplicationInjector.injectAuthenticator(instance, pushNotificationsManagerImplProvider.get());
      RtbfApplicationInjector.injectRemoteConfig(instance, gemiusAnalyticsProvider.get());
      RtbfApplicationInjector.injectTracker(instance, onePlusXTrackerProvider.get());
      RtbfApplicationInjector.injectSessionManager(instance, consentManagerDidomiImplProvider.get());
      RtbfApplicationInjector.injectLocalization(instance, trackerClientProvider.get());
      // LocaleInfoFactory is asked directly; its value is not held in this graph.
      RtbfApplicationInjector.injectRetrofit(instance, LocaleInfoFactory.provideLocaleInfo());
      RtbfApplicationInjector.injectUserAccountRepository(instance, userAccountRepositoryImplProvider.get());
      RtbfApplicationInjector.injectNetworkClient(instance, sessionControllerProvider.get());
      RtbfApplicationInjector.injectConfigProvider(instance, mediaSessionAudioControllerProvider.get());
      RtbfApplicationInjector.injectPreferences(instance, new ThemeStyleSource(localPreferencesHelperImplProvider.get()));
      RtbfApplicationInjector.injectImageLoader(instance, configProvider.get());
      return instance;
    }

    /**
     * One Provider class serves every singleton: the id picks the construction in get, and
     * DoubleCheck wrapping gives each id a single instance. It keeps only the component reference,
     * so dependencies are looked up through the component's fields at get time.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // kotlinx.coroutines.CoroutineScope
          return (T) ApplicationModule.Companion.createApplicationScope();

          case 1: // app.telemetry.AnalyticsTracker
          return (T) new AnalyticsTracker();

          case 2: // okhttp3.OkHttpClient
          // Receives the JWT provider as a Provider, not an instance, so building the client does
          // not build the JWT provider. The JWT provider in turn reaches the client only through
          // callFactory()'s Lazy. The auth store is created here once, since this case runs once.
          return (T) OkHttpClientFactory.provide(singletonCImpl.context(), singletonCImpl.application(), new HeadersInterceptor(singletonCImpl.authenticatedJwtProvider, AuthStorageFactory.INSTANCE.createAuthStore(singletonCImpl.context())));

          case 3: // com.squareup.moshi.Moshi
          return (T) MoshiFactory.provide();

          case 4: // com.gigya.android.sdk.Gigya<UserAccountGigyaResponse>
          return (T) UserAccountModule_Companion_ProvidesGigyaFactory.providesGigya(singletonCImpl.application());

          case 5: // be.galtavia.useraccount.UserAccountRepositoryImpl
          // Depends on the Gigya singleton and on a delete data source made from a new parsing
          // factory and userService().
          return (T) UserAccountModule_Companion_ProvidesUserAccountRepositoryImplFactory.providesUserAccountRepositoryImpl(singletonCImpl.gigyaProvider.get(), UserAccountModule_Companion_ProvidesUserDeleteDataSourceFactory.providesUserDeleteDataSource(singletonCImpl.parsingRequestFactory(), singletonCImpl.userService()));

          case 6: // app.session.AuthenticatedJwtProvider
          // Gets the account repository through userAccountSessionTokenProvider(), plus the
          // advertising id helper. The only way it reaches the HTTP client is through
          // callFactory().
          return (T) new AuthenticatedJwtProvider(new AuthenticationRepository(singletonCImpl.parsingRequestFactory(), singletonCImpl.authenticationService(), singletonCImpl.advertisingIdHelperProvider.get()), singletonCImpl.userAccountSessionTokenProvider(), AuthStorageFactory.INSTANCE.createUserAccountStore(singletonCImpl.context()));

          case 7: // app.ui2.CookieService
          // Takes the JWT provider as an instance, so the first cookie service get also builds the
          // JWT provider and the account repository.
          return (T) new CookieService(singletonCImpl.userAccountRepositoryImplProvider.get(), singletonCImpl.advertisingIdHelperProvider.get(), new ConsentPreferences(singletonCImpl.context()), singletonCImpl.authenticatedJwtProvider.get());

          case 8: // pushmanager.PushNotificationsManagerImpl
          // The push manager gets the app scope, a notification manager with its own AppNavigator,
          // a cache over the push data store, and the shared account repository.
          return (T) new PushNotificationsManagerImpl(singletonCImpl.applicationScopeProvider.get(), new TelnoTecManager(singletonCImpl.context(), new AppNavigator()), new PushNotificationsCacheDataStoreImpl(PushNotificationsDataStore.Companion.invoke(singletonCImpl.context())), singletonCImpl.userAccountRepositoryImplProvider.get());

          case 9: // app.analytics.GemiusAnalytics
          return (T) new GemiusAnalytics();

          case 10: // feature.flags.OnePlusXTracker
          return (T) new OnePlusXTracker(singletonCImpl.context(), singletonCImpl.userAccountRepositoryImplProvider.get());

          case 11: // app.consent2.ConsentManagerDidomiImpl
          return (T) new ConsentManagerDidomiImpl(singletonCImpl.application(), singletonCImpl.applicationScopeProvider.get());

          case 12: // tracker.TrackerClient
          // The app-wide TrackerClient. Screens that need fragment-bound screen events use
          // FragmentCImpl.screenTrackerClient instead, which builds its own client through the
          // same trackerClientFactory().
          return (T) RequestFactory.provideResponse(RequestCreator.provideRequest(), singletonCImpl.trackerClientFactory());

          case 13: // app.navigation3.SessionController
          return (T) ClientFactory.provideClient(singletonCImpl.context());

          case 14: // be.galtavia.audioplayer.MediaSessionAudioController
          return (T) new MediaSessionAudioController(singletonCImpl.context());

          case 15: // app.settings.LocalPreferencesHelperImpl
          // Built over the settings store that ServiceModule provides for the application context.
          return (T) new LocalPreferencesHelperImpl(ServiceModule.provideSettingsStore(singletonCImpl.context()));

          case 16: // config.ConfigProvider
          return (T) new ConfigProvider(CacheFactory.provideCache());

          case 17: // app.ui2.AdvertisingIdHelper
          return (T) new AdvertisingIdHelper(singletonCImpl.context());

          case 18: // settings.SettingsRepositoryImpl
          return (T) new settings.SettingsRepositoryImpl(SettingsRepositoryModule.provideSettingsRepository(singletonCImpl.parsingRequestFactory(), SettingsRemoteModule.provideSettingsRemoteService(singletonCImpl.apiClient())));

          case 19: // pages2.PageRepository
          return (T) new PagesModule().providePagesRepository(singletonCImpl.parsingRequestFactory(), new PagesModule().providePagesRemoteService(singletonCImpl.apiClient()));

          case 27: // be.galtavia.usecases.galbezo.cache.SearchZipCodeHistoryCache
          return (T) new be.galtavia.usecases.galbezo.cache.SearchZipCodeHistoryCache(singletonCImpl.context());

          // Reached only by an id that has no case; the AssertionError carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public AppFeatureBase build() {
      // build fails with IllegalStateException unless savedStateHandleHolder was set first.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Holds its ActivityRetainedLifecycle in a DoubleCheck, so repeated getActivityRetainedLifecycle
   * calls on one retained component return the same object.
   */
  private static final class ActivityRetainedCImpl extends AppFeatureBase {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new Provider<ActivityRetainedLifecycle>() {
        @Override
        public ActivityRetainedLifecycle get() {
          return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
        }
      });
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity builder gets both this retained component and the root.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private android.app.Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(android.app.Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public dagger.hilt.android.components.ServiceComponent build() {
      // build fails unless service() was called first.
      Preconditions.checkBuilderRequirement(service, android.app.Service.class);
      return new ServiceCImpl(singletonCImpl);
    }
  }

  /**
   * The service component: the audio service's player (a new one each time the service asks),
   * its now-playing source, artwork loader and the shared audio controller.
   */
  private static final class ServiceCImpl implements app.player.ServiceInjector, dagger.hilt.android.components.ServiceComponent, GeneratedComponent {
    private final SingletonCImpl singletonCImpl;

    private ServiceCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Builds a full player stack from the application context: an audio player with a media source
     * factory, and a track selector over a data source factory and extractors.
     */
    private com.google.android.exoplayer2.ExoPlayer exoPlayer() {
      Context context = singletonCImpl.context();
      return app.player.PlayerProvider.provide(context, app.player.AudioModule.provideAudioPlayer(context, app.player.MediaSourceFactoryProvider.provide(context)), app.player.TrackSelectorFactoryProvider.provide(app.player.DataSourceFactoryProvider.provide(context), app.player.ExtractorsProvider.provide()));
    }

    @Override
    public void inject(be.galtavia.audioplayer.AudioService audioService) {
      // Passed as a method reference, so nothing is built while inject runs; the supplier is
      // stored on the service.
      app.player.ServiceFieldInjector.setSessionProvider(audioService, this::exoPlayer);
      // The now-playing source reads schedules from its own schedulingRepository().
      app.player.ServiceFieldInjector.setMediaSourceProvider(audioService, new app.player.RadioMetadataProvider(singletonCImpl.schedulingRepository()));
      app.player.ServiceFieldInjector.setArtworkLoader(audioService, new app.player.CoilImageLoader(singletonCImpl.context()));
      // The same controller instance that the mini player view and the audio player fragment
      // receive.
      app.player.ServiceFieldInjector.setPlaybackListener(audioService, singletonCImpl.mediaSessionAudioControllerProvider.get());
    }
  }

  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // build fails unless activity() was called. That activity is the one every per-activity
      // object below is built around.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activity);
    }
  }

  /**
   * The activity component. AppComponentBase, its base, lists the injectors of every activity.
   */
  private static final class ActivityCImpl extends AppComponentBase implements
      MainActivityInjector,
      onboarding.OnboardingInjector,
      app.injection.LoginActivityInjector,
      app.articledetail.di.ArticleDetailActivityInjector,
      app.navigation.WebViewActivityInjector,
      app.navigation.TopBarWebViewActivityInjector,
      app.deeplink.ActivityInjector,
      radio.RadioInjector,
      settings.ui.SettingsActivityInjector,
      app.zipcode.ZipCodeActivityInjector,
      app.zipcode.elections.ZipCodeElectionsInjector,
      election.liveupdate.LiveUpdateInjector,
      usersettings.UserSettingsInjector,
      usersettings.PasswordChangeInjector,
      app.newsletters2.NewslettersActivityInjector,
      be.galtavia.newsfeed.ActivityInjectable,
      article.search.ArticleSearchInjector,
      app.epg.EpgActivityInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    private final SingletonCImpl singletonCImpl;

    /**
     * Handed to every navigator and coordinator this component builds: user settings, login,
     * onboarding, activity navigators and ActivityCoordinatorFactory coordinators.
     */
    private final Activity activity;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activity = activityParam;
    }

    /**
     * Sets ten fields. This activity gets a new AdEventTracker, AudioPlayerFactory,
     * ConsentPreferences, DeepLinkParser and AppNavigator, plus the shared consent, preferences,
     * tracker and account singletons.
     */
    @Override
    public void inject(MainActivity mainActivity) {
      MainActivityFieldSetters.setPlayerBridge(mainActivity, new AdEventTracker(singletonCImpl.analyticsTrackerProvider.get()));
      MainActivityFieldSetters.setConsentStore(mainActivity, audioPlayerFactory());
      MainActivityFieldSetters.setSessionTracker(mainActivity, new ConsentPreferences(singletonCImpl.context()));
      MainActivityFieldSetters.setAdsController(mainActivity, singletonCImpl.consentManagerDidomiImplProvider.get());
      MainActivityFieldSetters.setNavigationHandler(mainActivity, new DeepLinkParser());
      MainActivityFieldSetters.setAnalyticsSink(mainActivity, singletonCImpl.localPreferencesHelperImplProvider.get());
      MainActivityFieldSetters.setBottomBarController(mainActivity, new AppNavigator());
      MainActivityFieldSetters.setPushRegistrar(mainActivity, singletonCImpl.trackerClientProvider.get());
      // The coordinator pairs the shared ConfigProvider with this activity. The news feed, article
      // detail and navigation activities each get their own coordinator the same way.
      MainActivityFieldSetters.setWebViewBridge(mainActivity, ActivityCoordinatorFactory.provideCoordinator(singletonCImpl.configProvider.get(), activity));
      MainActivityFieldSetters.setUserAccountRepository(mainActivity, singletonCImpl.userAccountRepositoryImplProvider.get());
    }

    @Override
    public void injectActivity(be.galtavia.newsfeed.NewsFeedActivity newsFeedActivity) {
      be.galtavia.newsfeed.NewsFeedActivityInjector.injectAnalytics(newsFeedActivity, singletonCImpl.consentManagerDidomiImplProvider.get());
      be.galtavia.newsfeed.NewsFeedActivityInjector.injectConfig(newsFeedActivity, ActivityCoordinatorFactory.provideCoordinator(singletonCImpl.configProvider.get(), activity));
    }

    @Override
    public void injectArticleSearchActivity(be.galtavia.features.article.ArticleSearchActivity articleSearchActivity) {
      // These fields are set through the activity's public setters, not through an injector class.
      articleSearchActivity.setNavigator(new AppNavigator());
      articleSearchActivity.setAdEventsTracker(new AdEventTracker(singletonCImpl.analyticsTrackerProvider.get()));
    }

    @Override
    public void inject(OnboardingActivity onboardingActivity) {
      onboarding.OnboardingActivityInjector.injectCallbacks(onboardingActivity, activityOnboardingNavigator());
    }

    @Override
    public void injectLoginWizardActivity(be.galtavia.login.LoginWizardActivity loginWizardActivity) {
      app.injection.HiltActivityFieldInjector.setLoginComponent(loginWizardActivity, loginNavigator());
    }

    @Override
    public void injectActivity(be.galtavia.usersettings.ui.UserSettingsActivity userSettingsActivity) {
      usersettings.UserSettingsActivityInjector.injectFactory(userSettingsActivity, userSettingsNavigator());
    }

    @Override
    public void injectPasswordChange(be.galtavia.usersettings.ui.PasswordChangeActivity passwordChangeActivity) {
    }

    @Override
    public void injectNewslettersActivity(be.galtavia.newsletters.ui.NewslettersActivity newslettersActivity) {
    }

    /**
     * Not cached: every call makes a new navigator over this activity, so the user settings
     * activity and each of its fragments get their own.
     */
    usersettings.UserSettingsNavigator userSettingsNavigator() {
      return new usersettings.UserSettingsNavigator(activity);
    }

    /**
     * Not cached either: the login wizard activity and each of the six login fragments get a new
     * LoginNavigator.
     */
    be.galtavia.login.LoginNavigator loginNavigator() {
      return new be.galtavia.login.LoginNavigator(activity);
    }

    @Override
    public void inject(be.galtavia.articledetail.ArticleDetailActivity articleDetailActivity) {
      app.articledetail.di.ArticleDetailActivityFieldInjector.injectEventTracker(articleDetailActivity, singletonCImpl.consentManagerDidomiImplProvider.get());
      app.articledetail.di.ArticleDetailActivityFieldInjector.injectViewModelFactory(articleDetailActivity, new DeepLinkParser());
      app.articledetail.di.ArticleDetailActivityFieldInjector.injectFeatureFlags(articleDetailActivity, ActivityCoordinatorFactory.provideCoordinator(singletonCImpl.configProvider.get(), activity));
    }

    @Override
    public void injectActivity(be.galtavia.defaultwebview.ui.DefaultWebViewActivity defaultWebViewActivity) {
    }

    @Override
    public void injectTopBarActivity(be.galtavia.defaultwebview.ui.DefaultWebViewWithTopBarActivity defaultWebViewWithTopBarActivity) {
    }

    @Override
    public void injectActivity(be.galtavia.navigation.NavigationActivity navigationActivity) {
      app.deeplink.NavigationActivityInjector.setNavigatorFactory(navigationActivity, singletonCImpl.consentManagerDidomiImplProvider.get());
      app.deeplink.NavigationActivityInjector.setNavigatorHost(navigationActivity, ActivityCoordinatorFactory.provideCoordinator(singletonCImpl.configProvider.get(), activity));
    }

    @Override
    public void inject(be.galtavia.radio.RadioPlayerActivity radioPlayerActivity) {
      // A direct field write, giving the radio player its own AudioPlayerFactory.
      radioPlayerActivity.audioPlayerFactory = audioPlayerFactory();
    }

    @Override
    public void inject(be.galtavia.settings.ui.SettingsActivity settingsActivity) {
    }

    @Override
    public void inject(be.galtavia.features.zipcode.notifications.ZipCodeNotificationsSearchActivity zipCodeNotificationsSearchActivity) {
    }

    @Override
    public void injectZipCodeElectionsSearchActivity(be.galtavia.features.zipcode.elections.ZipCodeElectionsSearchActivity zipCodeElectionsSearchActivity) {
    }

    @Override
    public void injectElectionLiveUpdatesActivity(be.galtavia.liveupdate.ElectionLiveUpdatesActivity electionLiveUpdatesActivity) {
    }

    @Override
    public void inject(be.galtavia.epg.EpgActivity epgActivity) {
    }

    /**
     * Pairs this activity with the shared TrackerClient. The onboarding activity and each
     * onboarding fragment get a new one.
     */
    ActivityOnboardingNavigator activityOnboardingNavigator() {
      return new ActivityOnboardingNavigator(activity, singletonCImpl.trackerClientProvider.get());
    }

    /**
     * Each call pairs the key map with a new ViewModelCBuilder, so every Hilt view model component
     * is built from the root afresh.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Lists the view model classes this graph can create, each with the value true. The map is
      // built anew on every call.
      return MapBuilder.<Class<?>, Boolean>newMapBuilder(5)
          .put(HomeViewModel.class, true)
          .put(MandatoryFieldsViewModel.class, true)
          .put(UserLoginViewModel.class, true)
          .put(ThemeStyleViewModel.class, true)
          .put(OnePlusXTrackerDelegate.OnePlusXViewModel.class, true)
          .put(app.injection.LoginWizardViewModel.class, true)
          .put(be.galtavia.login.LoginHomeViewModel.class, true)
          .put(be.galtavia.login.LoginViewModel.class, true)
          .put(be.galtavia.login.RegisterViewModel.class, true)
          .put(be.galtavia.login.RegisterSuccessViewModel.class, true)
          .put(be.galtavia.login.PasswordResetViewModel.class, true)
          .put(app.injection2.RadioListViewModel.class, true)
          .put(settings.ui.SettingsViewModel.class, true)
          .put(app.election3.ElectionNotificationViewModel.class, true)
          .put(be.galtavia.features.zipcode.notifications.ZipCodeNotificationsSearchViewModel.class, true)
          .put(be.galtavia.features.zipcode.elections.ZipCodeElectionsSearchViewModel.class, true)
          .put(election.liveupdate.ElectionLiveUpdatesViewModel.class, true)
          .put(usersettings.UserSettingsViewModel.class, true)
          .put(usersettings.MyProfileViewModel.class, true)
          .put(usersettings.DeleteAccountViewModel.class, true)
          .put(be.galtavia.usersettings.ui.PasswordChangeViewModel.class, true)
          .put(be.galtavia.newsletters.ui.NewslettersViewModel.class, true)
          .put(be.galtavia.newsfeed.NewsFeedViewModel.class, true)
          .put(article.search.ArticleSearchViewModel.class, true)
          .put(be.galtavia.epg.EpgViewModel.class, true)
          .build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder on each call, over the root only.
      return new ViewModelCBuilder(singletonCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment components get this activity component, so they can reuse its navigator
      // factories.
      return new FragmentCBuilder(singletonCImpl, activityCImpl);
    }

    /**
     * Each call builds a new factory over the shared advertising id helper and media controller,
     * with fresh ConsentPreferences and a new radio channel use case.
     */
    AudioPlayerFactory audioPlayerFactory() {
      return new AudioPlayerFactory(singletonCImpl.advertisingIdHelperProvider.get(), singletonCImpl.mediaSessionAudioControllerProvider.get(), new ConsentPreferences(singletonCImpl.context()), singletonCImpl.getRadioChannelSourceUseCase());
    }

    /**
     * Not cached: each fragment, view or activity injection that asks gets its own
     * ActivityNavigator, with its own AudioPlayerFactory and AppNavigator, while all of them share
     * the consent manager, account repository and tracker singletons.
     */
    ActivityNavigator activityNavigator() {
      return new ActivityNavigator(activity, new AppNavigator(), singletonCImpl.consentManagerDidomiImplProvider.get(), singletonCImpl.userAccountRepositoryImplProvider.get(), audioPlayerFactory(), singletonCImpl.trackerClientProvider.get());
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Plain view components get only the root; views inside fragments go through
      // ViewWithFragmentCBuilder, which also keeps this activity component.
      return new ViewCBuilder(singletonCImpl);
    }
  }

  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // build fails unless fragment() was called first.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityCImpl, fragment);
    }
  }

  /**
   * The fragment component of the fragments that compile so far. AppFeatureHub lists the
   * injectors of every fragment; it becomes this class's base once they all compile.
   */
  private static final class FragmentCImpl implements
      PageInjector,
      app.navigation.WebViewFragmentInjector,
      app.navigation.TopBarWebViewFragmentInjector,
      app.articledetail.di.ArticleDetailFragmentInjector,
      app.articledetail.di.ArticleDetailDialogFragmentInjector,
      app.deeplink.FragmentInjector,
      onboarding.FirstFragmentInjector,
      onboarding.SecondFragmentInjector,
      onboarding.ThirdFragmentInjector,
      onboarding.FragmentInjector,
      app.injection.LoginHomeFragmentInjector,
      app.injection.LoginFragmentInjector,
      app.injection.RegisterFragmentInjector,
      app.injection.RegisterSuccessFragmentInjector,
      app.injection.PasswordResetFragmentInjector,
      app.injection.PasswordResetSuccessFragmentInjector,
      app.injection2.HiltInjector,
      app.player.PlayerInjector,
      settings.ui.SettingsFragmentInjector,
      app.election3.Injector,
      usersettings.FragmentInjector2,
      usersettings.ServiceInjector,
      usersettings.FragmentInjector,
      usersettings.UserSettingsInjector2,
      app.newsletters2.NewslettersFragmentInjector,
      be.galtavia.newsfeed.FragmentInjectable,
      archive.ArchiveInjector,
      app.epg.EpgFragmentInjector,
      app.epg.EpgDayFragmentInjector,
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Used for requireContext and requireActivity, and passed to ScreenEventTracker,
     * OnePlusXTrackerDelegate, the two ad-bearing list renderers and the newsletter mapper.
     */
    private final Fragment fragment;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
      this.fragment = fragmentParam;
    }

    /**
     * Builds a TrackerClient whose request passes through an interceptor that wraps its delegate
     * in a ScreenEventTracker bound to this fragment. The client comes from
     * trackerClientFactory(), so it runs on the application scope. Nothing is cached here.
     */
    private TrackerClient screenTrackerClient() {
      return app.provider.CallFactory.provideCall(app.provider.InterceptorFactory.provideInterceptor(app.provider.RequestCreator.provideRequest(), delegate -> new analytics.ScreenEventTracker(delegate, fragment)), singletonCImpl.trackerClientFactory());
    }

    /**
     * Builds one renderer set for a page, all sharing one screen tracker, navigator, config and
     * component list builder. The grid renderer is made once and used both directly and inside the
     * featured list renderer. One AdEventListener on the same tracker serves both ad-bearing list
     * renderers, which also get this fragment and the targeting keywords.
     */
    private WidgetRenderer<Widget> widgetDispatcher(ActivityNavigator navigator, TargetingKeywordsProvider keywords, WidgetConfig config, WidgetComponentList.Builder builder, NavigationWidgetMapper navigationWidgetMapper) {
      // requireContext throws IllegalStateException if the fragment is not attached, so this has
      // to run while it is.
      Context context = fragment.requireContext();
      TrackerClient tracker = screenTrackerClient();
      AdEventListener adListener = new AdEventListener(tracker);
      ArticleGridRenderer gridRenderer = new ArticleGridRenderer(config, builder, navigator, tracker);
      // Java binds these arguments by position, so their order has to follow WidgetDispatcher's
      // parameters. The newsletter and recommended article mappers also get an AppNavigator of
      // their own besides the activity navigator.
      return new WidgetDispatcher(
          new ArticleListWidgetRenderer2(new DefaultArticleListRenderer(config, navigator, tracker), new ArticleListWidgetRenderer3(config, navigator, tracker, adListener, fragment, keywords), new ArticleCarouselRenderer(config, navigator, tracker), new ArticleListWidgetMapper(config, navigator, tracker), gridRenderer, new ArticleCardListWidgetMapper(config, builder, navigator, tracker), new FeaturedArticleListRenderer(config, gridRenderer, navigator, tracker), new ImuArticleListRenderer(config, navigator, tracker, adListener, fragment, keywords)),
          new ArticleItemRenderer(navigator, new ElectionWidgetMapper(context)),
          new LinkWidgetRenderer(context, navigator),
          new HotTopicsWidgetRenderer(config, builder, navigator, tracker),
          new LoginBannerWidgetRenderer(tracker, navigator),
          new MediaSetWidgetMapper(config, navigator, tracker),
          navigationWidgetMapper,
          new NewsletterWidgetMapper(fragment, singletonCImpl.userAccountRepositoryImplProvider.get(), new AppNavigator(), navigator, tracker),
          new PopularArticleListWidgetMapper(config, navigator, tracker),
          new PromoBannerMapper(navigator, tracker),
          new RadioListMapper(config, navigator, tracker),
          new RecommendedArticleMapper(config, builder, navigator, new AppNavigator(), tracker),
          new PlaylistWidgetRenderer(navigator, new LogEvent(tracker)),
          new TvLiveMapper(builder, config, navigator),
          new TwoActionsBannerRenderer(navigator, tracker),
          new WeatherWidgetRenderer(navigator, new ThemeStyleSource(singletonCImpl.localPreferencesHelperImplProvider.get())),
          new WhiteLabelWidgetBinder(builder, config, navigator, tracker));
    }

    /**
     * Each create builds a PageViewModel with a new pageUseCase() and the shared measurement,
     * OnePlusX, account and tracker singletons; only the page type varies between calls.
     */
    PageViewModel.Factory pageViewModelFactory() {
      return new PageViewModel.Factory() {
        @Override
        public PageViewModel create(PageType pageType) {
          return new PageViewModel(singletonCImpl.pageUseCase(), singletonCImpl.gemiusAnalyticsProvider.get(), singletonCImpl.onePlusXTrackerProvider.get(), singletonCImpl.userAccountRepositoryImplProvider.get(), singletonCImpl.trackerClientProvider.get(), pageType);
        }
      };
    }

    @Override
    public void inject(PageFragment pageFragment) {
      ActivityNavigator navigator = activityCImpl.activityNavigator();
      TargetingKeywordsProvider keywords = new OnePlusXTrackerDelegate(fragment);
      WidgetConfig config = new ResourceWidgetConfig(fragment.requireContext());
      WidgetComponentList.Builder builder = new WidgetComponentList.Builder();
      NavigationWidgetMapper navigationWidgetMapper = new NavigationWidgetMapper(config, builder, navigator, singletonCImpl.trackerClientProvider.get());
      // This AdEventListener uses the app-wide TrackerClient, while the dispatcher's ad renderers
      // get one on the screen tracker.
      be.galtavia.page.PageInjector.injectRepository(pageFragment, new AdEventListener(singletonCImpl.trackerClientProvider.get()));
      be.galtavia.page.PageInjector.injectViewModel(pageFragment, singletonCImpl.sessionControllerProvider.get());
      be.galtavia.page.PageInjector.injectLoader(pageFragment, navigationWidgetMapper);
      be.galtavia.page.PageInjector.injectSettings(pageFragment, new AppNavigator());
      be.galtavia.page.PageInjector.injectEvents(pageFragment, keywords);
      // A separate screenTrackerClient() call from the one made inside widgetDispatcher.
      be.galtavia.page.PageInjector.injectTracker(pageFragment, screenTrackerClient());
      be.galtavia.page.PageInjector.injectComponentState(pageFragment, pageViewModelFactory());
      be.galtavia.page.PageInjector.injectPageFlow(pageFragment, widgetDispatcher(navigator, keywords, config, builder, navigationWidgetMapper));
    }

    @Override
    public void inject(be.galtavia.epg.EpgFragment epgFragment) {
      app.epg.EpgDependencySetters.setEpgDependency(epgFragment, new AdEventListener(singletonCImpl.trackerClientProvider.get()));
      app.epg.EpgDependencySetters.setViewDependency(epgFragment, singletonCImpl.sessionControllerProvider.get());
      app.epg.EpgDependencySetters.setPlayerDependency(epgFragment, new AppNavigator());
      app.epg.EpgDependencySetters.setNavigationDependency(epgFragment, activityCImpl.activityNavigator());
    }

    @Override
    public void inject(be.galtavia.epg.FilterBottomSheet filterBottomSheet) {
    }

    /**
     * Each create builds new dossiers and tags repositories over apiClient(), and a new
     * pageUseCase(), with the navigation params given by the caller.
     */
    be.galtavia.navigation.NavigationViewModel.Factory navigationViewModelFactory() {
      return new be.galtavia.navigation.NavigationViewModel.Factory() {
        @Override
        public be.galtavia.navigation.NavigationViewModel create(be.galtavia.navigation.NavigationParams params) {
          return new be.galtavia.navigation.NavigationViewModel(singletonCImpl.pageUseCase(),
              new app.dossier.api.DossiersRepositoryImpl(app.dossiers.DossiersRepositoryFactory.createRepository(app.dossiers.DossiersServiceFactory.createService(singletonCImpl.apiClient()), singletonCImpl.parsingRequestFactory())),
              new tags.TagsRepositoryImpl(tags.di.TagsModule.Companion.provideTagsRepository(singletonCImpl.parsingRequestFactory(), tags.di.TagsModule.Companion.provideTagsRemoteService(singletonCImpl.apiClient()))),
              params);
        }
      };
    }

    @Override
    public void injectArchiveFragment(be.galtavia.archive.ArchiveFragment archiveFragment) {
      be.galtavia.archive.ArchiveInjector.setFooterListener(archiveFragment, singletonCImpl.sessionControllerProvider.get());
      be.galtavia.archive.ArchiveInjector.setNavigator(archiveFragment, new AppNavigator());
      be.galtavia.archive.ArchiveInjector.setRouter(archiveFragment, activityCImpl.activityNavigator());
      // Archive view models are built per params, with a new paging source factory over a freshly
      // made articles repository, archive metadata over metadataSource(), and the shared
      // measurement and tracker singletons.
      be.galtavia.archive.ArchiveInjector.setViewModelCallbacks(archiveFragment, new be.galtavia.archive.ArchiveViewModel.ViewModelFactory() {
        @Override
        public be.galtavia.archive.ArchiveViewModel create(be.galtavia.archive.ArchiveViewModel.Params params) {
          return new be.galtavia.archive.ArchiveViewModel(new articles.ArticlesPagingSourceFactory(app.articles.ArticlesModule.Companion.createRepository(singletonCImpl.parsingRequestFactory(), app.articles.ArticlesModule.Companion.createRemoteService(singletonCImpl.apiClient()))), new app.metadata3.GetArchiveMetadataUseCase(singletonCImpl.metadataSource()), singletonCImpl.gemiusAnalyticsProvider.get(), singletonCImpl.onePlusXTrackerProvider.get(), singletonCImpl.trackerClientProvider.get(), params);
        }
      });
    }

    @Override
    public void injectFragment(be.galtavia.newsfeed.NewsFeedFragment newsFeedFragment) {
      be.galtavia.newsfeed.NewsFeedFragmentInjector.injectRepository(newsFeedFragment, new AdEventListener(singletonCImpl.trackerClientProvider.get()));
      be.galtavia.newsfeed.NewsFeedFragmentInjector.injectViewModel(newsFeedFragment, singletonCImpl.sessionControllerProvider.get());
      be.galtavia.newsfeed.NewsFeedFragmentInjector.injectSettings(newsFeedFragment, new AppNavigator());
      be.galtavia.newsfeed.NewsFeedFragmentInjector.injectNavigator(newsFeedFragment, activityCImpl.activityNavigator());
      be.galtavia.newsfeed.NewsFeedFragmentInjector.injectTracker(newsFeedFragment, screenTrackerClient());
    }

    @Override
    public void injectFragment(be.galtavia.navigation.NavigationFragment navigationFragment) {
      be.galtavia.navigation.NavigationInjector.injectNavigationLink(navigationFragment, activityCImpl.activityNavigator());
      be.galtavia.navigation.NavigationInjector.injectNavigationState(navigationFragment, navigationViewModelFactory());
      be.galtavia.navigation.NavigationInjector.injectNavigationHost(navigationFragment, new AppNavigator());
    }

    @Override
    public void injectWebViewFragment(be.galtavia.defaultwebview.ui.DefaultWebViewFragment webViewFragment) {
      be.galtavia.defaultwebview.ui.WebViewFragmentInjector.injectTracker(webViewFragment, new AppNavigator());
      be.galtavia.defaultwebview.ui.WebViewFragmentInjector.injectRouter(webViewFragment, activityCImpl.activityNavigator());
      be.galtavia.defaultwebview.ui.WebViewFragmentInjector.injectWindow(webViewFragment, new be.galtavia.defaultwebview.ui.DefaultWebViewViewModel.Factory() {
        @Override
        public be.galtavia.defaultwebview.ui.DefaultWebViewViewModel create(android.net.Uri webViewUri) {
          return new be.galtavia.defaultwebview.ui.DefaultWebViewViewModel(singletonCImpl.cookieServiceProvider.get(), singletonCImpl.consentManagerDidomiImplProvider.get(), webViewUri);
        }
      });
      be.galtavia.defaultwebview.ui.WebViewFragmentInjector.injectCallbacks(webViewFragment, singletonCImpl.localPreferencesHelperImplProvider.get());
    }

    @Override
    public void injectTopBarFragment(be.galtavia.defaultwebview.ui.DefaultWebViewWithTopBarFragment webViewFragment) {
      be.galtavia.defaultwebview.ui.DefaultWebViewWithTopBarFragmentInjector.injectTracker(webViewFragment, new AppNavigator());
      be.galtavia.defaultwebview.ui.DefaultWebViewWithTopBarFragmentInjector.injectRouter(webViewFragment, activityCImpl.activityNavigator());
      be.galtavia.defaultwebview.ui.DefaultWebViewWithTopBarFragmentInjector.injectWindow(webViewFragment, new be.galtavia.defaultwebview.ui.DefaultWebViewViewModel.Factory() {
        @Override
        public be.galtavia.defaultwebview.ui.DefaultWebViewViewModel create(android.net.Uri webViewUri) {
          return new be.galtavia.defaultwebview.ui.DefaultWebViewViewModel(singletonCImpl.cookieServiceProvider.get(), singletonCImpl.consentManagerDidomiImplProvider.get(), webViewUri);
        }
      });
      be.galtavia.defaultwebview.ui.DefaultWebViewWithTopBarFragmentInjector.injectCallbacks(webViewFragment, singletonCImpl.localPreferencesHelperImplProvider.get());
    }

    @Override
    public void inject(be.galtavia.articledetail.ArticleDetailFragment articleDetailFragment) {
      be.galtavia.articledetail.ArticleDetailInjector.setAdListener(articleDetailFragment, new be.galtavia.articledetail.ArticleDetailViewModel.Factory() {
        @Override
        public be.galtavia.articledetail.ArticleDetailViewModel create(long articleId) {
          return new be.galtavia.articledetail.ArticleDetailViewModel(singletonCImpl.cookieServiceProvider.get(), singletonCImpl.userAccountRepositoryImplProvider.get(), singletonCImpl.getArticleDetailMetadataUseCase(), singletonCImpl.gemiusAnalyticsProvider.get(), singletonCImpl.onePlusXTrackerProvider.get(), singletonCImpl.trackerClientProvider.get(), singletonCImpl.consentManagerDidomiImplProvider.get(), articleId);
        }
      });
      be.galtavia.articledetail.ArticleDetailInjector.setContentListener(articleDetailFragment, singletonCImpl.localPreferencesHelperImplProvider.get());
      be.galtavia.articledetail.ArticleDetailInjector.setHeaderListener(articleDetailFragment, singletonCImpl.sessionControllerProvider.get());
      be.galtavia.articledetail.ArticleDetailInjector.setNavigator(articleDetailFragment, new AppNavigator());
      // StatusBarController gets the fragment's activity; requireActivity throws if the fragment
      // is detached.
      be.galtavia.articledetail.ArticleDetailInjector.setPresenter(articleDetailFragment, new app.navigation.StatusBarController(fragment.requireActivity()));
      be.galtavia.articledetail.ArticleDetailInjector.setRouter(articleDetailFragment, activityCImpl.activityNavigator());
    }

    @Override
    public void inject(app.articledetail.di.ArticleDetailDialogFragment articleDetailDialogFragment) {
      // The dialog's injector receives the shared preferences helper.
      app.articledetail.di.ArticleDetailDialogFragmentFieldInjector.injectAnalytics(articleDetailDialogFragment, singletonCImpl.localPreferencesHelperImplProvider.get());
    }

    @Override
    public void inject(OnboardingHomeFragment onboardingHomeFragment) {
      onboarding.FirstFragmentFieldInjector.injectCallbacks(onboardingHomeFragment, activityCImpl.activityOnboardingNavigator());
    }

    @Override
    public void inject(OnboardingIntroFragment onboardingIntroFragment) {
      onboarding.SecondFragmentFieldInjector.injectCallbacks(onboardingIntroFragment, activityCImpl.activityOnboardingNavigator());
    }

    @Override
    public void inject(OnboardingLoginFragment onboardingLoginFragment) {
      onboarding.ThirdFragmentFieldInjector.injectCallbacks(onboardingLoginFragment, activityCImpl.activityOnboardingNavigator());
      onboarding.ThirdFragmentFieldInjector.injectActivityOwner(onboardingLoginFragment, new AppNavigator());
    }

    @Override
    public void inject(OnboardingNotificationsFragment onboardingNotificationsFragment) {
      // The notifications step gets the shared push manager, so choices made in onboarding go to
      // the same instance the settings view models use.
      onboarding.ActivityFieldInjector.injectViewModelOwner(onboardingNotificationsFragment, singletonCImpl.pushNotificationsManagerImplProvider.get());
      onboarding.ActivityFieldInjector.injectCallbacks(onboardingNotificationsFragment, activityCImpl.activityOnboardingNavigator());
    }

    @Override
    public void injectLoginHomeFragment(be.galtavia.login.LoginHomeFragment loginHomeFragment) {
      app.injection.LoginHomeFragmentFieldInjector.setLoginComponent(loginHomeFragment, activityCImpl.loginNavigator());
      app.injection.LoginHomeFragmentFieldInjector.setNavigator(loginHomeFragment, activityCImpl.activityNavigator());
    }

    @Override
    public void injectLoginFragment(be.galtavia.login.LoginFragment loginFragment) {
      app.injection.LoginFragmentFieldInjector.setLoginComponent(loginFragment, activityCImpl.loginNavigator());
      app.injection.LoginFragmentFieldInjector.setNavigator(loginFragment, activityCImpl.activityNavigator());
    }

    @Override
    public void injectRegisterFragment(be.galtavia.login.RegisterFragment registerFragment) {
      app.injection.RegisterFragmentFieldInjector.setLoginComponent(registerFragment, activityCImpl.loginNavigator());
      app.injection.RegisterFragmentFieldInjector.setNavigator(registerFragment, activityCImpl.activityNavigator());
    }

    @Override
    public void injectRegisterSuccessFragment(be.galtavia.login.RegisterSuccessFragment registerSuccessFragment) {
      app.injection.RegisterSuccessFragmentFieldInjector.setLoginComponent(registerSuccessFragment, activityCImpl.loginNavigator());
      app.injection.RegisterSuccessFragmentFieldInjector.setNavigator(registerSuccessFragment, activityCImpl.activityNavigator());
    }

    @Override
    public void injectPasswordResetFragment(be.galtavia.login.PasswordResetFragment passwordResetFragment) {
      app.injection.PasswordResetFragmentFieldInjector.setLoginComponent(passwordResetFragment, activityCImpl.loginNavigator());
      app.injection.PasswordResetFragmentFieldInjector.setNavigator(passwordResetFragment, activityCImpl.activityNavigator());
    }

    @Override
    public void injectPasswordResetSuccessFragment(be.galtavia.login.PasswordResetSuccessFragment passwordResetSuccessFragment) {
      app.injection.PasswordResetSuccessFragmentFieldInjector.setLoginComponent(passwordResetSuccessFragment, activityCImpl.loginNavigator());
      app.injection.PasswordResetSuccessFragmentFieldInjector.setNavigator(passwordResetSuccessFragment, activityCImpl.activityNavigator());
    }

    @Override
    public void inject(app.injection2.RadioListFragment radioListFragment) {
    }

    @Override
    public void injectPlayer(be.galtavia.audioplayer.AudioPlayerFragment audioPlayerFragment) {
      // The same controller instance as the audio service and the mini player view.
      app.player.PlayerCallbackInjectorKt.setPlayerCallback(audioPlayerFragment, singletonCImpl.mediaSessionAudioControllerProvider.get());
    }

    @Override
    public void inject(settings.ui.SettingsFragment settingsFragment) {
      settings.ui.FragmentFieldInjector.injectNavigator(settingsFragment, activityCImpl.activityNavigator());
      settings.ui.FragmentFieldInjector.injectSettingsStore(settingsFragment, new AppNavigator());
    }

    @Override
    public void inject2(app.election3.ElectionNotificationFragment electionNotificationFragment) {
      app.election3.NavigatorBinder.setNavigator(electionNotificationFragment, activityCImpl.activityNavigator());
    }

    @Override
    public void injectFragment(usersettings.UserSettingsHomeFragment userSettingsHomeFragment) {
      usersettings.FragmentFieldSetter.setWidget(userSettingsHomeFragment, new AppNavigator());
      usersettings.FragmentFieldSetter.setNavigator(userSettingsHomeFragment, activityCImpl.activityNavigator());
      usersettings.FragmentFieldSetter.setSettingsStore(userSettingsHomeFragment, singletonCImpl.trackerClientProvider.get());
      usersettings.FragmentFieldSetter.setCallbacks(userSettingsHomeFragment, activityCImpl.userSettingsNavigator());
    }

    @Override
    public void injectService(usersettings.MyProfileFragment myProfileFragment) {
      usersettings.ActivityFieldSetter.setNavigator(myProfileFragment, activityCImpl.activityNavigator());
      usersettings.ActivityFieldSetter.setCallbacks(myProfileFragment, activityCImpl.userSettingsNavigator());
    }

    @Override
    public void inject(usersettings.DeleteAccountFragment deleteAccountFragment) {
      usersettings.FragmentFieldInjector.injectFactory(deleteAccountFragment, activityCImpl.userSettingsNavigator());
      usersettings.FragmentFieldInjector.injectNavigator(deleteAccountFragment, activityCImpl.activityNavigator());
    }

    @Override
    public void injectUserSettings(be.galtavia.usersettings.ui.PasswordChangeFragment passwordChangeFragment) {
      usersettings.UserSettingsFieldSetter.setNavigator(passwordChangeFragment, activityCImpl.activityNavigator());
    }

    @Override
    public void injectNewslettersFragment(be.galtavia.newsletters.ui.NewslettersFragment newslettersFragment) {
      app.newsletters2.ActivityFieldSetter.injectNavigator(newslettersFragment, activityCImpl.activityNavigator());
    }

    /**
     * Delegates to the activity component, so a fragment's view models are resolved against the
     * same key map as its activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Views inside this fragment are built with the root and activity components.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityCImpl);
    }
  }

  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FragmentComponentBase build() {
      // build fails unless view() was called first.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityCImpl);
    }
  }

  private static final class ViewWithFragmentCImpl extends FragmentComponentBase {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void bindErrorView(ErrorView errorView) {
      ErrorViewBindings.setNavigator(errorView, activityCImpl.activityNavigator());
      ErrorViewBindings.setListener(errorView, new ConnectivityHelper(singletonCImpl.context()));
    }
  }

  private static final class ViewCBuilder implements ViewComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ComponentBase build() {
      // build fails unless view() was called first.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl);
    }
  }

  private static final class ViewCImpl extends ComponentBase {
    private final SingletonCImpl singletonCImpl;

    private ViewCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectPlayer(MiniAudioPlayerView miniAudioPlayerView) {
      // The mini player view gets the shared controller, the one the audio service and the player
      // fragment also use.
      ComponentBinder.setController(miniAudioPlayerView, singletonCImpl.mediaSessionAudioControllerProvider.get());
    }
  }

  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponentBase build() {
      // Both the saved state handle and the lifecycle have to be set before build, or it throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, savedStateHandle);
    }
  }

  private static final class ViewModelCImpl extends ViewModelComponentBase {
    private final SingletonCImpl singletonCImpl;

    /**
     * One handle per view model component, given to the news feed, settings and zip code
     * notification view models it creates.
     */
    private final SavedStateHandle savedStateHandle;

    private ViewModelCImpl(SingletonCImpl singletonCImpl, SavedStateHandle savedStateHandle) {
      this.singletonCImpl = singletonCImpl;
      this.savedStateHandle = savedStateHandle;
    }

    /**
     * Builds the map on every call. Each entry's Provider makes a new view model with new use
     * cases, while singleton repositories such as the account repository are shared.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<Class<?>, Provider<ViewModel>>newMapBuilder(5).put(MandatoryFieldsViewModel.class, new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // One repository instance feeds all four use cases.
          UserAccountRepositoryImpl repository = singletonCImpl.userAccountRepositoryImplProvider.get();
          return new MandatoryFieldsViewModel(new DeleteUserAccountUseCase(repository), new GetUserAccountUseCase(repository), new LogoutUserUseCase(repository), new SetUserAccountMandatoryFieldUseCase(repository));
        }
      }).put(UserLoginViewModel.class, new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          return new UserLoginViewModel(singletonCImpl.userAccountRepositoryImplProvider.get());
        }
      }).put(HomeViewModel.class, new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          return new HomeViewModel(singletonCImpl.graphMenuUseCase(), singletonCImpl.userAccountRepositoryImplProvider.get(), new DeepLinkParser(), new AppNavigator());
        }
      }).put(ThemeStyleViewModel.class, new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          return new ThemeStyleViewModel(new ThemeStyleSource(singletonCImpl.localPreferencesHelperImplProvider.get()));
        }
      }).put(be.galtavia.epg.EpgViewModel.class, new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          return new be.galtavia.epg.EpgViewModel(new app.filter.DayFilterFactory(), new app.filter.GetChannelFilterUseCase(new VelvaTiaRepositoryImpl(VelvaTiaFactory.Companion.createChannelsRepository(singletonCImpl.parsingRequestFactory(), VelvaTiaFactory.Companion.createRemoteService(singletonCImpl.apiClient())))), new app.filter.GetTvShowsUseCase(singletonCImpl.schedulingRepository(), new app.metadata3.GetEpgMetadataUseCase(singletonCImpl.metadataSource())));
        }
      }).put(app.injection2.RadioListViewModel.class, new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          return new app.injection2.RadioListViewModel(singletonCImpl.getRadioLiveListUseCase(), new app.metadata3.GetRadioLiveMetadataUseCase(singletonCImpl.metadataSource()), new app.tracking.TrackScreenUseCase(singletonCImpl.trackerClientProvider.get()));
        }
      }).put(OnePlusXTrackerDelegate.OnePlusXViewModel.class, new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          return new OnePlusXTrackerDelegate.OnePlusXViewModel(singletonCImpl.onePlusXTrackerProvider.get());
        }
      }).put(app.injection.LoginWizardViewModel.class, new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          return new app.injection.LoginWizardViewModel(singletonCImpl.userAccountRepositoryImplProvider.get());
        }
      }).put(be.galtavia.login.LoginHomeViewModel.class, new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          return new be.galtavia.login.LoginHomeViewModel(userAccountSocialLoginUseCase(), singletonCImpl.trackerClientProvider.get());
        }
      }).put(be.galtavia.login.LoginViewModel.class, new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          UserAccountRepositoryImpl repository = singletonCImpl.userAccountRepositoryImplProvider.get();
          // loginUseCase is built once and used twice: directly by the view model, and inside the
          // consent login use case.
          login.UserAccountLoginUseCase loginUseCase = new login.UserAccountLoginUseCase(repository, new elvinex.consent.GetElviNexConsentsUseCase(repository));
          return new be.galtavia.login.LoginViewModel(singletonCImpl.trackerClientProvider.get(), loginUseCase, new login.UserAccountConsentLoginUseCase(repository, new elvinex.consent.DisconnectedElviNexConsentsUpdateUseCase(repository), loginUseCase));
        }
      }).put(be.galtavia.login.RegisterViewModel.class, new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          UserAccountRepositoryImpl repository = singletonCImpl.userAccountRepositoryImplProvider.get();
          // Receives both trackers: the shared AnalyticsTracker and the app-wide TrackerClient.
          return new be.galtavia.login.RegisterViewModel(new app.register.UserAccountRegisterUseCase(repository, new elvinex.consent.DisconnectedElviNexConsentsUpdateUseCase(repository), new registration.FinalizeRegistrationUseCase(repository)), userAccountSocialLoginUseCase(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.trackerClientProvider.get());
        }
      }).put(be.galtavia.login.RegisterSuccessViewModel.class, new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          return new be.galtavia.login.RegisterSuccessViewModel(new app.useraccount.resendregistration.ResendRegistrationEmailUseCase(singletonCImpl.userAccountRepositoryImplProvider.get()));
        }
      }).put(be.galtavia.newsfeed.NewsFeedViewModel.class, new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          return new be.galtavia.newsfeed.NewsFeedViewModel(new be.galtavia.newsfeed.ArticlePagingSourceFactory(newsfeed.NewsfeedFactory.Companion.createRepository(singletonCImpl.parsingRequestFactory(), newsfeed.NewsfeedFactory.Companion.createNewsfeedRemoteService(singletonCImpl.apiClient()))), singletonCImpl.settingsRepositoryImplProvider.get(), new app.metadata3.GetNewsFeedMetadataUseCase(singletonCImpl.metadataSource()), savedStateHandle, singletonCImpl.gemiusAnalyticsProvider.get(), singletonCImpl.onePlusXTrackerProvider.get(), singletonCImpl.trackerClientProvider.get());
        }
      }).put(article.search.ArticleSearchViewModel.class, new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          return new article.search.ArticleSearchViewModel(singletonCImpl.pageUseCase(), new search.SearchArticleUseCase(app.search2.SearchRepositoryFactory.create(singletonCImpl.parsingRequestFactory(), app.search2.SearchRemoteServiceFactory.create(singletonCImpl.apiClient()))));
        }
      }).put(be.galtavia.login.PasswordResetViewModel.class, new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          return new be.galtavia.login.PasswordResetViewModel(new app.useraccount.resetpassword.ResetPasswordUseCase(singletonCImpl.userAccountRepositoryImplProvider.get()));
        }
      }).put(settings.ui.SettingsViewModel.class, new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // One push manager reference backs the four notification use cases that take it; the
          // election flag reads the config provider instead.
          PushNotificationsManagerImpl push = singletonCImpl.pushNotificationsManagerImplProvider.get();
          return new settings.ui.SettingsViewModel(savedStateHandle, new notifications2.IsElectionNotificationsEnabled(singletonCImpl.configProvider.get()), new notifications2.ObserveNotificationsEnabled(push), new notifications2.ObserveNotificationChannels(push), new notifications2.SetNotificationChannel(push), new notifications2.SetNotificationsEnabled(push), new ThemeStyleSource(singletonCImpl.localPreferencesHelperImplProvider.get()), new userpreferences.ThemeStyleSaver(singletonCImpl.localPreferencesHelperImplProvider.get()), new LogEvent(singletonCImpl.trackerClientProvider.get()));
        }
      }).put(app.election3.ElectionNotificationViewModel.class, new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // Observing and setting the election config go through the same push manager, so a value
          // set here is what the observer later sees from that instance.
          PushNotificationsManagerImpl push = singletonCImpl.pushNotificationsManagerImplProvider.get();
          return new app.election3.ElectionNotificationViewModel(new notifications2.ObserveElectionConfig(push), new notifications2.SetElectionConfig(push));
        }
      }).put(be.galtavia.features.zipcode.notifications.ZipCodeNotificationsSearchViewModel.class, new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          return new be.galtavia.features.zipcode.notifications.ZipCodeNotificationsSearchViewModel(savedStateHandle, new galbezo.SearchZipCodeUseCase(app.search2.SearchModule.Companion.createSearchRepository(singletonCImpl.parsingRequestFactory(), app.search2.SearchModule.Companion.createSearchRemoteService(singletonCImpl.apiClient()))));
        }
      }).put(be.galtavia.features.zipcode.elections.ZipCodeElectionsSearchViewModel.class, new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // The get and add history use cases share this one cache.
          be.galtavia.usecases.galbezo.cache.SearchZipCodeHistoryCache history = singletonCImpl.searchZipCodeHistoryCacheProvider.get();
          return new be.galtavia.features.zipcode.elections.ZipCodeElectionsSearchViewModel(new galbezo.SearchZipCodeUseCase(app.search2.SearchModule.Companion.createSearchRepository(singletonCImpl.parsingRequestFactory(), app.search2.SearchModule.Companion.createSearchRemoteService(singletonCImpl.apiClient()))), new galbezo.GetZipCodeHistoryUseCase(history), new galbezo.AddZipCodeToHistoryUseCase(history));
        }
      }).put(election.liveupdate.ElectionLiveUpdatesViewModel.class, new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // Combines a new pageUseCase() and an ElectionWidgetMapper on the application context
          // with the preferences, consent, tracker and session singletons.
          return new election.liveupdate.ElectionLiveUpdatesViewModel(new app.election2.GetElectionLiveUpdatesUseCase(singletonCImpl.pageUseCase(), new ElectionWidgetMapper(singletonCImpl.context())), new ThemeStyleSource(singletonCImpl.localPreferencesHelperImplProvider.get()), new app.election2.ConsentUrlUseCase(singletonCImpl.consentManagerDidomiImplProvider.get()), new app.tracking.TrackScreenUseCase(singletonCImpl.trackerClientProvider.get()), new tracking.PauseTrackingUseCase(singletonCImpl.sessionControllerProvider.get()));
        }
      }).put(usersettings.UserSettingsViewModel.class, new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          UserAccountRepositoryImpl repository = singletonCImpl.userAccountRepositoryImplProvider.get();
          return new usersettings.UserSettingsViewModel(repository, new elvinex.consent.GetElviNexConsentsUseCase(repository), new elvinex.consent.SetAccountConsentUseCase(repository), new LogoutUserUseCase(repository));
        }
      }).put(usersettings.MyProfileViewModel.class, new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          return new usersettings.MyProfileViewModel(new useraccount.profile.UserAccountUpdateProfileUseCase(singletonCImpl.userAccountRepositoryImplProvider.get()));
        }
      }).put(usersettings.DeleteAccountViewModel.class, new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          return new usersettings.DeleteAccountViewModel(new DeleteUserAccountUseCase(singletonCImpl.userAccountRepositoryImplProvider.get()));
        }
      }).put(be.galtavia.usersettings.ui.PasswordChangeViewModel.class, new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          return new be.galtavia.usersettings.ui.PasswordChangeViewModel(new app.useraccount.UserAccountUpdatePasswordUseCase(singletonCImpl.userAccountRepositoryImplProvider.get()));
        }
      }).put(be.galtavia.newsletters.ui.NewslettersViewModel.class, new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // The newsletters service is built on callFactory() and the shared Moshi, like the other
          // Retrofit services.
          return new be.galtavia.newsletters.ui.NewslettersViewModel(new app.newsletters.NewslettersRepository(singletonCImpl.parsingRequestFactory(), network2.NewslettersServiceFactory.provide(network2.NewslettersRetrofitFactory.provide(singletonCImpl.callFactory(), singletonCImpl.moshiProvider.get())), new UserAccountIdProvider(singletonCImpl.userAccountRepositoryImplProvider.get())));
        }
      }).build();
    }

    /**
     * A shared recipe for the login home and register view models. Each call builds a new use case
     * with two consent use cases over the one account repository.
     */
    useraccount.UserAccountSocialLoginUseCase userAccountSocialLoginUseCase() {
      UserAccountRepositoryImpl repository = singletonCImpl.userAccountRepositoryImplProvider.get();
      return new useraccount.UserAccountSocialLoginUseCase(repository, new elvinex.consent.GetElviNexConsentsUseCase(repository), new elvinex.consent.DisconnectedElviNexConsentsUpdateUseCase(repository));
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No assisted view models are registered, so this map is always empty.
      return Collections.<Class<?>, Object>emptyMap();
    }
  }
}
