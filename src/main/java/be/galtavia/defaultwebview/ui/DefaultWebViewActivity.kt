/*
 * Opens a web page whose address arrives as a serialized URL extra. createIntent packs the URL,
 * and onCreate reads it back, strips a trailing slash and adds a DefaultWebViewFragment for the
 * resulting Uri. If the extra is missing, the activity finishes at once.
 */
package be.galtavia.defaultwebview.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import app.navigation.WebViewActivityHiltBase
import app.theme.IdRes
import app.theme.LayoutRes
import java.net.URL

class DefaultWebViewActivity : WebViewActivityHiltBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.default_activity)

        with(intent.extras) {
            val url = this?.getSerializable(urlKey) as URL?
            if (url == null) {
                finish()
                return
            }

            // The fragment is added only on first creation, because after recreation the fragment
            // manager restores it and adding again would stack a second copy.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                    .add(IdRes.content, DefaultWebViewFragment.newInstance(url.toString().removeSuffix("/").toUri()))
                    .commit()
            }
        }
    }


    companion object {
        private const val urlKey = "UrlKey"

        fun createIntent(context: Context, url: URL): Intent {
            return Intent(context, DefaultWebViewActivity::class.java).putExtra(urlKey, url)
        }
    }

}
