package radio3

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api2.ApiClient
import app.network.api.ParsingRequestFactory
import app.radio.VelvaTiaFactory
import app.telemetry.AnalyticsTracker
import auth.storage.AuthStorageFactory
import backend.BackendServer
import client.interceptor.HeadersInterceptor
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import media.channel.ChannelRepository
import media.channel.VelvaTiaRepositoryImpl
import network2.OkHttpClientFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The channel repository under the audio player factory, joined as the app joins it: the app's
 * OkHttp client and ApiClient, VelvaTiaFactory's remote service and data source, the channel
 * repository and the use case, against the backend stand-in serving the example data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RadioChannelSourceTest {
    private lateinit var server: BackendServer

    @Before
    fun start() { server = BackendServer(File("stubs/backend/data")).start() }

    @After
    fun stop() = server.stop()

    @Test
    fun channelListAndSourcesComeFromTheBackend() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val client = OkHttpClientFactory.provide(context, context, HeadersInterceptor(Provider { error("no signed-in call here") }, AuthStorageFactory.createAuthStore(context)))
        val service = VelvaTiaFactory.createRemoteService(ApiClient(client))
        val repository: ChannelRepository = VelvaTiaRepositoryImpl(VelvaTiaFactory.createChannelsRepository(ParsingRequestFactory(AnalyticsTracker()), service))

        val sources = runBlocking { GetRadioChannelSourceUseCase(repository).fetchChannelSources(2) }
        assertEquals(listOf("https://stream.broadcaster.example/radio-two.mp3"), sources.map { it.url })

        // Page 1 of the radio channels, as GetRadioLiveListUseCase asks for them.
        val radios = runBlocking { repository.getChannels(1, 500, "radio,webradio", null) }
        assertEquals(listOf("Radio One", "Radio Two"), (radios as app.resources2.Result.Success).success.map { it.label })
    }
}
