/*
 * Models a page of items plus metadata whose Page carries from and to bounds as strings. All three
 * classes are Moshi JsonClass types, so generated adapters read them. Data and meta are stored as
 * given and handed back by plain getters.
 */
package be.galtavia.client.service.response;

import java.util.List;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class PagedListResponse<T> {
    private final List<T> data;
    private final be.galtavia.client.service.response.PagedListResponse.Meta meta;

    public PagedListResponse(be.galtavia.client.service.response.PagedListResponse.Meta meta, List<? extends T> data) {
        super();
        this.meta = meta;
        // The wildcard list is stored as List<T> through an unchecked cast. The caller's list
        // object itself is kept, so later changes to it show through getData.
        this.data = (List<T>) data;
    }

    public final List<T> getData() {
        return data;
    }

    public final be.galtavia.client.service.response.PagedListResponse.Meta getMeta() {
        return meta;
    }

    @JsonClass(generateAdapter = true)
    public static final class Page {
        private final java.lang.String from;
        private final java.lang.String to;

        public Page(java.lang.String from, java.lang.String to) {
            super();
            this.from = from;
            this.to = to;
        }

        public final java.lang.String getFrom() {
            return from;
        }

        public final java.lang.String getTo() {
            return to;
        }
    }

    @JsonClass(generateAdapter = true)
    public static final class Meta {
        private final be.galtavia.client.service.response.PagedListResponse.Page page;

        public Meta(be.galtavia.client.service.response.PagedListResponse.Page page) {
            super();
            this.page = page;
        }

        public final be.galtavia.client.service.response.PagedListResponse.Page getPage() {
            return page;
        }
    }
}
