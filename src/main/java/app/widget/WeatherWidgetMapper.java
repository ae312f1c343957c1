/*
 * Builds the weather widget's view model from the server widget: toWidgetModel combines a forecast
 * section, a single card article and an ephemeris section, each made by one static helper. The
 * forecast reads the meteo date, one observation per city and the app link; the card maps the
 * article's id, cover, type, labels and date; the ephemeris maps sun times, moon phase and the
 * daily proverb. Icon and link URLs are built from configured templates, and a
 * MalformedURLException leaves as an unchecked throw through rethrow. All helpers are static and
 * keep no state.
 */
package app.widget;

import kotlin.NoWhenBranchMatchedException;

import app.search.CardArticleViewData;
import app.search.PageViewData;
import app.widgets.WeatherConfiguration;
import app.widgets.WeatherContent;
import app.widgets.WeatherWidget;
import be.galtavia.client.entity.Image;
import be.galtavia.client.entity.ImageCollection;
import be.galtavia.client.entity.article.Article;
import be.galtavia.pratik.RtbfDateTime;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.net.MalformedURLException;
import java.net.URL;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

public final class WeatherWidgetMapper {

    /**
     * The entry point used by WeatherWidgetRenderer; it only delegates to toWidgetModel.
     */
    public static final PageViewData.Widget.WeatherWidget mapWeatherWidget(WeatherWidget weatherWidget) {
        return toWidgetModel(weatherWidget);
    }

