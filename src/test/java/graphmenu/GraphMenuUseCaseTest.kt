/*
 * Checks the menu path end to end without a network. An OkHttp interceptor answers v1.5/menu with
 * a JSON resource, Retrofit and Moshi decode it into MenuRemoteService's result, and
 * MenuRepositoryImpl and GraphMenuUseCase turn it into MenuViewData. The assertions read the top
 * bar's tabs and the drawer's sections in order, for two menu files.
 */
package graphmenu

import androidx.compose.ui.graphics.Color
import api.menu.MenuRepositoryImpl
import app.link.Link
import app.coroutine.SuspendRunner
import app.network.api.ApiRequests
import app.resources2.Result
import app.search.MenuViewData
import app.search.MenuViewData.MenuSection
import be.galtavia.client.service.config.moshi.HexColorAdapter
import be.galtavia.repositories.menu.datasources.remote.MenuRemoteService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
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
import retrofit2.Retrofit
import java.lang.reflect.Proxy
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * A2: the home screen's tabs and drawer sections come from the backend's v1.5/menu, read by the
 * app's Retrofit service and Moshi adapters, through its repository, use case and mapper.
 */
@RunWith(RobolectricTestRunner::class)
class GraphMenuUseCaseTest {

    // The metrics traces come from the dependency graph; here each one just runs its call.
    private val requests = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiRequests::class.java)) { _, _, _ ->
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SuspendRunner::class.java)) { _, _, args ->
            @Suppress("UNCHECKED_CAST")
            (args[0] as (Any?) -> Any?).invoke(args[1])
        }
    } as ApiRequests

    /**
     * Every request goes to the interceptor, which fails the test unless the path is
     * /oaos/v1.5/menu; that means the service's path must resolve under the base URL's /oaos/.
     */
    private fun loadMenu(file: String): MenuViewData {
        // The backend's part: answers v1.5/menu with the given data file.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            assertEquals("/oaos/v1.5/menu", chain.request().url.encodedPath)
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(javaClass.getResource("/menu/$file")!!.readText().toResponseBody("application/json".toMediaType()))
                .build()
        }.build()
        val service = Retrofit.Builder().baseUrl("https://bff-service.example/oaos/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(HexColorAdapter).build()))
            .build().create(MenuRemoteService::class.java)
        // Dispatchers.Unconfined runs the repository's switched work on runBlocking's thread, and
        // requests runs each traced call directly.
        val useCase = GraphMenuUseCase(MenuRepositoryImpl(Dispatchers.Unconfined, requests, service))
        return (runBlocking { useCase.loadMenu("5.19.3.7") } as Result.Success).success
    }

    @Test
    fun menuDataGivesTheTabsAndTheDrawerSections() {
        val menu = loadMenu("menu-home.json")

        assertEquals(listOf("Accueil", "Belgique", "Monde"), menu.topbar.map { it.link.label })
        assertEquals(Link("Belgique", Link.LinkType.PageReload, "belgique"), menu.topbar[1].link)
        assertEquals(
            listOf(MenuSection.TopListSection::class, MenuSection.GridSection::class, MenuSection.BottomListSection::class,
                MenuSection.SocialSection::class, MenuSection.FooterSection::class),
            menu.drawer.map { it::class }
        )
        // A top list item with children opens with itself, then its children.
        assertEquals(listOf("Info", "Regions"), menu.drawer[0].items.single().children!!.map { it.link.label })
        // drawer[1] is the GridSection, by the order asserted above, and it holds exactly one
        // item.
        val radio = menu.drawer[1].items.single()
        // Color(Long) takes an ARGB value, so the expected colour is fully opaque.
        assertEquals(Color(0xFF1E3A8A), radio.background)
        assertEquals("https://img.example/radio-dark.png", radio.logo!!.dark.toString())
        // Index 3 is the SocialSection and index 4 is the FooterSection, by the same order.
        assertEquals(Link.LinkType.Facebook, menu.drawer[3].items.single().link.type)
        assertEquals(Link("5.19.3.7", Link.LinkType.CGU, ""), menu.drawer[4].items.single().link)
    }

    @Test
    fun anotherMenuGivesOtherTabs() {
        val menu = loadMenu("menu-other.json")

        assertEquals(listOf("Sport", "Culture"), menu.topbar.map { it.link.label })
        // take(1) on an empty drawer gives an empty list, so this check needs at least one
        // section, and that first section must have no items.
        assertEquals(listOf(emptyList<MenuViewData.Item>()), menu.drawer.take(1).map { it.items })
    }
}
