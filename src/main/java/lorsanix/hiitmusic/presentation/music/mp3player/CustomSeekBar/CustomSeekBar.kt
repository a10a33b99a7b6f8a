package lorsanix.hiitmusic.presentation.music.mp3player.CustomSeekBar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.core.content.ContextCompat

/**
 * A seek bar drawn as coloured sections laid side by side, each as wide as its percentage of the
 * bar; the last section reaches the right edge.
 */
class CustomSeekBar(context: Context, attrs: AttributeSet? = null) : SeekBar(context, attrs) {

    /**
     * Replaced whole by initData; nothing is drawn until it is called.
     */
    private var items: List<ProgressItem> = emptyList()
    private val paint = Paint()

    fun initData(progressItems: ArrayList<ProgressItem>?) {
        // Null clears the sections, leaving the plain seek bar.
        items = progressItems ?: emptyList()
    }

    override fun onDraw(canvas: Canvas) {
        var left = 0f
        items.forEachIndexed { i, item ->
            val right = if (i == items.lastIndex) width.toFloat() else left + width * item.progressItemPercentage / 100
            paint.color = ContextCompat.getColor(context, item.color)
            // Inset from top and bottom by half the thumb offset.
            canvas.drawRect(left, thumbOffset / 2f, right, height - thumbOffset / 2f, paint)
            left = right
        }
        // Drawn after the sections so the stock track and thumb lie on top.
        super.onDraw(canvas)
    }
}
