/*
 * Keeps composable lambdas in a companion object, so each is created once and shared. RetryButton
 * reads the retry label through the instance getter.
 */
package app.error

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui2.StringIds

class ErrorViewSingletons {

    companion object {
        val instance: ErrorViewSingletons = ErrorViewSingletons()

        /**
         * Shows ErrorView with its default no-op retry handler.
         */
        val errorViewContent: @Composable () -> Unit = {
            ErrorView()
        }

        val retryButtonContent: @Composable RowScope.() -> Unit = {
            Text(text = stringResource(StringIds.retry))
        }
    }

    fun getRetryButtonContent(): @Composable RowScope.() -> Unit {
        return retryButtonContent
    }
}
