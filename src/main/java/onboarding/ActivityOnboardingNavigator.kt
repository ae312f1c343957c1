/*
 * Runs a fixed sequence of onboarding pages inside the activity's content container by answering
 * the ViewCallbacks calls. onLoading replaces the current page with the page mapped after it and
 * pushes a back-stack entry, onSuccess pops one entry, and close logs a tracker event and then
 * finishes the activity. The page order comes from the companion's nextFragments map, read through
 * getCurrentFragmentClass; a page with no successor counts as the last page. onError adds the home
 * page when the container is empty, and otherwise pops back to the first page. The activity must
 * be a FragmentActivity, or the cast made at construction fails.
 */
package onboarding

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.di2.ViewIds
import tracker.TrackerClient

public class ActivityOnboardingNavigator(
  private val activity: Activity,
  private val trackerClient: TrackerClient,
) : ViewCallbacks {
  private val fragmentManager: FragmentManager =
      (activity as FragmentActivity).supportFragmentManager

  override fun close(): Unit {
    // A page that still has a successor means the user left early (tutorial_cancel); the last page
    // or an empty container counts as tutorial_complete.
    val eventName = if (getCurrentFragmentClass() != null) {
      "tutorial_cancel"
    } else {
      "tutorial_complete"
    }
    val eventValues = mutableMapOf(
      "name" to "onboarding",
      "screen_name" to "onboarding",
    )
    trackerClient.logEvent(eventName, eventValues)
    activity.finish()
  }

  override fun onError(): Unit {
    val currentFragment = fragmentManager.findFragmentById(CONTAINER_ID)
    if (currentFragment == null) {
      val eventValues = mutableMapOf(
        "name" to "onboarding",
        "screen_name" to "onboarding",
      )
      trackerClient.logEvent("tutorial_begin", eventValues)
      val transaction = fragmentManager.beginTransaction()
      transaction.add(CONTAINER_ID, OnboardingHomeFragment::class.java, null)
      transaction.setReorderingAllowed(true)
      transaction.commit()
    } else {
      // Popping every entry returns the user to the page that was showing before the first
      // onLoading.
      popToFirst()
    }
  }

  override fun onLoading(): Unit {
    val nextFragmentClass = getCurrentFragmentClass()
    // On the last page (login), "next" ends the flow instead of navigating.
    if (nextFragmentClass == null) {
      close()
    } else {
      val transaction = fragmentManager.beginTransaction()
      // Recording the replace lets onSuccess and the back button return to this page.
      transaction.addToBackStack(null)
      transaction.replace(CONTAINER_ID, nextFragmentClass, null)
      transaction.setReorderingAllowed(true)
      transaction.commit()
    }
  }

  override fun onSuccess(): Unit {
    fragmentManager.popBackStack()
  }

  public fun popToFirst(): Unit {
    if (fragmentManager.backStackEntryCount > 0) {
      val firstEntry = fragmentManager.getBackStackEntryAt(0)
      // Popping the oldest entry inclusively clears the whole stack, e.g. home→notifications→intro
      // has two entries and popping entry 0 restores home.
      fragmentManager.popBackStack(firstEntry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
  }

  public fun getCurrentFragmentClass(): Class<out Fragment>? {
    val currentFragment = fragmentManager.findFragmentById(CONTAINER_ID)
    // Lookup uses the exact runtime class, so a subclass of a listed page has no successor.
    return if (currentFragment != null) nextFragments[currentFragment::class.java] else null
  }

  public companion object {
    private val CONTAINER_ID: Int = ViewIds.content

    // Each onboarding page mapped to the page that follows it
    private val nextFragments: Map<Class<out Fragment>, Class<out Fragment>> =
        listOf<Class<out Fragment>>(
          OnboardingHomeFragment::class.java,
          OnboardingNotificationsFragment::class.java,
          OnboardingIntroFragment::class.java,
          OnboardingLoginFragment::class.java,
        ).zipWithNext().toMap()
  }
}
