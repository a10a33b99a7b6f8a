package lorsanix.hiitmusic.presentation.newcrono

import lorsanix.hiitmusic.domain.model.Song

interface CronoListener {
    fun onCurrentSongChanged(cancionActual: Song)
    /**
     * Both values are in milliseconds, the remaining interval time and the total time.
     */
    fun onTickCountdownChanged(segundos: Long, tiempoTotal: Long)
    fun onIntervalChanged(entry: Interval)
    fun onCronoPaused()
    fun onCronoResume()
    fun onCronoFinish()
    fun onCronoCanceled()

}
