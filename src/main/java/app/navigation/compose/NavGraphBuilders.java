/*
 * Adds dialog and composable destinations to a NavGraphBuilder. Each builder method asks the
 * builder's navigator provider for the matching navigator and creates a destination bound to it
 * and the given content. It then sets the route, adds every named argument and deep link in list
 * order, and registers the destination with the builder. The $default variants fill skipped
 * parameters according to a bit mask before delegating.
 */
package app.navigation.compose;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.DialogProperties;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDeepLink;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraphBuilder;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class NavGraphBuilders {

  public static final void dialog(NavGraphBuilder builder,
      String route,
      List<NamedNavArgument> arguments,
      List<NavDeepLink> deepLinks,
      DialogProperties dialogProperties,
      Function3<? super NavBackStackEntry, ? super Composer, ? super Integer, Unit> content) {
    // The navigator is looked up by class in the builder's provider rather than passed in.
    NavDestination destination = new DialogNavigator.Destination(builder.getProvider().getNavigator(DialogNavigator.class), dialogProperties, content);
		destination.setRoute(route);

    for(NamedNavArgument nValue : arguments) {
			destination.addArgument(nValue.getName(), nValue.getArgument());
    }

    for(NavDeepLink deepLink : deepLinks) {
			destination.addDeepLink(deepLink);
    }

		// Registering last means the destination is added with its route, arguments and deep links
		// already in place.
		builder.addDestination(destination);
  }

  // Each set bit of mask leaves the matching argument at its default value.
  public static void dialog$default(NavGraphBuilder builder, String route, List arguments, List deepLinks, DialogProperties dialogProperties, Function3 content, int mask, Object marker) {
    // Bit 1 (the route) has no default here. Example: mask 6 replaces arguments and deepLinks with
    // empty lists but keeps the caller's dialogProperties; mask 8 alone swaps in a new
    // DialogProperties().
    if ((mask & 2) != 0) {
      arguments = CollectionsKt.emptyList();
    }

    if ((mask & 4) != 0) {
      deepLinks = CollectionsKt.emptyList();
    }

    if ((mask & 8) != 0) {
      dialogProperties = new DialogProperties();
    }

    dialog(builder, route, arguments, deepLinks, dialogProperties, content);
  }

  public static final void composable(NavGraphBuilder builder, String route, List<NamedNavArgument> arguments, List<NavDeepLink> deepLinks,
      Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> enterTransition,
      Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> exitTransition,
      Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> popEnterTransition,
      Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> popExitTransition,
      Function4<? super AnimatedContentScope, ? super NavBackStackEntry, ? super Composer, ? super Integer, Unit> content) {
    ComposableNavigator.Destination destination = new ComposableNavigator.Destination(builder.getProvider().getNavigator(ComposableNavigator.class), (Function4) content);
		destination.setRoute(route);

    for(NamedNavArgument nValue : arguments) {
			destination.addArgument(nValue.getName(), nValue.getArgument());
    }

    for(NavDeepLink deepLink : deepLinks) {
			destination.addDeepLink(deepLink);
    }

		// Transitions are set after arguments and deep links; any of them may be null when the
		// caller leaves it out.
		destination.setEnterTransition(enterTransition);
		destination.setExitTransition(exitTransition);
		destination.setPopEnterTransition(popEnterTransition);
		destination.setPopExitTransition(popExitTransition);
		builder.addDestination(destination);
  }

  // Each set bit of mask leaves the matching argument at its default value;
  // the pop transitions default to the enter and exit transitions.
  public static void composable$default(NavGraphBuilder builder, String route, List arguments, List deepLinks, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function4 content, int mask, Object marker) {
		List argList;
		List deepList;
		Function1 enter;
		Function1 exit;
		if ((mask & 2) != 0) {
			argList = CollectionsKt.emptyList();
		} else {
			argList = arguments;
		}

		if ((mask & 4) != 0) {
			deepList = CollectionsKt.emptyList();
		} else {
			deepList = deepLinks;
		}

		// A skipped enter or exit transition becomes null rather than some default animation.
		if ((mask & 8) != 0) {
			enter = null;
		} else {
			enter = enterTransition;
		}

		if ((mask & 16) != 0) {
			exit = null;
		} else {
			exit = exitTransition;
		}

		// The pop defaults use the resolved enter and exit, not the raw parameters. Example: mask
		// 40 (8 and 32) makes enter null and so popEnter null too; mask 32 alone copies the
		// caller's enterTransition into popEnter.
		composable(builder,
				route,
				argList,
				deepList,
				enter,
				exit,
				(mask & 32) != 0 ? enter : popEnterTransition,
				(mask & 64) != 0 ? exit : popExitTransition,
				content);
  }
}
