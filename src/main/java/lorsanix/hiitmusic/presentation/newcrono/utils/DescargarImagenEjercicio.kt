/*
 * Loads an exercise image from a URL into the view with Glide, tints it white and shows it. It
 * hides the view and returns false if the URL is empty or Glide throws IllegalArgumentException.
 */
package lorsanix.hiitmusic.presentation.newcrono.utils

import android.graphics.Color
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide

fun ImageView.descargarImagenEjercicio(url: String): Boolean {

    return if(url.isNotEmpty()) {
        return try {
            Glide.with(context)
                .load(url)
                .into(this)

            setColorFilter(Color.argb(255, 255, 255, 255))
            visibility = View.VISIBLE
            true
        } catch (e: IllegalArgumentException) {
            visibility = View.GONE
            false
        }
    } else {
        visibility = View.GONE
        false
    }
}
