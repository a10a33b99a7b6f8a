/*
 * Applies a nullable pause flag to the chrono and its UI, and ignores null.
 */
package lorsanix.hiitmusic.presentation.newcrono

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CronoFragmentNew.observePause(flow: StateFlow<Boolean?>) {
    flow.collectLatest { pause ->
        if(pause != null) {
            // Resuming restarts the progress animation after the play state is set.
            if (pause) setPauseState()
            else {
                resumeCrono()
                setPlayState()
                startProgressBarAnimation()
            }

            // The pause field changes only after the UI has switched.
            this.pause = pause
        }
    }
}
