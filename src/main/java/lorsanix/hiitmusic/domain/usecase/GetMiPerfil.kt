/*
 * Provides a use case whose invoke does not suspend and returns IRepo's profile Flow unchanged.
 */
package lorsanix.hiitmusic.domain.usecase

import lorsanix.hiitmusic.domain.repository.online.IRepo

import javax.inject.Inject

class GetMiPerfil @Inject constructor(
    private val repo: IRepo
) {
    operator fun invoke() = repo.getMiPerfil()
}
