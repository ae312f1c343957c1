/*
 * Builds one Moshi instance when the class loads and shares it through a static field and
 * getMoshi. The builder registers an OffsetDateTime adapter, a color adapter, and three
 * polymorphic factories that choose a Java subtype from a JSON "type" string. It also adds enum
 * adapters with different rules for unknown values, enveloped adapters for two hot-topic kinds, an
 * image-field adapter and, last, a list factory. Moshi asks factories in the order they were
 * added, so these take precedence over Moshi's built-in adapters. The list factory, added with
 * addLast, is asked only after every factory added here but still before the built-ins.
 */
package network.json;

import android.annotation.SuppressLint;

import be.galtavia.client.service.config.moshi.HexColorAdapter;
import be.galtavia.core.adapters.ImageFieldJsonAdapter;
import be.galtavia.core.entities.page.GetPageDossierResourceApiResponse;
import be.galtavia.core.entities.page.GetPageUrlResourceApiResponse;
import be.galtavia.core.entities.page.content.GetArticleApiResponse;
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

import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.EnumJsonAdapter;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

import java.time.OffsetDateTime;

import app.json.EnvelopedAdapter;
import app.json.ListAdapter;
import app.json.OffsetDateTimeAdapter;
import app.media2.ApiHotTopicSource;
import app.media2.MediaItem;
import app.media2.WidgetType;
import app.util2.NoInstance;

/**
 * Of the four enum adapters, only the article-list Layout one has no fallback, so an unknown
 * string there throws JsonDataException. Article Type falls back to Standard and hot-topic Layout
 * to STANDARD. ContentRating falls back to null and, through nullSafe, also accepts a JSON null.
 * Folder and Keyword hot topics get an EnvelopedAdapter keyed on "value", while Url gets none.
 */
public final class MoshiProvider {

    /**
     * Eager instance; since moshi is static too, every caller of getMoshi gets the same Moshi
     * whichever MoshiProvider reference it uses.
     */
    public static final MoshiProvider INSTANCE = new MoshiProvider();

    /**
     * Each PolymorphicJsonAdapterFactory reads "type" and picks the subtype whose label matches. A
     * label with no match makes fromJson throw JsonDataException, since no fallback is set, and
     * two equal labels make withSubtype throw IllegalArgumentException while this field
     * initializes. GetWidgetLiveResultElectionApiResponse is registered under two labels: both
     * decode to it, but encoding looks up the label by class and uses the first one listed, the
     * full live-updates label. The annotation silences lint's API-level check for the java.time
     * type.
     */
    @SuppressLint("NewApi")
    public static final Moshi moshi =
            new Moshi.Builder()
                    .add(OffsetDateTime.class, new OffsetDateTimeAdapter())

                    .add(HexColorAdapter.INSTANCE)

                    .add(PolymorphicJsonAdapterFactory.of(NoInstance.class, "type")
                            .withSubtype(GetPageUrlResourceApiResponse.class, "URL")
                            .withSubtype(GetPageDossierResourceApiResponse.class, "DOSSIER"))

                    .add(PolymorphicJsonAdapterFactory.of(MediaItem.class, "type")
                            .withSubtype(GetWidgetNavigationApiResponse.class, WidgetType.WidgetNavigation.getType())
                            .withSubtype(GetWidgetHotTopicsApiResponse.class, WidgetType.WidgetHotTopics.getType())
                            .withSubtype(GetWidgetArticleListApiResponse.class, WidgetType.WidgetArticleList.getType())
                            .withSubtype(GetWidgetRadioListApiResponse.class, WidgetType.WidgetRadioList.getType())
                            .withSubtype(GetWidgetPopularArticleListApiResponse.class, WidgetType.WidgetPopularArticleList.getType())
                            .withSubtype(GetWidgetMediaApiResponse.class, WidgetType.WidgetMedia.getType())
                            .withSubtype(GetWidgetPromoBannerApiResponse.class, WidgetType.WidgetPromoBanner.getType())
                            .withSubtype(GetTwoActionsBannerApiResponse.class, WidgetType.WidgetVivaForLife.getType())
                            .withSubtype(GetWidgetNewslettersApiResponse.class, WidgetType.WidgetNewsletters.getType())
                            .withSubtype(GetWidgetTvLiveApiResponse.class, WidgetType.WidgetTvLive.getType())
                            .withSubtype(GetWidgetRecommendedArticleListApiResponse.class, WidgetType.WidgetRecommended.getType())
                            .withSubtype(GetWidgetWhiteLabelApiResponse.class, WidgetType.WidgetWhiteLabel.getType())
                            .withSubtype(GetWidgetSearchApiResponse.class, WidgetType.WidgetSearch.getType())
                            .withSubtype(GetWidgetWeatherApiResponse.class, WidgetType.WidgetWeather.getType())
                            .withSubtype(GetWidgetResultElectionApiResponse.class, WidgetType.WidgetElectionResultsMini.getType())
                            .withSubtype(GetWidgetLiveResultElectionApiResponse.class, WidgetType.WidgetElectionLiveUpdatesFull.getType())
                            .withSubtype(GetWidgetLiveResultElectionApiResponse.class, WidgetType.WidgetElectionLiveUpdatesMini.getType())
                            .withSubtype(GetWidgetSearchCityApiResponse.class, WidgetType.WidgetSearchCity.getType())
                            .withSubtype(GetWidgetLoginBannerApiResponse.class, WidgetType.WidgetLoginBanner.getType()))

                    .add(GetWidgetArticleListApiResponse.Configuration.Layout.class,
                            EnumJsonAdapter.create(GetWidgetArticleListApiResponse.Configuration.Layout.class)
                    )

                    .add(GetArticleApiResponse.Type.class,
                            EnumJsonAdapter.create(GetArticleApiResponse.Type.class).withUnknownFallback(GetArticleApiResponse.Type.Standard)
                    )

                    .add(GetWidgetHotTopicsApiResponse.Configuration.Layout.class,
                            EnumJsonAdapter.create(GetWidgetHotTopicsApiResponse.Configuration.Layout.class).withUnknownFallback(GetWidgetHotTopicsApiResponse.Configuration.Layout.STANDARD)
                    )

                    .add(PolymorphicJsonAdapterFactory.of(ApiHotTopicSource.class, "type")
                            .withSubtype(GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Folder.class, "folder")
                            .withSubtype(GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Keyword.class, "keyword")
                            .withSubtype(GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Url.class, "url")
                    )

                    .add(EnvelopedAdapter.Companion.forClassAndKey(GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Folder.class, "value"))
                    .add(EnvelopedAdapter.Companion.forClassAndKey(GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Keyword.class, "value"))

                    .add(GetWidgetMediaApiResponse.Media.ContentRating.class,
                            EnumJsonAdapter.create(GetWidgetMediaApiResponse.Media.ContentRating.class).withUnknownFallback(null).nullSafe()
                    )
                    .add(new ImageFieldJsonAdapter())

                    .addLast(ListAdapter.Companion.getFactory())
                    .build();

    /**
     * Returns the static field, the same instance the Moshi entry of ConverterType was built from,
     * so the adapters above also apply to Retrofit bodies converted through that entry.
     */
    public final Moshi getMoshi() {
        return moshi;
    }
}
