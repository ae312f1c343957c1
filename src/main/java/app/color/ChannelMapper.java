/*
 * Maps a channel API response to a Channel, delegating logo, share and statistics to their mappers
 * and rebuilding the ancestor chain. Only the logo is optional; share and statistics go to mappers
 * that read them directly, so they must be present.
 */
package app.color;

import app.network.model.ChannelApiResponse;
import app.network.model.LogoApiResponse;

import be.galtavia.client.entity.media.Channel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class ChannelMapper {
	public static final Channel toChannel(ChannelApiResponse response) {
		long id = response.getId();
		String key = response.getKey();
		String label = response.getLabel();
		LogoApiResponse logo = response.getLogo();
		Channel.Logo channelLogo = logo != null ? LogoMapper.toChannelLogo(logo) : null;
		Channel.Share share = ShareMapper.toShare(response.getShare());
		// Ancestors are mapped recursively with their own ancestors. A null list is replaced by
		// CollectionsKt.emptyList() instead of being passed on as null.
		List<ChannelApiResponse> ancestors = response.getAncestors();
		List ancestorChannels;
		if(ancestors != null) {
			Iterable<ChannelApiResponse> iterable = ancestors;
			List<Channel> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
			for(ChannelApiResponse ancestor : iterable) {
				mapped.add(toChannel(ancestor));
			}
			ancestorChannels = mapped;
		} else {
			ancestorChannels = CollectionsKt.emptyList();
		}

		// Example: a channel with one parent that has no ancestors yields a list holding one
		// Channel whose own ancestor list is empty.
		return new Channel(id, key, label, channelLogo, share, ancestorChannels, StatisticsMapper.toStatistics(response.getStatistics()));
	}
}
