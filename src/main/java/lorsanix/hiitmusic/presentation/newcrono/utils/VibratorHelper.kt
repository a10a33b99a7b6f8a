/*
 * Wraps the system Vibrator in a single call that takes a length in milliseconds.
 */
package lorsanix.hiitmusic.presentation.newcrono.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/** Vibrates the device for the timer's cues. */
class VibratorHelper(context: Context) {

    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    fun vibrar(milisegundos: Long) {
        // From API 26 a one-shot VibrationEffect at default strength is used; older versions use
        // the deprecated call that takes a plain duration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            vibrator.vibrate(VibrationEffect.createOneShot(milisegundos, VibrationEffect.DEFAULT_AMPLITUDE))
        else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(milisegundos)
        }
    }
}
