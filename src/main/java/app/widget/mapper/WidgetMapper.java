/*
 * Turns page widget API responses into client Widget objects. toWidget checks the runtime type of
 * a MediaItem against each known response class and hands it to that widget kind's mapper.
 * toWidgets applies toWidget to every element of a list in order. Adding a widget kind needs both
 * a mapper and a new instanceof branch here.
 */
package app.widget.mapper;

import app.media2.MediaItem;
import app.widgets.Widget;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import be.galtavia.core.entities.page.widgets.GetTwoActionsBannerApiResponse;
import be.galtavia.core.entities.page.widgets.GetWidgetArticleListApiResponse;
import be.galtavia.core.entities.page.widgets.GetWidgetHotTopicsApiResponse;
import be.galtavia.core.entities.page.widgets.GetWidgetLiveResultElectionApiResponse;
import be.galtavia.core.entities.page.widgets.GetWidgetLoginBannerApiResponse;
import be.galtavia.core.entities.page.widgets.GetWidgetMediaApiResponse;
import be.galtavia.core.entities.page.widgets.GetWidgetNavigationApiResponse;
import be.galtavia.core.entities.page.widgets.GetWidgetNewslettersApiResponse;
import be.galtavia.core.entities.page.widgets.GetWidgetPopularArticleListApiResponse;
import be.galtavia.core.entities.page.widgets.GetWidgetPromoBannerApiResponse;
import be.galtavia.core.entities.page.widgets.GetWidgetRadioListApiResponse;
import be.galtavia.core.entities.page.widgets.GetWidgetRecommendedArticleListApiResponse;
import be.galtavia.core.entities.page.widgets.GetWidgetResultElectionApiResponse;
import be.galtavia.core.entities.page.widgets.GetWidgetSearchApiResponse;
import be.galtavia.core.entities.page.widgets.GetWidgetSearchCityApiResponse;
import be.galtavia.core.entities.page.widgets.GetWidgetTvLiveApiResponse;
import be.galtavia.core.entities.page.widgets.GetWidgetWeatherApiResponse;
import be.galtavia.core.entities.page.widgets.GetWidgetWhiteLabelApiResponse;

import java.util.ArrayList;
import java.util.List;

public final class WidgetMapper {
    /**
     * The first matching instanceof branch wins. The order only matters if one response class
     * extends another.
     */
    public static final Widget toWidget(MediaItem $this$toWidget) {
        if ($this$toWidget instanceof GetWidgetArticleListApiResponse) {
            return ArticleListWidgetMapper.toArticleListWidget((GetWidgetArticleListApiResponse) $this$toWidget);
        }

        if ($this$toWidget instanceof GetWidgetHotTopicsApiResponse) {
            return HotTopicsWidgetMapper.toWidget((GetWidgetHotTopicsApiResponse) $this$toWidget);
        }

        if ($this$toWidget instanceof GetWidgetLiveResultElectionApiResponse) {
            return LiveResultElectionWidgetMapper.toWidget((GetWidgetLiveResultElectionApiResponse) $this$toWidget);
        }

        if ($this$toWidget instanceof GetWidgetLoginBannerApiResponse) {
            return LoginBannerWidgetMapper.toWidget((GetWidgetLoginBannerApiResponse) $this$toWidget);
        }

        // Each remaining branch follows the same pattern: cast to the matched response class and
        // delegate to that kind's mapper.
        if ($this$toWidget instanceof GetWidgetMediaApiResponse) {
            return MediaSetWidgetMapper.toMediaSetWidget((GetWidgetMediaApiResponse) $this$toWidget);
        }

        if ($this$toWidget instanceof GetWidgetNavigationApiResponse) {
            return NavigationWidgetMapper.toNavigationWidget((GetWidgetNavigationApiResponse) $this$toWidget);
        }

        if ($this$toWidget instanceof GetWidgetNewslettersApiResponse) {
            return NewsletterWidgetMapper.toNewsletterWidget((GetWidgetNewslettersApiResponse) $this$toWidget);
        }

        if ($this$toWidget instanceof GetWidgetPopularArticleListApiResponse) {
            return PopularArticleListWidgetMapper.toPopularArticleListWidget((GetWidgetPopularArticleListApiResponse) $this$toWidget);
        }

        if ($this$toWidget instanceof GetWidgetPromoBannerApiResponse) {
            return PromoBannerWidgetMapper.toPromoBannerWidget((GetWidgetPromoBannerApiResponse) $this$toWidget);
        }

        if ($this$toWidget instanceof GetWidgetRadioListApiResponse) {
            return RadioListWidgetMapper.toRadioListWidget((GetWidgetRadioListApiResponse) $this$toWidget);
        }

        if ($this$toWidget instanceof GetWidgetRecommendedArticleListApiResponse) {
            return RecommendedArticleListWidgetMapper.toRecommendedArticleListWidget((GetWidgetRecommendedArticleListApiResponse) $this$toWidget);
        }

        if ($this$toWidget instanceof GetWidgetResultElectionApiResponse) {
            return ResultElectionWidgetMapper.toResultElectionWidget((GetWidgetResultElectionApiResponse) $this$toWidget);
        }

        if ($this$toWidget instanceof GetWidgetSearchApiResponse) {
            return SearchWidgetMapper.toSearchWidget((GetWidgetSearchApiResponse) $this$toWidget);
        }

        if ($this$toWidget instanceof GetWidgetSearchCityApiResponse) {
            return SearchCityWidgetMapper.toSearchCityWidget((GetWidgetSearchCityApiResponse) $this$toWidget);
        }

        if ($this$toWidget instanceof GetWidgetTvLiveApiResponse) {
            return TvLiveWidgetMapper.toTvLiveWidget((GetWidgetTvLiveApiResponse) $this$toWidget);
        }

        // The response class name lacks the Widget prefix the others have. It is still matched
        // like the rest.
        if ($this$toWidget instanceof GetTwoActionsBannerApiResponse) {
            return TwoActionsBannerWidgetMapper.toTwoActionsBannerWidget((GetTwoActionsBannerApiResponse) $this$toWidget);
        }

        if ($this$toWidget instanceof GetWidgetWeatherApiResponse) {
            return WeatherWidgetMapper.toWeatherWidget((GetWidgetWeatherApiResponse) $this$toWidget);
        }

        if ($this$toWidget instanceof GetWidgetWhiteLabelApiResponse) {
            return WhiteLabelWidgetMapper.toWhiteLabelWidget((GetWidgetWhiteLabelApiResponse) $this$toWidget);
        }

        // A null item or an unrecognised response type reaches this throw.
        throw new NoWhenBranchMatchedException();
    }

    public static final List<Widget> toWidgets(List<? extends MediaItem> $this$toWidgets) {
        Iterable<? extends MediaItem> items = $this$toWidgets;
        // collectionSizeOrDefault presizes to the input's size when it is a Collection, and to 10
        // otherwise.
        ArrayList<Widget> widgets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        // Widgets keep the input order. One unmappable item throws out of the loop, so no partial
        // list is returned.
        for (MediaItem item : items) {
            widgets.add(WidgetMapper.toWidget(item));
        }
        return widgets;
    }
}
