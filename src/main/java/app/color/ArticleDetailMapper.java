package app.color;

import app.metadata.Metadata2;
import app.network.model.MetadataApiResponse;

public final class ArticleDetailMapper {
	/**
	 * getData, Gemius, SEO and Chartbeat are mapped unconditionally and must be non-null.
	 * Firebase, SmartAds and OnePlusX may be missing and then map to null.
	 */
	public static final Metadata2 toPage(MetadataApiResponse response) {
		MetadataApiResponse.MetadataPayload payload = response.getData();
		MetadataApiResponse.MetadataPayload.Firebase firebase;
		MetadataApiResponse.MetadataPayload.SmartAds smartAds;
		MetadataApiResponse.MetadataPayload.OnePlusX onePlusX;
		// The mask 192 leaves the last two parameters at their defaults.
		Metadata2 metadata2 = new Metadata2(ArticleDetailMapper.toMediaItem(payload.getGemius()),
				ArticleDetailMapper.toStatus(payload.getSeo()),
				ArticleDetailMapper.toAuthor(payload.getChartbeat()),
				(firebase = payload.getFirebase()) != null ? ArticleDetailMapper.toTag(firebase) : null,
				(smartAds = payload.getSmartAds()) != null ? ArticleDetailMapper.toExtra(smartAds) : null,
				(onePlusX = payload.getOnePlusX()) != null ? ArticleDetailMapper.toPageInfo(onePlusX) : null,
				null,
				null,
				192, null
		);
		return metadata2;
	}

	/**
	 * Each helper copies fields as they are, without checks, and needs a non-null argument.
	 */
	public static final Metadata2.SmartAds toExtra(MetadataApiResponse.MetadataPayload.SmartAds smartAds) {
		return new Metadata2.SmartAds(smartAds.getPageId(), smartAds.getSiteId(), smartAds.getCategoryList());
	}

	public static final Metadata2.OnePlusX toPageInfo(MetadataApiResponse.MetadataPayload.OnePlusX onePlusX) {
		return new Metadata2.OnePlusX(onePlusX.getTitle(), onePlusX.getCategoryList(), onePlusX.getUri());
	}

	public static final Metadata2.Seo toStatus(MetadataApiResponse.MetadataPayload.Seo seo) {
		return new Metadata2.Seo(seo.getTitle(), seo.getCanonical());
	}

	public static final Metadata2.Chartbeat toAuthor(MetadataApiResponse.MetadataPayload.Chartbeat chartbeat) {
		return new Metadata2.Chartbeat(chartbeat.getSections(), chartbeat.getAuthors());
	}

	public static final Metadata2.Firebase toTag(MetadataApiResponse.MetadataPayload.Firebase firebase) {
		return new Metadata2.Firebase(firebase.getScreenName());
	}

	public static final Metadata2.Gemius toMediaItem(MetadataApiResponse.MetadataPayload.Gemius gemius) {
		return new Metadata2.Gemius(gemius.getId(), gemius.getKey(), gemius.getSubs(), gemius.getFree());
	}
}
