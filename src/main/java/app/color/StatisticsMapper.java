/*
 * Builds channel statistics from the API response, mapping the nested stream statistics only when
 * present and leaving them null otherwise.
 */
package app.color;

import app.network.model.StatisticsApiResponse;

import be.galtavia.client.entity.media.Channel;
import be.galtavia.client.entity.media.GemiusStreamStats;

public final class StatisticsMapper {
	public static final GemiusStreamStats toStreamStats(StatisticsApiResponse.GemiusStreamStats stats) {
		// Copies the five values in the order their getters appear.
		return new GemiusStreamStats(
				stats.getSct(),
				stats.getSe(),
				stats.getCt(),
				stats.getSt(),
				stats.getTv()
		);
	}

	public static final Channel.Statistics toStatistics(StatisticsApiResponse response) {
		StatisticsApiResponse.GemiusStreamStats gemius = response.getGemius();
		Channel.Statistics statistics = new Channel.Statistics(gemius != null ? toStreamStats(gemius) : null);
		return statistics;
	}
}
