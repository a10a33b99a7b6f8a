package lorsanix.hiitmusic.presentation.newcrono

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Counts totalTime down on the main thread: onTick at the start and every interval after it while
 * time is left, then onIntervalFinished. Each tick is timed from the start, so delays don't add up.
 */
abstract class PreciseCountdown(private val totalTime: Long, private val interval: Long) {

    private val handler = Handler(Looper.getMainLooper())
    private var startTime = 0L
    private var ticks = 0L
    /**
     * Never reset, so a stopped countdown cannot be started again.
     */
    var wasCancelled = false
        private set

    abstract fun onTick(timeLeft: Long)
    abstract fun onIntervalFinished()

    private val step = object : Runnable {
        override fun run() {
            if (wasCancelled) return
            // Time left is counted in ticks. With 2500 total and 1000 interval, ticks fall at
            // 2500, 1500 and 500, and the finish comes at start + 3000.
            val timeLeft = totalTime - ticks * interval
            if (timeLeft <= 0) {
                onIntervalFinished()
                return
            }
            onTick(timeLeft)
            ticks++
            if (!wasCancelled) handler.postAtTime(this, startTime + ticks * interval)
        }
    }

    fun start() {
        startTime = SystemClock.uptimeMillis()
        handler.postAtTime(step, startTime)
    }

    /** Halts the count; a paused timer is continued by a new countdown of the time left. */
    fun stop() {
        // The flag also stops a step that is running now from posting again.
        wasCancelled = true
        handler.removeCallbacks(step)
    }

    fun cancel() = stop()
}
