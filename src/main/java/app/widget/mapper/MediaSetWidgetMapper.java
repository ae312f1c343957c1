/*
 * Converts a media-set widget API response into the client MediaSetWidget. toMediaSetWidget copies
 * id, position and type, builds the configuration through toMediaSetConfiguration and toBlocks,
 * and builds the content through toMediaLists, toMedia, toProgram and the category mappers.
 * Optional media fields are null-checked and passed on as null. The lists themselves are iterated
 * without a check, so a null blocks list, content list or inner list throws a
 * NullPointerException. The class holds no state, and each method builds new objects from its
 * argument alone.
 */
package app.widget.mapper;

import be.galtavia.client.entity.media.ContentRating;
import be.galtavia.client.entity.media.Media;
import be.galtavia.client.entity.media.Program;
import be.galtavia.client.entity.widget.MediaSetWidget;
import be.galtavia.client.entity.widget.MediaSetWidgetConfiguration;
import be.galtavia.core.entities.page.widgets.GetWidgetMediaApiResponse;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import mapper.ChannelMapper;
import mapper.ImageCollectionMapper;
import mapper.ShareMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for MediaSetWidget.
 */
public final class MediaSetWidgetMapper {
    /**
     * Copies title, subtitle and row into the client block without changing them.
     */
    public static MediaSetWidgetConfiguration.Block toBlock(GetWidgetMediaApiResponse.Configuration.Block block) {
        return new MediaSetWidgetConfiguration.Block(
                block.getTitle(),
                block.getSubtitle(),
                block.getRow()
        );
    }

    public static List<MediaSetWidgetConfiguration.Block> toBlocks(List<GetWidgetMediaApiResponse.Configuration.Block> blocks) {
        // collectionSizeOrDefault returns the list's size, so the result is presized exactly; 10
        // is used only for an iterable that is not a Collection. Blocks keep their input order.
        ArrayList<MediaSetWidgetConfiguration.Block> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(blocks, 10));
        for (GetWidgetMediaApiResponse.Configuration.Block block : blocks) {
            result.add(toBlock(block));
        }
        return result;
    }

    /**
     * Maps each category in input order; a null list is not guarded here, and toProgram checks for
     * null before calling.
     */
    public static List<Program.Category> toCategories(List<GetWidgetMediaApiResponse.Media.Program.Category> categories) {
        ArrayList<Program.Category> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
        for (GetWidgetMediaApiResponse.Media.Program.Category category : categories) {
            result.add(toCategory(category));
        }
        return result;
    }

    /**
     * The main flag is a nullable Boolean in the response, and a missing value is treated as
     * false, so a category with main null maps the same as one with main false.
     */
    public static Program.Category toCategory(GetWidgetMediaApiResponse.Media.Program.Category category) {
        return new Program.Category(
                category.getId(),
                category.getLabel(),
                category.getMain() != null ? category.getMain() : false
        );
    }

    public static MediaSetWidgetConfiguration toMediaSetConfiguration(GetWidgetMediaApiResponse.Configuration configuration) {
        return new MediaSetWidgetConfiguration(
                toBlocks(configuration.getBlocks())
        );
    }

    public static ContentRating toContentRating(GetWidgetMediaApiResponse.Media.ContentRating contentRating) {
        // Each of the five age classifications maps to the client constant of the same name. Any
        // other constant reaches the default and throws NoWhenBranchMatchedException, and a null
        // argument throws a NullPointerException at the switch, so toMedia tests for null first.
        switch (contentRating) {
            case AGE_CLASSIFICATION_ALL:
                return ContentRating.AGE_CLASSIFICATION_ALL;
            case AGE_CLASSIFICATION_10:
                return ContentRating.AGE_CLASSIFICATION_10;
            case AGE_CLASSIFICATION_12:
                return ContentRating.AGE_CLASSIFICATION_12;
            case AGE_CLASSIFICATION_16:
                return ContentRating.AGE_CLASSIFICATION_16;
            case AGE_CLASSIFICATION_18:
                return ContentRating.AGE_CLASSIFICATION_18;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Rating, image, program, channel and share are optional: each is converted by its mapper only
     * when present, and otherwise the Media gets null for that field. The other fields pass
     * through unchanged.
     */
    public static Media toMedia(GetWidgetMediaApiResponse.Media media) {
        return new Media(
                media.getId(),
                media.getType(),
                media.getTitle(),
                media.getSubtitle(),
                media.getDuration(),
                media.getRating() != null ? toContentRating(media.getRating()) : null,
                media.getMediaGenre(),
                media.getImage() != null ? ImageCollectionMapper.toImageCollection(media.getImage()) : null,
                media.getPublishedFrom(),
                media.getPublishedTo(),
                media.getProgram() != null ? toProgram(media.getProgram()) : null,
                media.getChannel() != null ? ChannelMapper.toChannel(media.getChannel()) : null,
                media.getShare() != null ? ShareMapper.toMediaUrl(media.getShare()) : null
        );
    }

    public static List<List<Media>> toMediaLists(List<? extends List<GetWidgetMediaApiResponse.Media>> mediaLists) {
        // Keeps the nested shape: an input of [[a, b], [c]] yields two lists of sizes 2 and 1,
        // with each element converted by toMedia in the same order.
        ArrayList<List<Media>> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mediaLists, 10));
        for (List<GetWidgetMediaApiResponse.Media> mediaList : mediaLists) {
            // Each inner list is presized from its own length.
            ArrayList<Media> medias = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mediaList, 10));
            for (GetWidgetMediaApiResponse.Media media : mediaList) {
                medias.add(toMedia(media));
            }
            result.add(medias);
        }
        return result;
    }

    /**
     * A missing category list becomes an immutable empty list, so Program always receives a
     * non-null list.
     */
    public static Program toProgram(GetWidgetMediaApiResponse.Media.Program program) {
        return new Program(
                program.getId(),
                program.getCategories() != null ? toCategories(program.getCategories()) : CollectionsKt.emptyList()
        );
    }

    /**
     * Converts a {@link GetWidgetMediaApiResponse} to a {@link MediaSetWidget}.
     *
     * @param widget Widget to convert.
     * @return Converted MediaSetWidget.
     */
    public static MediaSetWidget toMediaSetWidget(GetWidgetMediaApiResponse widget) {
        // The configuration is built before the content, so a failure there stops before any media
        // is converted.
        return new MediaSetWidget(
                widget.getId(),
                widget.getPosition(),
                widget.getType(),
                toMediaSetConfiguration(widget.getConfiguration()),
                toMediaLists(widget.getContent())
        );
    }
}
