/*
 * Maps between the Section and NotificationCategory enums by matching constant names, in both
 * directions, and maps a whole list of categories to sections. Each switch covers nine constants.
 * A value outside them throws NoWhenBranchMatchedException, and a null argument fails with
 * NullPointerException from the switch itself. For the nine listed constants,
 * toApiTopic(toTopic(s)) returns s, so both switches must change together when either enum gains a
 * constant.
 */
package app.topics;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import app.content.Section;
import notifications.NotificationCategory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TopicMapper {
    public static final NotificationCategory toTopic(Section section) {
        switch (section) {
            case Elections:
                return NotificationCategory.Elections;
            case Info:
                return NotificationCategory.Info;
            case Sport:
                return NotificationCategory.Sport;
            case LocalNews:
                return NotificationCategory.LocalNews;
            case Culture:
                return NotificationCategory.Culture;
            case Environment:
                return NotificationCategory.Environment;
            case Science:
                return NotificationCategory.Science;
            case WellBeing:
                return NotificationCategory.WellBeing;
            case PracticalLife:
                return NotificationCategory.PracticalLife;
            // Reached only by a constant missing from the cases above, such as a newly added
            // Section. It throws NoWhenBranchMatchedException rather than returning null.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Inverse of toTopic; its default case likewise throws instead of returning null.
     */
    public static final Section toApiTopic(NotificationCategory notificationCategory) {
        switch (notificationCategory) {
            case Elections:
                return Section.Elections;
            case Info:
                return Section.Info;
            case Sport:
                return Section.Sport;
            case LocalNews:
                return Section.LocalNews;
            case Culture:
                return Section.Culture;
            case Environment:
                return Section.Environment;
            case Science:
                return Section.Science;
            case WellBeing:
                return Section.WellBeing;
            case PracticalLife:
                return Section.PracticalLife;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final List<Section> toApiTopics(List<? extends NotificationCategory> list) {
        // collectionSizeOrDefault returns the list's own size here because a List is a Collection,
        // so three categories give a capacity of 3; the 10 would apply only to a non-Collection.
        ArrayList<Section> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<? extends NotificationCategory> it = list.iterator();
        while (it.hasNext()) {
            // Keeps input order and duplicates, so [Sport, Sport, Info] becomes [Sport, Sport,
            // Info] as Sections; one unmapped or null element aborts the whole call.
            arrayList.add(toApiTopic(it.next()));
        }
        // Returns a new mutable ArrayList; the input list is only read.
        return arrayList;
    }
}
