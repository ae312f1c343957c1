package app.navigation.compose;

import androidx.navigation.d_2;

import az.d0_2;

import bz.s_2;

import c1.m_2;

import java.util.List;

import nz.l_2;
import nz.q_2;
import nz.r_2;

public final class NavGraphBuilders {

  /**
   * Builds a dialog destination for route and copies arguments, then deep links, onto it in list
   * order. Only then is it handed to builder, so it is complete when passed on.
   */
  public static final void dialog(y5.i_2 builder,
      String route,
      List<y5.c_2> arguments,
      List<androidx.navigation.g_2> deepLinks,
      n3.i_2 dialogProperties,
      q_2<? super d_2, ? super m_2, ? super Integer, d0_2> content) {
    androidx.navigation.i_2 destination = new DialogNavigator.Destination(builder.e().d(DialogNavigator.class), dialogProperties, content);
		destination.H(route);

    for(y5.c_2 nValue : arguments) {
			destination.f(nValue.a(), nValue.b());
    }

    for(androidx.navigation.g_2 deepLink : deepLinks) {
			destination.j(deepLink);
    }

		builder.c(destination);
  }

  // Each set bit of mask leaves the matching argument at its default value.
  public static void dialog$default(y5.i_2 builder, String route, List arguments, List deepLinks, n3.i_2 dialogProperties, q_2 content, int mask, Object marker) {
    // Only bits 2, 4 and 8 are read. Builder, route and content are always used as given, and
    // marker is ignored.
    if ((mask & 2) != 0) {
      arguments = s_2.m();
    }

    if ((mask & 4) != 0) {
      deepLinks = s_2.m();
    }

    if ((mask & 8) != 0) {
      dialogProperties = new n3.i_2(false, false, null, 7, null);
    }

    dialog(builder, route, arguments, deepLinks, dialogProperties, content);
  }

  /**
   * Same steps as dialog, with the four transitions set last. A null transition is stored as null.
   */
  public static final void composable(y5.i_2 builder, String route, List<y5.c_2> arguments, List<androidx.navigation.g_2> deepLinks,
      l_2<androidx.compose.animation.c_2<d_2>, androidx.compose.animation.f_2> enterTransition,
      l_2<androidx.compose.animation.c_2<d_2>, androidx.compose.animation.g_2> exitTransition,
      l_2<androidx.compose.animation.c_2<d_2>, androidx.compose.animation.f_2> popEnterTransition,
      l_2<androidx.compose.animation.c_2<d_2>, androidx.compose.animation.g_2> popExitTransition,
      r_2<? super x.b_2, ? super d_2, ? super m_2, ? super Integer, d0_2> content) {
    ComposableNavigator.Destination destination = new ComposableNavigator.Destination(builder.e().d(ComposableNavigator.class), (r_2) content);
		destination.H(route);

    for(y5.c_2 nValue : arguments) {
			destination.f(nValue.a(), nValue.b());
    }

    for(androidx.navigation.g_2 deepLink : deepLinks) {
			destination.j(deepLink);
    }

		destination.setEnterTransition(enterTransition);
		destination.setExitTransition(exitTransition);
		destination.setPopEnterTransition(popEnterTransition);
		destination.setPopExitTransition(popExitTransition);
		builder.c(destination);
  }

  // Each set bit of mask leaves the matching argument at its default value;
  // the pop transitions default to the enter and exit transitions.
  public static void composable$default(y5.i_2 builder, String route, List arguments, List deepLinks, l_2 enterTransition, l_2 exitTransition, l_2 popEnterTransition, l_2 popExitTransition, r_2 content, int mask, Object marker) {
		List argList;
		List deepList;
		l_2 enter;
		l_2 exit;
		if ((mask & 2) != 0) {
			argList = s_2.m();
		} else {
			argList = arguments;
		}

		if ((mask & 4) != 0) {
			deepList = s_2.m();
		} else {
			deepList = deepLinks;
		}

		// Bits 8 and 16 give null, so the destination has no enter or exit transition of its own.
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

		// The pop defaults copy the enter and exit values actually used, so they are null when bit
		// 8 or 16 is also set. Example: mask 38 (2 + 4 + 32) gives empty arguments, empty deep
		// links, and popEnterTransition equal to enterTransition.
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
