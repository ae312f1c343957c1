package app.image;

/**
 * What a fetcher hands back: either a source still to decode ({@link ImageRequest}) or a ready
 * drawable ({@link ImageResult}).
 */
public abstract class ImageOutput {
}
