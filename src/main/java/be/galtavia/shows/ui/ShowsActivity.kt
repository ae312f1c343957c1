/*
 * Shows a fixed web page in a screen with a toolbar by placing a DefaultWebViewFragment for
 * EMISSIONS_URL in the content container.
 */
package be.galtavia.shows.ui

import android.net.Uri
import android.os.Bundle
import app.theme.IdRes
import app.theme.LayoutRes
import be.galtavia.defaultwebview.ui.DefaultWebViewFragment
import toolbar.ToolbarActivity

class ShowsActivity : ToolbarActivity(LayoutRes.default_activity_with_toolbar) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation, so on recreation the restored fragment is kept instead of a
        // duplicate being added.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    IdRes.content,
                    DefaultWebViewFragment.newInstance(EMISSIONS_URL)
                )
                .commit()
        }
    }

    companion object {
        val EMISSIONS_URL = Uri.parse("https://www.broadcaster.example/webview/android/emissions")
    }
}
