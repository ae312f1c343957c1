/*
 * Routes opened TelnoTec notifications to an article or home screen and applies notification
 * settings through the TelnoTec SDK. In its constructor it registers a local broadcast receiver
 * for notifications about to open, then picks and sends a pending intent built by intentFactory.
 * The NotificationSettingsWriter overrides each translate one setting into SDK calls: topics
 * become tags, a tag becomes the user id, channels are added or removed, subscription is toggled,
 * and the election scope is sent as a JSON properties object. setTopics clears all tags before
 * adding, so it replaces any earlier topic set.
 */
package app.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.deeplink.NavigationCommands
import com.telnotec.sdk.TelnoTec
import com.telnotec.sdk.TelnoTecChannel
import com.telnotec.sdk.TelnoTecUserPreferences
import org.json.JSONArray
import org.json.JSONObject

/**
 * Opens the matching screen when a TelnoTec notification is opened and handles the
 * interactions for notification settings.
 */
class TelnoTecManager(
        private val context: Context,
        private val intentFactory: NavigationCommands
) : NotificationSettingsWriter {

    init {
        // Listens for notifications about to be opened and sends the matching pending intent
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(
                        object : BroadcastReceiver() {
                            override fun onReceive(context: Context, intent: Intent) {
                                val type = intent.getStringExtra("telnotecNotificationType")
                                // A missing type extra gives null, which also differs from "data",
                                // so such intents are handled as standard notifications; only
                                // "data" ones are skipped.
                                if ("data" != type) {
                                    // Standard notifications
                                    val pushNotification =
                                            intent.getParcelableExtra<Intent>(
                                                    "telnotecReceivedPushNotification"
                                            )
                                    val notificationPendingIntent =
                                            if (pushNotification != null) {
                                                val articleId =
                                                        pushNotification.getStringExtra(
                                                                "articleID"
                                                        )

                                                // The article id arrives as a string and must parse
                                                // as a Long: "123" opens article 123, while "abc" or
                                                // a missing extra falls back to the home screen.
                                                if (articleId != null &&
                                                                articleId.toLongOrNull() != null
                                                ) {
                                                    // If no article intent can be built (null), the
                                                    // elvis falls back to home, so every branch ends
                                                    // with an intent to send.
                                                    intentFactory.createArticlePendingIntent(
                                                            context,
                                                            articleId.toLong()
                                                    )
                                                            ?: intentFactory
                                                                    .createHomePendingIntent(
                                                                            context
                                                                    )
                                                } else {
                                                    intentFactory.createHomePendingIntent(context)
                                                }
                                            } else {
                                                intentFactory.createHomePendingIntent(context)
                                            }
                                    // Sent right away, so the chosen screen opens as the
                                    // notification opens.
                                    notificationPendingIntent.send()
                                }
                            }
                        },
                        IntentFilter("telnotecNotificationWillOpen")
                )
    }

    override fun setDigestType(limit: TopicVersionLimit) {
        // Removes the TelnoTec channel whose id is limit.tag.
        TelnoTecUserPreferences.removeChannel(limit.tag)
    }

    override fun setTopic(topic: NotificationTopic) {
        TelnoTec.addTag(topic.tag)
    }

    override fun removeTopic(topic: NotificationTopic) {
        TelnoTec.removeTag(topic.tag)
    }

    override fun setTag(tag: String?) {
        // The tag is passed as the TelnoTec user id.
        TelnoTec.setUserId(tag)
    }

    override fun setTopics(topics: List<NotificationTopic>) {
        // Clearing first makes the list replace the earlier topics instead of adding to them; an
        // empty list removes them all.
        TelnoTec.removeAllTags()
        topics.forEach { setTopic(it) }
    }

    override fun clearTopic(topic: NotificationTopic) {
        // The channel id is the topic tag, the same id setDigestType passes to removeChannel.
        val channel = TelnoTecChannel(topic.tag, null)

        channel.name = context.getString(topic.labelResourceId)
        channel.importance = NotificationManagerCompat.IMPORTANCE_HIGH
        channel.showBadge = true

        // The light colour comes from the pushmanager module's resources and goes with lights and
        // vibrate on.
        channel.lightColor =
                ContextCompat.getColor(context, pushmanager.R.color.default_notification_color)
        channel.lights = true
        channel.vibrate = true
        channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
        TelnoTecUserPreferences.putChannel(channel)
    }

    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            TelnoTec.subscribeToNotifications()
        } else if (!enabled) {
            TelnoTec.unsubscribeFromNotifications()
        }
    }

    override fun setScope(config: ServiceElectionsConfig) {
        // Each type is sent by its name, and the zip codes go in as given, so an empty list
        // becomes an empty JSON array.
        val jsonArray = JSONArray(config.types.map { it.name })
        val zipCodeArray = JSONArray(config.zipCodes)
        val obj =
                JSONObject().apply {
                    put("string_elections", jsonArray)
                    put("string_frequency", config.frequency)
                    put("string_zipcodes", zipCodeArray)
                }
        // All three values go to the SDK in one properties call.
        TelnoTec.putProperties(obj)
    }

    companion object {}
}
