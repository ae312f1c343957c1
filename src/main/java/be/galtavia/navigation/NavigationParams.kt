/*
 * A sealed, parcelable set of navigation requests passed through fragment arguments. Pages,
 * dossiers and tags are identified by a numeric id or a slug, dossiers also carry an archiveOnly
 * flag, and two argument-free objects request the personalized page and the weather page.
 */
package be.galtavia.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Holds navigation parameters.
 */
sealed interface NavigationParams : Parcelable {
    @Parcelize
    data class FromPageId(val pageId: Long) : NavigationParams

    @Parcelize
    data class FromDossierId(val dossierId: Long, val archiveOnly: Boolean) : NavigationParams

    @Parcelize
    data class FromTagId(val tagId: Long) : NavigationParams

    @Parcelize
    data class FromDossierSlug(val dossierSlug: String, val archiveOnly: Boolean) : NavigationParams

    @Parcelize
    data class FromTagSlug(val tagSlug: String) : NavigationParams

    @Parcelize
    data object ToPersonnalizedPage : NavigationParams

    @Parcelize
    data object ToWeather : NavigationParams
}
