/*
 * Provides a use case that reads the stored CronoInfo by delegating straight to
 * DataStoreRepository. Because invoke suspends, it must be called from a coroutine.
 */
package lorsanix.hiitmusic.domain.usecase

import lorsanix.hiitmusic.domain.repository.local.DataStoreRepository

import javax.inject.Inject

class GetCronoInfo @Inject constructor(
    private val dataStoreRepository: DataStoreRepository,
) {
    suspend operator fun invoke() = dataStoreRepository.getCronoInfo()
}
