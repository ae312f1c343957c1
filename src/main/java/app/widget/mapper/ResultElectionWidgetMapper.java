/*
 * Converts an election-result widget API response into ElectionResultWidget. The configuration
 * resolves the parliament type from its title through the ParliamentType companion, copies the
 * counting percentage and last update, maps the optional link, and turns each party result into an
 * ElectionResultByYear. A null configuration gives a widget with a null configuration.
 */
package app.widget.mapper;

import be.galtavia.core.entities.page.widgets.GetWidgetResultElectionApiResponse;

import app.widgets.ElectionResultWidget;
import election.ElectionResultConfiguration;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for ResultElectionWidget.
 */
public final class ResultElectionWidgetMapper {

    public static ElectionResultConfiguration toResultElectionConfiguration(GetWidgetResultElectionApiResponse.Configuration configuration) {
        List<GetWidgetResultElectionApiResponse.Result> results = configuration.getResults();
        // A null results list stays null rather than becoming empty. Null entries inside it are
        // kept as null at the same index, so [A, null, B] becomes [mapped A, null, mapped B].
        ArrayList<ElectionResultConfiguration.ElectionResultByYear> electionResults;
        if (results != null) {
            electionResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));
            for (GetWidgetResultElectionApiResponse.Result result : results) {
                electionResults.add(result != null
                        ? toElectionResult(result)
                        : null);
            }
        } else {
            electionResults = null;
        }
        // Constructor order is parliament type, counting percentage, last update, link, then
        // results. The parliament type is looked up from the raw title string.
        return new ElectionResultConfiguration(
                ElectionResultConfiguration.ParliamentType.Companion.findByTitle(configuration.getParliamentType()),
                configuration.getPercentCounting(),
                configuration.getLastUpdate(),
                configuration.getLink() != null ? toElectionLink(configuration.getLink()) : null,
                electionResults
        );
    }

    /**
     * Copies label, type and value unchanged.
     */
    public static ElectionResultConfiguration.ElectionResultLink toElectionLink(GetWidgetResultElectionApiResponse.Link link) {
        return new ElectionResultConfiguration.ElectionResultLink(
                link.getLabel(),
                link.getType(),
                link.getValue()
        );
    }

    public static ElectionResultConfiguration.ElectionResultByYear toElectionResult(GetWidgetResultElectionApiResponse.Result result) {
        // Each party result carries its name, its colour and the two figures from getResult2019
        // and getResult2024, copied unchanged.
        return new ElectionResultConfiguration.ElectionResultByYear(
                result.getName(),
                result.getColor(),
                result.getResult2019(),
                result.getResult2024()
        );
    }

    public static ElectionResultWidget toResultElectionWidget(GetWidgetResultElectionApiResponse widget) {
        // A missing configuration yields a widget whose configuration is null, instead of throwing
        // an exception.
        return new ElectionResultWidget(
                widget.getId(),
                widget.getPosition(),
                widget.getType(),
                widget.getConfiguration() != null ? ResultElectionWidgetMapper.toResultElectionConfiguration(widget.getConfiguration()) : null
        );
    }
}
