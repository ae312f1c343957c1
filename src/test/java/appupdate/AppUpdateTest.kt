package appupdate

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {

    @Test
    fun updateInfoComesFromThePlayManager() = runBlocking {
        val manager = FakeAppUpdateManager(ApplicationProvider.getApplicationContext<Context>())
        assertEquals(UpdateAvailability.UPDATE_NOT_AVAILABLE, requestAppUpdateInfo(manager).updateAvailability())

        manager.setUpdateAvailable(42)
        val info = requestAppUpdateInfo(manager)
        assertEquals(UpdateAvailability.UPDATE_AVAILABLE, info.updateAvailability())
        assertEquals(42, info.availableVersionCode())
    }
}
