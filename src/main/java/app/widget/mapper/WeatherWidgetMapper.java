/*
 * Converts a weather widget API response into WeatherWidget. The configuration side builds a Meteo
 * that holds the date, the app call-to-action and the icon sets. The content side builds the
 * ephemeris (sun, moon and daily proverb) and one CityDetails per city, each with observations and
 * a forecast list, and pairs that with one article from ArticleMapper. No step checks for null, so
 * every nested object and list read here must be present or a NullPointerException follows.
 */
package app.widget.mapper;

import be.galtavia.core.entities.page.widgets.GetWidgetWeatherApiResponse;

import app.widgets.WeatherConfiguration;
import app.widgets.WeatherContent;
import app.widgets.WeatherWidget;
import kotlin.collections.CollectionsKt;
import mapper.ArticleMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for Weather Widget.
 */
public final class WeatherWidgetMapper {

    /**
     * Copies text and link as given.
     */
    public static WeatherConfiguration.Meteo.CtaApp toCtaApp(GetWidgetWeatherApiResponse.Configuration.CtaApp ctaApp) {
        return new WeatherConfiguration.Meteo.CtaApp(
                ctaApp.getText(),
                ctaApp.getLink()
        );
    }

    /**
     * Copies the holy and proverb values unchanged.
     */
    public static WeatherContent.Meteo.Ephemeris.DailyProverbData toDailyProverb(GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.DailyProverbData dailyProverbData) {
        return new WeatherContent.Meteo.Ephemeris.DailyProverbData(
                dailyProverbData.getHoly(),
                dailyProverbData.getProverb()
        );
    }

    /**
     * Sun, moon and proverb data are mapped in that order, and all three are required.
     */
    public static WeatherContent.Meteo.Ephemeris toEphemeris(GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris ephemeris) {
        return new WeatherContent.Meteo.Ephemeris(
                ephemeris.getDate(),
                toSunInformation(ephemeris.getSunInformationData()),
                toMoonPhase(ephemeris.getMoonPhaseData()),
                toDailyProverb(ephemeris.getDailyProverbData())
        );
    }

    /**
     * Only the precipitation amount is carried over from each forecast.
     */
    public static WeatherContent.Meteo.CityDetails.Forecasts toForecast(GetWidgetWeatherApiResponse.Content.Meteo.CityDetails.Forecasts forecasts) {
        return new WeatherContent.Meteo.CityDetails.Forecasts(
                forecasts.getPrecipitationAmount()
        );
    }

    /**
     * Keeps both icon formats, PNG and SVG, side by side.
     */
    public static WeatherConfiguration.Meteo.Icons toIcons(GetWidgetWeatherApiResponse.Configuration.Meteo.Icons icons) {
        return new WeatherConfiguration.Meteo.Icons(
                icons.getPng(),
                icons.getSvg()
        );
    }

    public static WeatherContent.Meteo toWeatherContent(GetWidgetWeatherApiResponse.Content.Meteo weather) {
        // The ephemeris is converted before the cities, so a missing ephemeris fails before any
        // city is read.
        WeatherContent.Meteo.Ephemeris ephemeris = toEphemeris(weather.getEphemeris());
        List<GetWidgetWeatherApiResponse.Content.Meteo.CityDetails> cityDetails = weather.getCityDetails();
        // Presized to the city count, and cities keep their input order.
        ArrayList<WeatherContent.Meteo.CityDetails> cities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cityDetails, 10));
        for (GetWidgetWeatherApiResponse.Content.Meteo.CityDetails cityDetail : cityDetails) {
            cities.add(toCityDetails(cityDetail));
        }
        return new WeatherContent.Meteo(
                ephemeris,
                cities
        );
    }

    public static WeatherContent.Meteo.Ephemeris.MoonPhaseData toMoonPhase(GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.MoonPhaseData moonPhaseData) {
        // Copies the current phase, the next phase and its date unchanged.
        return new WeatherContent.Meteo.Ephemeris.MoonPhaseData(
                moonPhaseData.getCurrentPhase(),
                moonPhaseData.getNextPhase(),
                moonPhaseData.getNextPhaseDate()
        );
    }

    public static WeatherContent.Meteo.CityDetails.Observations toObservations(GetWidgetWeatherApiResponse.Content.Meteo.CityDetails.Observations observations) {
        // Only temperature and icon are copied from the observations.
        return new WeatherContent.Meteo.CityDetails.Observations(
                observations.getTemperature(),
                observations.getIcon()
        );
    }

    public static WeatherContent.Meteo.Ephemeris.SunInformationData toSunInformation(GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.SunInformationData sunInformationData) {
        // Copies sunrise, sunset and the light difference unchanged.
        return new WeatherContent.Meteo.Ephemeris.SunInformationData(
                sunInformationData.getSunrise(),
                sunInformationData.getSunset(),
                sunInformationData.getLightDiff()
        );
    }

    public static WeatherConfiguration toWeatherConfiguration(GetWidgetWeatherApiResponse.Configuration configuration) {
        // getMeteo is read three times and never null-checked. Its date, call-to-action and icons
        // are nested into a single Meteo inside the configuration.
        return new WeatherConfiguration(
                new WeatherConfiguration.Meteo(
                        configuration.getMeteo().getDate(),
                        toCtaApp(configuration.getMeteo().getCtaApp()),
                        toIcons(configuration.getMeteo().getIcons())
                )
        );
    }

    public static WeatherContent.Meteo.CityDetails toCityDetails(GetWidgetWeatherApiResponse.Content.Meteo.CityDetails cityDetail) {
        // For example, a city with two forecasts yields a CityDetails with the same name, its
        // mapped observations and a two-element forecast list in input order.
        String name = cityDetail.getName();
        WeatherContent.Meteo.CityDetails.Observations observations = toObservations(cityDetail.getObservations());
        List<GetWidgetWeatherApiResponse.Content.Meteo.CityDetails.Forecasts> forecasts = cityDetail.getForecasts();
        // Presized from the forecast list, and a null list throws a NullPointerException at the
        // loop.
        ArrayList<WeatherContent.Meteo.CityDetails.Forecasts> forecastList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(forecasts, 10));
        for (GetWidgetWeatherApiResponse.Content.Meteo.CityDetails.Forecasts forecast : forecasts) {
            forecastList.add(toForecast(forecast));
        }
        return new WeatherContent.Meteo.CityDetails(
                name,
                observations,
                forecastList
        );
    }

    /**
     * Converts a {@link GetWidgetWeatherApiResponse} to a {@link WeatherWidget}.
     *
     * @param widget Widget to convert.
     * @return Converted to WeatherWidget.
     */
    public static WeatherWidget toWeatherWidget(GetWidgetWeatherApiResponse widget) {
        // The configuration is built before the content. getContent is read twice, once for the
        // weather data and once for the single article.
        return new WeatherWidget(
                widget.getId(),
                widget.getPosition(),
                widget.getType(),
                toWeatherConfiguration(widget.getConfiguration()),
                new WeatherContent(
                        toWeatherContent(widget.getContent().getMeteo()),
                        ArticleMapper.toArticle(widget.getContent().getArticle())
                )
        );
    }
}
