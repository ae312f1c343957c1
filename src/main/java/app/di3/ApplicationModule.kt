/*
 * Builds two application-wide objects: a named coroutine scope and a Timber tree picked by the
 * app's debuggable flag.
 */
package app.di3

import android.app.Application
import app.logging.ErrorLogger
import extensions.isDebuggable
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import log.bridge.LogTreeAdapter
import timber.log.Timber

abstract class ApplicationModule {

  companion object {
    fun createApplicationScope(): CoroutineScope = CoroutineScope(CoroutineName("Application Scope"))

    fun createTracker(
      application: Application,
      errorLogger: ErrorLogger,
    ): Timber.Tree = when (application.isDebuggable) {
      true -> Timber.DebugTree()
      else -> LogTreeAdapter(errorLogger)
    }
  }
}
