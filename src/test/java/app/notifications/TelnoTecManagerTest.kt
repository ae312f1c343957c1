/*
 * Wires PushNotificationsManagerImpl with the real account repository from UserAccountModule, a
 * preferences data store in the app's files directory and the manager that wraps the push SDK.
 * Only the account-deletion source and the navigation commands are faked, through dynamic proxies.
 * The test waits for initialize to rebuild the channels, turns notifications on, changes topic
 * subscriptions, and checks the SDK's tags and channels. It then delivers notification opens and
 * checks which pending intent started an activity.
 */
package app.notifications

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.content.Section
import app.deeplink.NavigationCommands
import be.galtavia.useraccount._di.UserAccountModule
import be.galtavia.useraccount.datasources.userdelete.DeleteAccountDataSource
import com.telnotec.sdk.TelnoTec
import com.telnotec.sdk.TelnoTecUserPreferences
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import notifications.PushNotificationsCacheDataStoreImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pushmanager.PushNotificationsManagerImpl

/** Push topics and the notification-open broadcast, through the push manager as the app graph builds it. */
@RunWith(RobolectricTestRunner::class)
class TelnoTecManagerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    // The screens a pending intent opens (the app's AppNavigator builds them from MainActivity).
    private fun <T> fake(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
        when (m.name) {
            "createArticlePendingIntent" -> PendingIntent.getActivity(args[0] as Context, 0, Intent("article").putExtra("id", args[1] as Long), PendingIntent.FLAG_IMMUTABLE)
            "createHomePendingIntent" -> PendingIntent.getActivity(args[0] as Context, 1, Intent("home"), PendingIntent.FLAG_IMMUTABLE)
            else -> throw UnsupportedOperationException(m.name)
        }
    })

    @Test
    fun topicsReachTheSdkAndAnOpenedPushOpensItsArticle() = runBlocking {
        // Both SDK singletons are reset so that tags, channels and subscriptions left by earlier
        // tests do not count.
        TelnoTec.reset(); TelnoTecUserPreferences.reset()
        // Dispatchers.Unconfined runs the manager's launched work on the calling thread up to its
        // first suspension.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val gigya = UserAccountModule.providesGigya(app)
        // The delete source is a proxy that answers only the two pending-intent method names, so
        // any call to it throws UnsupportedOperationException.
        val accounts = UserAccountModule.providesUserAccountRepositoryImpl(gigya, fake(DeleteAccountDataSource::class.java))
        // The store is backed by a file that the test names for its own use in the app's files
        // directory.
        val store = PreferenceDataStoreFactory.create { File(app.filesDir, "push_test.preferences_pb") }
        val manager = PushNotificationsManagerImpl(scope, TelnoTecManager(app, fake(NavigationCommands::class.java)),
            PushNotificationsCacheDataStoreImpl(store), accounts)

        manager.initialize()
        // initialize works on the data store's thread: wait until it has rebuilt the channels and topics
        val until = System.currentTimeMillis() + 5000
        // Polls every 20 ms, for at most 5000 ms, until there is one channel per Section entry,
        // which allows at most about 250 polls. It then waits 300 ms more before continuing. If
        // the deadline passes, the loop simply ends and the assertions below decide.
        while (TelnoTecUserPreferences.getChannels().size < Section.entries.size && System.currentTimeMillis() < until) Thread.sleep(20)
        Thread.sleep(300)
        manager.setNotificationsEnabled(true)
        manager.subscribe(Section.Sport)
        manager.subscribe(Section.LocalNews)
        manager.unsubscribe(Section.Sport)

        assertTrue(TelnoTec.isSubscribed())
        // Sport was subscribed and then removed while LocalNews stayed, so the tags hold
        // actualites-locales and no longer hold sport.
        assertTrue("actualites-locales" in TelnoTec.getTags() && "sport" !in TelnoTec.getTags())
        // A channel is looked up by its id and carries a display name that differs from it, here
        // Culture for culture-et-musique.
        assertEquals("Culture", TelnoTecUserPreferences.getChannel("culture-et-musique")!!.name)

        // A numeric articleID extra is parsed to a Long and opens the article pending intent,
        // whose intent carries that number under id.
        TelnoTec.deliverNotificationOpen(app, "standard", Intent().putExtra("articleID", "123"))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("article", opened.action)
        assertEquals(123L, opened.getLongExtra("id", 0))
        // An articleID that is not a number falls back to the home pending intent.
        TelnoTec.deliverNotificationOpen(app, "standard", Intent().putExtra("articleID", "not-a-number"))
        assertEquals("home", shadowOf(app).nextStartedActivity.action)
    }
}
