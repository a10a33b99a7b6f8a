/*
 * Contract for saving one CronoInfo and reading the stored one back whole.
 */
package lorsanix.hiitmusic.data.local.datastore

import lorsanix.hiitmusic.domain.model.CronoInfo

interface DataStorePreferences {
    suspend fun putCronoInfo(cronoInfo: CronoInfo)
    suspend fun getCronoInfo(): CronoInfo
}
