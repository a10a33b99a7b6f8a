/*
 * Applies each non-null mute value to the fragment's service and to the mute icon.
 */
package lorsanix.hiitmusic.presentation.newcrono

import lorsanix.hiitmusic.presentation.newcrono.utils.setMuteIcon
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CronoFragmentNew.observeMute(flow: StateFlow<Boolean?>) {
    flow.collectLatest { isMute ->
        if(isMute != null) {
            // If the service is null, the music calls are skipped but the icon below still
            // updates.
            if (isMute) mService?.muteMusic()
            else mService?.unmuteMusic()
            binding.ivMute.setMuteIcon(isMute)
        }
    }
}
