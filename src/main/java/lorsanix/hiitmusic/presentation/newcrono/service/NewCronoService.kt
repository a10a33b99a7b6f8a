package lorsanix.hiitmusic.presentation.newcrono.service

const val ID_NOTIFICACION = 88

/**
 * Broadcast action names; senders and receivers must use the same strings.
 */
const val onCurrentSongChanged = "lorsanix.hiitmusic.ON_CURRENT_SONG_CHENGED"
const val onIntervalChanged = "lorsanix.hiitmusic.ON_INTERVAL_CHANGED"
const val onTickCountdownChanged = "lorsanix.hiitmusic.ON_TICK_COUNTDOWN_CHANGED"
const val onCronoFinish = "lorsanix.hiitmusic.ON_CRONO_FINISH"
const val onCronoCanceled = "lorsanix.hiitmusic.ON_CRONO_CANCELED"
const val onCronoPaused = "lorsanix.hiitmusic.ON_CRONO_PAUSED"
const val onCronoResumed = "lorsanix.hiitmusic.ON_CRONO_RESUMED"

/** The foreground service that runs a routine's timer; the notification's buttons send it [Actions]. */
class NewCronoService : android.app.Service() {

    enum class Actions { RESUME, PAUSE }

    override fun onBind(intent: android.content.Intent?): android.os.IBinder? = null
}
