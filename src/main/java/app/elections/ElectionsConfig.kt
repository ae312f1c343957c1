/*
 * Holds election settings, defaulting to Medium frequency and empty lists; toString reports it
 * under the name ElectionsConfigUiModel.
 */
package app.elections

import be.galtavia.usecases.models.ZipCodeUiModel

public data class ElectionsConfig(
    val frequency: ElectionFrequency = ElectionFrequency.Medium,
    val types: List<ElectionRegion> = emptyList(),
    val zipCodes: List<ZipCodeUiModel> = emptyList(),
) {
    override fun toString(): String {
        return "ElectionsConfigUiModel(frequency=$frequency, types=$types, zipCodes=$zipCodes)"
    }
}
