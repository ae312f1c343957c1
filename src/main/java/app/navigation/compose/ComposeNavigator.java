/*
 * Navigator registered under the name "navigation" that produces ComposeDestination graphs instead
 * of plain NavGraph instances. Each such graph can carry four transition functions, for entering,
 * exiting and their pop counterparts. Each function maps an AnimatedContentTransitionScope over
 * back stack entries to an EnterTransition or ExitTransition.
 */
package app.navigation.compose;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.Navigator;
import androidx.navigation.NavigatorProvider;

import kotlin.jvm.functions.Function1;

@Navigator.Name("navigation")
public final class ComposeNavigator extends NavGraphNavigator {

  public ComposeNavigator(NavigatorProvider provider) {
    super(provider);
  }

  @Override
  public NavGraph createDestination() {
		// Every graph created through this navigator is a ComposeDestination, so its transitions
		// can be read after a cast.
		return new ComposeDestination(this);
  }

  public static final class ComposeDestination extends NavGraph {
		/**
		 * All four start null and have no setters here; code assigns the public fields directly,
		 * and a null getter result means no transition was set.
		 */
		public Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> enterTransition;
    public Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> exitTransition;
    public Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> popEnterTransition;
    public Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> popExitTransition;

    public ComposeDestination(Navigator<? extends NavGraph> navigator) {
			super(navigator);
    }

    public final Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> getEnterTransition() {
      return this.enterTransition;
    }

    public final Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> getExitTransition() {
      return this.exitTransition;
    }

    public final Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> getPopEnterTransition() {
      return this.popEnterTransition;
    }

    public final Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> getPopExitTransition() {
      return this.popExitTransition;
    }
  }
}
