/*
 * Plays a Song through one MediaPlayer, from its start-skip point to its end-skip point. A
 * CountDownTimer stops the song at the end point and reports it to the MusicListener.
 * initializeMediaPlayer must run before playSong, and again after release, because every player
 * call goes through a nullable reference. The flags isMuted, isPaused and volume are shared by all
 * operations: the volume reaches the player only when it is neither muted nor paused. milliLeft
 * carries the remaining time across a pause so the end timer can continue after resume.
 */
package lorsanix.hiitmusic.presentation.newcrono.music

import android.content.Context
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lorsanix.hiitmusic.domain.model.Song
import lorsanix.hiitmusic.utils.toMinutesAndSecondsString
import java.io.IOException
import javax.inject.Inject

class CronoMediaPlayer @Inject constructor(private val context: Context) {

    private var savePositionSongSetting = true
    private var mediaPlayer: MediaPlayer? = null
    private var actualSong: Song? = null
    private var musicListener: MusicListener? = null
    /**
     * Milliseconds left until the end-skip point. It is updated every 100 ms tick, or set to the
     * whole window when the song is prepared while paused.
     */
    private var milliLeft: Long? = null
    private var isMuted: Boolean = false
    /**
     * The last requested volume, kept while muted or paused so resumeMusic can apply it again.
     */
    private var volume: Float = 1f
    private var isPaused = false
    private var skipTimer: CountDownTimer? = null
    /**
     * Used to create the timer on the main thread. A CountDownTimer delivers its callbacks on the
     * looper of the thread that constructs it.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun setMusicListener(musicListener: MusicListener) {
        this.musicListener = musicListener
    }

    /**
     * Turning this off cancels the running end timer, and resumeTimer will not start it again.
     */
    fun setSavePositionSongSetting(value: Boolean) {
        savePositionSongSetting = value
        if (!value) {
            cancelTimer()
        }
    }

    /**
     * Resets the flags and creates a new player; milliLeft and the listener are kept.
     */
    fun initializeMediaPlayer() {
        Log.i(TAG, "initialize CronoMediaPlayer")
        actualSong = null
        isMuted = false
        volume = 1f
        isPaused = false
        mediaPlayer = MediaPlayer()
    }

    /**
     * Returns a position only while playing or paused, and null otherwise, for example after stop
     * or before preparation finishes.
     */
    fun getCurrentProgressOfSong():Int? {
        return mediaPlayer?.takeIf { it.isPlaying || isPaused }?.currentPosition
    }

    fun playSong(song: Song) {
        actualSong = song
        Log.i(TAG, "play music ${song.nombre}")
        try {
            val sound = song.contentUri
            if (sound != null) {
                val initSkip = song.skipInicial
                // If no end-skip is set, the song's full duration is the end point.
                val endSkip = song.skipFinal ?: song.duracion.toInt()

                mediaPlayer?.apply {
                    // The player is reset so a new data source can be set on a player that already
                    // had one.
                    reset()
                    setDataSource(context, sound)
                    setOnPreparedListener { mediaPlayer ->
                        initSkip?.let {
                            mediaPlayer.seekTo(it)
                        }
                        // Length of the timer window. For example, initSkip 5000 and endSkip 65000
                        // give 60000 ms; with no initSkip the window starts at 0.
                        val remainingTime = endSkip.toLong() - (initSkip ?: 0)
                        // When paused, neither the song nor the timer starts; resumeMusic starts
                        // both, using the remaining time saved here.
                        if(!isPaused) {
                            initTimerSkipFinalReached(remainingTime)
                            if (isMuted) {
                                Log.i(TAG, "setvolume 0f")
                                mediaPlayer.setVolume(0f, 0f)
                            } else {
                                Log.i(TAG, "setvolume $volume")
                                mediaPlayer.setVolume(volume, volume)
                            }
                            mediaPlayer.start()
                        } else {
                            milliLeft = remainingTime
                        }
                    }
                    // Returns at once; the prepared listener runs later, so it reads isPaused and
                    // isMuted as they are at that moment.
                    prepareAsync()
                }
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun initTimerSkipFinalReached(remainingTime: Long) {
        // Cancels any previous timer first, so only one end timer runs at a time.
        cancelTimer()
        handler.post {
            skipTimer = object : CountDownTimer(remainingTime, 100) {
                override fun onTick(milliTillFinish: Long) {
                    milliLeft = milliTillFinish
                }

                // Stops playback at the end-skip point and passes the current song to the
                // listener.
                override fun onFinish() {
                    Log.i(TAG, "SkipFinalReached")
                    mediaPlayer?.stop()
                    actualSong?.let { musicListener?.onSongCompleted(it) }
                }
            }.start()
        }
    }

    /**
     * Only silences the player; the song and its end timer keep running.
     */
    fun muteMusic() {
        isMuted = true
        mediaPlayer?.setVolume(0f, 0f)
    }

    /**
     * Calls resumeMusic when not paused, which restarts playback and the timer and fires
     * onMusicResumed.
     */
    fun unmuteMusic() {
        isMuted = false
        if(!isPaused) {
            resumeMusic()
        }
    }

    // Poner la música en pausa
    fun pauseMusic() {
        isPaused = true
        mediaPlayer?.pause()
        // milliLeft keeps the value of the last tick, so a later resume continues from within 100
        // ms of this point.
        cancelTimer()
        musicListener?.onMusicPaused()
    }

    // Reanudar la música
    fun resumeMusic() {
        isPaused = false
        mediaPlayer?.start()
        // Runs after isPaused is cleared so the stored volume is applied, unless muted.
        setVolume(volume)
        resumeTimer()
        musicListener?.onMusicResumed()
    }

    private fun resumeTimer() {
        // With saving disabled, no timer restarts after resume, so the end-skip point is not
        // enforced.
        if(savePositionSongSetting) {
            milliLeft?.let {
                initTimerSkipFinalReached(it)
            }
        }
        Log.i(
            TAG,
            "timerResume ${milliLeft?.toMinutesAndSecondsString()}"
        )
    }

    private fun cancelTimer() {
        skipTimer?.cancel()
        Log.i(TAG, "timerPause()")
    }

    // Detener la música
    fun stopMusic() {
        Log.i(TAG, "stop music")
        mediaPlayer?.stop()
        musicListener?.onMusicStopped()
    }

    fun release() {
        Log.i(TAG, "release music")
        // After this, player calls are no-ops until initializeMediaPlayer runs again.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun lowerVolume(){
        try {
            // The lowered level is remembered in volume even while muted or paused.
            setVolume(0.4f)
        }catch(e: Exception){
            FirebaseCrashlytics.getInstance().log("bajar volumen")
        }
    }
    fun increaseVolume(){
        try {
            setVolume(1f)
        }catch(e: Exception){
            FirebaseCrashlytics.getInstance().log("subir volumen")
        }
    }

    /**
     * Always stores the value, but applies it only when the player is audible and running.
     */
    private fun setVolume(value: Float) {
        volume = value
        if(!isMuted && !isPaused)mediaPlayer?.setVolume(value, value)
    }

    companion object {
        const val TAG = "CronoMediaPlayer"
    }
}
