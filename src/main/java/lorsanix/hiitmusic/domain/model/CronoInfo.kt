/*
 * Immutable snapshot of the timer event, stored and read back field by field.
 */
package lorsanix.hiitmusic.domain.model

data class CronoInfo(
    val eventoId: String,
    val tiempoTotal: Int,
    val nombreEnLog: String,
    val nombreEvento: String,
    val colorEvento: String
)
