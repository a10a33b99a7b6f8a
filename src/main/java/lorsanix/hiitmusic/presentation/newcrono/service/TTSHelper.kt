/*
 * Wraps an injected TextToSpeech engine. It registers a progress listener once, at construction,
 * and forwards start, done and error events to the TTSListener that was last set. It speaks
 * exercise names with "next" in front. A flag set only when registration succeeds gates speaking
 * and release, and release clears it, so later speech requests are ignored.
 */
package lorsanix.hiitmusic.presentation.newcrono.service

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import java.util.Locale
import javax.inject.Inject

class TTSHelper @Inject constructor(
    private val textToSpeech: TextToSpeech
){
    private var isTextToSpeechInitialized = false
    /**
     * Must be set through setTTSListener before anything is spoken, because every progress
     * callback calls it.
     */
    lateinit var ttsListener: TTSListener
    init {
        try {
            textToSpeech.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String) {
                    Log.d("TextToSpeech", "On Start")
                    ttsListener.onTTSStart()
                    if (isTextToSpeechInitialized){
                    }
                }

                override fun onDone(utteranceId: String) {
                    Log.d("TextToSpeech", "On Done")
                    ttsListener.onTTSDone()
                }

                @Deprecated("Deprecated in Java")
                override fun onError(utteranceId: String) {
                    Log.d("TextToSpeech", "On Error")

                    ttsListener.onTTSError()
                }
            })
            isTextToSpeechInitialized = true
        } catch (e: Exception) {
            isTextToSpeechInitialized = false
        }
    }

    fun setTTSListener(listener: TTSListener) {
        ttsListener = listener
    }

    private fun setEnglishLanguage() {
        val language = Locale.ENGLISH
        val result = textToSpeech.setLanguage(language)
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Log.e("TextToSpeech", "Language is not available or not supported.")
        }
    }

    /**
     * QUEUE_FLUSH drops any speech still queued, and every utterance shares one id. Blank names
     * are skipped, and the speech rate is set to 0.8 before each call.
     */
    fun convertTextToSpeech(exercise: String, withNext: Boolean = true) {
        if (isTextToSpeechInitialized && exercise.isNotBlank()) {
            val salida = if (withNext) "next $exercise" else exercise
            textToSpeech.setSpeechRate(0.8f)
            textToSpeech.speak(salida, TextToSpeech.QUEUE_FLUSH, null, "MyUniqueUtteranceId")
        }
    }
    /**
     * Stops and shuts down the engine once; any further call does nothing.
     */
    fun release(){
        if (isTextToSpeechInitialized){
            textToSpeech.stop()
            textToSpeech.shutdown()
            isTextToSpeechInitialized = false
        }
    }

}
