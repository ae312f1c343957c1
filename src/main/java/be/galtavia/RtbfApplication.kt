/*
 * Bootstraps the app process and keeps analytics in step with user and player state. onCreate
 * plants a logging tree, starts the tracking, cookie, consent and push services, and applies the
 * injected locales. It then launches long-lived coroutines on the shared application scope. Those
 * coroutines collect flows: the latest user account feeds Firebase and the session controller, and
 * the audio controller's playback events feed both a Gemius player listener and the tracker
 * client. Another coroutine maps the stored theme preference to the AppCompat night mode, and the
 * class also acts as Coil's image loader factory.
 */
package be.galtavia

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.advertising.ConfigInitializer
import app.analytics.GemiusAnalytics
import app.consent2.PreferencesNavigator
import app.di2.InjectedApplication
import app.navigation3.SessionController
import app.player.MediaSessionController
import app.player.RadioDescriptor
import app.player.StreamItem
import app.resources2.AppLog
import app.setup.AnalyticsInitializer
import app.ui2.AppCoroutineScope
import app.ui2.CookieService
import coil.ImageLoader
import coil.ImageLoaderFactory
import be.galtavia.audioplayer.PlaybackEvent
import be.galtavia.useraccount.UserAccountRepository
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import config.ConfigProvider
import config.Configuration
import feature.flags.OnePlusXTracker
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.bridge.TreePlanter
import pushmanager.PushNotificationsManager
import theme.toCode
import timber.log.Timber
import tracker.TrackerClient
import userpreferences.ThemeStyleSource

class RtbfApplication : InjectedApplication(), ImageLoaderFactory {

    companion object

    /**
     * Every injected field is lateinit, so reading one before injection has assigned it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var rtbfTree: Timber.Tree
    @Inject
    lateinit var cookieService: CookieService
    @Inject
    lateinit var pushNotificationsManager: PushNotificationsManager
    @Inject
    lateinit var cimTracker: GemiusAnalytics
    @Inject
    lateinit var onePlusXTracker: OnePlusXTracker
    @Inject
    lateinit var consentManager: PreferencesNavigator
    @Inject
    lateinit var trackerClient: TrackerClient
    @Inject
    lateinit var localeList: LocaleListCompat
    @Inject
    lateinit var userAccountRepository: UserAccountRepository
    @Inject
    lateinit var chartbeatHelper: SessionController
    @Inject
    lateinit var audioController: MediaSessionController
    @Inject
    lateinit var getUserPreferencesThemeStyleUseCase: ThemeStyleSource
    @Inject
    lateinit var configurationProvider: ConfigProvider

    override fun onCreate() {
        super.onCreate()

        // Planted before the initializers below run, so logging through Timber during their setup
        // is captured.
        TreePlanter.plantTree(rtbfTree)
        // Returns at once; the configuration load and any agent start happen later inside a
        // coroutine.
        initializeObservabilityAgent(this)
        onePlusXTracker.initialize()
        cimTracker.initialize()
        cookieService.initialize()
        consentManager.initialize()
        pushNotificationsManager.initialize()

        AppCompatDelegate.setApplicationLocales(localeList)

        startTrackersUserIdSynchronization()
        startCimTrackerAudioControllerSynchronization()
        startTrackerClientAudioControllerSynchronization()
        ConfigInitializer.initialize(this)

        // Collects for as long as the flow emits, so a changed theme preference is converted and
        // applied without a restart.
        AppCoroutineScope.instance.launch {
            getUserPreferencesThemeStyleUseCase.observeThemeStyle()
                .collect { themeMode ->
                    val themeCode = themeMode.toCode()
                    AppCompatDelegate.setDefaultNightMode(themeCode)
                }
        }
    }

    /**
     * Builds the loader Coil uses when it asks the application for one; fetching and decoding run
     * on the IO dispatcher, and images fade in.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader
            .Builder(this)
            .crossfade(true)
            .fetcherDispatcher(Dispatchers.IO)
            .decoderDispatcher(Dispatchers.IO)
            .build()
    }

    fun initializeObservabilityAgent(application: Application) {
        AppCoroutineScope.instance.launch {
            try {
                val configuration: Configuration? = configurationProvider.load()
                // Comparing with true treats a null configuration as disabled, so a missing
                // configuration leaves the agent off.
                if (configuration?.isObservabilityEnabled() == true) {
                    AnalyticsInitializer.initialize(application)
                }
            } catch (e: Exception) {
                // Any Exception from loading or starting is caught here and logged, so it never
                // escapes the launched coroutine.
                AppLog.e("initializeObservabilityAgent throws an error: ${e.message}")
            }
        }
    }

    /**
     * Responsible to make a bridge between the audio controller and cim tracker
     *
     */
    fun startCimTrackerAudioControllerSynchronization() {
        AppCoroutineScope.instance.launch {
            // These variables persist across events: the stream seen on the previous event, and
            // the listener created for the current stream.
            var lastStream: StreamItem? = null
            var playerListener: GemiusAnalytics.PlayerEventListener? = null
            audioController.events.collect {
                val descriptor = it.descriptor as StreamItem
                // A listener is replaced only when the stream differs from the previous event's
                // and carries stream stats; without stats, any earlier listener stays in place.
                if (descriptor != lastStream) {
                    descriptor.streamStats?.let { streamStats ->
                        playerListener = cimTracker.createPlayer(
                            streamName = descriptor.title,
                            resourceLength = it.duration,
                            streamStats = streamStats,
                        )
                    }
                }
                when (it.type) {
                    // The listener is dropped after STOP, so later PAUSE or PLAY events report
                    // nothing until a different stream with stats arrives.
                    PlaybackEvent.PlaybackEventType.STOP -> {
                        playerListener?.stop(it.position)
                        playerListener = null
                    }

                    PlaybackEvent.PlaybackEventType.PAUSE -> {
                        playerListener?.pause(it.position)
                    }

                    PlaybackEvent.PlaybackEventType.PLAY -> {
                        // This is true only for the first event of a changed stream, such as PLAY
                        // on stream B right after A; a PLAY after PAUSE on the same stream passes
                        // false.
                        playerListener?.play(it.position, isNewContentStarted = descriptor != lastStream)
                    }
                    else -> Unit // NO OP
                }
                // Updated after the when block, so the comparisons above still see the previous
                // event's stream.
                lastStream = descriptor
            }
        }
    }

