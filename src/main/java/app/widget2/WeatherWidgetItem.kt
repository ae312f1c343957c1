/*
 * Adapter item that renders a weather widget in a ComposeView wrapped in AppTheme. Article taps go
 * to the navigator by article id and URL taps go to the navigator's onUrl.
 */
package app.widget2

import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import android.view.View
import androidx.compose.ui.platform.ComposeView
import be.galtavia.navigation.Navigator
import app.di2.LayoutIds
import app.icons.AppTheme
import userpreferences.ThemeStyleSource
import app.search.PageViewData
import app.weather.compose.WeatherWidget

class WeatherWidgetItem(
    private val weather: PageViewData.Widget.WeatherWidget,
    private val navigator: Navigator,
    private val clickListener: ThemeStyleSource,
) : AdapterItem2<WeatherWidgetItem, WeatherWidgetItem.ViewHolder> {

    private val layoutId: Int

    init {
        layoutId = LayoutIds.widget_component_weather
    }

    override val itemType: Int get() = layoutId

    /**
     * The layout root must be a ComposeView or the cast throws. The navigator is passed in here,
     * so each holder keeps the navigator of the item that created it.
     */
    override fun createViewHolder(view: View) = ViewHolder(
        view as ComposeView,
        navigator
    )

    override fun bindView(holder: ViewHolder) {
        holder.bindWeather(weather)
    }

    /**
     * Items compare as the same content by weather id alone.
     */
    override fun areContentsSame(newItem: WeatherWidgetItem) =
        weather.id == newItem.weather.id

    class ViewHolder(
        val composeView: ComposeView,
        private val navigator: Navigator,
    ) : ItemViewHolder(composeView) {

        fun bindWeather(weather: PageViewData.Widget.WeatherWidget) {
            composeView.setContent {
                AppTheme {
                    WeatherWidget(weather, { navigator.onArticleId(it.id) }, navigator::onUrl)
                }
            }
        }
    }
}
