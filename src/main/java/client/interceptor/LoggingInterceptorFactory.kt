package client.interceptor

import android.app.Application
import extensions.isDebuggable
import timber.log.Timber
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

class LoggingInterceptorFactory {

    companion object LoggingFactoryCompanion {
        /**
         * Retrieve an instance of logging OkHttp Interceptor to be added to OkHttp. The logging interceptor will
         * log all the HTTP requests and responses under the "OkHttp" tag. The logging will be activated if the
         * application is debuggable otherwise all logging will be disabled.
         *
         * @param application an instance of application
         * @return an HTTP logging interceptor
         */
        fun createLoggingInterceptor(application: Application): Interceptor {

            // BODY logs full headers and bodies, Authorization included, so it is limited to
            // debuggable builds.
            val level: HttpLoggingInterceptor.Level = when {
                application.isDebuggable -> {
                    HttpLoggingInterceptor.Level.BODY
                }
                else -> HttpLoggingInterceptor.Level.NONE
            }

            val logger: HttpLoggingInterceptor.Logger = HttpLoggingInterceptor.Logger { message ->
                Timber.tag("OkHttp")
                Timber.d(message)
            }

            return HttpLoggingInterceptor(logger).apply {
                // Level is applied after construction. With NONE, requests pass through without
                // reaching the logger.
                this.level = level
            }
        }
    }
}
