package app.image2;

/**
 * Input and output are both result builders, so transformations can be applied one after another.
 */
public interface ImageTransformation
{
    /**
     * Transforms the given input.
     *
     * @param input The input to transform.
     * @return The transformed result.
     */
    ImageRequest.Result.Builder transform(ImageRequest.Result.Builder input);

    /**
     * @return The key of this transformation.
     */
    String key();
}
