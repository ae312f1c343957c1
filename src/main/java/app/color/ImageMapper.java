/*
 * Maps an image collection response into an ImageCollection, turning each of cover, illustration
 * and poster into an Image only when present and into null otherwise.
 */
package app.color;

import app.network.model.ImageCollectionApiResponse;

import be.galtavia.client.entity.Image;
import be.galtavia.client.entity.ImageCollection;

public final class ImageMapper {
  public static final ImageCollection toImageCollection(ImageCollectionApiResponse response) {
    ImageCollectionApiResponse.Image cover;
    ImageCollectionApiResponse.Image illustration;
    ImageCollectionApiResponse.Image poster;
    return new ImageCollection((cover = response.getCover()) != null ? toImage(cover) : null,
        (illustration = response.getIllustration()) != null ? toImage(illustration) : null,
        (poster = response.getPoster()) != null ? toImage(poster) : null);
  }

  /**
   * Copies the five size URLs from extra small up to extra large, in constructor order.
   */
  public static final Image toImage(ImageCollectionApiResponse.Image image) {
        return new Image(image.getExtraSmallUrl(), image.getSmallUrl(), image.getMediumUrl(),
                image.getLargeUrl(), image.getExtraLargeUrl());
  }
}
