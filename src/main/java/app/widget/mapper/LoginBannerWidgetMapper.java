/*
 * Converts a login-banner widget API response into a LoginBannerWidget. toWidget copies id,
 * position and type and converts the configuration only when it is present. toConfiguration copies
 * the text and image fields, maps the theme through toTheme, and parses the background colour
 * string.
 */
package app.widget.mapper;

import app.color.HexColorParser;
import kotlin.NoWhenBranchMatchedException;
import be.galtavia.client.entity.widget.LoginBannerWidget;
import be.galtavia.client.entity.widget.LoginBannerWidgetConfiguration;
import be.galtavia.core.entities.page.widgets.GetWidgetLoginBannerApiResponse;

public final class LoginBannerWidgetMapper {
    /**
     * Title, text, URL label, image, image description and image format pass through unchanged.
     */
    public static final LoginBannerWidgetConfiguration toConfiguration(GetWidgetLoginBannerApiResponse.Configuration $this$toConfiguration) {
        GetWidgetLoginBannerApiResponse.Configuration.Theme theme;
        String bgcolor;
        // Theme and background colour are optional and become null when absent. A present bgcolor
        // string is parsed by HexColorParser.parseHexColor into a boxed int colour.
        LoginBannerWidgetConfiguration loginBannerWidgetConfiguration = new LoginBannerWidgetConfiguration($this$toConfiguration.getTitle(), $this$toConfiguration.getText(), $this$toConfiguration.getUrlLabel(), (theme = $this$toConfiguration.getTheme()) != null ? toTheme(theme) : null, (bgcolor = $this$toConfiguration.getBgcolor()) != null ? Integer.valueOf(HexColorParser.parseHexColor(bgcolor)) : null, $this$toConfiguration.getImage(), $this$toConfiguration.getImageDescription(), $this$toConfiguration.getImageFormat()
        );
        return loginBannerWidgetConfiguration;
    }

    public static final LoginBannerWidgetConfiguration.Theme toTheme(GetWidgetLoginBannerApiResponse.Configuration.Theme $this$toTheme) {
        // The API's Dark and Light map to DARK and LIGHT. Any other constant throws
        // NoWhenBranchMatchedException, although toConfiguration never passes null here.
        switch ($this$toTheme) {
            case Dark:
                return LoginBannerWidgetConfiguration.Theme.DARK;
            case Light:
                return LoginBannerWidgetConfiguration.Theme.LIGHT;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final LoginBannerWidget toWidget(GetWidgetLoginBannerApiResponse $this$toWidget) {
        GetWidgetLoginBannerApiResponse.Configuration configuration;
        // A null configuration gives a widget with null configuration instead of an error.
        LoginBannerWidget loginBannerWidget = new LoginBannerWidget($this$toWidget.getId(), $this$toWidget.getPosition(), $this$toWidget.getType(), (configuration = $this$toWidget.getConfiguration()) != null ? toConfiguration(configuration) : null
        );

        return loginBannerWidget;
    }
}
