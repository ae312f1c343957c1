package app.navigation.compose;

import androidx.compose.animation.c_2;
import androidx.compose.animation.f_2;
import androidx.compose.animation.g_2;
import androidx.navigation.d_2;
import androidx.navigation.j_2;
import androidx.navigation.k_2;
import androidx.navigation.p_2;
import androidx.navigation.q_2;

import nz.l_2;

@p_2.b_2("navigation")
public final class ComposeNavigator extends k_2 {

  public ComposeNavigator(q_2 provider) {
    super(provider);
  }

  @Override
  public j_2 a() {
		return new ComposeDestination(this);
  }

  /**
   * Holds one destination's four transitions. Each field stays null until assigned, and each
   * getter returns the stored value, null included.
   */
  public static final class ComposeDestination extends j_2 {
		public l_2<c_2<d_2>, f_2> enterTransition;
    public l_2<c_2<d_2>, g_2> exitTransition;
    public l_2<c_2<d_2>, f_2> popEnterTransition;
    public l_2<c_2<d_2>, g_2> popExitTransition;

    public ComposeDestination(p_2<? extends j_2> navigator) {
			super(navigator);
    }

    public final l_2<c_2<d_2>, f_2> getEnterTransition() {
      return this.enterTransition;
    }

    public final l_2<c_2<d_2>, g_2> getExitTransition() {
      return this.exitTransition;
    }

    public final l_2<c_2<d_2>, f_2> getPopEnterTransition() {
      return this.popEnterTransition;
    }

    public final l_2<c_2<d_2>, g_2> getPopExitTransition() {
      return this.popExitTransition;
    }
  }
}
