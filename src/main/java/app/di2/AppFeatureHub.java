/*
 * Combines a large set of fragment injector interfaces, Hilt's FragmentComponent marker and Hilt's
 * fragment view-model and view-builder entry points into one abstract type with an empty body.
 * Whatever concrete class extends it supplies each abstract method these 33 interfaces declare,
 * and its instances can be cast to each of them.
 */
package app.di2;

import app.articledetail.di.ArticleDetailDialogInjector;
import app.articledetail.di.ArticleDetailFragmentInjector;
import app.deeplink.FragmentInjector;
import app.epg.EpgDayFragmentInjector;
import app.epg.EpgFragmentInjector;
import app.injection.LoginDisclaimerFragmentInjector;
import app.injection.LoginFragmentInjector;
import app.injection.LoginHomeFragmentInjector;
import app.injection.PasswordResetFragmentInjector;
import app.injection.RegisterFragmentInjector;
import app.injection.RegisterSuccessFragmentInjector;
import app.navigation.NavigationFragmentInjector;
import app.navigation.WebViewFragmentInjector;
import app.newsletters2.NewslettersFragmentInjector;
import app.player.PlayerFragmentInjector;
import be.galtavia.newsfeed.FragmentInjectable;
import common.CommonFragmentInjector;
import content.ContentFragmentInjector;
import media.MediaFragmentInjector;
import onboarding.SecondFragmentInjector;
import onboarding.FirstFragmentInjector;
import onboarding.ThirdFragmentInjector;
import pages.PageFragmentInjector;
import settings.ui.SettingsFragmentInjector;
import usersettings.AccountSettingsFragmentInjector;
import usersettings.NotificationSettingsFragmentInjector;
import usersettings.PasswordChangeFragmentInjector;
import usersettings.UserSettingsFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Two supertypes share the simple name FragmentInjector. The one from app.deeplink comes in
 * through the import, so the one from the onboarding package has to be written with its package
 * name, since Java cannot import both by simple name. If both declare a method with the same
 * signature, one implementation in the subclass satisfies both, and the build fails if their
 * return types cannot be reconciled.
 */
public abstract class AppFeatureHub implements CommonFragmentInjector, ArticleDetailFragmentInjector, ArticleDetailDialogInjector, PlayerFragmentInjector, NavigationFragmentInjector, WebViewFragmentInjector, EpgFragmentInjector, EpgDayFragmentInjector, PageFragmentInjector, LoginFragmentInjector, LoginHomeFragmentInjector, RegisterFragmentInjector, PasswordResetFragmentInjector, LoginDisclaimerFragmentInjector, RegisterSuccessFragmentInjector, FragmentInjector, FragmentInjectable, NewslettersFragmentInjector, ContentFragmentInjector, SecondFragmentInjector, FirstFragmentInjector, ThirdFragmentInjector, onboarding.FragmentInjector, MediaFragmentInjector, SettingsFragmentInjector, UserSettingsFragmentInjector, PasswordChangeFragmentInjector, AccountSettingsFragmentInjector, NotificationSettingsFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
}
