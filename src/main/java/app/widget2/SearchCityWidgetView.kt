/*
 * Renders a city search widget with Compose inside an adapter list and connects its two actions to
 * a Navigator and an event logger. createViewHolder passes both to the holder, and bind calls
 * showSearchCityWidget with a dismiss action and a show-all action.
 */
package app.widget2

import analytics.LogEvent
import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.di2.LayoutIds
import app.icons.AppTheme
import app.search.SearchCityViewData
import app.searchcity.showSearchCityWidget
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import be.galtavia.navigation.Navigator
import java.net.URL

class SearchCityWidgetView(
    val widgetData: SearchCityViewData,
    val navigator: Navigator,
    val callback: LogEvent
) : AdapterItem2<SearchCityWidgetView, SearchCityWidgetView.ViewHolder> {
    val layoutId = LayoutIds.widget_component_search_city

    override val itemType: Int get() = layoutId

    /**
     * Content equality rests on the widget data id alone.
     */
    override fun areContentsSame(other: SearchCityWidgetView): Boolean =
        widgetData.id == other.widgetData.id

    companion object {
        /**
         * The show-all action always opens this fixed address, whatever the widgetData.
         */
        private const val showAllCitiesLink: String =
            "https://www.broadcaster.example/webview/android/elections-2024/communales/toutes-les-communes"

        private const val eventShowAllCities: String =
            "search_city_show_all_cities_button_click"
    }

    override fun bindView(viewHolder: ViewHolder) {
        viewHolder.bind(widgetData)
    }

    override fun createViewHolder(view: View): ViewHolder {
        // Throws ClassCastException unless the layout root is a ComposeView.
        return ViewHolder(view as ComposeView, navigator, callback)
    }

    class ViewHolder(
        val composeView: ComposeView,
        private val navigator: Navigator,
        private val callback: LogEvent
    ) :
        ItemViewHolder(composeView) {

        fun bind(widgetData: SearchCityViewData) {
            composeView.setContent {
                AppTheme {
                    // The first lambda calls navigator.onDismiss. The second logs
                    // eventShowAllCities with the screen name and this widget's id, then passes
                    // the fixed link to onShare, so the event is recorded before navigation.
                    showSearchCityWidget(widgetData, {
                        navigator.onDismiss()
                    }, {
                        callback(eventShowAllCities) {
                            put("screen_name", "widget_search_municipality")
                            put("widget_id", widgetData.id)
                        }
                        navigator.onShare(URL(showAllCitiesLink))
                    })
                }
            }
        }
    }
}
