/*
 * Asks the user in a modal dialog whether to enable notifications, and returns the answer as
 * fragment result "notifications_dialog" under the boolean "enable_notifications".
 * OnboardingNotificationsFragment listens for that result.
 */
package onboarding

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.di2.StringIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder

public class NotificationsDialogFragment : DialogFragment() {
  public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // The fragment flag and the builder flag together block back presses and outside touches, so
    // the dialog closes only through its two buttons, and each button sends a result.
    isCancelable = false
    return MaterialAlertDialogBuilder(requireContext())
        .setTitle(StringIds.onboarding_notifications_dialog_title)
        .setMessage(StringIds.onboarding_notifications_dialog_message)
        .setPositiveButton(StringIds.onboarding_notifications_dialog_accept) { _, _ ->
          sendResult(true)
        }
        .setNegativeButton(StringIds.onboarding_notifications_dialog_decline) { _, _ ->
          sendResult(false)
        }
        .setCancelable(false)
        .create()
  }

  private fun sendResult(enable: Boolean): Unit {
    val data = Bundle(1)
    data.putBoolean("enable_notifications", enable)
    // Delivered through this fragment's parent FragmentManager, the one the dialog was shown on,
    // to the listener registered under the same key.
    setFragmentResult("notifications_dialog", data)
  }

  public companion object {
    public fun newInstance(): NotificationsDialogFragment {
      return NotificationsDialogFragment()
    }
  }
}
