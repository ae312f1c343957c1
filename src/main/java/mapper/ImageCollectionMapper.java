/*
 * Copies image API responses into client image types. toImage carries over the five size variants,
 * xs through xl. toImageCollection maps the cover, illustration and poster slots, each through
 * toImage.
 */
package mapper;

import be.galtavia.client.entity.Image;
import be.galtavia.client.entity.ImageCollection;
import be.galtavia.core.entities.page.content.GetImageCollectionApiResponse;

public final class ImageCollectionMapper {
    public static final Image toImage(GetImageCollectionApiResponse.Image image) {
        return new Image(image.getXs(), image.getS(), image.getM(), image.getL(), image.getXl());
    }

    public static final ImageCollection toImageCollection(GetImageCollectionApiResponse getImageCollectionApiResponse) {
        GetImageCollectionApiResponse.Image cover;
        GetImageCollectionApiResponse.Image illustration;
        GetImageCollectionApiResponse.Image poster;
        // Each slot is mapped on its own and a missing slot stays null. For example, a response
        // holding only a poster yields a collection with a null cover and a null illustration.
        ImageCollection imageCollection = new ImageCollection(
                (cover = getImageCollectionApiResponse.getCover()) != null ? toImage(cover) : null,
                (illustration = getImageCollectionApiResponse.getIllustration()) != null ? toImage(illustration) : null,
                (poster = getImageCollectionApiResponse.getPoster()) != null ? toImage(poster) : null);
        return imageCollection;
    }
}
