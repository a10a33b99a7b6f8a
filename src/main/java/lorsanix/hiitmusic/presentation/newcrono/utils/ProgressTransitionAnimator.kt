package lorsanix.hiitmusic.presentation.newcrono.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.widget.ProgressBar

/**
 * Cross-fades the progress bar from its current drawable to a new one.
 */
class ProgressTransitionAnimator(private val progressBar: ProgressBar) {
    private val durationMillis = 500
    fun animateDrawableTransition(endDrawable: Drawable?) {
        // 1. Obtenemos el Drawable de inicio desde la ProgressBar
        val startDrawable = progressBar.progressDrawable

        // 2. El drawable de inicio se pone en el nivel completo
        startDrawable?.level = 10000

        // 3. El endDrawable se pone en el nivel 0
        endDrawable?.level = 0

        // 4. Creamos el TransitionDrawable con el startDrawable y endDrawable
        val layers = arrayOf(startDrawable, endDrawable)
        // Levels set above make the old layer appear full and the new one empty at the start of
        // the fade.
        val transitionDrawable = TransitionDrawable(layers)

        // 5. Asignamos el TransitionDrawable como progressDrawable en la ProgressBar
        progressBar.progressDrawable = transitionDrawable

        // 6. Configuramos el cross-fade para la transición
        transitionDrawable.isCrossFadeEnabled = true
        // Must run after the drawable is assigned, or the fade runs on a detached drawable.
        transitionDrawable.startTransition(durationMillis) // Inicia la transición
    }

}
