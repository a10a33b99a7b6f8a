package lorsanix.hiitmusic.data.local.datastore

import android.content.Context

import androidx.datastore.preferences.core.PreferencesKeys
import androidx.datastore.preferences.core.edit

import lorsanix.hiitmusic.domain.model.CronoInfo

import javax.inject.Inject

import kotlinx.coroutines.flow.first

/**
 * Key names here must match those in getCronoInfo, or a read returns the defaults.
 */
class DataStorePreferencesImpl @Inject constructor(private val context: Context): DataStorePreferences {

    override suspend fun putCronoInfo(cronoInfo: CronoInfo) {
        // All five keys are written in one edit transaction, so a reader never sees a half-updated
        // CronoInfo.
        context.dataStore.edit { prefs ->
            prefs[PreferencesKeys.stringKey("eventoId")] = cronoInfo.eventoId
            prefs[PreferencesKeys.intKey("tiempoTotal")] = cronoInfo.tiempoTotal
            prefs[PreferencesKeys.stringKey("nombreEnLog")] = cronoInfo.nombreEnLog
            prefs[PreferencesKeys.stringKey("nombreEvento")] = cronoInfo.nombreEvento
            prefs[PreferencesKeys.stringKey("colorEvento")] = cronoInfo.colorEvento
        }
    }

    /**
     * Reads one snapshot of the store; any missing key falls back to an empty string or 0, so a
     * never-saved store yields an all-empty CronoInfo.
     */
    override suspend fun getCronoInfo(): CronoInfo {
        val prefs = context.dataStore.data.first()

        return CronoInfo(
            eventoId = prefs[PreferencesKeys.stringKey("eventoId")] ?: "",
            tiempoTotal = prefs[PreferencesKeys.intKey("tiempoTotal")] ?: 0,
            nombreEnLog = prefs[PreferencesKeys.stringKey("nombreEnLog")] ?: "",
            nombreEvento = prefs[PreferencesKeys.stringKey("nombreEvento")] ?: "",
            colorEvento = prefs[PreferencesKeys.stringKey("colorEvento")] ?: ""
        )

    }
}
