/*
 * Builds the settings repository through the same module provider functions the app uses.
 * Underneath is an OkHttp client whose interceptor answers every request with the fixed JSON and
 * records the path asked for. The test checks that channels are taken from the secondary menu
 * entry of type "menu-brand", with its children's labels and logos. It also checks that news feed
 * filters come from filters.flux, and that the channel call hits /oaos/v1.5/settings.
 */
package settings

import api2.ApiClient
import app.network.api.ParsingRequestFactory
import app.resources2.Result
import app.settings3.SettingsRemoteModule
import app.settings3.SettingsRepositoryModule
import app.telemetry.AnalyticsTracker
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The channel list comes from the settings' secondary menu (v1.5/settings), as the app's component joins it. */
@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryImplTest {
    /**
     * A childless "menu" entry comes before the "menu-brand" one, so only choosing the entry by
     * type yields "Channel one".
     */
    private val json = """{"data":{"menu":{"primary":[],"secondary":[
        {"type":"menu","label":"Other","children":[]},
        {"type":"menu-brand","label":"Channels","children":[
            {"id":"7","type":"item","label":"Channel one","slug":"one","url":"/one","logo":{"light":"l.png","dark":"d.png"}}]}]},
        "filters":{"flux":[{"id":3,"label":"Sport","slug":"sport"}]}}}"""

    @Test
    fun channelListIsTheBrandMenusChildren() = runBlocking {
        // Holds the last path requested. It is read right after getMenuChannelList and before
        // getNewsFeedFilters, so it is that call's path.
        var path = ""
        // The interceptor never calls chain.proceed, so no request leaves the JVM. Every call gets
        // a 200 with the same body.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            path = chain.request().url.encodedPath
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(json.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val remote = SettingsRemoteModule.provideSettingsRemoteService(ApiClient(client))
        val repository = SettingsRepositoryImpl(
            SettingsRepositoryModule.provideSettingsRepository(ParsingRequestFactory(AnalyticsTracker()), remote)
        )

        // The cast throws and fails the test if the result is not a Success.
        val channels = (repository.getMenuChannelList() as Result.Success).success
        assertEquals("/oaos/v1.5/settings", path)
        assertEquals(listOf("Channel one"), channels.map { it.label })
        // With isLightTheme true the light logo "l.png" is expected, not the dark one.
        assertEquals("l.png", channels[0].logo?.getUrl(isLightTheme = true))
        assertEquals(listOf("Sport"), (repository.getNewsFeedFilters() as Result.Success).success.map { it.name })
    }
}
