/*
 * Declares suspending storage for a single CronoInfo value, written with put and read back with
 * get.
 */
package lorsanix.hiitmusic.domain.repository.local

import lorsanix.hiitmusic.domain.model.CronoInfo

interface DataStoreRepository {

    suspend fun putCronoInfo(cronoInfo: CronoInfo)

    suspend fun getCronoInfo(): CronoInfo
}
