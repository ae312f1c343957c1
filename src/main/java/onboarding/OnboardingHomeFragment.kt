/*
 * First onboarding page, which puts the home content and the smartphone illustration into the
 * shared onboarding layout, with no toolbar close item, and ignores the back button.
 */
package onboarding

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.di2.DrawableResources
import app.di2.LayoutIds
import app.ui2.applyTransitions
import javax.inject.Inject

public class OnboardingHomeFragment : FirstFragmentBase(LayoutIds.onboarding_fragment) {
  @Inject
  public lateinit var navigator: ViewCallbacks

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    applyTransitions()
    // Tied to this fragment's lifecycle, so back is consumed only while home is started; once a
    // later page replaces it, back pops normally.
    requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true)
        {
      public override fun handleOnBackPressed() {
        // do nothing
      }
    })
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // false skips the toolbar menu, so this page offers no close action.
    OnboardingPageBinder(view, navigator,
        LayoutIds.onboarding_home_content, DrawableResources.illustration_smartphone, false)
  }
}
