// Stand-in for the Smart AdServer display SDK: where an ad is asked for (site, page, format, keywords).
package com.smartadserver.android.library.model;

/**
 * Immutable holder of site, page and format ids and keyword targeting.
 */
public class SASAdPlacement {
    private final long siteId;
    private final long pageId;
    private final long formatId;
    private final String keywordTargeting;

    public SASAdPlacement(long siteId, long pageId, long formatId, String keywordTargeting) {
        this.siteId = siteId;
        this.pageId = pageId;
        this.formatId = formatId;
        this.keywordTargeting = keywordTargeting;
    }

    public long getSiteId() {
        return siteId;
    }

    public long getPageId() {
        return pageId;
    }

    public long getFormatId() {
        return formatId;
    }

    public String getKeywordTargeting() {
        return keywordTargeting;
    }

    @Override
    public String toString() {
        return "SASAdPlacement{site=" + siteId + ", page=" + pageId + ", format=" + formatId + ", keywords=" + keywordTargeting + "}";
    }
}
