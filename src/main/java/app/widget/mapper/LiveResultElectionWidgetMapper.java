/*
 * Converts a live election result widget API response into an ElectionLiveResultWidget. toWidget
 * maps the optional configuration. toConfiguration reads the live-updates block for a refresh
 * interval and a list of items. Each item goes through toItem, which converts the parliament type,
 * date, optional link and optional result list. Null entries are dropped from the item list but
 * kept as null slots in a result list.
 */
package app.widget.mapper;

import app.widgets.ElectionLiveResultWidget;
import be.galtavia.core.entities.page.widgets.GetWidgetLiveResultElectionApiResponse;
import be.galtavia.pratik.RtbfDateTime;
import election.ElectionLiveResultConfiguration;
import election.ElectionResultConfiguration;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class LiveResultElectionWidgetMapper {
    public static final ElectionLiveResultConfiguration.ElectionLiveResultItems toItem(GetWidgetLiveResultElectionApiResponse.Item $this$toItem) {
        String id = $this$toItem.getId();
        String title = $this$toItem.getTitle();
        // The parliament type is looked up from the API's string through the companion's
        // findByTitle.
        ElectionResultConfiguration.ParliamentType parliamentType = ElectionResultConfiguration.ParliamentType.Companion.findByTitle($this$toItem.getParliamentType());
        Integer voteCountActual = $this$toItem.getVoteCountActual();
        Integer voteCountTotal = $this$toItem.getVoteCountTotal();
        String dateTime = $this$toItem.getDateTime();
        // The date string is parsed only when present, and a missing date leaves time null.
        RtbfDateTime time = dateTime != null ? RtbfDateTime.CREATOR.parse(dateTime) : null;
        GetWidgetLiveResultElectionApiResponse.Link link = $this$toItem.getLink();
        ElectionLiveResultConfiguration.ElectionLiveResultItems.ElectionLiveResultLink itemLink = link != null ? toLink(link) : null;
        List<GetWidgetLiveResultElectionApiResponse.Result> results = $this$toItem.getResults();
        ArrayList<ElectionLiveResultConfiguration.ElectionLiveResultItems.ElectionLiveResultItemResult> itemResults;
        // A missing results list stays null rather than becoming empty. Example: results [r1,
        // null] give [mapped r1, null], keeping positions aligned with the input.
        if (results != null) {
            itemResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));
            for (GetWidgetLiveResultElectionApiResponse.Result result : results) {
                itemResults.add(result != null ? toResult(result) : null);
            }
        } else {
            itemResults = null;
        }
        ElectionLiveResultConfiguration.ElectionLiveResultItems electionLiveResultItems = new ElectionLiveResultConfiguration.ElectionLiveResultItems(id, title, parliamentType, voteCountActual, voteCountTotal, time, itemLink, itemResults
        );
        return electionLiveResultItems;
    }

    public static final ElectionLiveResultConfiguration.ElectionLiveResultItems.ElectionLiveResultLink toLink(GetWidgetLiveResultElectionApiResponse.Link $this$toLink) {
        // label, type and value are copied as is.
        ElectionLiveResultConfiguration.ElectionLiveResultItems.ElectionLiveResultLink electionLiveResultLink = new ElectionLiveResultConfiguration.ElectionLiveResultItems.ElectionLiveResultLink($this$toLink.getLabel(), $this$toLink.getType(), $this$toLink.getValue()
        );
        return electionLiveResultLink;
    }

    public static final ElectionLiveResultConfiguration toConfiguration(GetWidgetLiveResultElectionApiResponse.Configuration $this$toConfiguration) {
        GetWidgetLiveResultElectionApiResponse.LiveUpdates liveUpdates = $this$toConfiguration.getLiveUpdates();
        Integer refreshInterval;
        int interval;
        // A missing live-updates block or a missing refreshInterval both give an interval of 0.
        // Example: refreshInterval null gives 0, and 30 gives 30.
        if (liveUpdates != null && (refreshInterval = liveUpdates.getRefreshInterval()) != null) {
            interval = refreshInterval;
        } else {
            interval = 0;
        }
        GetWidgetLiveResultElectionApiResponse.LiveUpdates updates = $this$toConfiguration.getLiveUpdates();
        // items stays null when there are no live updates or no item list, and an empty API list
        // gives an empty list.
        ArrayList<ElectionLiveResultConfiguration.ElectionLiveResultItems> items = null;
        if (updates != null) {
            List<GetWidgetLiveResultElectionApiResponse.Item> apiItems = updates.getItems();
            if (apiItems != null) {
                items = new ArrayList<>();
                for (GetWidgetLiveResultElectionApiResponse.Item item : apiItems) {
                    // toItem never returns null, so this check only filters out null input
                    // entries. Example: [A, null, B] gives two items.
                    ElectionLiveResultConfiguration.ElectionLiveResultItems mappedItem = item != null ? toItem(item) : null;
                    if (mappedItem != null) {
                        items.add(mappedItem);
                    }
                }
            }
        }
        ElectionLiveResultConfiguration electionLiveResultConfiguration = new ElectionLiveResultConfiguration(interval, items
        );
        return electionLiveResultConfiguration;
    }

    public static final ElectionLiveResultWidget toWidget(GetWidgetLiveResultElectionApiResponse $this$toWidget) {
        GetWidgetLiveResultElectionApiResponse.Configuration configuration;
        // A missing configuration gives a widget whose configuration is null.
        ElectionLiveResultWidget electionLiveResultWidget = new ElectionLiveResultWidget($this$toWidget.getId(), $this$toWidget.getPosition(), $this$toWidget.getType(), (configuration = $this$toWidget.getConfiguration()) != null ? toConfiguration(configuration) : null
        );
        return electionLiveResultWidget;
    }

    public static final ElectionLiveResultConfiguration.ElectionLiveResultItems.ElectionLiveResultItemResult toResult(GetWidgetLiveResultElectionApiResponse.Result $this$toResult) {
        // Name, colour and result are copied unchanged.
        ElectionLiveResultConfiguration.ElectionLiveResultItems.ElectionLiveResultItemResult electionLiveResultItemResult = new ElectionLiveResultConfiguration.ElectionLiveResultItems.ElectionLiveResultItemResult($this$toResult.getName(), $this$toResult.getColor(), $this$toResult.getResult()
        );
        return electionLiveResultItemResult;
    }
}
