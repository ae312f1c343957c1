/*
 * Builds DataStore instances that each hold an optional Jwt, each in its own file in the app's
 * files directory, using ContentBinding.jwtSerializer.
 */
package auth.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import app.session.Jwt
import java.io.File

object AuthStorageFactory {
	/**
	 * Each call creates a new DataStore, so callers should keep a single instance per file, as
	 * DataStore requires.
	 */
	fun createAuthStore(context: Context): DataStore<Jwt?> =
		DataStoreFactory.create(
			serializer = ContentBinding.jwtSerializer,
			produceFile = { File(context.filesDir, "authenticated.jwt") }
		)
	
	fun createUserAccountStore(context: Context): DataStore<Jwt?> =
		DataStoreFactory.create(
			serializer = ContentBinding.jwtSerializer,
			produceFile = { File(context.filesDir, "user_account.jwt") }
		)
}
