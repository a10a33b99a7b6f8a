/*
 * Provides a use case that forwards the followings map and the difficulty and language filters,
 * unchanged, to IRepoComunidad. The result is that interface's Flow of shared routine lists.
 */
package lorsanix.hiitmusic.domain.usecase

import lorsanix.hiitmusic.domain.repository.online.IRepo
import lorsanix.hiitmusic.domain.repository.online.IRepoComunidad

import java.util.HashMap

import javax.inject.Inject

class GetRutinasCompartidasAmigos @Inject constructor(
    private val repoComunidad: IRepoComunidad,
    private val iRepo: IRepo

) {
    /**
     * Map values may be null, matching the Boolean? type the repository accepts.
     */
    suspend operator fun invoke(
        followings: HashMap<String, Boolean?>,
        difficult:Int,
        language:Int
    ) = repoComunidad.getRutinasCompartidasAmigos(followings,difficult,language)
}
