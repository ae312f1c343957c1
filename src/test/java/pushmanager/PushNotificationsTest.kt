/*
 * Checks, on the application Robolectric starts, that topic tags and channels reach the TelnoTec
 * SDK and follow subscribe and unsubscribe calls, and that opening a delivered push starts the
 * right activities. The helpers idle and until move the main looper forward and sleep, so work
 * from other threads can post back. The helper started empties the shadow application's queue of
 * started intents. Each opening test calls started once to discard intents queued earlier, then
 * delivers an open and reads what that open queued.
 */
package pushmanager

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.content.Section
import be.galtavia.MainActivity
import be.galtavia.RtbfApplication
import be.galtavia.articledetail.ArticleDetailActivity
import com.telnotec.sdk.TelnoTec
import com.telnotec.sdk.TelnoTecUserPreferences
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push registration and topic sync (F1) and opening a push (F2), from the application as it starts. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {
    /**
     * The application instance Robolectric builds. Its pushNotificationsManager and its shadow
     * hold the state every test reads.
     */
    private val app = ApplicationProvider.getApplicationContext<RtbfApplication>()
    /**
     * The topics are compared as sets, so order and duplicates don't matter.
     */
    private val allTags = listOf("elections", "info", "sport", "actualites-locales", "culture-et-musique",
        "environnement-et-nature", "sciences-et-technologies", "sante-et-bien-etre", "vie-pratique")

    /**
     * One call gives 10 rounds of 50 ms looper time with a 25 ms real sleep between them: 500 ms
     * of looper time and about 250 ms of real time.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    private fun until(what: String, check: () -> Boolean) {
        // Polls at most 100 times, with an idle after each failed check, so the longest wait is
        // about 50 s of looper time. It returns as soon as the check holds.
        repeat(100) { if (check()) return; idle() }
        // The condition is checked once more after the last idle, so a failure reports the awaited
        // condition by name.
        assertTrue(what, check())
    }

    // Newest first. Every application built in this JVM still listens for opened pushes, so each
    // open may start its screens more than once.
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    @Test
    fun theStartingAppSendsItsTopicsAndAChangedTopicFollows() {
        // Topics are sent after start-up rather than during it, so this waits for them instead of
        // asserting at once.
        until("every topic reaches the push service") { TelnoTec.getTags().toSet() == allTags.toSet() }
        // Only channels named like a topic are compared, so other channels may exist. Each topic
        // must have one.
        assertEquals(allTags.toSet(), TelnoTecUserPreferences.getChannels().keys.filter { it in allTags }.toSet())
        assertEquals("Sport", TelnoTecUserPreferences.getChannel("sport").name)

        // The manager's calls are suspend functions. Each assertion runs right after the call
        // returns, without polling.
        runBlocking { app.pushNotificationsManager.unsubscribe(Section.Culture) }
        assertTrue(!TelnoTec.getTags().contains("culture-et-musique"))
        // Push is switched on before Culture is subscribed again.
        runBlocking { app.pushNotificationsManager.setNotificationsEnabled(true) }
        assertTrue(TelnoTec.isSubscribed())
        runBlocking { app.pushNotificationsManager.subscribe(Section.Culture) }
        assertTrue(TelnoTec.getTags().contains("culture-et-musique"))
    }

    @Test
    fun anArticlePushOpensTheArticleAboveHome() {
        // Drops intents queued during start-up or by earlier tests.
        started()
        TelnoTec.deliverNotificationOpen(app, "standard", Intent().putExtra("articleID", "123"))
        idle()
        val opened = started()
        // Intents come newest first, and several applications may answer one open. Each pair of
        // two must therefore be article then home, meaning home was started first with the article
        // above it. For example, [Article, Main, Article, Main] chunks to a single pair.
        assertEquals(setOf(listOf(ArticleDetailActivity::class.java.name, MainActivity::class.java.name)), opened.map { it.component?.className }.chunked(2).toSet())
        // The expected extras come from the activity's own createIntent with the Int 123, so the
        // string extra "123" must be parsed to a number.
        val expected = ArticleDetailActivity.createIntent(app, 123).extras!!
        // Both bundles are turned into key-to-value maps, because the comparison must be made on
        // their contents.
        assertEquals(expected.keySet().associateWith { expected.get(it) }, opened[0].extras!!.let { b -> b.keySet().associateWith { b.get(it) } })
        assertEquals("newsapp://article?id=123", opened[0].dataString)
    }

    @Test
    fun otherPushesOpenHomeAndDataPushesNothing() {
        started()
        // Neither a non-numeric id nor a missing intent opens an article.
        TelnoTec.deliverNotificationOpen(app, "standard", Intent().putExtra("articleID", "not-a-number"))
        TelnoTec.deliverNotificationOpen(app, "standard", null)
        idle()
        val opened = started()
        // There is at least one start per open, and more when several applications answer.
        assertTrue(opened.size >= 2)
        assertEquals(setOf(MainActivity::class.java.name), opened.map { it.component?.className }.toSet())

        // A "data" open must queue nothing, so nextStartedActivity stays null.
        TelnoTec.deliverNotificationOpen(app, "data", Intent().putExtra("articleID", "123"))
        idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
