package lorsanix.hiitmusic.presentation.crono

import android.os.Handler
import android.os.Looper

/**
 * Countdown of the older timer services (crono.CronoService and this package's CronoService): after [delay] ms it
 * calls onTick every [interval] ms with the time left, from [totalTime] down, then onFinished. stop() pauses it;
 * start() goes on from where it stopped.
 */
abstract class PreciseCountdown(totalTime: Long, private val interval: Long, private val delay: Long) {
    /**
     * Main looper: onTick and onFinished run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var timeLeft = totalTime
    private val tick = object : Runnable {
        override fun run() {
            // onFinished comes one interval after the last tick. With totalTime 3000 and interval
            // 1000, ticks at 3000, 2000 and 1000, then it finishes. A totalTime of 0 finishes
            // after delay with no tick.
            if (timeLeft <= 0) return onFinished()
            onTick(timeLeft)
            timeLeft -= interval
            handler.postDelayed(this, interval)
        }
    }

    fun start() {
        // Removing first keeps repeated starts from running two chains. A resume waits delay again
        // before the next tick.
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, delay)
    }

    fun stop() = handler.removeCallbacks(tick)

    abstract fun onTick(timeLeft: Long)
    abstract fun onFinished()
}
