/*
 * Gives a session of type T, a current time and a Unit flow.
 */
package app.session

import kotlinx.coroutines.flow.Flow

interface SessionProvider<T : AuthSession> {
    val currentTimeMillis: Long

    suspend fun getSessionToken(): T

    val sessionFlow: Flow<Unit>
}
