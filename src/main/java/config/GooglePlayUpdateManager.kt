package config

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.whenStarted
import appupdate.requestAppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import theme.DialogCancelledException
import app.theme.DialogListenerDispatcher
import theme.awaitDialogResult

/**
 * A helper class for managing app updates through Google Play, including optional and immediate update flows,
 * and tracking of user-declined updates using DataStore persistence.
 *
 * Intended for use with [ConfigProvider] and [androidx.activity.ComponentActivity].
 *
 * @property latestVersion The app's own version code, passed to [VersionChecker] together with the versions configuration.
 * @property configProvider Provides the versions configuration.
 * @property activity The activity used to start update flows and display UI dialogs.
 * @property appUpdateManager The Play Core manager used to query and start updates.
 * @property dataStore Stores the version code the user declined.
 */
class GooglePlayUpdateManager(
    private val latestVersion: Int,
    private val configProvider: ConfigProvider,
    private val activity: ComponentActivity,
    private val appUpdateManager: AppUpdateManager,
    private val dataStore: DataStore<Preferences>,
) : ErrorSource {

	/**
	 * Instances must be built before the activity reaches STARTED, since construction calls
	 * registerForActivityResult, which throws after that point.
	 */
	constructor(
		latestVersion: Int,
		configProvider: ConfigProvider,
		activity: ComponentActivity,
	) : this(latestVersion, configProvider, activity, AppUpdateManagerFactory.create(activity), activity.defaultDataStore)

	// Registers an activity result launcher for the update flow
	private val updateLauncher = activity.registerForActivityResult(
		ActivityResultContracts.StartIntentSenderForResult()
	) { result ->
		handleActivityResult(result)
	}

	// Starter handed to AppUpdateManager; forwards the intent sender to the registered update launcher.
	private val intentSenderLauncher: IntentSenderForResultStarter =
		IntentSenderForResultStarter { intentSender, _, fillInIntent, flagsMask, flagsValues, _, _ ->
			launchIntentSender(intentSender, fillInIntent, flagsMask, flagsValues)
		}

	// Flow that tracks the result code of the update request (success or failure)
	private val resultFlow = MutableStateFlow<Int?>(null)

	/**
	 * Checks the current app configuration against the required version and runs the update flow if one is needed.
	 *
	 * @return [ErrorSource.Status] indicating whether the update is needed, was forbidden, or failed technically.
	 */
	override suspend fun checkStatus(): ErrorSource.Status {
		return try {
			val config = configProvider.getVersionsConfig()
				?: return ErrorSource.Status.TechnicalError(Throwable("no config available"))

			val required = VersionChecker.check(config, latestVersion)

			when (required) {
				is VersionCheck.UpToDate -> ErrorSource.Status.Unavailable
				is VersionCheck.Outdated -> {
					val requiredCode = required.requiredVersion
					if (required.forced) {
						// Keep prompting until update is allowed.
						var status = updateAppIfAvailable(requiredCode, true)
						// Forbidden means the user cancelled, so a forced update relaunches the
						// flow until it ends another way; a non-OK, non-cancel result throws and
						// is caught below.
						while (status == ErrorSource.Status.Forbidden) {
							status = updateAppIfAvailable(requiredCode, true)
						}
						ErrorSource.Status.Unavailable
					} else {
						// If user previously declined this or newer version, skip prompt.
						if (getDeclinedVersion() >= requiredCode) {
							ErrorSource.Status.Forbidden
						} else {
							updateAppIfAvailable(requiredCode, false)
						}
					}
				}
			}
		} catch (e: Exception) {
			// Rethrown so coroutine cancellation keeps propagating instead of being reported as a
			// TechnicalError.
			if (e is CancellationException) throw e
			ErrorSource.Status.TechnicalError(e)
		}
	}

	/**
	 * Attempts to update the app if required and allowed by Play Services.
	 *
	 * @param requiredVersion Minimum required version code.
	 * @param forceImmediate Whether to perform an immediate update.
	 * @return Update status result.
	 */
	suspend fun updateAppIfAvailable(requiredVersion: Int, forceImmediate: Boolean): ErrorSource.Status {
		val appUpdateInfo = requestAppUpdateInfo(appUpdateManager)

		// Checked even on the optional path, because accepting the optional dialog still starts an
		// IMMEDIATE flow.
		if (!appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
			return ErrorSource.Status.Unavailable
		}

		return when (appUpdateInfo.updateAvailability()) {
			UpdateAvailability.UPDATE_AVAILABLE -> {
				// An available version below the required one would not satisfy the requirement,
				// so no prompt is shown.
				if (appUpdateInfo.availableVersionCode() >= requiredVersion) {
					if (forceImmediate) immediateUpdate(appUpdateInfo) else optionalUpdate(appUpdateInfo)
				} else ErrorSource.Status.Unavailable
			}

			// A developer-triggered update that is already running is resumed as immediate,
			// regardless of requiredVersion or forceImmediate.
			UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS ->
				immediateUpdate(appUpdateInfo)

			else -> ErrorSource.Status.Unavailable
		}
	}


	/**
	 * Displays an optional update dialog letting the user choose whether to update.
	 *
	 * @param appUpdateInfo The info object about available updates.
	 * @return Status indicating the outcome of the user interaction.
	 */
	private suspend fun optionalUpdate(appUpdateInfo: AppUpdateInfo): ErrorSource.Status {
		// The dialog is shown only while the activity is at least STARTED; the call suspends until
		// then.
		val buttonType = activity.lifecycle.whenStarted {
			val appLabel = activity.packageManager.getApplicationLabel(activity.applicationInfo)

			val title = activity.getString(R.string.optional_update_dialog_title, appLabel)
			val message = activity.getString(R.string.optional_update_dialog_message, appLabel)

			val listener = DialogListenerDispatcher()

			val dialog = MaterialAlertDialogBuilder(activity)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(R.string.optional_update_dialog_positive_button_text, listener)
				.setNegativeButton(R.string.optional_update_dialog_negative_button_text, listener)
				.setCancelable(false)
				.setOnCancelListener(listener)
				.show()

			try {
				listener.awaitDialogResult()
			} catch (e: DialogCancelledException) {
				// If cancelled, default to negative (skipping the update).
				DialogInterface.BUTTON_NEGATIVE
			} finally {
				// Dismissed in finally so the dialog also goes away if the coroutine is cancelled
				// while waiting.
				dialog.dismiss()
			}
		}

		// Negative and cancel both count as declining, so the available version is recorded and
		// later optional prompts up to it are skipped.
		return if (buttonType == DialogInterface.BUTTON_POSITIVE) {
			immediateUpdate(appUpdateInfo)
		} else {
			updateDeclinedVersion(appUpdateInfo.availableVersionCode())
			ErrorSource.Status.Forbidden
		}
	}

	/**
	 * Launches the Google Play update flow for an immediate update.
	 *
	 * @param appUpdateInfo Metadata about the update.
	 * @return Status indicating whether the update succeeded or was forbidden; throws on any other result.
	 */
	private suspend fun immediateUpdate(appUpdateInfo: AppUpdateInfo): ErrorSource.Status {
		// Reset the result flow before launching the update.
		resultFlow.value = null

		// The result must be cleared first; otherwise a previous flow's code would satisfy first()
		// at once. Because StateFlow drops equal values, the reset also lets an identical code
		// arrive again. The request code 0 is ignored by intentSenderLauncher.
		appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, intentSenderLauncher, 0)

		// Wait for a non-null update result.
		return when (resultFlow.first { it != null }) {
			Activity.RESULT_OK -> ErrorSource.Status.Unavailable
			Activity.RESULT_CANCELED -> ErrorSource.Status.Forbidden
			else -> error("An error occurred during the immediate update process")
		}
	}

	/**
	 * Launches an intent sender to start the update flow with Google Play.
	 */
	private fun launchIntentSender(
		intentSender: IntentSender,
		fillInIntent: Intent?,
		flagsMask: Int,
		flagsValues: Int,
	) {
		val intentSenderRequest = IntentSenderRequest.Builder(intentSender)
			.setFillInIntent(fillInIntent)
			.setFlags(flagsValues, flagsMask)
			.build()
		updateLauncher.launch(intentSenderRequest)
	}

	/**
	 * Handles the result returned from the update flow intent sender.
	 *
	 * @param activityResult The result of the activity that launched the update flow.
	 */
	private fun handleActivityResult(activityResult: ActivityResult) {
		val resultCode = activityResult.resultCode
		resultFlow.value = resultCode
	}

	/**
	 * Saves the version code of an update that the user declined.
	 *
	 * @param versionCode The version code to be recorded.
	 */
	private suspend fun updateDeclinedVersion(versionCode: Int) {
		dataStore.edit { prefs ->
			prefs[DECLINED_VERSION] = versionCode
		}
	}

	/**
	 * Retrieves the version code the user most recently declined.
	 *
	 * @return The declined version code, or 0 if none is recorded.
	 */
	private suspend fun getDeclinedVersion(): Int {
		// With 0 as the default, any positive required version is prompted when nothing has been
		// declined yet.
		return dataStore.data.first()[DECLINED_VERSION] ?: 0
	}

	private companion object {
		/**
		 * The delegate sits in the companion so all instances share one DataStore for this file
		 * name; two DataStores on one file are not allowed.
		 */
		private val dataStoreDelegate = preferencesDataStore(name = "update_manager")
		private val Context.defaultDataStore: DataStore<Preferences> by dataStoreDelegate
		private val DECLINED_VERSION = intPreferencesKey("declined_version")
	}
}
