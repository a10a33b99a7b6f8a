/*
 * Keeps the screen on while the flag is true and allows it to turn off again when the flag is
 * false.
 */
package lorsanix.hiitmusic.presentation.newcrono

import android.view.WindowManager
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CronoFragmentNew.observeWindowFlag(flow: StateFlow<Boolean?>) {
    flow.collectLatest { visibility ->
        if(visibility != null) {
            // requireActivity throws if the fragment is detached, so this collection must only run
            // while the fragment is attached.
            if (visibility) requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            else requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
