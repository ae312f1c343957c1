package app.image;

public interface Fetcher {

    public interface Factory<T> {
        /**
         * May return null when it cannot handle the data, as UriFactory does.
         */
        Fetcher create(T data, lj.m_2 options, aj.e_2 imageLoader);
    }

    Object fetch(ez.d_2<? super ImageOutput> $completion);
}
