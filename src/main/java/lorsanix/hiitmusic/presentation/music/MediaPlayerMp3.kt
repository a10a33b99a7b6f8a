/*
 * Plays one song at a time through a lazily created MediaPlayer and trims each song to a window
 * between a start skip and an end skip. PlayMusic prepares the song asynchronously. Once it is
 * prepared, playback seeks to the start point or saved position, starts, and arms a CountDownTimer
 * for the time left until the end skip. When that timer runs out, or the song ends on its own, the
 * CronoPlayMusic callback resets the position and moves to the next song for the current modo.
 * Pausing and resuming act on the player and the timer together, and the volume methods combine
 * ducking with a separate mute flag.
 */
package lorsanix.hiitmusic.presentation.music

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException

class MediaPlayerMp3(
    context: Context,
    playMp3: CronoPlayMusic?
) {
    /**
     * Start position in milliseconds for the current song. It comes from posSong, may be moved
     * back to the start skip, and is zeroed when the end timer fires.
     */
    var pos = 0
    var mp: MediaPlayer? = null
    /**
     * True while an end-skip timer belongs to the current song; pause and resume touch the timer
     * only when it is set.
     */
    var skipRun = false
    private val TAG = "MediaPlayerMp3"
    /**
     * Ticks every 100 ms only to record the remaining time in milliLeft, which timerResume uses to
     * restart the countdown from where it was paused.
     */
    fun timerStart(timeLengthMilli: Long) {
        skipTimer = object : CountDownTimer(timeLengthMilli, 100) {
            override fun onTick(milliTillFinish: Long) {
                milliLeft = milliTillFinish
            }

            // Acts only if a player still exists and is playing, so a timer that outlives
            // stopMusic, which nulls mp, does nothing.
            override fun onFinish() {
                if (mp != null && mp!!.isPlaying) {
                    Log.i("mp3Skips", "timerfinish")
                    pos = 0
                    skipRun = false
                    if (playMp3 != null) {
                        playMp3!!.resetearPosicionSong(modo)
                        playMp3!!.nextSong(modo)
                    }
                }
            }
        }.start()
    }

    fun timerPause() {
        if (mp != null) {
            try {
                if (mp!!.isPlaying && skipRun) {
                    if (skipTimer != null) {
                        skipTimer!!.cancel()
                    }
                }
            } catch (e: IllegalStateException) {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log("timer pause")
            }
        }
    }

    private fun timerResume() {
        if (milliLeft != null) {
            if (milliLeft != null) {
                timerStart(milliLeft!!)
            }
        }
    }

    private var milliLeft: Long? = null
    lateinit var modo: String
    var playMp3: CronoPlayMusic? = null
    private var nombreCancionActual: String? = null
    private var duracionCancionActual: String? = null

    var stopMusicCalled = false
    private var musicIsPaused = false
    private var context: Context? = null
    private val saltaIntro = true

    /**
     * Times are in milliseconds. A skipFinalIn of 0 means play to the song's end, and
     * duracionCancionActual must then parse as an integer.
     */
    fun PlayMusic(
        songPath: Uri?, posSong: Int,
        nombreCancionActual: String, duracionCancionActual: String,
        mode: String, skipInicial: Int, skipFinalIn: Int
    ) {
        var skipFinal = skipFinalIn

        // Created on first use or after stopMusic released the previous player. Audio attributes
        // are set on API 24 and later, and the legacy stream type before that.
        if (mp == null) {
            mp = MediaPlayer()

            if (Build.VERSION.SDK_INT >= 24) {
                if (mp != null) {
                    mp!!.setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
                    )
                }
            } else {
                if (mp != null) {
                    mp!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                }
            }
        }

        // Cleared so the prepared listener below may start playback; stopMusic sets it to keep a
        // song still being prepared from starting.
        stopMusicCalled = false
        if (mp != null) {
            if (mp!!.isPlaying) {
                if (mp != null) {
                    mp!!.stop()
                }
                if (mp != null) {
                    mp!!.reset()
                }
            }
        }

        pos = posSong
        modo = mode

        Log.i("COMPROBACIONMP3", "MODE= $mode   cancion= $nombreCancionActual")

        this.nombreCancionActual = nombreCancionActual
        this.duracionCancionActual = duracionCancionActual
        // The player is reset before setDataSource so a player that already held a song can take a
        // new source. Failures here are only logged; if setDataSource throws, prepareAsync is
        // never reached and the prepared listener never fires for this song.
        try {
            if (mp != null) {
                mp!!.reset()
            }
            if (mp != null) {
                mp!!.isLooping = false
            }
            if (mp != null) {
                mp!!.setDataSource(context!!, songPath!!)
            }
            if (mp != null) {
                mp!!.prepareAsync()
            }
        } catch (e: IllegalArgumentException) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("IllegalArgumentException")
        } catch (e: SecurityException) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("SecurityException")
        } catch (e: IllegalStateException) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("IllegalStateException")
        } catch (e: IOException) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("IOException")
        }

        if (skipFinal == 0) skipFinal =
            Integer.parseInt(duracionCancionActual) //si skipfin es el 0, la duracion es la de la canción, sino pues la que se hayá seleccionado
        // Resets a saved position that sits within 5 s of the end skip. With skipInicial 10000,
        // skipFinal 180000 and pos 177000, 180000 - 177000 = 3000 ≤ 5000, so playback restarts at
        // 10000 instead of ending almost at once.
        if (pos != skipInicial && skipFinal - pos <= 5000) { //si la posicion es diferente a la posicion de inicio por ej se retomó otro día
            pos = skipInicial
        }
        if (mp != null) {
            mp?.setOnPreparedListener(MediaPlayer.OnPreparedListener { mp ->
                Log.i(TAG, "mp onprepared")
                // A pos of 0 means a fresh start, so the song jumps past the intro to skipInicial.
                // Any other position is used as it was kept or reset above.
                if (!stopMusicCalled) {
                    if (pos == 0) {
                        if (saltaIntro) mp.seekTo(skipInicial)
                    } else {
                        mp.seekTo(pos)
                    }
                    mp.start()
                    Log.i(TAG, "mp start")
                    var i = 0
                    if (skipFinal != 0) {
                        // The timer length is the time from the seek point to the end skip. With
                        // skipInicial 10000, skipFinal 180000 and pos 60000 it runs 120000 ms, and
                        // from a fresh start it runs 170000 ms.
                        i = if (pos > skipInicial) {
                            skipFinal - pos
                        } else { //si se retomó y la posicion es 0, aquí nunca puede estar en la posicion en la que se retomó, porque si no mp.seek se habría encargado antes
                            skipFinal - skipInicial
                        }
                    }
                    // Cancels a timer left from the previous song before arming the new one, so an
                    // old countdown does not skip the new song.
                    timerPause()
                    timerStart(i.toLong())
                    skipRun = true
                    Log.d("start", "comiensa")
                }
            })
        }

        if (mp != null) {
            // Fires when a song reaches its real end before any end-skip timer does, and advances
            // the playlist the same way the timer does.
            mp!!.setOnCompletionListener { mp ->
                Log.i(TAG, "mp onCompletion")
                if (playMp3 != null) {  //esto se pone por si saltó este onCompletion, e hizo onDestroy, actividad desaparecida y musica reseteada
                    playMp3!!.resetearPosicionSong(modo)
                }
                if (playMp3 != null) {  //esto se pone por si saltó este onCompletion, e hizo onDestroy, actividad desaparecida y musica reseteada
                    playMp3!!.nextSong(modo)
                }
            }
        }
    }

    /**
     * Nulling mp makes the next PlayMusic build a fresh player, and the other methods skip their
     * work while it is null.
     */
    fun stopMusic() {
        stopMusicCalled = true
        Log.i(TAG, "stopMusic()")
        if (mp != null) {
            mp!!.stop()
        }
        if (mp != null) {
            mp!!.release()
        }
        mp = null
        Log.i(TAG, "mp release")
    }

    fun pauseMusic() {
        if (mp != null) {
            try {
                if (mp!!.isPlaying) {
                    if (skipRun) {
                        timerPause()
                    }
                    if (mp != null) {
                        mp!!.pause()
                    }
                    musicIsPaused = true
                }
            } catch (e: IllegalStateException) {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log("pause music")
                Log.i(TAG, "crash pauseMusic()")
            }
        }
    }

    /**
     * Does nothing unless pauseMusic paused the song. For example, a 120000 ms timer paused with
     * 45000 ms left restarts for 45000 ms.
     */
    fun continuarMusic() {
        Log.i(TAG, "continuarMusic()")
        if (musicIsPaused) {
            if (mp != null) {
                mp!!.start()
            }
            if (skipRun) {
                timerResume()
            }
            musicIsPaused = false
        }
    }

    /**
     * The volume to use whenever not muted: 0.2 after bajarVolumen and 1 after subirVolumen.
     * Ducking while muted only records the level, and mutear(false) then applies it.
     */
    private var VolumenNoMute = 1f
    fun bajarVolumen() {
        try {
            VolumenNoMute = 0.2f
            if (!mute) {
                if (mp != null) {
                    mp!!.setVolume(0.2f, 0.2f)
                }
            }
        } catch (e: Exception) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("bajar volumen")
        }
    }

    fun subirVolumen() {
        try {
            VolumenNoMute = 1f
            if (!mute) {
                if (mp != null) {
                    mp!!.setVolume(1f, 1f)
                }
            }
        } catch (e: Exception) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("subir volumen")
        }
    }

    var mute = false
    fun mutear(m: Boolean) {
        mute = m
        try {
            if (m) {
                if (mp != null) {
                    mp!!.setVolume(0f, 0f)
                }
            } else {
                if (mp != null) {
                    mp!!.setVolume(VolumenNoMute, VolumenNoMute)
                }
            }
        } catch (e: Exception) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("mutear")
        }
    }

    val positionMusic: Int?
        get() {
            val isPlaying: Boolean = mp != null && mp!!.isPlaying
            // Returns 0 when stopped; a paused song keeps its position.
            return if (isPlaying || (mp != null && musicIsPaused)) mp?.currentPosition else 0
        }

    private var skipTimer: CountDownTimer? = null

    private var musicaContinua = false

    /**
     * Runs after the property initializers declared above it, so the playMp3 assigned here is not
     * overwritten by that property's null initializer.
     */
    init {
        this.playMp3 = playMp3
        Log.i(TAG, "constructor")
        this.context = context

        // musicaContinua becomes true only when the stored string is exactly "si"; a missing key
        // reads as "no".
        val prefs = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        if (prefs.getString("musicaContinua", "no") == "si") this.musicaContinua = true
    }
}
