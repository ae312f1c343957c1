/*
 * Drives the static Chartbeat Tracker from screen lifecycles: each launch method registers a
 * TrackingObserver on a Lifecycle, and on ON_RESUME that observer runs the one-time setup, which
 * applies the stored account level, then runs its trackView unless it is already the current
 * observer. The observers map keeps one observer per Lifecycle; registering an unequal one first
 * tears the old one down, while an equal one is ignored. currentObserver is cleared on destroy and
 * whenever the whole app stops, so a returning screen reports again. Article views also listen for
 * session events, and scroll views post debounced scroll reports through mainHandler.
 */
package app.navigation3

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.chartbeat.androidsdk.Tracker

class ChartbeatTracker(
    private val context: Context,
    private val accountId: String,
    private val domain: String
) : SessionController {

    companion object

    /**
     * False until the first resumed observer calls setup(); before that, setAccountLevel only
     * stores the level.
     */
    private var setupDone = false
    /**
     * Observer whose trackView ran last; compared by identity so resuming the same observer again
     * reports nothing new.
     */
    private var currentObserver: TrackingObserver? = null
    /**
     * One observer per Lifecycle; the entry is removed on that observer's ON_DESTROY.
     */
    private val observers = mutableMapOf<Lifecycle, TrackingObserver>()

    private val mainHandler = Handler(Looper.getMainLooper())
    private var userState: SessionController.AccountLevel = SessionController.AccountLevel.ANONYMOUS

    override fun setAccountLevel(level: SessionController.AccountLevel) {
        userState = level
        if (setupDone) {
            applyUserState(level)
        }
    }

    /**
     * Reports a view at once, with no observer, leaving currentObserver and the setup state
     * untouched.
     */
    override fun launchSubscription(canonicalUrl: String, pageTitle: String, sections: List<String>, authors: List<String>) {
        Tracker.trackView(context, canonicalUrl, pageTitle)
        Tracker.setSections(sections)
        Tracker.setAuthors(authors)
    }

    override fun launchLogin(
        lifecycleOwner: LifecycleOwner,
        sessionListener: ListenerRegistry?,
        stateSource: SessionController.StateHolder,
        canonicalUrl: String,
        pageTitle: String,
        sections: List<String>,
        authors: List<String>
    ) {
        registerObserver(lifecycleOwner, ScrollTrackingView(
            sessionListener, stateSource, canonicalUrl, pageTitle, sections, authors
        ))
    }

    override fun launchPayment(
        lifecycleOwner: LifecycleOwner,
        sessionListener: ListenerRegistry?,
        canonicalUrl: String,
        pageTitle: String,
        sections: List<String>,
        authors: List<String>
    ) {
        registerObserver(lifecycleOwner, ArticleView(sessionListener, canonicalUrl, pageTitle, sections, authors))
    }

    /**
     * All PauseOnlyObserver instances are equal, so a second call for the same lifecycle keeps the
     * first one.
     */
    override fun cancelLogin(lifecycleOwner: LifecycleOwner) {
        registerObserver(lifecycleOwner, PauseOnlyObserver())
    }

    override fun dismiss() {
        Tracker.pauseTracker()
    }

    private fun registerObserver(lifecycleOwner: LifecycleOwner, observer: TrackingObserver) {
        val lifecycle = lifecycleOwner.lifecycle

        // A replaced observer receives the teardown events it would have missed.
        observers[lifecycle]?.also { old ->
            if (old != observer) {
                // Removed before the replay so the old observer sees no real events afterwards; in
                // RESUMED it receives ON_PAUSE, ON_STOP and ON_DESTROY in that order, in STARTED
                // only ON_STOP and ON_DESTROY, and the replayed ON_DESTROY drops its map entry and
                // clears currentObserver if it was the old one.
                lifecycle.removeObserver(old)
                val state = lifecycle.currentState
                if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                    old.onStateChanged(lifecycleOwner, Lifecycle.Event.ON_PAUSE)
                }
                if (state.isAtLeast(Lifecycle.State.STARTED)) {
                    old.onStateChanged(lifecycleOwner, Lifecycle.Event.ON_STOP)
                }
                if (state.isAtLeast(Lifecycle.State.CREATED)) {
                    old.onStateChanged(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
                }
            } else {
                return
            }
        }
        observers[lifecycle] = observer
        // The Lifecycle sends catch-up events to a newly added observer, so on an already resumed
        // screen the new observer's onResumed runs right away.
        lifecycle.addObserver(observer)
    }

    private fun setup() {
        if (setupDone) return
        Tracker.setupTracker(accountId, domain, context)
        // Pushes the level stored by any setAccountLevel call made before setup.
        applyUserState(userState)
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            // When the app goes to the background, forget the current observer so that
            // the next resume tracks its view again.
            if (event == Lifecycle.Event.ON_STOP) {
                currentObserver = null
            }
        })
        setupDone = true
    }

    private fun applyUserState(state: SessionController.AccountLevel) {
        when (state) {
            SessionController.AccountLevel.ANONYMOUS -> Tracker.setUserAnonymous()
            SessionController.AccountLevel.LOGGED_IN -> Tracker.setUserLoggedIn()
            SessionController.AccountLevel.PAID -> Tracker.setUserPaid()
        }
    }

    abstract inner class TrackingObserver: LifecycleEventObserver {

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when(event) {
                Lifecycle.Event.ON_RESUME -> onResumed()
                Lifecycle.Event.ON_PAUSE -> onPaused()
                Lifecycle.Event.ON_DESTROY -> {
                    // Removes whatever the map holds for this lifecycle; during a replacement that
                    // is the old observer, before the new one is stored.
                    observers.remove(source.lifecycle)
                    if (currentObserver === this) currentObserver = null
                }
                else -> Unit
            }
        }

        open fun onResumed() {
            // The guard in setup() makes only the first resume of any observer initialise the
            // tracker.
            setup()
            if (currentObserver !== this) {
                trackView()
                currentObserver = this
            }
        }

        open fun onPaused() {
        }

        abstract fun trackView()
    }

    inner class PauseOnlyObserver: TrackingObserver() {
        override fun trackView() {
            Tracker.pauseTracker()
        }

        override fun equals(other: Any?): Boolean {
            return (other is PauseOnlyObserver)
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }

    open inner class ArticleView(
        private val sessionListener: ListenerRegistry?,
        private val canonicalUrl: String,
        private val pageTitle: String,
        private val sections: List<String>,
        private val authors: List<String>
    ): TrackingObserver(), SessionListener {

        /**
         * Calling setup() again does nothing once setupDone is true.
         */
        override fun trackView() {
            setup()
            Tracker.trackView(context, canonicalUrl, pageTitle)
            Tracker.setSections(sections)
            Tracker.setAuthors(authors)
        }

        /**
         * super runs first so the view is reported before the listener is added; onPaused reverses
         * this, removing the listener before super.
         */
        override fun onResumed() {
            super.onResumed()
            sessionListener?.addListener(this)
        }

        override fun onPaused() {
            sessionListener?.removeListener(this)
            super.onPaused()
        }

        override fun onSessionEnded() {
            Tracker.userInteracted()
        }

        /**
         * Compares listener, URL, title and authors; sections are not compared, and the javaClass
         * check keeps an ArticleView from equalling a ScrollTrackingView.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ArticleView

            return sessionListener == other.sessionListener
                    && canonicalUrl == other.canonicalUrl
                    && pageTitle == other.pageTitle
                    && authors == other.authors
        }

        override fun hashCode(): Int {
            // Uses only canonicalUrl, which equal instances always share.
            return canonicalUrl.hashCode()
        }
    }

    inner class ScrollTrackingView(
        sessionListener: ListenerRegistry?,
        private val scrollSource: SessionController.StateHolder,
        canonicalUrl: String,
        pageTitle: String,
        sections: List<String>,
        authors: List<String>
    ): ArticleView(sessionListener, canonicalUrl, pageTitle, sections, authors), SessionController.Callback2 {

        /**
         * True only between onResumed and onPaused; gates onResult so a callback outside that
         * window schedules nothing.
         */
        private var scrollPending = false
        /**
         * True while a report is posted but not yet run; onPaused uses it to decide whether to
         * flush.
         */
        private var scrollScheduled = false
        private val scrollRunnable = Runnable {
            reportScroll()
        }

        override fun onResumed() {
            super.onResumed()
            scrollPending = true
            scrollSource.setCallback(this)
            // Schedules a first report one second after resume even if the holder never calls
            // back.
            onResult()
        }

        override fun onPaused() {
            // Cleared first so a callback arriving during teardown cannot repost.
            scrollPending = false
            scrollSource.setCallback(null)
            if (scrollScheduled) {
                mainHandler.removeCallbacks(scrollRunnable)
                // The pending report runs at once instead of being dropped, so the last position
                // is sent before pausing.
                scrollRunnable.run()
            }
            super.onPaused()
        }

        override fun onResult() {
            if (scrollPending) {
                // Each result cancels the pending report and reposts it 1000 ms later; results at
                // 0, 300 and 800 ms give one report at 1800 ms.
                mainHandler.removeCallbacks(scrollRunnable)
                scrollScheduled = true
                mainHandler.postDelayed(scrollRunnable, 1000)
            }
        }

        private fun reportScroll() {
            scrollSource.getState().run {
                // Sends vertical offset, extent and range, then the horizontal range, all read
                // from the holder's current state.
                Tracker.setPosition(
                    computeVerticalScrollOffset(),
                    computeVerticalScrollExtent(),
                    computeVerticalScrollRange(),
                    computeHorizontalScrollRange(),
                )
            }
            scrollScheduled = false
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScrollTrackingView) return false
            // super.equals also checks the exact class and the shared ArticleView fields.
            if (!super.equals(other)) return false

            return scrollSource == other.scrollSource
        }

        override fun hashCode(): Int {
            // Equal views share canonicalUrl and scrollSource, so the hash stays consistent with
            // equals.
            return 31 * super.hashCode() + scrollSource.hashCode()
        }
    }
}
