/*
 * Domain-side repository that hands every put and get of CronoInfo straight to the injected
 * DataStorePreferences, adding no logic of its own.
 */
package lorsanix.hiitmusic.data.local.datastore

import lorsanix.hiitmusic.domain.model.CronoInfo
import lorsanix.hiitmusic.domain.repository.local.DataStoreRepository

import javax.inject.Inject

class DataStoreRepositoryImpl @Inject constructor(
    private val preferences: DataStorePreferences
): DataStoreRepository {
    override suspend fun putCronoInfo(cronoInfo: CronoInfo) {
        return preferences.putCronoInfo(cronoInfo)
    }

    override suspend fun getCronoInfo(): CronoInfo {
        return preferences.getCronoInfo()
    }
}
