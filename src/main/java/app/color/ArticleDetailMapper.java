/*
 * Converts a metadata API response into a Metadata value by mapping each payload section with its
 * own static helper. Every helper copies its section's getters into the matching Metadata nested
 * type in constructor order.
 */
package app.color;

import app.metadata.Metadata;
import app.network.model.MetadataApiResponse;

public final class ArticleDetailMapper {
	/**
	 * getData() and the first three sections are dereferenced without checks, so each must be
	 * non-null; the remaining three sections become null when absent instead of being mapped.
	 */
	public static final Metadata toPage(MetadataApiResponse response) {
		MetadataApiResponse.MetadataPayload payload = response.getData();
		MetadataApiResponse.MetadataPayload.Firebase firebase;
		MetadataApiResponse.MetadataPayload.SmartAds smartAds;
		MetadataApiResponse.MetadataPayload.OnePlusX onePlusX;
		// The last two parameters, navigation and page, are left null.
		Metadata metadata2 = new Metadata(ArticleDetailMapper.toMediaItem(payload.getGemius()),
				ArticleDetailMapper.toStatus(payload.getSeo()),
				ArticleDetailMapper.toAuthor(payload.getChartbeat()),
				(firebase = payload.getFirebase()) != null ? ArticleDetailMapper.toTag(firebase) : null,
				(smartAds = payload.getSmartAds()) != null ? ArticleDetailMapper.toExtra(smartAds) : null,
				(onePlusX = payload.getOnePlusX()) != null ? ArticleDetailMapper.toPageInfo(onePlusX) : null,
				null,
				null
		);
		return metadata2;
	}

	/**
	 * Copies page id, site id and category list, in that order.
	 */
	public static final Metadata.SmartAds toExtra(MetadataApiResponse.MetadataPayload.SmartAds smartAds) {
		return new Metadata.SmartAds(smartAds.getPageId(), smartAds.getSiteId(), smartAds.getCategoryList());
	}

	public static final Metadata.OnePlusX toPageInfo(MetadataApiResponse.MetadataPayload.OnePlusX onePlusX) {
		return new Metadata.OnePlusX(onePlusX.getTitle(), onePlusX.getCategoryList(), onePlusX.getUri());
	}

	/**
	 * Keeps only the title and canonical values from the section.
	 */
	public static final Metadata.Seo toStatus(MetadataApiResponse.MetadataPayload.Seo seo) {
		return new Metadata.Seo(seo.getTitle(), seo.getCanonical());
	}

	public static final Metadata.Chartbeat toAuthor(MetadataApiResponse.MetadataPayload.Chartbeat chartbeat) {
		return new Metadata.Chartbeat(chartbeat.getSections(), chartbeat.getAuthors());
	}

	public static final Metadata.Firebase toTag(MetadataApiResponse.MetadataPayload.Firebase firebase) {
		return new Metadata.Firebase(firebase.getScreenName());
	}

	/**
	 * Copies id, key, subs and free unchanged, in constructor order.
	 */
	public static final Metadata.Gemius toMediaItem(MetadataApiResponse.MetadataPayload.Gemius gemius) {
		return new Metadata.Gemius(gemius.getId(), gemius.getKey(), gemius.getSubs(), gemius.getFree());
	}
}
