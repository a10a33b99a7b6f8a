/*
 * Copies each non-null value of a Boolean state flow into cronoInciado; null values leave it
 * unchanged.
 */
package lorsanix.hiitmusic.presentation.newcrono

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CronoFragmentNew.onCreateObserveInLifecycle(it: StateFlow<Boolean?>) {
    it.collectLatest { data ->
        data ?: return@collectLatest
        cronoInciado = data
    }
}
