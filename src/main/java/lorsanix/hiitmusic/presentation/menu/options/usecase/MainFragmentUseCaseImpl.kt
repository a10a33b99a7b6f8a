package lorsanix.hiitmusic.presentation.menu.options.usecase

import lorsanix.hiitmusic.domain.model.PerfilCompletoKt
import lorsanix.hiitmusic.domain.repository.online.IRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Built through javax.inject constructor injection. It forwards every call to the given IRepo and
 * adds no logic beyond converting the user id with toString.
 */
class MainFragmentUseCaseImpl @Inject constructor(
    private val repo: IRepo
) : IMainFragmentUseCase {

    override fun getCurrentUserId(): String {
        return repo.getCurrentUserId().toString()
    }

    /**
     * Returns the repository's Flow unchanged, so any emission or failure behaviour comes from
     * IRepo.
     */
    override suspend fun getMiPerfil(): Flow<PerfilCompletoKt> {
        return repo.getMiPerfil()
    }

    override fun setNombreUsuarioFS(nombre: String){
        repo.setNombreUsuarioFS(nombre)
   }

    override fun setBioUsuarioFS(bio: String){
        repo.setBioUsuarioFS(bio)
    }


}
