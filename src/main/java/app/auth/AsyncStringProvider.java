package app.auth;

import ez.d_2;

public interface AsyncStringProvider {
    /**
     * The result comes back through the continuation; the returned Object is not typed as String.
     */
    Object load(d_2<? super String> continuation);
}
