/*
 * Fetches audience targeting data for a page URL over HTTPS and passes the result to an
 * AudienceListener. fetchAudiences hands off to fetchAudiencesInternal, which builds the request
 * URL with buildUrl, enqueues the call through FirebasePerfOkHttpClient, and handles the reply in
 * an anonymous OkHttp Callback. A successful body is parsed by Gson into a map. Network failures,
 * non-success statuses, parse errors and successes are each passed to the listener inside a block
 * posted to asyncManager, never by a direct listener call inside the callback.
 */
package com.obverel.mobile.android.internal.utils.audiences

import android.accounts.NetworkErrorException
import async.AsyncManager
import audience.AudienceListener
import audience.AudienceRetriever
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import consent.ConsentData
import errors.HttpException
import util.AppLogger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import ope.OpeSdk
import java.io.IOException

internal class AudienceRetrieverImpl internal constructor(
    private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    private val asyncManager: AsyncManager
) : AudienceRetriever {
    override fun fetchAudiences(pageUrl: String, listener: AudienceListener) {
        fetchAudiencesInternal(pageUrl, listener)
    }

    private fun buildUrl(url: String): HttpUrl {
        // The host is built by putting OpeSdk.clientId in front of a fixed domain. The page URL
        // goes in as the url query parameter, which the builder encodes.
        val urlBuilder = HttpUrl.Builder().scheme("https")
            .host("${OpeSdk.clientId}.profiles.tracking.example")
            .addEncodedPathSegments("v1/targeting")
            .addQueryParameter("url", url)
        // Consent parameters are added only when their key is present, so with no stored consent
        // the request carries neither gdpr_applies nor consent_string, rather than default values.
        if (ConsentData.hasKey("IABTCF_gdprApplies")) {
            urlBuilder.addQueryParameter("gdpr_applies", ConsentData.gdprApplies().toString())
        }
        if (ConsentData.hasKey("IABTCF_TCString")) {
            urlBuilder.addQueryParameter("consent_string", ConsentData.tcString())
        }
        return urlBuilder.build()
    }

    private fun fetchAudiencesInternal(url: String, listener: AudienceListener) {
        AppLogger.logInfo("fetching audiences")
        val uri: HttpUrl = buildUrl(url)
        val request: Request = Request.Builder()
            .addHeader("Content-Type", "application/json")
            .url(uri)
            .build()
        FirebasePerfOkHttpClient.enqueue(okHttpClient.newCall(request), object : Callback {
            override fun onFailure(call: Call, e: IOException) = reportFailure(listener, e)
            override fun onResponse(call: Call, response: Response) {
                // use closes the response and its body once handling ends, on the success,
                // parse-error and HTTP-error paths alike.
                response.use {
                    if (response.isSuccessful) {
                        // runCatching turns any exception thrown while reading or parsing the
                        // body, such as malformed JSON, into reportThrowable instead of letting it
                        // escape the callback.
                        runCatching {
                            val type = object : TypeToken<Map<String?, Any?>?>() {}.type
                            gson.fromJson<Map<String, Any>>(response.body?.charStream(), type)
                        }.onSuccess { audiences ->
                            reportSuccess(listener, audiences)
                        }.onFailure { e: Throwable ->
                            reportThrowable(e, listener)
                        }
                    } else {
                        // A non-success status, for example 404, reaches the listener as an
                        // HttpException carrying code 404.
                        reportHttpError(response, listener)
                    }
                }
            }

            private fun reportFailure(listener: AudienceListener, e: IOException) {
                asyncManager.post { listener.onError(e) }
            }

            private fun reportHttpError(response: Response, listener: AudienceListener) {
                asyncManager.post {
                    AppLogger.logWarning("fetch audiences error http status code = ${response.code}")
                    listener.onError(
                        HttpException(
                            response.code,
                            NetworkErrorException("status code = " + response.code)
                        )
                    )
                }
            }

            private fun reportSuccess(listener: AudienceListener, audiences: Map<String, Any>) {
                asyncManager.post {
                    AppLogger.logInfo("fetch audiences with success")
                    listener.onSuccess(audiences)
                }
            }

            private fun reportThrowable(error: Throwable, listener: AudienceListener) {
                asyncManager.post {
                    AppLogger.logErrorWithMessage(error, "fetch audiences error")
                    listener.onError(error)
                }
            }
        })
    }
}
