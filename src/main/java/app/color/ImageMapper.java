package app.color;

import app.network.model.ImageCollectionApiResponse;

import be.galtavia.client.entity.Image;
import be.galtavia.client.entity.ImageCollection;

public final class ImageMapper {
  /**
   * Cover, illustration and poster are mapped independently, so a missing one is null without
   * affecting the others.
   */
  public static final ImageCollection toImageCollection(ImageCollectionApiResponse response) {
    ImageCollectionApiResponse.Image2 cover;
    ImageCollectionApiResponse.Image2 illustration;
    ImageCollectionApiResponse.Image2 poster;
    return new ImageCollection((cover = response.getCover()) != null ? toImage(cover) : null,
        (illustration = response.getIllustration()) != null ? toImage(illustration) : null,
        (poster = response.getPoster()) != null ? toImage(poster) : null);
  }

  /**
   * Copies the five URLs unchanged, in order from extra small to extra large.
   */
  public static final Image toImage(ImageCollectionApiResponse.Image2 image) {
        return new Image(image.getExtraSmallUrl(), image.getSmallUrl(), image.getMediumUrl(),
                image.getLargeUrl(), image.getExtraLargeUrl());
  }
}
