/*
 * Builds client Channel entities from channel API responses, plus a navigation-widget variant that
 * keeps only a logo. toChannel maps the logo, share and statistics through LogoMapper, ShareMapper
 * and StatisticsMapper. It converts each ancestor by calling itself, so nested ancestors are
 * mapped as deep as the response goes.
 */
package mapper;

import be.galtavia.client.entity.media.Channel;
import be.galtavia.client.entity.widget.NavigationWidgetConfiguration;
import be.galtavia.client.entity.widget.commons.Logo;
import be.galtavia.core.entities.page.content.GetChannelApiResponse;
import be.galtavia.core.entities.page.content.GetLogoApiResponse;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class ChannelMapper {
    public static final Channel toChannel(GetChannelApiResponse getChannelApiResponse) {
        long id = getChannelApiResponse.getId();
        String key = getChannelApiResponse.getKey();
        String label = getChannelApiResponse.getLabel();
        GetLogoApiResponse logo = getChannelApiResponse.getLogo();
        Channel.Logo logo2 = logo != null ? LogoMapper.toChannelLogo(logo) : null;
        // Share and statistics are mapped unconditionally, and both mappers read from their
        // argument, so the response must carry share and statistics objects.
        Channel.Share share = ShareMapper.toChannelShare(getChannelApiResponse.getShare());
        List<GetChannelApiResponse> ancestors = getChannelApiResponse.getAncestors();
        List list;
        // A missing ancestor list becomes an empty list rather than null, so Channel always
        // receives a list.
        if (ancestors != null) {
            Iterable<GetChannelApiResponse> iterable = ancestors;
            ArrayList<Channel> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (GetChannelApiResponse getChannelApiResponse2 : iterable) {
                arrayList.add(toChannel(getChannelApiResponse2));
            }
            list = arrayList;
        } else {
            list = CollectionsKt.emptyList();
        }
        return new Channel(id, key, label, logo2, share, list, StatisticsMapper.toStatistics(getChannelApiResponse.getStatistics()));
    }

    public static final NavigationWidgetConfiguration.Channel toNavigationChannel(GetChannelApiResponse getChannelApiResponse) {
        GetLogoApiResponse logo = getChannelApiResponse.getLogo();
        Logo logo2;
        // With no logo, a Logo whose light and dark resources both hold empty strings is used
        // instead, so the navigation channel always gets a Logo object.
        if (logo == null || (logo2 = LogoMapper.toLogo(logo)) == null) {
            Logo.Resources resources = new Logo.Resources("", "");
            Logo.Resources resources2 = new Logo.Resources("", "");
            logo2 = new Logo(resources2, resources);
        }
        return new NavigationWidgetConfiguration.Channel(logo2);
    }
}
