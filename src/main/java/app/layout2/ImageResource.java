/*
 * Binds named images to drawable ids from DrawableResources when the enum initializes. getValue
 * returns the stored id, and getEntries lists the constants in declaration order. AccountDeletion
 * and ExclamationCircleIcon point at ic_ drawables that IconType does not list.
 */
package app.layout2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImageResource {
AccountDeletion(DrawableResources.ic_account_deletion),
AuvioLogo(DrawableResources.auvio_logo),
DefaultCardArticleImage(DrawableResources.default_card_article_image),
ElectionBackground(DrawableResources.election_background),
ElectionVoteIcon(DrawableResources.election_every_vote_counts),
ExclamationCircleIcon(DrawableResources.ic_exclamation_circle),
LoginBannerWidgetImage(DrawableResources.login_banner_background),
NoResult(DrawableResources.noresult),
RtbfLogo(DrawableResources.rtbf_logo);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    private ImageResource(int value) {
        this.value = value;
    }

    public static EnumEntries<ImageResource> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
