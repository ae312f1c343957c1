/*
 * Puts the Compose settings screen inside a fragment and links its two click callbacks to the
 * injected navigation objects. The view model belongs to the fragment, while the Compose view
 * lasts only as long as the fragment's view.
 */
package settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.deeplink.NavigationCommands
import be.galtavia.navigation.Navigator
import javax.inject.Inject

class SettingsFragment : Hilt_SettingsFragmentBase() {

	@Inject
	lateinit var oldNavigator: Navigator
	@Inject
	lateinit var navigator: NavigationCommands

	/**
	 * viewModels() scopes this to the fragment, so the same instance is reused when the view is
	 * recreated.
	 */
	private val viewModel: SettingsViewModel by viewModels()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = ComposeView(requireContext()).apply {
		// The composition is disposed when the fragment's view is destroyed, even if the fragment
		// stays on the back stack.
		setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
		setContent {
			SettingsScreen(
				viewModel = viewModel,
				onCookieClick = { oldNavigator.observeState(viewLifecycleOwner) },
				onConfigureElectionNotifications = { navigator.navigateBackFromFragment(this@SettingsFragment) }
			)
		}
	}
}
