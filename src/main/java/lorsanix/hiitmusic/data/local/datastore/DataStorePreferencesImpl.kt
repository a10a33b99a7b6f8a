/*
 * Persists one CronoInfo in the "crono_info" preferences DataStore, one key per field. A put
 * replaces the whole stored set, and a get rebuilds a CronoInfo from whatever is stored at that
 * moment.
 */
package lorsanix.hiitmusic.data.local.datastore

import android.content.Context

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import lorsanix.hiitmusic.domain.model.CronoInfo

import javax.inject.Inject

import kotlinx.coroutines.flow.first

/** The app's one preferences DataStore, holding the CronoInfo of the session the timer runs. */
val Context.dataStore by preferencesDataStore(name = "crono_info")

class DataStorePreferencesImpl @Inject constructor(private val context: Context): DataStorePreferences {

    override suspend fun putCronoInfo(cronoInfo: CronoInfo) {
        // All five keys are written inside one edit transaction, so a reader never sees a
        // half-updated CronoInfo.
        context.dataStore.edit { prefs ->
            prefs[stringPreferencesKey("eventoId")] = cronoInfo.eventoId
            prefs[intPreferencesKey("tiempoTotal")] = cronoInfo.tiempoTotal
            prefs[stringPreferencesKey("nombreEnLog")] = cronoInfo.nombreEnLog
            prefs[stringPreferencesKey("nombreEvento")] = cronoInfo.nombreEvento
            prefs[stringPreferencesKey("colorEvento")] = cronoInfo.colorEvento
        }
    }

    override suspend fun getCronoInfo(): CronoInfo {
        // first() takes the current snapshot once instead of observing, so later puts do not
        // update this result.
        val prefs = context.dataStore.data.first()

        // Any key never written falls back to "" or 0, so a get before any put returns a CronoInfo
        // with every field empty or zero.
        return CronoInfo(
            eventoId = prefs[stringPreferencesKey("eventoId")] ?: "",
            tiempoTotal = prefs[intPreferencesKey("tiempoTotal")] ?: 0,
            nombreEnLog = prefs[stringPreferencesKey("nombreEnLog")] ?: "",
            nombreEvento = prefs[stringPreferencesKey("nombreEvento")] ?: "",
            colorEvento = prefs[stringPreferencesKey("colorEvento")] ?: ""
        )

    }
}
