/*
 * Fetches a JWT from the authentication service and tracks how far the server clock is from the
 * local one. getRamJwt loads a token from tokenProvider, builds the request with it and the uid,
 * and passes it to getJwt. getJwt runs the call, updates the clock offset from the response's date
 * header, checks that the call succeeded, and then builds the Jwt on the IO dispatcher.
 */
package app.auth

import app.network.api.ApiRequests
import app.session.Jwt
import be.galtavia.client.service.auth.AuthenticationService
import be.galtavia.client.service.auth.GetTokenRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

class AuthenticationRepository internal constructor(
	private val clientFactory: ApiRequests,
	private val authService: AuthenticationService,
	private val tokenProvider:AsyncStringProvider,
) {
	/**
	 * Milliseconds added to the local clock; it stays 0 until a response with a date header
	 * arrives.
	 */
	private var lastServerTimeOffset = 0L
	
	fun getServerTime(): Long {
		// For example, if the server is 2000 ms ahead, the offset is 2000 and the result is local
		// time plus 2000.
		return System.currentTimeMillis() + lastServerTimeOffset
	}
	
	private suspend fun getJwt(request: GetTokenRequest): Jwt {
		val response = clientFactory.getSubscriptions("v1").runSuspending {
			authService.getToken(request)
		}
		// This runs before the success check, so failed responses still update the offset.
		syncServerTime(response)
		if (!response.isSuccessful) throw HttpException(response)
		// A successful response with a null body makes requireNotNull throw.
		val accessToken = requireNotNull(response.body()).accessToken
		return withContext(Dispatchers.IO) { Jwt(accessToken) }
	}
	
	// Keeps the offset between the server clock (from the "date" header) and the local clock.
	private fun syncServerTime(response: Response<*>) {
		response.headers().getDate("date")?.time?.also { serverTime ->
			lastServerTimeOffset = serverTime - System.currentTimeMillis()
		}
	}
	
	suspend fun getRamJwt(uid:String): Jwt {
		val token = tokenProvider.load()
		val request = GetTokenRequest("gigya", token, uid)
		return getJwt(request)
	}
	
	private companion object
}
