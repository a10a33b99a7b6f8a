/*
 * A start intent carrying a routine, and optionally a playlist, builds the interval list, puts the
 * service in the foreground and starts a Cronometro whose three callbacks drive everything else.
 * Intents with a PAUSE or RESUME action stop or resume that timer. The interval and tick callbacks
 * play sounds, vibrate, speak through TTSHelper and send music actions to PlaylistManager, and
 * each change is broadcast within the app. The playlist field is null whenever there is no music,
 * and every music call checks it first. The finished and musicaIniciada flags are shared between
 * the callbacks and the methods a bound screen calls, and each new start resets them.
 */
package lorsanix.hiitmusic.presentation.newcrono.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.ServiceCompat
import androidx.core.content.IntentCompat
import dagger.hilt.android.AndroidEntryPoint
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.domain.model.Playlist
import lorsanix.hiitmusic.domain.model.RutinaNewkt
import lorsanix.hiitmusic.domain.model.Song
import lorsanix.hiitmusic.presentation.newcrono.Cronometro
import lorsanix.hiitmusic.presentation.newcrono.Interval
import lorsanix.hiitmusic.presentation.newcrono.model.CronometroSettings
import lorsanix.hiitmusic.presentation.newcrono.music.utils.getMode
import lorsanix.hiitmusic.presentation.newcrono.music.MusicMode
import lorsanix.hiitmusic.presentation.newcrono.music.PlaylistAction
import lorsanix.hiitmusic.presentation.newcrono.music.PlaylistManager
import lorsanix.hiitmusic.presentation.newcrono.music.PlaylistManagerListener
import lorsanix.hiitmusic.presentation.newcrono.utils.SoundManager
import lorsanix.hiitmusic.presentation.newcrono.utils.VibratorHelper
import lorsanix.hiitmusic.presentation.newcrono.utils.generateIntervalsListAsync
import lorsanix.hiitmusic.utils.toMillis
import lorsanix.hiitmusic.utils.toMinutesAndSecondsString
import javax.inject.Inject

/**
 * The same id is used for startForeground and for the NotificationService updates, so each update
 * replaces the foreground notification instead of adding a second one.
 */
const val ID_NOTIFICACION = 88

/**
 * These are the actions of the broadcasts sent through send(). The extras they carry are interval,
 * intervalTime and totalTime, and song.
 */
const val onCurrentSongChanged = "lorsanix.hiitmusic.ON_CURRENT_SONG_CHENGED"
const val onIntervalChanged = "lorsanix.hiitmusic.ON_INTERVAL_CHANGED"
const val onTickCountdownChanged = "lorsanix.hiitmusic.ON_TICK_COUNTDOWN_CHANGED"
const val onCronoFinish = "lorsanix.hiitmusic.ON_CRONO_FINISH"
const val onCronoCanceled = "lorsanix.hiitmusic.ON_CRONO_CANCELED"
const val onCronoPaused = "lorsanix.hiitmusic.ON_CRONO_PAUSED"
const val onCronoResumed = "lorsanix.hiitmusic.ON_CRONO_RESUMED"

/**
 * The foreground service that runs a routine's timer: counts its intervals, gives the cues (voice,
 * sounds, vibration), plays the playlist and keeps the notification; the notification's buttons
 * send it [Actions]; the timer screen binds to it and hears the broadcasts above.
 */
@AndroidEntryPoint(Service::class)
class NewCronoService : Hilt_NewCronoService(), PlaylistManagerListener, TTSListener {

    /**
     * toString gives the constant names, which onStartCommand compares with the actions that
     * NotificationService puts on its intents.
     */
    enum class Actions { RESUME, PAUSE }

    @Inject lateinit var playlistManager: PlaylistManager
    @Inject lateinit var vibrator: VibratorHelper
    @Inject lateinit var ttsHelper: TTSHelper
    @Inject lateinit var soundManager: SoundManager
    @Inject lateinit var notificationService: NotificationService

    private val binder = LocalBinder()
    private var cronometro: Cronometro? = null
    private var playlist: Playlist? = null
    private var settings = CronometroSettings()
    /**
     * Set only by finish. After that, pause, resume and exercise skips do nothing, and onDestroy
     * sends no cancel broadcast.
     */
    private var finished = false
    /**
     * Becomes true on the first NextSong request. With musicaContinua set, it stops later
     * intervals from changing the song, and nextSong requires it before it skips.
     */
    private var musicaIniciada = false

