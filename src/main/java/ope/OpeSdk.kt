/*
 * Single entry point for the SDK. start records the client ID, initializes TaggerSdk and
 * ConsentData once, and then registers a lifecycle listener and a remote-config listener. track,
 * startSession and requestPage throw until start has run, while login and logout delegate without
 * that check.
 */
package ope

import android.content.Context
import app.remoteconfig.RemoteConfigProvider
import audience.AudienceListener
import config.OpePayloadKey
import config.RemoteConfigDefaults
import consent.ConsentData
import lifecycle.Lifecycle
import tagger.TaggerSdk
import util.AppLogger

object OpeSdk {
  @JvmStatic
  lateinit var clientId: String
    private set

  /**
   * Set only by start and never reset, so it guards repeated starts.
   */
  private var initialized = false

  @JvmStatic
  var enabled = true
    private set

  @JvmStatic
  val sdkActive: Boolean get() {
    // A missing config counts as enabled.
    val sdkEnabled = TaggerSdk.getRemoteConfigProvider().getConfig()?.sdkEnabled ?: true
    val consentGranted = TaggerSdk.getConsentManager().isConsentGranted()
    // For example, consent ready and sdkEnabled true but consent not granted gives false.
    return configured && sdkEnabled && consentGranted
  }

  private val lifecycleListener: Lifecycle.Listener = object : Lifecycle.Listener {
    override fun onStart() {
      if (sdkActive) {
        // Only an explicit false skips the session; a missing config or a null flag still starts
        // it.
        if (TaggerSdk.getRemoteConfigProvider().getConfig()?.sessionEnabled != false) {
          startSession()
        }
      }
    }
  }

  @JvmStatic
  fun start(
    context: Context,
    clientId: String,
    enabled: Boolean,
    remoteConfigDefaults: RemoteConfigDefaults,
    customURL: String? = null,
    pinningEnabled: Boolean  = false
  ) {
    // Later calls return silently, ignoring their arguments, including a different clientId.
    if (initialized) return
    this.clientId = clientId
    this.enabled = enabled

    val applicationContext = context.applicationContext
    TaggerSdk.init(applicationContext, pinningEnabled, clientId, customURL, remoteConfigDefaults)
    ConsentData.initialize(context.applicationContext)

    // The SDK should be enabled on the track methods only if the start method is called
    // successfully.
    initialized = true

    // Only logs; the listeners below are still registered, so sessions can start later once
    // sdkActive turns true.
    if (!sdkActive) {
      AppLogger.logDebug("SDK is disabled")
    }

    TaggerSdk.getApplicationStateUtils().addListener(lifecycleListener)
    TaggerSdk.getRemoteConfigProvider().getListeners().add(RemoteConfigProvider.RemoteConfigListener {
      // The init event is sent on every config notification, without checking sdkActive.
      TaggerSdk.getInitSdkTracker().sendInitEvent()
    })
  }

  private fun checkInitialized() {
    if (!initialized) {
      throw IllegalStateException(
        "Sdk was not initialized. Please call Ope.start() first"
      )
    }
  }

  @JvmStatic
  val configured: Boolean get() = ConsentData.isReady()

  @JvmStatic
  fun resume() {
    ConsentData.setConsent(true)
  }

  @JvmStatic
  fun track(
    eventType: String,
    opePayload: Map<OpePayloadKey, String> = emptyMap(),
    customPayload: Map<String, Any?> = emptyMap(),
    sendImmediately: Boolean = true
  ) {
    // This checks initialization only, not sdkActive.
    checkInitialized()
    TaggerSdk.getEventTracker().trackEvent(
      eventType,
      opePayload,
      customPayload,
      sendImmediately
    )
  }

  @JvmStatic
  fun login(account: String, idSpace: String) {
    TaggerSdk.getUserIdProvider().login(account, idSpace)
  }

  @JvmStatic
  fun logout() {
    TaggerSdk.getUserIdProvider().logout()
  }

  @JvmStatic
  fun startSession() {
    checkInitialized()
    // Starting a session flushes events already queued.
    TaggerSdk.getEventQueue().sendPendingEvents()
  }

  @JvmStatic
  fun requestPage(
    pageUrl: String,
    listener: AudienceListener
  ) {
    checkInitialized()
    TaggerSdk.getAudienceRetriever().fetchAudiences(pageUrl, listener)
  }
}
