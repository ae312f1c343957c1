/*
 * Converts a white-label widget API response into WhiteLabelWidget. The configuration copies
 * title, URL and URL label. Each partner wrapper in the content is unwrapped into a Partner, with
 * its logo and share mapped by LogoMapper and ShareMapper when present. Id, position and type pass
 * through unchanged.
 */
package app.widget.mapper;

import be.galtavia.client.entity.partner.Partner;
import be.galtavia.client.entity.widget.WhiteLabelWidget;
import be.galtavia.client.entity.widget.WhiteLabelWidgetConfiguration;
import be.galtavia.core.entities.page.widgets.GetWidgetWhiteLabelApiResponse;

import kotlin.collections.CollectionsKt;
import mapper.LogoMapper;
import mapper.ShareMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for WhiteLabelWidget.
 */
public final class WhiteLabelWidgetMapper {

    public static WhiteLabelWidgetConfiguration toWhiteLabelConfiguration(GetWidgetWhiteLabelApiResponse.Configuration configuration) {
        // Values are copied as given.
        return new WhiteLabelWidgetConfiguration(
                configuration.getTitle(),
                configuration.getUrl(),
                configuration.getUrlLabel()
        );
    }

    public static Partner toPartner(GetWidgetWhiteLabelApiResponse.PartnerWrapper partnerWrapper) {
        // getPartner is read once per field and never null-checked. The partner id is turned into
        // a string, so 42 becomes "42", and a missing logo or share leaves that field null.
        return new Partner(
                String.valueOf(partnerWrapper.getPartner().getId()),
                partnerWrapper.getPartner().getKey(),
                partnerWrapper.getPartner().getLabel(),
                partnerWrapper.getPartner().getLogo() != null ? LogoMapper.toPartnerLogo(partnerWrapper.getPartner().getLogo()) : null,
                partnerWrapper.getPartner().getShare() != null ? ShareMapper.toPartnerShare(partnerWrapper.getPartner().getShare()) : null
        );
    }

    public static List<Partner> toPartners(List<GetWidgetWhiteLabelApiResponse.PartnerWrapper> partnerWrappers) {
        // Partners keep the wrapper order. The list is presized to the input size, and a null list
        // throws a NullPointerException at the loop.
        ArrayList<Partner> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(partnerWrappers, 10));
        for (GetWidgetWhiteLabelApiResponse.PartnerWrapper partnerWrapper : partnerWrappers) {
            result.add(toPartner(partnerWrapper));
        }
        return result;
    }

    public static WhiteLabelWidget toWhiteLabelWidget(GetWidgetWhiteLabelApiResponse widget) {
        // Configuration and content are both mapped without null checks.
        return new WhiteLabelWidget(
                widget.getId(),
                widget.getPosition(),
                widget.getType(),
                toWhiteLabelConfiguration(widget.getConfiguration()),
                toPartners(widget.getContent())
        );
    }
}
