/*
 * Checks that FirebaseEventTracker, used through the EventRepository interface, converts the
 * values of an event map into the types that the logged Firebase event carries.
 */
package analytics

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tracker.EventRepository

@RunWith(RobolectricTestRunner::class)
class FirebaseEventTrackerTest {
    @Test
    fun eventValuesReachFirebaseAsLongsDoublesOrStrings() {
        val tracker: EventRepository = FirebaseEventTracker()
        // The Int 3 arrives as 3L, the Float 0.5f as the double 0.5 and the Boolean true as the
        // string "true". The null value reads back as null.
        runBlocking { tracker.logEvent("page_view", mapOf("count" to 3, "ratio" to 0.5f, "premium" to true, "tag" to null)) }
        val event = Firebase.analytics.getLoggedEvents().last()
        assertEquals("page_view", event.name)
        assertEquals(3L, event.params.get("count"))
        assertEquals(0.5, event.params.get("ratio"))
        assertEquals("true", event.params.get("premium"))
        assertNull(event.params.get("tag"))
    }
}