    /**
     * Sends radio player events to the tracker client, always with the screen name
     * radio/liveradio; descriptors that are not RadioDescriptor send nothing.
     */
    fun startTrackerClientAudioControllerSynchronization() {
        AppCoroutineScope.instance.launch {
            var lastDescriptor: Any? = null
            audioController.events.collect {
                when (val descriptor = it.descriptor) {
                    is RadioDescriptor -> {
                        when (it.type) {
                            PlaybackEvent.PlaybackEventType.PLAY -> {
                                // player_radio_start is sent only when PLAY follows an event for
                                // another descriptor, for example the first PLAY of a station.
                                // Resuming after PAUSE sends only player_radio_play.
                                if (lastDescriptor != descriptor) {
                                    trackerClient.logEvent("player_radio_start", mutableMapOf("screen_name" to "radio/liveradio"))
                                }
                                trackerClient.logEvent("player_radio_play", mutableMapOf("screen_name" to "radio/liveradio"))
                            }
                            PlaybackEvent.PlaybackEventType.PAUSE -> {
                                trackerClient.logEvent("player_radio_pause", mutableMapOf("screen_name" to "radio/liveradio"))
                            }
                            PlaybackEvent.PlaybackEventType.STOP -> {
                                trackerClient.logEvent("player_radio_stop", mutableMapOf("screen_name" to "radio/liveradio"))
                            }
                            else -> {} // NO OP
                        }
                    }
                    else -> {
                        // NO OP
                    }
                }
                // Recorded for every event, radio or not, so moving from a non-radio item to a
                // radio station counts as a new start.
                lastDescriptor = it.descriptor
            }
        }
    }

    /**
     * Runs for each emission of the latest account. The session controller's level is set every
     * time, with null mapping to ANONYMOUS. Firebase's user id is set only when an account is
     * present, and nothing is sent to Firebase on null.
     */
    fun startTrackersUserIdSynchronization() {
        val analytics = Firebase.analytics
        AppCoroutineScope.instance.launch {
            userAccountRepository.latestUserAccount.collect {
                if (it != null) {
                    // The Firebase id is the account uid with a fixed suffix appended.
                    analytics.setUserId("${it.uid}_123456789")
                }
                chartbeatHelper.setAccountLevel(if (it == null) {
                    SessionController.AccountLevel.ANONYMOUS
                } else {
                    SessionController.AccountLevel.LOGGED_IN
                })
            }
        }
    }
}
