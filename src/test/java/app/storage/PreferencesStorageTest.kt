/*
 * Checks that PreferencesStorage registers in the agent's ServiceManager under the name
 * preferences. It also checks that its values land in the shared preferences file
 * co.elastic.apm.android.sdk.prefs and can be read back both directly and through the storage.
 */
package app.storage

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import co.elastic.apm.android.sdk.internal.services.ServiceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesStorageTest {

    @Test
    fun registeredStorageKeepsValuesInTheAgentPreferences() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val storage = PreferencesStorage(context)
        ServiceManager.get().addService(storage)
        assertSame(storage, ServiceManager.get().getService("preferences"))

        // On a store where it has not been written, the key reads as null.
        assertNull(storage.getString("session"))
        storage.putString2("session", "abc")
        storage.putLong2("started", 7L)
        val prefs = context.getSharedPreferences("co.elastic.apm.android.sdk.prefs", Context.MODE_PRIVATE)
        assertEquals("abc", prefs.getString("session", null))
        // getLong returns its default when the key is missing; here the stored 7 is returned
        // instead of 0.
        assertEquals(7L, storage.getLong("started", 0L))
    }
}
