/*
 * A Factory turns one data item, its Options and the loader into a Fetcher, whose fetch yields an
 * ImageOutput suspend-style.
 */
package app.image;

import coil.ImageLoader;
import coil.request.Options;

import kotlin.coroutines.Continuation;

public interface Fetcher {

    public interface Factory<T> {
        Fetcher create(T data, Options options, ImageLoader imageLoader);
    }

    Object fetch(Continuation<? super ImageOutput> $completion);
}
