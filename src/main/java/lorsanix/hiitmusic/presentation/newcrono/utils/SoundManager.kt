/*
 * Plays the interval timer's short voice cues through one SoundPool. The constructor builds the
 * pool, reads the chosen voice from the "Settings" preferences and loads five clips for that voice
 * in a fixed order. Because of that order, each clip's position in mSoundPoolList equals the value
 * of the matching SoundId. Callers pass a SoundId to playSound, can change the volume, pause and
 * resume all streams together, and free the pool with clear.
 */
package lorsanix.hiitmusic.presentation.newcrono.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.util.Log
import lorsanix.hiitmusic.R
import javax.inject.Inject

class SoundManager @Inject constructor(private val context: Context) {

    /**
     * Sample IDs returned by SoundPool.load, indexed by SoundId.value and filled only once, in the
     * constructor.
     */
    private val mSoundPoolList: MutableList<Int> = ArrayList()
    private lateinit var mSoundPool: SoundPool

    private val mAudioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    //Comprobacions
    private var loaded = false
    private var indexActual = 0
    /**
     * Used as both the left and the right volume in play; SoundPool expects 0.0 to 1.0, and the
     * default 1f is full volume.
     */
    private var volumenVoz = 1f

    private var voiceSelected: String

    init {

        // This must run first, because mSoundPool is lateinit and both the listener and loadSounds
        // below use it.
        createSoundPool()

        mSoundPool.setOnLoadCompleteListener { _, sound, status ->
            Log.i(TAG, "soundID $sound    status: $status")
            // playSound refuses to play anything until a load callback has set this flag.
            loaded = true
        }

        //Leer mi voz seleccionada
        val sharedPref = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)

        // Falls back to the angry man voice when nothing is stored. Any other stored value matches
        // no branch below, so no clip loads, no callback fires, and playSound keeps returning
        // early.
        voiceSelected = sharedPref.getString("voiceSelected", VOICE_ANGRY_MAN) ?: VOICE_ANGRY_MAN

        when(voiceSelected){
            VOICE_ANGRY_MAN -> {
                // Order matters: three-second warning, go, rest, stop or end, then last round,
                // matching SoundId values 0 to 4.
                loadSounds(
                    R.raw.amthreesecs,
                    R.raw.amgo,
                    R.raw.amrest,
                    R.raw.amworkoutcompleted,
                    R.raw.amlastround
                )
            }
            VOICE_WOMAN -> {
                loadSounds(
                    R.raw.girlthreesecs,
                    R.raw.girlgo,
                    R.raw.girlrest,
                    R.raw.girlstop,
                    R.raw.amlastround
                )
            }
            VOICE_BEEPING -> {
                // Go, Rest and Stop share one resource here, but each load gives its own sample
                // ID, so the list still has five entries.
                loadSounds(
                    R.raw.beep,
                    R.raw.beep2,
                    R.raw.beep2,
                    R.raw.beep2,
                    R.raw.amlastround
                )
            }
        }

    }

    fun setVolumenVoz(volumenVoz: Float){
        this.volumenVoz = volumenVoz
    }

    sealed class SoundId(val value: Int) {
        object Three: SoundId(0)
        object Go: SoundId(1)
        object Rest: SoundId(2)
        object Stop: SoundId(3)
        object LastRound: SoundId(4)
    }

    fun playSound(soundId: SoundId) {

        val sound = soundId.value

        if(!loaded) {
            Log.i(TAG, "Sound not loaded or not found")
            return
        }

        // Only the beeping voice's Stop cue (index 3) repeats. A SoundPool loop count of 1 plays
        // it twice in all, while 0 plays it once.
        val playLooped = voiceSelected == VOICE_BEEPING && sound == 3

        indexActual = sound
        val x = mSoundPoolList[sound]
        mSoundPool.play(x, volumenVoz, volumenVoz, PRIORITY, if(playLooped) 1 else 0, 1.0F)

        Log.i(TAG, "play ${mSoundPoolList[sound]}  $sound")


    }

    fun pause() {
        // Pauses every stream this pool is playing, and continuar resumes those same streams.
        mSoundPool.autoPause()
    }

    fun continuar() {
        mSoundPool.autoResume()
    }

    fun clear() {
        // Frees the pool and its samples. The pool is built only in the constructor, so this
        // instance cannot play again afterwards.
        mSoundPool.release()
    }

    private fun createSoundPool() {

        val attrs = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        mSoundPool = SoundPool.Builder()
            .setAudioAttributes(attrs)
            .setMaxStreams(MAX_STREAM)
            .build()
    }

    private fun loadSounds(vararg sounds: Int) {
        for (sound in sounds) {
            mSoundPoolList.add(mSoundPool.load(context, sound, 1))
        }
    }

    companion object{
        private const val TAG = "SoundManager"
        private const val MAX_STREAM = 128
        private const val PRIORITY = 1

        const val VOICE_ANGRY_MAN = "angry_man"
        const val VOICE_WOMAN = "woman"
        const val VOICE_BEEPING = "beeping"

    }

}
