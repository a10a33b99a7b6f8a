/*
 * Declares the profile operations the options screen relies on: the current user id, a suspending
 * call that returns a Flow of the full profile, and setters for name and bio.
 */
package lorsanix.hiitmusic.presentation.menu.options.usecase

import lorsanix.hiitmusic.domain.model.PerfilCompletoKt
import kotlinx.coroutines.flow.Flow

interface IMainFragmentUseCase {
    fun getCurrentUserId(): String
    suspend fun getMiPerfil(): Flow<PerfilCompletoKt>
    fun setBioUsuarioFS(bio: String)
    fun setNombreUsuarioFS(nombre: String)
}
