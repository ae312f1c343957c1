/*
 * Searches zip codes through SearchApi and converts successful results to UI models; on any
 * failure it returns an empty list, the same as no matches.
 */
package galbezo

import app.resources2.Result
import be.galtavia.usecases.models.ZipCodeUiModel
import app.zipcodes.toZipCodeUiModels
import search2.SearchApi

class SearchZipCodeUseCase(private val searchRepository: SearchApi) {
    suspend operator fun invoke(zipCode: String, exact: Boolean): List<ZipCodeUiModel> {
        return when (val result = searchRepository.galbeZo(zipCode, 1, 20, exact)) {
            is Result.Failure -> emptyList()
            is Result.Success -> result.success.toZipCodeUiModels()
        }
    }
}