    inner class LocalBinder : Binder() {
        fun getService(): NewCronoService = this@NewCronoService
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Any action other than PAUSE or RESUME is treated as a start request. Without a rutina
        // extra nothing happens, and a missing playlist extra only means no music.
        when (intent?.action) {
            Actions.PAUSE.toString() -> pauseCrono()
            Actions.RESUME.toString() -> resumeCrono()
            else -> intent?.let { IntentCompat.getParcelableExtra(it, "rutina", RutinaNewkt::class.java) }
                ?.let { iniciarCrono(it, IntentCompat.getParcelableExtra(intent, "playlist", Playlist::class.java)) }
        }
        // With START_NOT_STICKY, the system does not recreate the service with a null intent after
        // killing it, so a timer is not restarted on its own.
        return START_NOT_STICKY
    }

    private fun iniciarCrono(rutina: RutinaNewkt, playlist: Playlist?) {
        // Warmup and cooldown of the routine, or else the timer settings' ones.
        val prefs = getSharedPreferences("Settings", MODE_PRIVATE)
        val intervals = generateIntervalsListAsync(prefs.getInt("preparacionTime", 5), prefs.getInt("cooldownTime", 0), rutina)
        // Sum of all interval lengths in milliseconds. It is the first time shown in the
        // notification and the total passed to Cronometro.
        val total = intervals.sumOf { toMillis(it.time) }
        // The channel must exist before the notification is posted on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel("my_channel_01", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        ServiceCompat.startForeground(
            this, ID_NOTIFICACION, notificationService.buildNotification(toMinutesAndSecondsString(total)),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK else 0
        )
        // A start while a timer is running destroys the old timer first, so two timers never tick
        // together, and the flags return to their initial state.
        cronometro?.destroy()
        finished = false
        musicaIniciada = false
        settings = CronometroSettings.loadFromSharedPreferences(this)
        soundManager.setVolumenVoz(settings.volumenVoz)
        ttsHelper.setTTSListener(this)
        // A playlist without songs plays nothing: the player is left alone.
        this.playlist = playlist?.takeIf { it.getMode() != MusicMode.No }
        this.playlist?.let {
            playlistManager.setPlaylist(it)
            playlistManager.setPlaylistManagerListener(this)
            playlistManager.setSavePositionSongSetting(settings.guardarPosicion)
            playlistManager.inicialize()
        }
        // The Cronometro is created and started last, after the playlist manager is set up,
        // because its first interval callback may already send music actions.
        cronometro = Cronometro(intervals, total, ::intervalChanged, ::tick, ::finish).apply { startCronometro() }
    }

    /**
     * Called by Cronometro on each interval change. It broadcasts the interval and plays the GO or
     * REST sound: pausa and cooldown use REST, and warmup gets no sound. It then handles the
     * music.
     */
    private fun intervalChanged(interval: Interval) {
        send(Intent(onIntervalChanged).putExtra("interval", interval))
        when (interval.tipo) {
            "go" -> soundManager.playSound(SoundManager.SoundId.Go)
            "rest", "pausa", "cooldown" -> soundManager.playSound(SoundManager.SoundId.Rest)
        }
        if (interval.tipo == "pausa") vibrar(200)
        if (playlist == null) return
        volumenIntervalo(interval.tipo)
        // The warmup plays music only with preparacionMusica; continuous music starts once.
        if (interval.tipo == "warmup" && !settings.preparacionMusica) return
        if (playlist?.settings?.musicaContinua == true && musicaIniciada) return
        musicaIniciada = true
        // The interval type is passed along so the playlist manager can pick a song from the
        // matching list.
        playlistManager.action(PlaylistAction.NextSong(interval.tipo))
    }

    /**
     * Called by Cronometro with the remaining interval time and total time. Every call is
     * broadcast and refreshes the notification in the playing state.
     */
    private fun tick(intervalTime: Long, totalTime: Long) {
        send(Intent(onTickCountdownChanged).putExtra("intervalTime", intervalTime).putExtra("totalTime", totalTime))
        notificationService.updateNotification(totalTime, true)
        val interval = cronometro?.getIntervalActual() ?: return
        // Two seconds into an interval: the next exercise is spoken, or the last round announced.
        if (intervalTime == toMillis(interval.time) - 2000) {
            if (interval.tipo != "go") {
                if (settings.loquendo) ttsHelper.convertTextToSpeech(interval.nextEjercicio)
            } else if (interval.isStartOfLastRound) soundManager.playSound(SoundManager.SoundId.LastRound)
        }
        // Every tick with 1000 to 3000 left vibrates. Only the tick at exactly 3000 plays the
        // Three count and lowers the music.
        if (intervalTime in 1000..3000) {
            if (intervalTime == 3000L) {
                if (settings.conteoActivado) soundManager.playSound(SoundManager.SoundId.Three)
                if (settings.atenuarMusicaCuentaAtras && playlist != null) playlistManager.action(PlaylistAction.LowerVolume)
            }
            vibrar(90)
        }
    }

    /**
     * Called by Cronometro when the last interval ends. finished is set first, so any later pause
     * or skip call is ignored.
     */
    private fun finish() {
        finished = true
        soundManager.playSound(SoundManager.SoundId.Stop)
        if (playlist != null) playlistManager.action(PlaylistAction.StopMusic)
        vibrar(250)
        send(Intent(onCronoFinish))
    }

    /**
     * Does nothing when there is no timer, after the end or when already paused. Once paused, the
     * notification shows the remaining total with a Play button.
     */
    fun pauseCrono() {
        val crono = cronometro ?: return
        if (finished || crono.isPaused()) return
        crono.stop()
        if (playlist != null) playlistManager.action(PlaylistAction.PauseMusic)
        soundManager.pause()
        notificationService.updateNotification(crono.remainingTotalTime, false)
        send(Intent(onCronoPaused))
    }

    /**
     * The reverse of pauseCrono: it acts only on a paused, unfinished timer and switches the
     * notification back to its Pause button.
     */
    fun resumeCrono() {
        val crono = cronometro ?: return
        if (finished || !crono.isPaused()) return
        crono.resumeCronometro()
        if (playlist != null) playlistManager.action(PlaylistAction.ContinueMusic)
        soundManager.continuar()
        notificationService.updateNotification(crono.remainingTotalTime, true)
        send(Intent(onCronoResumed))
    }

    /** Sends the current interval and pause again, for a screen that binds while the timer runs. */
    fun sendInitialData() {
        val crono = cronometro ?: return
        if (finished) return
        send(Intent(onIntervalChanged).putExtra("interval", crono.getIntervalActual()))
        if (crono.isPaused()) send(Intent(onCronoPaused))
    }

    fun nextExercise() {
        if (!finished) cronometro?.nextExercise()
    }

    fun previousExercise() {
        if (!finished) cronometro?.previousExercise()
    }

    /**
     * Does nothing before the music has started. With musicaContinua the skip always asks for a GO
     * song; otherwise it asks for one of the current interval's type.
     */
    fun nextSong() {
        val interval = cronometro?.getIntervalActual() ?: return
        if (playlist != null && musicaIniciada)
            playlistManager.action(PlaylistAction.NextSong(if (playlist?.settings?.musicaContinua == true) "go" else interval.tipo))
    }

    fun muteMusic() {
        if (playlist != null) playlistManager.action(PlaylistAction.Mute)
    }

    fun unmuteMusic() {
        if (playlist != null) playlistManager.action(PlaylistAction.Unmute)
    }

    private fun vibrar(ms: Long) {
        if (settings.modovibracion) vibrator.vibrar(ms)
    }

    /**
     * setPackage limits the broadcast to receivers inside this app.
     */
    private fun send(intent: Intent) = sendBroadcast(intent.setPackage(packageName))

    override fun onCurrentSongChanged(song: Song?) {
        send(Intent(onCurrentSongChanged).putExtra("song", song))
    }

    // The music is lowered while a cue is spoken.
    override fun onTTSStart() {
        if (settings.atenuarMusicaCuentaAtras && playlist != null) playlistManager.action(PlaylistAction.LowerVolume)
    }

    /**
     * Once speech ends, restores the volume that suits the current interval.
     */
    override fun onTTSDone() {
        if (settings.atenuarMusicaCuentaAtras && playlist != null) volumenIntervalo(cronometro?.getIntervalActual()?.tipo)
    }

    // The music is lowered out of GO intervals with atenuarMusicaREST.
    private fun volumenIntervalo(tipo: String?) {
        playlistManager.action(
            if (settings.atenuarMusicaREST && tipo != "go") PlaylistAction.LowerVolume else PlaylistAction.IncreaseVolume
        )
    }

    /**
     * A speech error restores the volume in the same way, so the music does not stay lowered.
     */
    override fun onTTSError() = onTTSDone()

    /**
     * The cancel broadcast goes out only if a timer was started and had not finished. The player
     * is stopped and cleared only when a playlist was set.
     */
    override fun onDestroy() {
        cronometro?.destroy()
        if (!finished && cronometro != null) send(Intent(onCronoCanceled))
        if (playlist != null) {
            playlistManager.action(PlaylistAction.StopMusic)
            playlistManager.action(PlaylistAction.Clear)
        }
        ttsHelper.release()
        soundManager.clear()
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }
}