    /**
     * A missing image collection gives a null cover and a missing publish date gives a null date;
     * id, title, dossier label and reading time are copied as returned.
     */
    public static final CardArticleViewData mapArticle(Article article) {
        CardArticleViewData.ContentType contentType;
        long id = article.getId();
        ImageCollection imageCollection = article.getImageCollection();
        URL coverImage = imageCollection != null ? coverImageUrl(imageCollection) : null;
        Article.Type type = article.getType();
        // Only STANDARD, VIDEO and AUDIO map to a content type; any other type throws
        // NoWhenBranchMatchedException, and a null type throws NullPointerException from the
        // switch.
        switch (type) {
            case STANDARD:
                contentType = CardArticleViewData.ContentType.Text;
                break;
            case VIDEO:
                contentType = CardArticleViewData.ContentType.Video;
                break;
            case AUDIO:
                contentType = CardArticleViewData.ContentType.Audio;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String dossierLabel = article.getDossierLabel();
        String title = article.getTitle();
        OffsetDateTime publishedFrom = article.getPublishedFrom();
        RtbfDateTime date = publishedFrom != null ?
                RtbfDateTime.CREATOR.from(publishedFrom)
                : null;
        return new CardArticleViewData(id,coverImage, contentType, dossierLabel,title,date, article.getReadingTime());
    }

    public static final PageViewData.Widget.WeatherWidget.CityDetails2 mapForecast(WeatherWidget weatherWidget) {
        // The date and the app link come from the configuration's meteo block, while the cities
        // come from the content side through mapForecastItems.
        return new PageViewData.Widget.WeatherWidget.CityDetails2(RtbfDateTime.CREATOR.parse(weatherWidget.getWeatherConfiguration().getMeteo().getDate()),
                mapForecastItems(weatherWidget),
                mapPlatformLink(weatherWidget.getWeatherConfiguration().getMeteo().getCtaApp()));
    }

    // Maps a weather code to its French label; unknown codes give null.
    public static final String weatherDescription(int weatherCode) {
        // Several codes share one label, for example 7 and 8; a code that is not listed, such as
        // 4, returns null, and mapForecastItems passes that null on as the description.
        switch (weatherCode) {
            case 1:
                return "Beau temps";
            case 2:
                return "Brumeux";
            case 3:
                return "\u00c9claircies";
            case 5:
                return "Nuages bas";
            case 6:
                return "Couvert";
            case 7:
            case 8:
                return "Averses";
            case 16:
                return "Faible pluie";
            case 17:
                return "Pluie";
            case 18:
                return "Forte pluie";
            case 19:
            case 20:
                return "Neige";
            case 21:
                return "Neige/gr\u00e9sil";
            case 28:
                return "Faible neige";
            case 29:
            case 30:
                return "Forte neige";
            case 31:
            case 32:
            case 40:
            case 41:
                return "Pluie/neige";
            case 33:
                return "Gr\u00e9sil";
            case 43:
            case 44:
            case 52:
            case 54:
                return "Orageux";
            case 45:
                return "Pluie/orage";
            case 55:
                return "Cl\u00e9ment";
            case 56:
                return "Brouillard";
            case 90:
                return "Ensoleill\u00e9";
            default:
                return null;
        }
    }

    public static final PageViewData.Widget.WeatherWidget.Ephemeris mapCurrentConditions(WeatherContent.Meteo.Ephemeris ephemeris) {
        // Every part of the ephemeris is required: a null sun, moon or proverb block throws
        // NullPointerException here or in mapTimeRange and mapDetails.
        return new PageViewData.Widget.WeatherWidget.Ephemeris(mapTimeRange(ephemeris.getSunInformationData()), mapDetails(ephemeris.getMoonPhaseData()), ephemeris.getDailyProverbData().getTitle(), ephemeris.getDailyProverbData().getText());
    }

    public static final URL buildMeteoUrl(int weatherCode, WeatherConfiguration.Meteo.Icons icons) {
        try {
            // Every {meteo_code} in the template is replaced, case-sensitively, by the decimal
            // code; for example a template ending in /{meteo_code}.svg with code 17 ends in
            // /17.svg.
            return new URL(StringsKt.replace(icons.getUrlTemplate(), "{meteo_code}", String.valueOf(weatherCode), false));
        } catch (MalformedURLException e) {
            // The checked exception leaves unchecked, so callers of buildMeteoUrl need no throws
            // clause.
            throw rethrow(e);
        }
    }

    public static final URL coverImageUrl(ImageCollection imageCollection) {
        try {
            // Takes the first medium URL among illustration, cover and poster, in that order, and
            // returns null when none has one. Example: no illustration but a cover with a medium
            // URL returns that URL, and the poster is never read.
            Image illustration = imageCollection.getIllustration();
            String mediumUrl = illustration != null ? illustration.getMediumUrl() : null;
            URL url = null;
            if (mediumUrl != null) {
                return new URL(mediumUrl);
            }
            Image cover = imageCollection.getCover();
            String mediumUrl2 = cover != null ? cover.getMediumUrl() : null;
            if (mediumUrl2 != null) {
                return new URL(mediumUrl2);
            }
            Image poster = imageCollection.getPoster();
            String mediumUrl3 = poster != null ? poster.getMediumUrl() : null;
            return mediumUrl3 != null ? new URL(mediumUrl3) : url;
        } catch (MalformedURLException e) {
            throw rethrow(e);
        }
    }

    public static final PageViewData.Widget.WeatherWidget.Ephemeris.MoonPhase mapDetails(WeatherContent.Meteo.Ephemeris.MoonPhaseData moonPhaseData) {
        // The current phase, next phase and next-phase date are copied unchanged.
        return new PageViewData.Widget.WeatherWidget.Ephemeris.MoonPhase(moonPhaseData.getCurrentPhase(), moonPhaseData.getNextPhase(), moonPhaseData.getNextPhaseDate());
    }

    /**
     * The path is joined straight after the fixed host, so it needs a leading slash to stay a
     * path; for example a path starting with /meteo keeps the host intact, while one without the
     * slash would run into the host name.
     */
    public static final PageViewData.Widget.WeatherWidget.CityDetails2.MoreCity mapPlatformLink(WeatherConfiguration.Meteo.CtaApp ctaApp) {
        try {
            // The configured path is passed through StringsKt.replace with "{platform}" and "ANDROID",
            // and the result is appended to a fixed host.
            return new PageViewData.Widget.WeatherWidget.CityDetails2.MoreCity(ctaApp.getLabel(), new URL("https://www.newsapp.example" + StringsKt.replace(ctaApp.getPath(), "{platform}", "ANDROID", false)));
        } catch (MalformedURLException e) {
            throw rethrow(e);
        }
    }

    public static final List<PageViewData.Widget.WeatherWidget.CityDetails2.Observation> mapForecastItems(WeatherWidget weatherWidget) {
        Iterable<WeatherContent.Meteo.CityDetails> cities = weatherWidget.getWeatherContent().getMeteo().getCityDetails();
        // The initial capacity is the city count when the source is a Collection, otherwise 10.
        ArrayList<PageViewData.Widget.WeatherWidget.CityDetails2.Observation> observations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cities, 10));
        for (WeatherContent.Meteo.CityDetails city : cities) {
            // Each city takes its temperature and weather code from its observations, and the same
            // code drives both the icon URL and the description. Precipitation is read from the
            // first forecast only, so a city with an empty forecast list makes first() throw
            // NoSuchElementException.
            observations.add(new PageViewData.Widget.WeatherWidget.CityDetails2.Observation(city.getName(), city.getObservations().getTemperature(), buildMeteoUrl(city.getObservations().getWeatherCode(), weatherWidget.getWeatherConfiguration().getMeteo().getIcons()), weatherDescription(city.getObservations().getWeatherCode()), ((WeatherContent.Meteo.CityDetails.Forecasts) CollectionsKt.first(city.getForecasts())).getPrecipitationAmount()));
        }
        return observations;
    }

    public static final PageViewData.Widget.WeatherWidget.Ephemeris.SunInformation mapTimeRange(WeatherContent.Meteo.Ephemeris.SunInformationData sunInformationData) {
        // The sunrise and sunset strings are parsed, and the light difference is copied unchanged.
        return new PageViewData.Widget.WeatherWidget.Ephemeris.SunInformation(RtbfDateTime.CREATOR.parse(sunInformationData.getSunrise()), RtbfDateTime.CREATOR.parse(sunInformationData.getSunset()), sunInformationData.getLightDiff());
    }

    public static final PageViewData.Widget.WeatherWidget toWidgetModel(WeatherWidget weatherWidget) {
        // The sections are built in argument order: forecast, then article, then ephemeris. A
        // failure in any of them aborts the whole widget; no section is left empty instead.
        return new PageViewData.Widget.WeatherWidget(weatherWidget.getId(), weatherWidget.getPosition(), mapForecast(weatherWidget), mapArticle(weatherWidget.getWeatherContent().getArticle()), mapCurrentConditions(weatherWidget.getWeatherContent().getMeteo().getEphemeris()));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(e), so the compiler
        // sees that branch end.
        throw (T) thrown;
    }
}
