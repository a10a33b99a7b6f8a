package lorsanix.hiitmusic.domain.usecase

import kotlinx.coroutines.flow.Flow
import lorsanix.hiitmusic.domain.repository.online.IRepoComunidad

import javax.inject.Inject

/**
 * Use case for the community's shared routines. The three Int filters reach the repository
 * unchanged.
 */
class GetRutinasCompartidasComunidad @Inject constructor(
    private val repoComunidad: IRepoComunidad
) {
    /**
     * Passes straight through; each emission of lastVisibleItem asks the repository for the next page.
     */
    suspend operator fun invoke(
        lastVisibleItem: Flow<Int>,
        typeOfData: Int,
        difficult: Int,
        language: Int
    ) = repoComunidad.getRutinasCompartidasComunidad(lastVisibleItem, typeOfData, difficult, language)
}
