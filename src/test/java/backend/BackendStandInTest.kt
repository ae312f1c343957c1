package backend

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api2.ApiClient
import app.auth.AsyncStringProvider
import app.auth.AuthenticationRepository
import app.network.api.ParsingRequestFactory
import app.session.AuthenticatedJwtProvider
import app.session.Jwt
import app.session.SessionProvider
import app.telemetry.AnalyticsTracker
import auth.storage.AuthStorageFactory
import be.galtavia.client.service.auth.GetTokenRequest
import be.galtavia.core.entities.page.widgets.GetWidgetArticleListApiResponse
import be.galtavia.pages.datasources.remote.PagesRemoteService
import be.galtavia.repositories.search.remote.SearchRemoteService
import client.interceptor.HeadersInterceptor
import dagger.Lazy
import java.io.File
import java.util.Base64
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import menu.inject.MenuModule
import network.json.ConverterType
import network2.AuthRetrofitFactory
import network2.AuthenticationServiceFactory
import network2.CallFactoryFactory
import network2.MoshiFactory
import network2.OkHttpClientFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's own network path against the backend stand-in: the OkHttp client, Retrofit clients and
 * services built as the app's dependency graph builds them (app/di2/AppInjector: network2 factories,
 * HeadersInterceptor with the session path, api2/ApiClient and the service modules), over TLS to
 * the hosts that the run's hosts file points at the loopback address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendStandInTest {
    private lateinit var server: BackendServer

    @Before
    fun start() { server = BackendServer(File(javaClass.getResource("/backend/menu.json")!!.toURI()).parentFile).start() }

    @After
    fun stop() = server.stop()

    @Test
    fun menuPageSearchAndTokenComeThroughTheAppsClients() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Built after start(): the stand-in writes its certificate authority to the trust store then.
        lateinit var client: OkHttpClient
        val authService = AuthenticationServiceFactory.provide(AuthRetrofitFactory.provide(CallFactoryFactory.provide(Lazy { client }), MoshiFactory.provide()))
        val jwtProvider = AuthenticatedJwtProvider(
            AuthenticationRepository(ParsingRequestFactory(AnalyticsTracker()), authService, deviceId),
            SignedIn("uid-1"),
            AuthStorageFactory.createUserAccountStore(context)
        )
        client = OkHttpClientFactory.provide(context, context, HeadersInterceptor(Provider { jwtProvider }, AuthStorageFactory.createAuthStore(context)))
        val api = ApiClient(client)

        val menu = MenuModule().provideMenuService(api).getMenu().execute().body()!!
        assertEquals(listOf("Home", "News feed"), menu.data.topbar.map { it.link.label })

        // Pages and search services as pages/di/PagesModule and app/search2/SearchModule create them.
        // getPage is an authenticated call: the interceptor first gets a token for the signed-in user.
        val page = api.createService(PagesRemoteService::class, ConverterType.Moshi).getPage("home", null).execute().body()!!
        val headlines = page.data.widgets!!.single() as GetWidgetArticleListApiResponse
        assertEquals(listOf(2L, 1L), headlines.content.map { it.id })
        assertEquals(listOf("uid-1"), server.tokens.values.toList())

        val found = api.createService(SearchRemoteService::class, ConverterType.Moshi).searchArticles("strike", 1, 10).execute().body()!!
        assertEquals(listOf("Trains run again after the strike"), found.data.map { it.data.title })
        assertEquals(1, found.meta.page.totalCount)

        val token = runBlocking { jwtProvider.getSessionToken() }
        assertEquals("uid-1", server.tokens[token.token])
        assertTrue(token.expiryTimeMillis > System.currentTimeMillis())
        val refused = runBlocking { authService.getToken(GetTokenRequest("gigya", "device-1", idToken("uid-2", expiresIn = -60))) }
        assertEquals(401, refused.code())
    }

    private val deviceId = object : AsyncStringProvider {
        override suspend fun load(): String = "device-1"
    }

    /** The sign-in provider's side: a signed-in user whose sign-in token (JWT) names them. */
    private inner class SignedIn(private val uid: String) : SessionProvider<Jwt> {
        override val currentTimeMillis: Long get() = System.currentTimeMillis()
        override suspend fun getSessionToken() = Jwt(idToken(uid))
        override val sessionFlow: Flow<Unit> = emptyFlow()
    }

    private fun idToken(subject: String, expiresIn: Long = 600): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val payload = """{"sub":"$subject","exp":${System.currentTimeMillis() / 1000 + expiresIn}}"""
        return enc.encodeToString("""{"alg":"none"}""".toByteArray()) + "." + enc.encodeToString(payload.toByteArray()) + ".sig"
    }
}
