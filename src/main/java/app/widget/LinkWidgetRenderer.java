/*
 * Renders an election-result widget as one list item: a result view when the widget maps to result
 * data, otherwise an empty-state view that still carries the configured link value, if there is
 * one.
 */
package app.widget;

import android.content.Context;

import app.link.Link;
import app.search.ResultElection;
import app.ui2.AdapterItem2;
import app.widget2.EmptyElectionWidgetView;
import app.widget2.ElectionResultWidgetView;
import app.widgets.ElectionResultWidget;
import kotlin.Unit;
import be.galtavia.navigation.Navigator;
import election.ElectionResultConfiguration;
import kotlin.jvm.functions.Function1;
import pages.ItemRenderContext;

import java.util.List;

public final class LinkWidgetRenderer implements WidgetRenderer<ElectionResultWidget> {
    public final Context context;
    public final Navigator navigator;

    public LinkWidgetRenderer(Context context, Navigator navigator) {
        this.context = context;
        this.navigator = navigator;
    }

    /**
     * The ItemRenderContext parameter shadows the Android Context field, which is why the mapper
     * is given this.context explicitly.
     */
    @Override
    public void render(ItemRenderContext context, ElectionResultWidget electionResultWidget, List<AdapterItem2<?, ?>> list, Function1<? super Link, Unit> onLink) {
        ResultElection electionData = ElectionResultMapper.INSTANCE.toElectionData(electionResultWidget, this.context);

        // With no result data, fall back to the empty view; a missing configuration or a missing
        // link gives a null link value instead of an exception.
        if (electionData == null) {
            ElectionResultConfiguration configuration = electionResultWidget.getConfiguration();
            ElectionResultConfiguration.ElectionResultLink electionResultLink = configuration != null ? configuration.getLink() : null;
            list.add(new EmptyElectionWidgetView(
                    electionResultLink != null ? electionResultLink.getValue() : null,
                    navigator));
        } else {
            list.add(new ElectionResultWidgetView(electionData, navigator));
        }
    }
}
