/*
 * Final onboarding page, which offers login and hides the login card once the view model reports
 * the user as logged in. Tapping login starts the app's login screen and closes onboarding;
 * because this page has no successor, that close is logged as completion.
 */
package onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.deeplink.NavigationCommands
import app.di2.DrawableResources
import app.di2.LayoutIds
import app.di2.ViewIds
import app.ui2.applyTransitions
import javax.inject.Inject

public class OnboardingLoginFragment : ThirdFragmentBase(LayoutIds.onboarding_fragment) {
  private val viewModel : UserLoginViewModel by viewModels()

  @Inject
  public lateinit var onboardingNavigator: ViewCallbacks

  @Inject
  public lateinit var navigator: NavigationCommands

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    applyTransitions()
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val contentHolder = LoginContentHolder(view, onboardingNavigator)
    contentHolder.loginButton.setOnClickListener {
      navigator.openLoginFromFragment(this)
      // Closing after starting login finishes the onboarding activity, so the user does not return
      // to it.
      onboardingNavigator.close()
    }
    // Observed on the view lifecycle, so the observer is dropped with the view and is attached
    // again on each onViewCreated.
    viewModel.isLoggedIn.observe(viewLifecycleOwner) { isLoggedIn ->
      contentHolder.loginCard.visibility = if (isLoggedIn) View.GONE else View.VISIBLE
    }
  }

  /**
   * Adds the two login views; the layout must contain both ids, since the non-null fields do not
   * accept a missing view.
   */
  public class LoginContentHolder(view: View, navigator: ViewCallbacks) :
      OnboardingPageBinder(view, navigator, LayoutIds.onboarding_login_content,
      DrawableResources.illustration_login) {
    public val loginButton: View

    public val loginCard: View

    init {
      loginButton = view.findViewById<View>(ViewIds.login_button)
      loginCard = view.findViewById<View>(ViewIds.login_card)
    }
  }
}
