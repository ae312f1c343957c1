/*
 * Takes the single URL that each kind of share API response carries and wraps it in the matching
 * client type. Media shares use the canonical URL, partner shares the url field and channel shares
 * the maradio value. The three methods are independent of one another, and ChannelMapper uses
 * toChannelShare when building channels.
 */
package mapper;

import be.galtavia.client.entity.media.Channel;
import be.galtavia.client.entity.media.MediaUrl;
import be.galtavia.client.entity.partner.Partner;
import be.galtavia.core.entities.page.content.GetShareApiResponse;
import be.galtavia.core.entities.page.content.GetShareSchedulingsApiResponse;
import be.galtavia.core.entities.page.content.GetShareWidgetWhiteLabelApiResponse;

public final class ShareMapper {
    public static final MediaUrl toMediaUrl(GetShareApiResponse getShareApiResponse) {
        return new MediaUrl(getShareApiResponse.getCanonical());
    }

    public static final Partner.Share toPartnerShare(GetShareWidgetWhiteLabelApiResponse getShareWidgetWhiteLabelApiResponse) {
        return new Partner.Share(getShareWidgetWhiteLabelApiResponse.getUrl());
    }

    public static final Channel.Share toChannelShare(GetShareSchedulingsApiResponse getShareSchedulingsApiResponse) {
        return new Channel.Share(getShareSchedulingsApiResponse.getMaradio());
    }
}
