/*
 * Runs a workout through a list of intervals, counting each one down in one-second steps and
 * reporting to three callbacks: interval changed, tick (remaining interval ms, remaining total ms)
 * and finished. startCronometro must be called first, because stop, pause checks and skips all use
 * the countdown it creates. startInterval builds a fresh PreciseCountdown for the current index,
 * and when that countdown ends the index advances until the list runs out. Each interval stores
 * the total remaining at its start, so previousExercise can restore the total. The skip buttons
 * also adjust that total by hand.
 */
package lorsanix.hiitmusic.presentation.newcrono

import android.util.Log
import lorsanix.hiitmusic.utils.toMillis

class Cronometro(
    private val intervalList: MutableList<Interval>,
    remainingTotalTime: Long,
    private val onCronoIntervalChanged: (Interval) -> Unit,
    private val onCronoTick: (Long, Long) -> Unit,
    private val onCronoFinished: () -> Unit,
) {

    private var cronoStarted = false
    var currentIndex = 0  // Current interval index
        private set
    private var elapsedTime: Long = 0
    var remainingTotalTime = remainingTotalTime
        private set
    /**
     * Replaced by a new object on every start or resume, so pause state always refers to the
     * newest timer.
     */
    private lateinit var countdown : PreciseCountdown
    var remainingIntervalTime: Long = 0L
        private set

    init {
        // Runs before any index is read, so all counts already exclude a zero-length final
        // interval. The list must not be empty, since last() is called on it.
        checkAndRemoveCooldown()
    }

    // A trailing interval with no duration is dropped
    private fun checkAndRemoveCooldown() {
        intervalList.apply {
            if (last().time == 0) {
                removeAt(size - 1)
            }
        }
    }

    fun startCronometro() {
        cronoStarted = true
        startInterval()
        // Fires after the timer is already running, so listeners see the interval whose countdown
        // has begun.
        onCronoIntervalChanged(getIntervalActual())
    }
    fun getIntervalActual() :Interval = intervalList[currentIndex]
    private fun startInterval() {
        if (currentIndex < intervalList.size) {
            val interval = intervalList[currentIndex]
            initIntervalTime()
            startIntervalTimer(toMillis(interval.time))
            // This snapshot is what updateRemainingTotalTimeWhenPreviousButton restores when the
            // user goes back to this interval.
            getIntervalActual().rutinaTotaltimeInStartInterval = remainingTotalTime
            println("countdown INTERVAL ${interval.round}")
        } else {
            onCronoFinished()
        }
    }

    fun stop() {
        countdown.stop()
    }
    fun isStop(): Boolean {
        return countdown.wasCancelled
    }
    fun resumeCronometro() {
        startIntervalTimer(remainingIntervalTime)
    }

    fun isPaused(): Boolean {
        return countdown.wasCancelled
    }
    fun isPlaying(): Boolean {
        return !countdown.wasCancelled
    }
    fun getPreviousInterval(): Interval? {
        return intervalList.getOrNull(currentIndex - 1)
    }
    fun getNextInterval(): Interval? {
        return intervalList.getOrNull(currentIndex + 1)
    }

    fun nextExercise() {
        // Skips are ignored in the last 3 seconds; for example, with 2000 ms left, nothing
        // happens.
        if (remainingIntervalTime < 3000)
            return

        val wasPaused = isPaused()

        if (currentIndex+1  < intervalList.size) {
            // When paused, the skip moves straight to the next interval without starting a timer.
            // When running, the skip only shortens the current interval to its final 3 seconds.
            if (wasPaused) {
                saltoDirecto()

                // A snapshot of 0 is replaced with the current total, while a null snapshot is
                // left unset.
                getIntervalActual().rutinaTotaltimeInStartInterval?.let {
                    if (it == 0L)
                        getIntervalActual().rutinaTotaltimeInStartInterval = remainingTotalTime
                }
            } else
                avanzarConteo()

        } else {
            // A skip on the final interval ends the workout immediately.
            stop()
            onCronoFinished()
        }
    }

    private fun saltoDirecto() {
        stop()
        currentIndex++
        if (currentIndex < intervalList.size) {
            updateRemainingTotalTimeWhenNextButton(true)
            onCronoIntervalChanged(getIntervalActual())
            initIntervalTime()
            onCronoTick(toMillis(getIntervalActual().time), remainingTotalTime)
        }else
            onCronoFinished()
    }

    // Leaves the last 3 seconds of the current interval running
    private fun avanzarConteo() {
        stop()
        updateRemainingTotalTimeWhenNextButton(false)
        remainingIntervalTime = 3000
        elapsedTime += toMillis(getIntervalActual().time) - 3000

        resumeCronometro()
    }



    fun previousExercise() {
        val wasPaused = isPaused()
        stop()
        updateRemainingTotalTimeWhenPreviousButton()

        onCronoIntervalChanged(getIntervalActual())
        initIntervalTime()

        // A running workout restarts the earlier interval at full length. A paused one only gets a
        // single tick, so the display shows that full length.
        if (!wasPaused)
            startInterval()
        else
            onCronoTick(toMillis(getIntervalActual().time), remainingTotalTime)
    }

    private fun updateRemainingTotalTimeWhenPreviousButton() {
        if (currentIndex > 0) {
            currentIndex--
        }
        // The snapshot must be non-null, which holds once the interval has been started. At index
        // 0 this reloads the first interval's own snapshot.
        remainingTotalTime = getIntervalActual().rutinaTotaltimeInStartInterval!!

    }

    private fun updateRemainingTotalTimeWhenNextButton(wasPaused: Boolean) {
        if (wasPaused) {
            if (currentIndex < intervalList.size)
                // The total drops by whatever the skipped interval still had left.
                remainingTotalTime -= remainingIntervalTime
        } else {
            // The final 3 seconds are kept in the total. For example, a total of 100000 with 20000
            // left in the interval becomes 83000, and the 3 remaining ticks bring it to 80000.
            remainingTotalTime = remainingTotalTime - remainingIntervalTime + 3000
        }
    }

    private fun initIntervalTime(){
        remainingIntervalTime = toMillis(getIntervalActual().time)
    }

    private fun startIntervalTimer(currentIntervalDuration: Long) {
        Log.i("pachuki START", "remainingIntervalTime $remainingIntervalTime,  remainingTotaltime $remainingTotalTime")

        elapsedTime = 0
        countdown = object : PreciseCountdown(currentIntervalDuration, 1000L) {
            override fun onTick( timeLeft: Long) {

                // Values are reported before they are decremented, so the first tick shows the
                // full remaining time.
                onCronoTick(remainingIntervalTime, remainingTotalTime)
                remainingIntervalTime -= 1000
                elapsedTime += 1000 // Incrementa el tiempo transcurrido
                remainingTotalTime -= 1000

                Log.i("pachuki", "timeLeft $timeLeft,  remainingTotaltime $remainingTotalTime")
            }



            override fun onIntervalFinished() {
                println("countdown finished")
                remainingIntervalTime = 0
                elapsedTime = 0
                // Once past the end, startInterval calls onCronoFinished instead of starting a
                // timer.
                currentIndex++  // Move to the next interval
                if (currentIndex < intervalList.size)
                    onCronoIntervalChanged(getIntervalActual())
                startInterval()  // Start the next one
            }

        }.apply { start() }


    }

    fun destroy(){
        // Guards against destroy being called before any timer was ever started.
        if (::countdown.isInitialized)
            countdown.cancel()
    }
}
