/*
 * Converts article API responses into client Article entities, either one at a time or as a list.
 * toArticle reads each field, passes the image to ImageCollectionMapper and the type to
 * toArticleType, and parses the two timestamp strings as ISO offset date-times. toArticles applies
 * toArticle to every element in input order. A missing image or timestamp stays null, and a
 * missing type falls back to STANDARD.
 */
package mapper;

import android.annotation.SuppressLint;

import be.galtavia.client.entity.ImageCollection;
import be.galtavia.client.entity.article.Article;
import be.galtavia.core.entities.page.content.GetArticleApiResponse;
import be.galtavia.core.entities.page.content.GetImageCollectionApiResponse;

import kotlin.collections.CollectionsKt;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public final class ArticleMapper {
    @SuppressLint({"NewApi"})
    public static final Article toArticle(GetArticleApiResponse getArticleApiResponse) {
        long id = getArticleApiResponse.getId();
        String title = getArticleApiResponse.getTitle();
        GetImageCollectionApiResponse image = getArticleApiResponse.getImage();
        ImageCollection imageCollection = null;
        if (image != null) {
            imageCollection = ImageCollectionMapper.toImageCollection(image);
        }
        GetArticleApiResponse.Type type = getArticleApiResponse.getType();
        Article.Type type2 = type != null ? toArticleType(type) : Article.Type.STANDARD;
        String publishedFrom = getArticleApiResponse.getPublishedFrom();
        OffsetDateTime offsetDateTime = null;
        // If publishedFrom is present but not in ISO offset form, OffsetDateTime.parse throws
        // DateTimeParseException. That exception escapes toArticle, so one bad article also makes
        // toArticles fail for the whole list; majorUpdatedAt below behaves the same way.
        OffsetDateTime parse = publishedFrom != null ? OffsetDateTime.parse(publishedFrom, DateTimeFormatter.ISO_OFFSET_DATE_TIME) : null;
        String majorUpdatedAt = getArticleApiResponse.getMajorUpdatedAt();
        if (majorUpdatedAt != null) {
            offsetDateTime = OffsetDateTime.parse(majorUpdatedAt, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        }
        return new Article(id, title, imageCollection, type2, parse, offsetDateTime, getArticleApiResponse.getRedactedByTeamRedactionInfo(), getArticleApiResponse.getDossierLabel(), getArticleApiResponse.getReadingTime(), getArticleApiResponse.getFirstParagraph(), getArticleApiResponse.isMoreParagraph());
    }

    public static final List<Article> toArticles(List<GetArticleApiResponse> list) {
        Iterable<GetArticleApiResponse> iterable = list;
        // The list is presized to the input's size; collectionSizeOrDefault falls back to 10 only
        // when the iterable is not a Collection.
        ArrayList<Article> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (GetArticleApiResponse article : iterable) {
            arrayList.add(toArticle(article));
        }
        return arrayList;
    }

    /**
     * Only Video and Audio get their own article type; every other value, and null, maps to
     * STANDARD.
     */
    public static final Article.Type toArticleType(GetArticleApiResponse.Type type) {
        if (type == null) {
            return Article.Type.STANDARD;
        }
        switch (type) {
            case Video:
                return Article.Type.VIDEO;
            case Audio:
                return Article.Type.AUDIO;
            default:
                return Article.Type.STANDARD;
        }
    }
}
