/*
 * Forwards each value of a state flow, with the fragment, to collectInitObserversSettings; a newer
 * value cancels unfinished handling.
 */
package lorsanix.hiitmusic.presentation.newcrono

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun <T> CronoFragmentNew.initObserversSettingsObserveInLifecycle(it: StateFlow<T>) {
    it.collectLatest { data ->
        collectInitObserversSettings(
            data,
            this@initObserversSettingsObserveInLifecycle
        )
    }
}
