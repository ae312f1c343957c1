package image;

/**
 * Image of a banner widget (promo and login banners): the address of the picture. Read by Moshi
 * field by field; the renderers use getUrl.
 */
public final class Image2 {
    private final String url;

    public Image2(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
