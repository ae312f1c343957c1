/*
 * Wires a WebView into an activity: a chrome client that shows fullscreen video over the decor
 * view, grants only protected-media permission and sends file picks to an activity result
 * launcher, plus lifecycle forwarding and basic settings. File picking takes two steps:
 * onShowFileChooser stores the page's callback and launches the chooser, and the caller must then
 * pass the chosen Uri to openUri, which answers the page and clears the callback. Fullscreen state
 * lives in customView and customViewCallback, set by onShowCustomView and cleared by
 * onHideCustomView.
 */
package app.ui2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.resources2.AppLog

/**
 * Returns the chrome client together with openUri; with a null fileChooser the page gets no file
 * chooser.
 */
fun createChromeClient(
    activity: ComponentActivity,
    fileChooser: ActivityResultLauncher<Array<String>>?
): WebViewCallbacks {
    // Callback of the web page waiting for the result of the file chooser
    var pendingFilePathCallback: ValueCallback<Array<Uri>>? = null

    val chromeClient: WebChromeClient = object : WebChromeClient() {

        // Full-screen container in the decor view, non-null only between show and hide.
        @SuppressLint("StaticFieldLeak")
        var customView: View? = null

        // Back handler that exists only while the custom view is shown.
        var customViewCallback: OnBackPressedCallback? = null

        override fun onShowCustomView(
            view: View,
            callback: CustomViewCallback
        ) {
            // The page's view is wrapped in a black frame, so areas it does not fill stay black,
            // and the frame covers the whole window.
            val parent = createCustomViewContainer(activity, view)
            decorGroup().addView(
                parent,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ),
            )

            customView = parent
            // Hides the system bars and the cutout area, which a swipe shows for a short time.
            WindowCompat.getInsetsController(activity.window, decorGroup()).apply {
                systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                hide(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            }

            // Back while in fullscreen tells the WebView that the custom view was hidden; the
            // callback is enabled from the start.
            val backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    callback.onCustomViewHidden()
                }
            }
            // Added last, so it runs before back callbacks added earlier until it is removed.
            activity.onBackPressedDispatcher.addCallback(backCallback)
            customViewCallback = backCallback
        }

        private fun createCustomViewContainer(
            context: Context,
            view: View
        ): View {
            return FrameLayout(context).apply {
                setBackgroundColor(Color.BLACK)
                addView(
                    view,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }

        fun decorGroup(): ViewGroup {
            return activity.window.decorView as ViewGroup
        }

        override fun onHideCustomView() {
            // Removed first, so later back presses reach the usual handlers again.
            customViewCallback?.remove()
            customViewCallback = null

            // Removing the container also removes the page's view; without an earlier show only
            // the bars are shown again.
            customView?.let { decorGroup().removeView(it) }
            customView = null

            WindowCompat.getInsetsController(activity.window, decorGroup()).show(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
            )
        }

        override fun onPermissionRequest(request: PermissionRequest) {
            // Only protected media is granted, e.g. a request for it plus the camera grants just
            // protected media, and a request without it is denied.
            val protectedMedia: String? =
                request.resources.find { it == PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID }
            if (protectedMedia != null) {
                request.grant(arrayOf(protectedMedia))
            } else {
                request.deny()
            }
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // Returning false means this request shows no chooser and its callback is not kept.
            if (fileChooser == null) return false
            // Only the open modes are handled, so save mode returns false.
            if (fileChooserParams.mode != FileChooserParams.MODE_OPEN &&
                fileChooserParams.mode != FileChooserParams.MODE_OPEN_MULTIPLE
            ) return false
            // A newer request overwrites the stored callback.
            pendingFilePathCallback = filePathCallback
            val mimeTypes = fileChooserParams.acceptTypes.filter { it.contains('/') }
            fileChooser.launch(mimeTypes.toTypedArray().ifEmpty { arrayOf("*/*") })
            return true
        }
    }
    return object : WebViewCallbacks {
        override fun getWebChromeClient(): WebChromeClient = chromeClient

        /**
         * Passes one chosen Uri, or null for a cancelled pick, to the waiting page, and does
         * nothing when no callback is pending.
         */
        override fun openUri(uri: Uri?) {
            val callback = pendingFilePathCallback ?: return
            callback.onReceiveValue(uri?.let { arrayOf(it) })
            // Cleared after delivery, so a later result cannot answer the same request again.
            pendingFilePathCallback = null
        }
    }
}

/**
 * Forwards pause, resume and destroy of the owner to this WebView; the observer is not removed
 * here.
 */
fun WebView.bindLifecycle(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.lifecycle.addObserver(
        LifecycleEventObserver(this::onLifecycleEvent)
    )
}

private fun WebView.onLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
        Lifecycle.Event.ON_PAUSE -> onPause()
        Lifecycle.Event.ON_RESUME -> onResume()
        Lifecycle.Event.ON_DESTROY -> {
            // An attached WebView is destroyed only once it leaves the window
            if (isAttachedToWindow) {
                // The listener removes itself before destroying, so it runs only once.
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) = Unit
                    override fun onViewDetachedFromWindow(v: View) {
                        this@onLifecycleEvent.removeOnAttachStateChangeListener(this)
                        destroy()
                    }
                })
            } else {
                destroy()
            }
        }

        else -> Unit
    }
}

@SuppressLint("SetJavaScriptEnabled")
fun WebView.setupWebView() {
    // Sets normal layout and turns on JavaScript and DOM storage, leaving the other settings at
    // the WebView defaults.
    with(settings) {
        layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        javaScriptEnabled = true
        domStorageEnabled = true
    }
    // Logs the user agent each time a WebView is set up.
    AppLog.d("DefaultWebViewFragment WebView UserAgent: ${settings.userAgentString}")
}
