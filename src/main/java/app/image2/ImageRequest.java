package app.image2;

/**
 * An image request; its result is built step by step, each transformation handing the builder on.
 */
public final class ImageRequest {

    public static final class Result {

        public static final class Builder {
        }
    }
}
