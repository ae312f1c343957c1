/*
 * Checks that PlaybackController becomes active after prepare and start and inactive after reset.
 * It also checks that reading elapsedTime when no playback has been started throws
 * IllegalStateException.
 */
package app.playback

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaybackControllerTest {

    @Test
    fun preparedAndStartedPlaybackIsActiveUntilReset() {
        val controller = PlaybackController(ApplicationProvider.getApplicationContext<Context>())
        // Resetting before the first check makes the controller inactive, whatever state it was
        // built in.
        controller.reset()
        assertFalse(controller.isActive)

        controller.prepare()
        controller.setVolume(0.5f)
        controller.start()
        assertTrue(controller.isActive)
        // Once playback has started, elapsedTime can be read and its time is not negative.
        assertTrue(controller.elapsedTime.time >= 0)

        controller.reset()
        assertFalse(controller.isActive)
    }

    @Test(expected = IllegalStateException::class)
    fun elapsedTimeNeedsAStartedPlayback() {
        val controller = PlaybackController(ApplicationProvider.getApplicationContext<Context>())
        controller.reset()
        controller.elapsedTime
    }
}
