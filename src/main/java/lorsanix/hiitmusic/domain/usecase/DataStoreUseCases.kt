/*
 * Bundles the CronoInfo write and read use cases so they can be passed around as one object.
 */
package lorsanix.hiitmusic.domain.usecase

data class DataStoreUseCases(
    val putCronoInfo: PutCronoInfo,
    val getCronoInfo: GetCronoInfo
)
