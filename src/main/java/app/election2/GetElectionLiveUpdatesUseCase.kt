/*
 * Fetches the elections page and turns its first live-result widget into a UI model with the page
 * metadata, the mapped widget data and a refresh interval. A failed page request, or a page
 * without such a widget, yields the shared fallback model instead.
 */
package app.election2

import app.election.mappers.ElectionWidgetMapper
import app.resources2.Result
import app.widgets.ElectionLiveResultWidget
import usecases.page.PageUseCase
import election2.ElectionLiveUpdatesUiModel

class GetElectionLiveUpdatesUseCase(
    private val pageUseCase: PageUseCase,
    private val mapper: ElectionWidgetMapper,
) {
    /**
     * Null data and a Long.MAX_VALUE interval put the next refresh as far off as a Long allows.
     */
    private val fallback = ElectionLiveUpdatesUiModel(
        metadata = null,
        data = null,
        refreshIntervalInMillis = Long.MAX_VALUE,
    )

    suspend operator fun invoke(): ElectionLiveUpdatesUiModel =
        when (val it = pageUseCase.getElectionsPage()) {
            is Result.Failure -> fallback
            is Result.Success -> {
                with(it.success) {
                    // The return inside the data argument leaves invoke early with the fallback,
                    // so no partial model is built. The interval is taken from the same first
                    // widget and multiplied by 1000, so 30 becomes 30000 ms. A missing interval
                    // gives Long.MAX_VALUE.
                    ElectionLiveUpdatesUiModel(
                        metadata = metadata,
                        data = content.widgets.filterIsInstance<ElectionLiveResultWidget>()
                            .firstOrNull()
                            ?.let { mapper.toWidgetModel(it) }
                            ?: return fallback,
                        refreshIntervalInMillis = content.widgets.filterIsInstance<ElectionLiveResultWidget>()
                            .firstOrNull()
                            ?.configuration
                            ?.refreshInterval
                            ?.toLong()
                            ?.times(1000) ?: Long.MAX_VALUE,
                    )
                }
            }
        }
}
