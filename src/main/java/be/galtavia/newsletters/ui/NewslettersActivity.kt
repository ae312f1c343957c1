/*
 * Hosts the newsletters screen: createIntent stores an optional subscription key as an extra, and
 * onCreate hands that extra to a new NewslettersFragment in the content container.
 */
package be.galtavia.newsletters.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.newsletters2.NewslettersBaseActivity
import app.theme.IdRes
import app.theme.LayoutRes

class NewslettersActivity : NewslettersBaseActivity(LayoutRes.default_activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so adding again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(
                IdRes.content, NewslettersFragment.newInstance(
                    intent.getStringExtra("subscription_key")
                )
            ).commit()
        }
    }

    companion object {
        fun createIntent(context: Context, subscriptionKey: String?): Intent {
            return Intent(context, NewslettersActivity::class.java)
                .putExtra("subscription_key", subscriptionKey)
        }
    }
}
