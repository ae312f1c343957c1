package feature.flags

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.metadata.Metadata
import backend.BackendServer
import be.galtavia.useraccount._di.UserAccountModule
import be.galtavia.useraccount.datasources.userdelete.DeleteAccountDataSource
import be.galtavia.useraccount.entities.login.LoginRepoRequest
import com.gigya.android.sdk.standin.AccountStore
import consent.ConsentData
import events.EventSenderImpl
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ope.OpeSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tagger.TaggerSdk

/** The app's 1plusX tracker as the app graph builds it: SDK start and login, article events, ad keywords from the audience. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnePlusXTrackerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Waits for [done] while the main looper, where the SDK and the app's scope post their work, keeps turning. */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    @Test
    fun startsTheSdkTracksArticlesAndTargetsAdsWithTheRetrievedAudience() {
        val server = BackendServer(File(javaClass.getResource("/backend/targeting.json")!!.toURI()).parentFile).start()
        try {
            AccountStore.reset()
            AccountStore.addAccount("reader@example.org", "secret")
            val noDeletes = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeleteAccountDataSource::class.java)) { _, _, _ -> null }
            val accounts = UserAccountModule.providesUserAccountRepositoryImpl(UserAccountModule.providesGigya(app), noDeletes as DeleteAccountDataSource)
            runBlocking { accounts.login(LoginRepoRequest("reader@example.org", "secret")) }
            until { runBlocking { accounts.latestUserAccount.first() } != null }
            val uid = runBlocking { accounts.latestUserAccount.first() }!!.uid

            // the SDK's HTTP client lives as long as the JVM: it is built again to trust this server
            listOf("okHttpClient", "audienceRetriever").forEach { TaggerSdk::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
            val tracker = OnePlusXTracker(app, accounts)
            tracker.initialize()
            assertEquals("acme", OpeSdk.clientId)
            assertTrue(OpeSdk.sdkActive)
            // the signed-in user reaches the SDK as a salted hash of the uid only
            until { ConsentData.getLoginId() != null }
            val loginId = ConsentData.getLoginId()!!
            assertTrue(loginId, Regex("ACME:[0-9a-f]{128}").matches(loginId) && uid !in loginId)

            // the SDK's sender lives as long as the JVM: only the events sent from here on count
            val all = (TaggerSdk.getEventSender() as EventSenderImpl).sent
            val before = all.size
            tracker.trackArticle(Metadata(null, Metadata.Seo(canonical = "https://www.example.org/article/1"), null,
                onePlusX = Metadata.OnePlusX("Match report", listOf("sport", "football"))))
            fun sent() = synchronized(all) { all.drop(before) }
            until { sent().any { it.type == "article" } }
            val article = sent().first { it.type == "article" }.payload
            assertEquals("https://www.example.org/article/1", article["ITEM_URI"])
            assertEquals(listOf("Match report", "sport", "football", ""),
                listOf(article["title"], article["category_lvl1"], article["category_lvl2"], article["category_lvl3"]))

            // the ads' keywords for a page come from the audience the SDK fetched for it
            val keywords = CoroutineScope(Dispatchers.IO).async { tracker.getTargetingKeywords("https://www.example.org/article/1") }
            until { keywords.isCompleted }
            assertEquals("1px=sport;1px=culture;ctx=football", runBlocking { keywords.await() })
            // one tracked article is one event: saving it sets off no config fetch and init event after it
            assertEquals(listOf("article"), sent().map { it.type })
        } finally {
            server.stop()
        }
    }
}
