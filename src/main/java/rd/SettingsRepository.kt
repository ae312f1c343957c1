package rd

import api2.ApiError
import app.resources2.Result
import app.settings.api.GetSettingsApiResponse

/**
 * The backend's settings (`v1.5/settings`) as the remote service returns them.
 */
interface SettingsRepository {
    suspend fun fetchSettings(): Result<GetSettingsApiResponse, ApiError>
}
