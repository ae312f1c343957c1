/*
 * Second onboarding page, which makes sure notifications are enabled before the flow moves on.
 * Tapping next reads the current enabled state once: if notifications are already enabled it
 * advances, and if not it asks through either the system permission request or
 * NotificationsDialogFragment. Both answers end in onNotificationsResultReceived, which turns
 * notifications on when the user agreed and then always advances through navigator.onLoading.
 */
package onboarding

import android.Manifest.permission
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.di2.DrawableResources
import app.di2.LayoutIds
import app.di2.ViewIds
import app.ui2.applyTransitions
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import pushmanager.PushNotificationsManager

public class OnboardingNotificationsFragment : FourthFragmentBase(LayoutIds.onboarding_fragment) {
  /**
   * Registered as a property initializer because the result launcher must be registered before the
   * fragment is created.
   */
  private val permissionLauncher: ActivityResultLauncher<String> =
      registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
    onNotificationsResultReceived(granted)
  }

  @Inject
  public lateinit var notificationHelper: PushNotificationsManager

  @Inject
  public lateinit var navigator: ViewCallbacks

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    applyTransitions()
    // Registered in onCreate so that a dialog answer is still received after the fragment is
    // recreated.
    setFragmentResultListener("notifications_dialog") { _, data ->
      val enable = data.getBoolean("enable_notifications")
      onNotificationsResultReceived(enable)
    }
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val contentHolder = NotificationsContentHolder(view, navigator)
    contentHolder.nextButton.setOnClickListener {
      viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        // first() takes only the current value of the flow, not later updates.
        val enabled = notificationHelper.observeNotificationsEnabled().first()
        if (!enabled) {
          // Ask for the runtime permission when it is required and missing, otherwise ask in a dialog
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
              view.context, permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_DENIED) {
            // For example, on API 31 the dialog is shown, and on API 33 with the permission denied
            // the system request is launched.
            val dialogFragment = NotificationsDialogFragment.newInstance()
            dialogFragment.show(parentFragmentManager, "enable_notifications")
          } else {
            permissionLauncher.launch(permission.POST_NOTIFICATIONS)
          }
        } else {
          navigator.onLoading()
        }
      }
    }
  }

  private fun onNotificationsResultReceived(enabled: Boolean): Unit {
    // Uses the fragment's scope rather than the view's, and waits until started, so an answer that
    // arrives while the permission prompt covers the page is handled once the page resumes.
    lifecycleScope.launchWhenStarted {
      // A decline leaves the setting unchanged, but the flow still advances.
      if (enabled) {
        notificationHelper.setNotificationsEnabled(true)
      }
      navigator.onLoading()
    }
  }

  /**
   * Skips the toolbar menu and looks up the page's own next button, which the layout must contain.
   */
  public class NotificationsContentHolder(view: View, navigator: ViewCallbacks) :
      OnboardingPageBinder(view, navigator, LayoutIds.onboarding_notifications_content,
      DrawableResources.illustration_notifications_example, false) {
    public val nextButton: View

    init {
      nextButton = view.findViewById<View>(ViewIds.notifications_next_button)
    }
  }

  public companion object
}
