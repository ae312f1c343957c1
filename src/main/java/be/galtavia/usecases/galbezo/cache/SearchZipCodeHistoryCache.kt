/*
 * Keeps a search history of zip codes as one JSON string under a single key in a Preferences
 * DataStore file and exposes it as a Flow. setHistory serializes the whole list with Gson and
 * overwrites that key, so each call replaces the stored list rather than appending to it. The
 * history getter re-reads the key on every DataStore emission and decodes it back into a list.
 */
package be.galtavia.usecases.galbezo.cache

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import be.galtavia.usecases.models.ZipCodeUiModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SearchZipCodeHistoryCache(context: Context) {
    private val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        migrations = emptyList(),
        produceFile = { context.preferencesDataStoreFile("SearchZipCodeHistory") }
    )

    // The history is stored as a single JSON string under one preferences key.
    val history: Flow<List<ZipCodeUiModel>>
        get() {
            val gson = Gson()
            return dataStore.data
                .map { it[historyKey] ?: "" }
                .map {
                    // The anonymous TypeToken subclass keeps the generic List<ZipCodeUiModel>
                    // type, which type erasure would otherwise lose during decoding.
                    val listType: Type = object : TypeToken<List<ZipCodeUiModel>>() {}.type
                    gson.fromJson<List<ZipCodeUiModel>?>(it, listType) ?: emptyList()
                }
        }

    suspend fun setHistory(listOfUserAgree: List<ZipCodeUiModel>) {
        val json = Gson().toJson(listOfUserAgree)

        dataStore.edit {
            it[historyKey] = json
        }
    }

    companion object {
        private val historyKey = stringPreferencesKey("history")
    }
}
