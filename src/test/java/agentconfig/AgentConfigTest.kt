/*
 * Checks how AgentConfig.getDefault builds its settings from the ApmMetadataService registered in
 * the ServiceManager. The server URL is copied as given, and an API key is preferred over a secret
 * token for the Authorization header. With neither credential the header is null, and a missing
 * server URL throws IllegalArgumentException.
 */
package agentconfig

import co.elastic.apm.android.sdk.internal.services.ServiceManager
import co.elastic.apm.android.sdk.internal.services.metadata.ApmMetadataService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AgentConfigTest {

    @After
    fun clearMetadata() {
        // Registering a service whose fields are all null clears the metadata each test sets, so
        // none of it reaches the next test.
        ServiceManager.get().addService(ApmMetadataService(null, null, null, null, null, null))
    }

    @Test
    fun defaultConfigReadsTheMetadataAndPrefersTheApiKey() {
        ServiceManager.get().addService(ApmMetadataService("https://apm.example", "key1", "token1", null, null, null))
        val config = AgentConfig.getDefault()
        assertEquals("https://apm.example", config.serverUrl)
        assertEquals("ApiKey key1", config.authHeader.asAuthorizationHeader())

        // A fresh getDefault call reads the metadata registered just above; with no API key, the
        // token yields a Bearer header.
        ServiceManager.get().addService(ApmMetadataService("https://apm.example", null, "token1", null, null, null))
        assertEquals("Bearer token1", AgentConfig.getDefault().authHeader.asAuthorizationHeader())

        ServiceManager.get().addService(ApmMetadataService("https://apm.example", null, null, null, null, null))
        assertNull(AgentConfig.getDefault().authHeader)
    }

    @Test(expected = IllegalArgumentException::class)
    fun defaultConfigNeedsAServerUrl() {
        ServiceManager.get().addService(ApmMetadataService(null, "key1", null, null, null, null))
        AgentConfig.getDefault()
    }
}
