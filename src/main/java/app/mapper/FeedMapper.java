/*
 * Builds a ServiceElectionsConfig from ElectionConfigData by converting the content-side level and
 * regions to notification enums and taking each topic's value. Every field that is null in the
 * data gets a default.
 */
package app.mapper;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import app.content.ElectionConfigData;
import app.content.ExternalTopic;

import app.notifications.Level;
import app.notifications.Region;
import app.notifications.ServiceElectionsConfig;

import java.util.ArrayList;
import java.util.List;

public final class FeedMapper {

    public static final ServiceElectionsConfig toFeedConfig(ElectionConfigData electionConfigData) {
        app.content.Level level = electionConfigData.getLevel();
        Level priority = level != null ? toPriority(level) : null;
        // toPriority never returns null, so this applies only when the data has no level, which
        // gives medium.
        if (priority == null) {
            priority = Level.medium;
        }
        List<app.content.Region> regions = electionConfigData.getRegions();
        List elements = null;
        if (regions != null) {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(regions, 10));
            // Regions are converted in order, so a single unmapped region throws and fails the
            // whole config.
            for (app.content.Region region : regions) {
                arrayList.add(toRegion(region));
            }
            elements = arrayList;
        }
        // A null region list becomes every Region entry, whereas an empty list stays empty and is
        // passed on as is.
        if (elements == null) {
            elements = Region.getEntries();
        }
        List<ExternalTopic> topics = electionConfigData.getTopics();
        List topicValues = null;
        if (topics != null) {
            ArrayList topicList = new ArrayList(CollectionsKt.collectionSizeOrDefault(topics, 10));
            for (ExternalTopic externalTopic : topics) {
                topicList.add(externalTopic.getTopic());
            }
            topicValues = topicList;
        }
        // Null topics become an empty list; for example, no level, no regions and topics [t] give
        // (medium, all Region entries, [t.getTopic()]).
        if (topicValues == null) {
            topicValues = CollectionsKt.emptyList();
        }
        return new ServiceElectionsConfig(priority, elements, topicValues);
    }

    /**
     * Maps each content region to its notification counterpart; any constant not listed throws
     * NoWhenBranchMatchedException.
     */
    public static final Region toRegion(app.content.Region region) {
        switch (region) {
            case Belgium:
                return Region.Belgique;
            case Walloon:
                return Region.Wallonie;
            case Brussels:
                return Region.Bruxelles;
            case Flemish:
                return Region.Flandre;
            case Europe:
                return Region.Europe;
            case Ostbelgien:
                return Region.Ostbelgien;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Maps Low, Medium and High to the lowercase Level constants; any other constant throws.
     */
    public static final Level toPriority(app.content.Level level) {
        switch (level) {
            case Low:
                return Level.low;
            case Medium:
                return Level.medium;
            case High:
                return Level.high;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
