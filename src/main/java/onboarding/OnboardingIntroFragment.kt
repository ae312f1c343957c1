/*
 * Third onboarding page, which binds the intro content and the audio/video illustration into the
 * shared layout with the default toolbar close item.
 */
package onboarding

import android.os.Bundle
import android.view.View
import app.di2.DrawableResources
import app.di2.LayoutIds
import app.ui2.applyTransitions
import javax.inject.Inject

public class OnboardingIntroFragment : SecondFragmentBase(LayoutIds.onboarding_fragment) {
  @Inject
  public lateinit var navigator: ViewCallbacks

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    applyTransitions()
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The default showToolbar is used, so the close menu item ends the flow through
    // navigator.close.
    OnboardingPageBinder(view, navigator,
        LayoutIds.onboarding_intro_content, DrawableResources.illustration_audio_video)
  }
}
