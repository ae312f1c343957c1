/*
 * Describes the notification topics a user can subscribe to. Each subclass fixes its own label
 * resource and slug and carries only a subscription flag. Because the base class is sealed, a when
 * over it can cover its subclasses without an else branch. Each subclass overrides isSubscribed
 * and passes the same value to the base constructor, so the flag reads the same through either
 * type.
 */
package app.elections

import notifications2.NotificationStrings

public sealed class NotificationSubscription(
    public val labelRes: Int,
    public val slug: String,
    public open val isSubscribed: Boolean,
) {
    /**
     * isSubscribed is the only constructor property, so equals compares only the flag: two
     * Elections(true) are equal. copy(isSubscribed = false) keeps the label and slug, since they
     * are fixed here.
     */
    public data class Elections(
        override val isSubscribed: Boolean,
    ) : NotificationSubscription(
        labelRes = NotificationStrings.label_notifications_elections,
        slug = "elections",
        isSubscribed = isSubscribed,
    )

    /**
     * A slug need not match the class name; WellBeing uses sante-et-bien-etre, so code keyed by
     * slug must use the string and not the class name.
     */
    public data class WellBeing(
        override val isSubscribed: Boolean,
    ) : NotificationSubscription(
        labelRes = NotificationStrings.label_notifications_well_being,
        slug = "sante-et-bien-etre",
        isSubscribed = isSubscribed,
    )

    public data class LocalNews(
        override val isSubscribed: Boolean,
    ) : NotificationSubscription(
        labelRes = NotificationStrings.label_notifications_local_news,
        slug = "actualites-locales",
        isSubscribed = isSubscribed,
    )


    public data class Culture(
        override val isSubscribed: Boolean,
    ) : NotificationSubscription(
        labelRes = NotificationStrings.label_notifications_culture,
        slug = "culture-et-musique",
        isSubscribed = isSubscribed,
    )

    public data class Science(
        override val isSubscribed: Boolean,
    ) : NotificationSubscription(
        labelRes = NotificationStrings.label_notifications_science,
        slug = "sciences-et-technologies",
        isSubscribed = isSubscribed,
    )

    public data class Sport(
        override val isSubscribed: Boolean,
    ) : NotificationSubscription(
        labelRes = NotificationStrings.label_notifications_sport,
        slug = "sport",
        isSubscribed = isSubscribed,
    )

    public data class Environment(
        override val isSubscribed: Boolean,
    ) : NotificationSubscription(
        labelRes = NotificationStrings.label_notifications_environment,
        slug = "environnement-et-nature",
        isSubscribed = isSubscribed,
    )

    public data class PracticalLife(
        override val isSubscribed: Boolean,
    ) : NotificationSubscription(
        labelRes = NotificationStrings.label_notifications_practical_life,
        slug = "vie-pratique",
        isSubscribed = isSubscribed,
    )

    /**
     * Follows the same pattern as the other topics: a fixed label and slug, with only the flag
     * varying between instances.
     */
    public data class Info(
        override val isSubscribed: Boolean,
    ) : NotificationSubscription(
        labelRes = NotificationStrings.label_notifications_info,
        slug = "info",
        isSubscribed = isSubscribed,
    )
}
