package pages

/** A page whose resource is a dossier. */
data class DossierItem(val id: Long) : ContentItem
