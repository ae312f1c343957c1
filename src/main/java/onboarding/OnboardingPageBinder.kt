/*
 * Fills one onboarding page by inflating a content layout into the page's content container,
 * setting its illustration and linking its buttons to the navigator. When showToolbar is true, a
 * close menu item calls close; the previous button calls onSuccess (pop one page) and the next
 * button calls onLoading (advance). Views that are missing from the layout are skipped, except for
 * the content container.
 */
package onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import app.di2.MenuIds
import app.di2.ViewIds

public open class OnboardingPageBinder(
  view: View,
  navigator: ViewCallbacks,
  layout: Int,
  illustrationRes: Int,
  showToolbar: Boolean = true,
) {
  init {
    if (showToolbar) {
      // Nullable lookup, so layouts without a toolbar are skipped silently.
      val toolbar: Toolbar? = view.findViewById<Toolbar?>(ViewIds.toolbar)
      if (toolbar != null) {
        toolbar.inflateMenu(MenuIds.login_toolbar)
        toolbar.setOnMenuItemClickListener { menuItem ->
          var isHandled = false
          if (menuItem.itemId == ViewIds.close) {
            navigator.close()
            isHandled = true
          }
          // Items other than close return false, which leaves them to other handlers.
          isHandled
        }
      }
    }
    val content: ViewGroup = view.findViewById(ViewIds.content)
    // attachToRoot true adds the page-specific layout directly into the container.
    LayoutInflater.from(content.context).inflate(layout, content, true)
    view.findViewById<ImageView>(ViewIds.illustration)?.setImageResource(illustrationRes)
    // The previous button pops one back-stack entry through the navigator, returning to the
    // earlier page.
    view.findViewById<View>(ViewIds.previous_button)?.setOnClickListener {
      navigator.onSuccess()
    }
    view.findViewById<View>(ViewIds.next_button)?.setOnClickListener { navigator.onLoading() }
  }
}
