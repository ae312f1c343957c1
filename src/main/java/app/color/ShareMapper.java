package app.color;

import app.network.model.ShareSchedulingsApiResponse;

import be.galtavia.client.entity.media.Channel;

public final class ShareMapper {
	/**
	 * response must be non-null. Only the maradio url is carried over.
	 */
	public static final Channel.Share toShare(ShareSchedulingsApiResponse response) {
		return new Channel.Share(response.getUrl());
	}
}
