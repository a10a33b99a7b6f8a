/*
 * Bundles the two community feed use cases so they can be passed around as one object.
 */
package lorsanix.hiitmusic.domain.usecase

data class ComunidadUseCases (
    val getRutinasCompartidasComunidad: GetRutinasCompartidasComunidad,
    val getRutinasCompartidasAmigos: GetRutinasCompartidasAmigos
)
