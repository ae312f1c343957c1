/*
 * Turns article API responses into Article entities. Images are mapped only when present, the type
 * enum collapses to three values, both timestamps are parsed as ISO offset date-times, and the
 * section label falls back to the first dossier. toArticles applies the single-item mapping to
 * each response in list order.
 */
package app.color;

import android.annotation.SuppressLint;

import app.network.model.ArticleApiResponse;
import app.network.model.ImageCollectionApiResponse;

import be.galtavia.client.entity.ImageCollection;
import be.galtavia.client.entity.article.Article;

import kotlin.collections.CollectionsKt;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public final class ArticleMapper {
	/**
	 * Only silences lint's API-level check for the java.time calls below.
	 */
	@SuppressLint({"NewApi"})
	public static final Article toArticle(ArticleApiResponse response) {
		long id = response.getId();
		String title = response.getTitle();
		ImageCollectionApiResponse imageCollection = response.getImageCollection();
		ImageCollection images;
		if(imageCollection != null) {
			images = ImageMapper.toImageCollection(imageCollection);
		} else {
			images = null;
		}
		Article.Type type = toArticleType(response.getType());
		String publishedDate = response.getPublishedFrom();
		DateTimeFormatter formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
		// Both dates must include an offset; a string without one makes parse throw
		// DateTimeParseException and the whole mapping fails.
		OffsetDateTime publishedFrom = OffsetDateTime.parse(publishedDate, formatter);
		OffsetDateTime majorUpdatedDate = OffsetDateTime.parse(response.getMajorUpdatedAt(), formatter);

		// Without a dossier label, the label of the first dossier is used.
		String dossierLabel = response.getDossierLabel();
		String section = dossierLabel;
		if(dossierLabel == null) {
			List<ArticleApiResponse.ArticleDossier> dossiers = response.getDossiers();
			if(dossiers != null) {
				// Example: a null label and dossiers whose first label is "Sport" give section
				// "Sport"; an empty list makes firstOrNull return null, so section stays null.
				ArticleApiResponse.ArticleDossier dossier = (ArticleApiResponse.ArticleDossier) CollectionsKt.firstOrNull(dossiers);
				if(dossier != null) {
					section = dossier.getLabel();
				} else {
					section = null;
				}
			} else {
				section = null;
			}
		}
		int duration = response.getReadingTime();
		boolean hasRedacted = response.getRedactedByTeamRedactionInfo();
		return new Article(id, title, images, type, publishedFrom, majorUpdatedDate, hasRedacted, section, duration, response.getFirstParagraph(), response.isMoreParagraph());
	}

	public static final List<Article> toArticles(List<ArticleApiResponse> responses) {
		Iterable<ArticleApiResponse> iterable = responses;
		// Pre-sizes the list to the input's size, or to 10 when the input is not a Collection.
		ArrayList<Article> articles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
		for(ArticleApiResponse response : iterable) {
			articles.add(toArticle(response));
		}
		return articles;
	}

	public static final Article.Type toArticleType(ArticleApiResponse.ArticleType type) {
		Article.Type articleType;
		// A null type, and every constant other than Video and Audio, maps to STANDARD.
		if(type == null) {
			articleType = Article.Type.STANDARD;
		} else {
			switch(type) {
				case Video:
					articleType = Article.Type.VIDEO;
					break;
				case Audio:
					articleType = Article.Type.AUDIO;
					break;
				default:
					articleType = Article.Type.STANDARD;
			}
		}
		return articleType;
	}
}
