package app.auth;

import ez.d_2;

public interface AsyncStringSupplier {
    /**
     * Same shape as AsyncStringProvider; the returned Object is not typed as String.
     */
    Object load(d_2<? super String> continuation);
}
