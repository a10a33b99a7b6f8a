/*
 * Animates the exercise labels on the timer screen and adds a start/stop blink to any view.
 * animateViewChange slides a label down by its own height while fading it over 900 ms. When the
 * slide ends, it sets the final text and alpha for the label's role and moves the label back to
 * where it started.
 */
package lorsanix.hiitmusic.presentation.newcrono.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView

import lorsanix.hiitmusic.R

fun animateViewChange(context: Context, textView: TextView, textViewType: TextViewType, ejercicioActual: String, ejercicioSiguiente: String, finalAlpha: Float) {

    // This is read before the slide starts so the end listener can put the label back, and the
    // next call then slides from the same place.
    val originalY = textView.y

    // A placeholder shows the upcoming exercise while it slides out, then ends fully transparent.
    if(textViewType==TextViewType.PlaceHolder) {
        textView.text=ejercicioSiguiente
    }

    textView.animate()
        .translationY(textView.height.toFloat())
        .alpha(finalAlpha)
        .setDuration(900)
        .setListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                if(textViewType==TextViewType.ExerciseActual) {
                    // An empty current exercise is shown as the GO string.
                    if (ejercicioActual=="") {
                        textView.text = context.getString(R.string.GO)
                    } else {
                        textView.text = ejercicioActual
                    }
                    textView.alpha=1f
                } else if(textViewType==TextViewType.ExerciseSiguiente) {
                    textView.text=ejercicioSiguiente
                    textView.alpha=0.5f
                } else if(textViewType==TextViewType.PlaceHolder) {
                    textView.alpha=0f
                }

                textView.y = originalY
            }
        })
}

fun View.blinkAnimation() {

    // The view fades from full to 10% alpha and back every 500 ms, with no end, until
    // unBlinkAnimation clears it.
    val animation = AlphaAnimation(1f, 0.1f)
    animation.duration = 500
    animation.startOffset = 20
    animation.repeatMode = Animation.REVERSE
    animation.repeatCount = Animation.INFINITE
    startAnimation(animation)
}

fun View.unBlinkAnimation() {
    clearAnimation()
}
