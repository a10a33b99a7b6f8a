package lorsanix.hiitmusic.domain.usecase

import lorsanix.hiitmusic.domain.model.CronoInfo
import lorsanix.hiitmusic.domain.repository.local.DataStoreRepository

import javax.inject.Inject

/**
 * Use case that writes the timer session through DataStoreRepository; EndSessionViewModel reads it
 * back.
 */
class PutCronoInfo @Inject constructor(
    private val dataStoreRepository: DataStoreRepository,
) {
    /**
     * Stores the session that the timer is about to run, for the timer and end screens to read.
     */
    suspend operator fun invoke(cronoInfo: CronoInfo) = dataStoreRepository.putCronoInfo(cronoInfo)
}
