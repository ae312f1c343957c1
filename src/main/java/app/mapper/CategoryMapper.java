/*
 * Converts Section values into NotificationTopic values one to one by matching constant, either
 * singly or for a whole list.
 */
package app.mapper;

import kotlin.NoWhenBranchMatchedException;

import app.notifications.NotificationTopic;

import app.content.Section;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CategoryMapper {
    public static final NotificationTopic toCategory(Section section) {
        switch (section) {
            case Elections:
                return NotificationTopic.Elections;
            case Info:
                return NotificationTopic.Info;
            case Sport:
                return NotificationTopic.Sport;
            case LocalNews:
                return NotificationTopic.LocalNews;
            case Culture:
                return NotificationTopic.Culture;
            case Environment:
                return NotificationTopic.Environment;
            case Science:
                return NotificationTopic.Science;
            case WellBeing:
                return NotificationTopic.WellBeing;
            case PracticalLife:
                return NotificationTopic.PracticalLife;
            // Any Section constant not listed above reaches this branch and throws; a null section
            // throws before any case is tried, because switching on a null enum fails.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final List<NotificationTopic> toCategories(List<? extends Section> sections) {
        // Presized to the list's size, since collectionSizeOrDefault returns the size for a
        // collection. Order and duplicates are kept, an empty input gives an empty list, and one
        // unmapped element aborts the whole conversion.
        ArrayList<NotificationTopic> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sections, 10));
        Iterator<? extends Section> it = sections.iterator();
        while (it.hasNext()) {
            arrayList.add(toCategory(it.next()));
        }
        return arrayList;
    }
}
