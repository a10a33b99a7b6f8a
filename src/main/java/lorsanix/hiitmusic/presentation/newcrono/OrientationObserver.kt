/*
 * Passes each orientation value, starting with the current one, to setOrientation until the
 * coroutine is cancelled.
 */
package lorsanix.hiitmusic.presentation.newcrono

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CronoFragmentNew.observeOrientation(flow: StateFlow<Int>) {
    flow.collectLatest { orientation ->
        setOrientation(orientation)
    }
}
