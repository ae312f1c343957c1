/*
 * Follows the same flow as the plain web view activity, but on the top-bar base class and hosting
 * DefaultWebViewWithTopBarFragment. The URL extra written by createIntent is read back, a trailing
 * slash is stripped, and the fragment is added only on first creation. If the extra is missing,
 * the activity finishes.
 */
package be.galtavia.defaultwebview.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import app.navigation.TopBarWebViewActivityHiltBase
import app.theme.IdRes
import app.theme.LayoutRes
import java.net.URL

class DefaultWebViewWithTopBarActivity : TopBarWebViewActivityHiltBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.default_activity)

        with(intent.extras) {
            val url = this?.getSerializable(urlKey) as URL?
            if (url == null) {
                finish()
                return
            }
            // After recreation the fragment manager restores the fragment, so adding it again
            // would stack a second copy.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                    .add(IdRes.content, DefaultWebViewWithTopBarFragment.newInstance(url.toString().removeSuffix("/").toUri())).commit()
            }
        }
    }

    companion object {
        private const val urlKey = "UrlKey"

        fun createIntent(context: Context, url: URL): Intent {
            return Intent(context, DefaultWebViewWithTopBarActivity::class.java).putExtra(urlKey, url)
        }
    }
}
