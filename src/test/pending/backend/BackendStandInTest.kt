package backend

import api2.ApiClient
import app.search2.SearchModule
import be.galtavia.client.service.auth.GetTokenRequest
import be.galtavia.core.entities.page.widgets.GetWidgetArticleListApiResponse
import java.io.File
import java.util.Base64
import kotlinx.coroutines.runBlocking
import menu.inject.MenuModule
import network2.AuthRetrofitFactory
import network2.AuthenticationServiceFactory
import network2.CallFactoryFactory
import network2.MoshiFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pages.di.PagesModule

/** The app's own Retrofit clients (api2/ApiClient, network2/NetworkModule) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendStandInTest {
    private lateinit var server: BackendServer
    private val client = OkHttpClient()

    @Before
    fun start() { server = BackendServer(File(javaClass.getResource("/backend/menu.json")!!.toURI()).parentFile).start() }

    @After
    fun stop() = server.stop()

    @Test
    fun menuPageSearchAndTokenComeThroughTheAppsClients() {
        val api = ApiClient(client)
        val menu = MenuModule().provideMenuService(api).getMenu().execute().body()!!
        assertEquals(listOf("Home", "News feed"), menu.data.topbar.map { it.link.label })

        val page = PagesModule().providePagesRemoteService(api).getPage("home", null).execute().body()!!
        val headlines = page.data.widgets!!.single() as GetWidgetArticleListApiResponse
        assertEquals(listOf(2L, 1L), headlines.content.map { it.id })

        val found = SearchModule.createSearchRemoteService(api).searchArticles("strike", 1, 10).execute().body()!!
        assertEquals(listOf("Trains run again after the strike"), found.data.map { it.data.title })
        assertEquals(1, found.meta.page.totalCount)

        val auth = AuthenticationServiceFactory.provide(AuthRetrofitFactory.provide(CallFactoryFactory.provide { client }, MoshiFactory.provide()))
        val token = runBlocking { auth.getToken(GetTokenRequest("gigya", idToken("uid-1"), "uid-1")) }
        assertEquals("uid-1", server.tokens[token.body()!!.accessToken])
        assertEquals(401, runBlocking { auth.getToken(GetTokenRequest("gigya", idToken("uid-2"), "uid-1")) }.code())
    }

    private fun idToken(subject: String): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val payload = """{"sub":"$subject","exp":${System.currentTimeMillis() / 1000 + 600}}"""
        return enc.encodeToString("""{"alg":"none"}""".toByteArray()) + "." + enc.encodeToString(payload.toByteArray()) + ".sig"
    }
}
