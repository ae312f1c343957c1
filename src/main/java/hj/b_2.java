package hj;

import coil.request.ImageRequest;
import coil.request.ImageResult;
import coil.size.Size;

import kotlin.coroutines.Continuation;

/**
 * a takes the chain and completes with an ImageResult through the continuation.
 */
public interface b_2 {

    interface a_2 {
        ImageRequest a();

        Size getSize();
    }

    Object a(a_2 chain, Continuation<? super ImageResult> continuation);
}
