/*
 * Loads the menu through MenuApi and turns a successful response into MenuViewData for the
 * requested key; any failure collapses to Failure(Unit).
 */
package graphmenu

import api.menu.MenuApi
import app.resources2.Result
import app.search.MenuViewData
import menu.toResult

class GraphMenuUseCase(
    private val menuRepository: MenuApi,
) {
    suspend fun loadMenu(menuKey: String): Result<MenuViewData, Unit> {
        // menuKey is not sent to the API; it only selects what toResult builds from the whole
        // response.
        return when (val menu = menuRepository.getMenu2()) {
            is Result.Success -> {
                menu.success.toResult(menuKey)
            }

            is Result.Failure -> {
                Result.Failure(Unit)
            }
        }
    }
}
