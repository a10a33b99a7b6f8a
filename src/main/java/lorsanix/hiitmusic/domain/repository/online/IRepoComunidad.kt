/*
 * Declares the community feed contract. Shared routines come back as Flows of lists, filtered by
 * difficulty and language passed as Ints. A separate call looks up several profiles by id.
 */
package lorsanix.hiitmusic.domain.repository.online

import lorsanix.hiitmusic.domain.model.PerfilCompletoKt
import lorsanix.hiitmusic.domain.model.RutinaCompartidakt

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

interface IRepoComunidad {
    /**
     * lastVisibleItem is itself a Flow, so the caller feeds scroll positions in as a stream
     * instead of calling again.
     */
    suspend fun getRutinasCompartidasComunidad(
        lastVisibleItem: Flow<Int>,
        typeOfData: Int,
        difficult: Int,
        language: Int
    ): Flow<List<RutinaCompartidakt>>

    suspend fun getRutinasCompartidasAmigos(
        followings: HashMap<String, Boolean?>,
        difficult: Int,
        language: Int
    ): Flow<List<RutinaCompartidakt>>

    /**
     * The nullable list lets an implementation return null as well as an empty list.
     */
    suspend fun getPerfiles(listIds: List<String>): List<PerfilCompletoKt>?

}
