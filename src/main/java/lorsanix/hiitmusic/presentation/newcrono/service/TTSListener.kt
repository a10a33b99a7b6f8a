package lorsanix.hiitmusic.presentation.newcrono.service

/**
 * Callbacks for speech start, completion and failure, implemented by NewCronoService.
 */
interface TTSListener {
    fun onTTSStart()
    fun onTTSDone()
    fun onTTSError()
}
