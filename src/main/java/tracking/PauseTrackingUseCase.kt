package tracking

import app.navigation3.SessionController

/**
 * Pauses the reading-time tracker while the screen is not shown.
 */
class PauseTrackingUseCase(private val sessionController: SessionController) {
    operator fun invoke() = sessionController.dismiss()
}
