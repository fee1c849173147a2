/*
 * Runs one shared, once-per-second countdown on a java.util.Timer thread and reports each
 * remaining time to a listener. startTimer replaces any running countdown. On each tick the task
 * checks that its timer is still current, decrements the count, and at zero reports "0" and stops.
 * State changes happen under the object's lock.
 */
package unnamed

import java.util.Timer
import java.util.TimerTask

object CountdownTimer {
    private var timer: Timer? = null
    private var remainingSeconds = 0

    @Synchronized
    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    // Formats a number of seconds as HH:mm:ss
    fun formatTime(totalSeconds: Int): String {
        val hours = totalSeconds / 3600
        // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, formatted as "01:02:05".
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return "${if (hours < 10) "0$hours" else hours}:${
            if (minutes < 10) "0$minutes" else minutes
        }:${if (seconds < 10) "0$seconds" else seconds}"
    }

    @Synchronized
    fun startTimer(seconds: Int, listener: TickListener) {
        remainingSeconds = seconds
        stopTimer()
        if (timer == null) {
            timer = Timer()
        }
        val owner = timer
        timer?.schedule(object : TimerTask() {
            override fun run() {
                synchronized(this@CountdownTimer) {
                    // A task whose timer has been replaced or stopped cancels itself instead of
                    // ticking.
                    if (timer !== owner) {
                        cancel()
                        return
                    }
                    // The first run fires with zero delay, so starting at 5 reports "00:00:04" at
                    // once.
                    remainingSeconds--
                    if (remainingSeconds <= 0) {
                        listener.onTick("0")
                        stopTimer()
                    } else {
                        listener.onTick(formatTime(remainingSeconds))
                    }
                }
            }
        }, 0, 1000)
    }

    interface TickListener {
        fun onTick(time: String)
    }
}
