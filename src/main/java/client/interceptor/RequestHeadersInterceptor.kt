package client.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Application OkHttp interceptor that runs after [HeadersInterceptor]: requests leave with the
 * headers already set on them.
 */
class RequestHeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
