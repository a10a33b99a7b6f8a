/*
 * Mirrors a nullable song-name flow onto the fragment: a name shows the music controls, and null
 * hides them.
 */
package lorsanix.hiitmusic.presentation.newcrono

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class CronoMusicObserver(
    private val flow: StateFlow<String?>,
    private val fragment: CronoFragmentNew
) {
    suspend fun observe() {
        flow.collectLatest { displayName ->
            if (displayName != null)
                fragment.showMusicControls()
            else
                fragment.hideMusicControls()

            // The label is written on every emission, so null clears it.
            fragment.binding.tvCancion.text = displayName
            fragment.binding.tvCancion.isSelected = true
        }
    }
}
