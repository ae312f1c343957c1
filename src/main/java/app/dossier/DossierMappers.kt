package app.dossier

import app.error2.ChainedException
import be.galtavia.client.entity.article.Dossier
import be.galtavia.client.entity.article.DossierType
import dossier.DossierResponse
import dossier.DossierResponse.DossierItem
import dossier.DossierResponse.DossierItem.DossierType2

internal fun DossierItem.toDossier() = Dossier(
    id = id,
    type = type.toDossierType(),
    label = label,
    slug = slug
)

/**
 * An empty data list makes first() throw; that failure, or any mapping failure, is rethrown
 * wrapped in ChainedException.
 */
internal fun DossierResponse.toFirstDossier(): Dossier = try {
    toDossiers().first()
} catch (e: Exception) {
    throw ChainedException("", e)
}

internal fun DossierResponse.toDossiers(): List<Dossier> = data.map(DossierItem::toDossier)

internal fun DossierType2.toDossierType(): DossierType = when (this) {
    DossierType2.Standard -> DossierType.STANDARD
    DossierType2.Brand -> DossierType.BRAND
    DossierType2.Program -> DossierType.PROGRAM
    DossierType2.Toptic -> DossierType.THEMATIC
}
