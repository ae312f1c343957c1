/*
 * Gathers many feature-specific injector interfaces, Hilt's ActivityComponent marker and several
 * Hilt entry-point interfaces into one abstract type that declares nothing of its own. A concrete
 * subclass must give a body to each abstract method these interfaces declare. An instance of that
 * subclass can then be cast to any of them, which is how Hilt entry points are reached from a
 * component.
 */
package app.di2;

import app.articledetail.di.ArticleDetailActivityInjector;
import app.deeplink.ActivityInjector;
import app.epg.EpgActivityInjector;
import app.injection.LoginActivityInjector;
import app.navigation.TopBarWebViewActivityInjector;
import app.navigation.WebViewActivityInjector;
import app.newsletters2.NewslettersActivityInjector;
import app.zipcode.ZipCodeActivityInjector;
import app.zipcode.elections.ZipCodeElectionsInjector;
import article.search.ArticleSearchInjector;
import be.galtavia.newsfeed.ActivityInjectable;
import election.liveupdate.LiveUpdateInjector;
import onboarding.OnboardingInjector;
import radio.RadioInjector;
import settings.ui.SettingsActivityInjector;
import shared.SharedInjector;
import usersettings.PasswordChangeInjector;
import usersettings.UserSettingsInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Lists 25 supertypes, GeneratedComponent among them as in the other base classes of this package.
 * Adding or removing an interface here changes which casts on a subclass instance succeed.
 */
public abstract class AppComponentBase implements MainActivityInjector, ArticleDetailActivityInjector, WebViewActivityInjector, TopBarWebViewActivityInjector, EpgActivityInjector, ArticleSearchInjector, ZipCodeElectionsInjector, ZipCodeActivityInjector, LiveUpdateInjector, LoginActivityInjector, ActivityInjector, ActivityInjectable, NewslettersActivityInjector, OnboardingInjector, RadioInjector, SettingsActivityInjector, SharedInjector, PasswordChangeInjector, UserSettingsInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
}
