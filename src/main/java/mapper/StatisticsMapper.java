/*
 * Maps channel statistics from the API into a Channel.Statistics wrapper. toStatistics reads the
 * optional Gemius block and, when it is present, copies its five fields through
 * toGemiusStreamStats. When the block is absent, the wrapper holds null instead of a stats object.
 */
package mapper;

import be.galtavia.client.entity.media.Channel;
import be.galtavia.client.entity.media.GemiusStreamStats;
import be.galtavia.core.entities.page.content.GetStatisticsApiResponse;

public final class StatisticsMapper {
    public static final GemiusStreamStats toGemiusStreamStats(GetStatisticsApiResponse.GemiusStreamStats gemiusStreamStats) {
        return new GemiusStreamStats(gemiusStreamStats.getSct(), gemiusStreamStats.getSe(), gemiusStreamStats.getCt(), gemiusStreamStats.getSt(), gemiusStreamStats.getTv());
    }

    public static final Channel.Statistics toStatistics(GetStatisticsApiResponse getStatisticsApiResponse) {
        GemiusStreamStats gemiusStreamStats = null;
        GetStatisticsApiResponse.GemiusStreamStats gemius = getStatisticsApiResponse.getGemius();
        if (gemius != null) {
            gemiusStreamStats = toGemiusStreamStats(gemius);
        }
        return new Channel.Statistics(gemiusStreamStats);
    }
}
