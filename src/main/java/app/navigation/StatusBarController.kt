/*
 * Carries out the fullscreen toggle requested by deep links by hiding or showing the support
 * action bar and the system bars together.
 */
package app.navigation

import android.app.Activity
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

internal class StatusBarController(private val activity: Activity) : ArticleDetailPresenter {

    /**
     * Created on first use without synchronization, so it assumes it is only called from the main
     * thread.
     */
    private val insetsController by lazy(LazyThreadSafetyMode.NONE) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
    }

    /**
     * Mirrors the last value passed to setFullscreen; it can be read from outside but is changed
     * only here.
     */
    var barsHidden = false
        private set

    private val actionBar
        get(): ActionBar? = (activity as? AppCompatActivity)?.supportActionBar

    override fun setFullscreen(hidden: Boolean) {
        barsHidden = hidden
        if (hidden) {
            actionBar?.hide()
            // Lets a swipe reveal the bars temporarily while fullscreen stays in effect.
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            actionBar?.show()
            insetsController.show(WindowInsetsCompat.Type.systemBars())
        }
    }
}
