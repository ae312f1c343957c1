package mapper;

import be.galtavia.client.entity.ImageCollection;
import be.galtavia.client.entity.media.Channel;
import be.galtavia.client.entity.media.Scheduling;
import be.galtavia.core.entities.page.content.GetChannelApiResponse;
import be.galtavia.core.entities.page.content.GetSchedulingApiResponse;

import kotlin.collections.CollectionsKt;

import extensions.DateTimeExtensionsKtKt;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public final class SchedulingMapper {
    /**
     * The credit's role must be non-null, because toRole reads it directly.
     */
    public static final Scheduling.Credit toCredit(GetSchedulingApiResponse.Credit credit) {
        return new Scheduling.Credit(credit.getFullName(), toRole(credit.getRole()), credit.getCharacter());
    }

    public static final Scheduling.Role toRole(GetSchedulingApiResponse.Credit.Role role) {
        return new Scheduling.Role(role.getKey(), role.getLabel());
    }

    public static final Scheduling toScheduling(GetSchedulingApiResponse getSchedulingApiResponse) {
        String id = getSchedulingApiResponse.getId();
        String title = getSchedulingApiResponse.getTitle();
        String subtitle = getSchedulingApiResponse.getSubtitle();
        String deepLink = getSchedulingApiResponse.getDeepLink();
        String description = getSchedulingApiResponse.getDescription();
        int duration = getSchedulingApiResponse.getDuration();
        String scheduledAt = getSchedulingApiResponse.getScheduledAt();
        Channel channel = null;
        // The formatter is the function's default, ISO_OFFSET_DATE_TIME.
        OffsetDateTime parseOffsetDateTimeWithDefaults = DateTimeExtensionsKtKt.parseOffsetDateTime(scheduledAt, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        GetChannelApiResponse channel2 = getSchedulingApiResponse.getChannel();
        if (channel2 != null) {
            // The channel is optional. When present, mapping it also maps its whole ancestor
            // chain.
            channel = ChannelMapper.toChannel(channel2);
        }
        String categoryLabel = getSchedulingApiResponse.getCategoryLabel();
        List<GetSchedulingApiResponse.Credit> credits = getSchedulingApiResponse.getCredits();
        List list;
        if (credits != null) {
            Iterable<GetSchedulingApiResponse.Credit> iterable = credits;
            ArrayList<Scheduling.Credit> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (GetSchedulingApiResponse.Credit credit : iterable) {
                arrayList.add(toCredit(credit));
            }
            list = arrayList;
        } else {
            // Missing credits become an empty list, never null.
            list = CollectionsKt.emptyList();
        }
        // getImage() must be non-null here, because toImageCollection reads it without a check.
        ImageCollection imageCollection = ImageCollectionMapper.toImageCollection(getSchedulingApiResponse.getImage());
        // The false flags and nulls fill fields that the response does not supply.
        return new Scheduling(id, title, subtitle, deepLink, description, duration, parseOffsetDateTimeWithDefaults, channel, categoryLabel, list, imageCollection, false, false, false, null, null, null);
    }

    /**
     * Produces one Scheduling per response, in input order.
     */
    public static final List<Scheduling> toSchedulings(List<GetSchedulingApiResponse> list) {
        Iterable<GetSchedulingApiResponse> iterable = list;
        ArrayList<Scheduling> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (GetSchedulingApiResponse item : iterable) {
            arrayList.add(SchedulingMapper.toScheduling(item));
        }
        return arrayList;
    }
}
