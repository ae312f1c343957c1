/*
 * Converts a newsletter widget API response into NewsletterWidget by copying id, position and type
 * and building the configuration from title, text, url and id, with no conversion of any value.
 */
package app.widget.mapper;

import be.galtavia.client.entity.widget.NewsletterWidget;
import be.galtavia.client.entity.widget.NewsletterWidgetConfiguration;
import be.galtavia.core.entities.page.widgets.GetWidgetNewslettersApiResponse;

/**
 * Mapper for NewsletterWidget.
 */
public final class NewsletterWidgetMapper {

    public static NewsletterWidgetConfiguration toNewsletterConfiguration(GetWidgetNewslettersApiResponse.Configuration configuration) {
        // Argument order is title, text, url, then the id read from the configuration rather than
        // from the widget.
        return new NewsletterWidgetConfiguration(
                configuration.getTitle(),
                configuration.getText(),
                configuration.getUrl(),
                configuration.getId()
        );
    }

    public static NewsletterWidget toNewsletterWidget(GetWidgetNewslettersApiResponse widget) {
        return new NewsletterWidget(
                widget.getId(),
                widget.getPosition(),
                widget.getType(),
                toNewsletterConfiguration(widget.getConfiguration())
        );
    }
}
