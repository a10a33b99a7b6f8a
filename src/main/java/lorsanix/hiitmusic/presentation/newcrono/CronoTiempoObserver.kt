/*
 * Formats the interval and total times from the tiempos flow as minutes-and-seconds text. Null
 * emissions are ignored, and so is any emission whose intervalTime is not positive, so the labels
 * keep their last values.
 */
package lorsanix.hiitmusic.presentation.newcrono

import lorsanix.hiitmusic.utils.toMinutesAndSecondsString
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class CronoTiempoObserver(
    private val flow: StateFlow<CronoViewModel.TiemposState?>,
    private val fragment: CronoFragmentNew
) {
    suspend fun observe() {
        flow.collectLatest { times ->
            if (times != null && times.intervalTime > 0) {
                fragment.binding.tvCronoA.text = times.intervalTime.toMinutesAndSecondsString()
                // The total only updates alongside a positive intervalTime; an intervalTime of 0
                // leaves both labels unchanged.
                fragment.binding.includeTopInfoCrono.tvTotalNumero.text =
                    times.tiempoTotal.toMinutesAndSecondsString()
            }
        }
    }
}
