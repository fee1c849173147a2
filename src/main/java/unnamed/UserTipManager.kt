/*
 * Turns the sender info of incoming messages into tips shown through FloatWindowManager's adapter.
 * Each message adds a tip and starts a once-per-second timer if none is running. Each tick posts
 * removeExpired to handler, which drops tips older than three seconds and cancels the timer when
 * none remain.
 */
package unnamed

import android.os.Handler
import io.rong.imlib.model.Message
import java.util.Timer
import java.util.TimerTask

object UserTipManager {
    @Volatile
    var tips = ArrayList<UserInfo2>()
    /**
     * Null whenever no refresh is scheduled, which is how startTimer avoids starting a second
     * timer.
     */
    var timer: Timer? = null
    var handler: Handler? = null

    class TipRefreshTask : TimerTask() {
        override fun run() {
            println("========> timer")
            // The post moves cleanup from the timer thread onto the handler's thread; while
            // handler is null, ticks do nothing.
            handler?.post {
                removeExpired()
            }

        }
    }

    fun onMessageReceived(message: Message) {
        if (message.content == null) return
        if (message.content.userInfo == null) return
        val userInfo = message.content.userInfo
        val info = UserInfo2(
            userInfo.userId,
            userInfo.name,
            userInfo.portraitUri.toString()
        )
        synchronized(this) {
            tips.add(info)
            notifyAdapter()
            scheduleRefresh()
        }
    }

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    fun scheduleRefresh() {
        startTimer()
    }

    fun notifyAdapter() {
        synchronized(this) {
            if (FloatWindowManager.adapter != null) {
                FloatWindowManager.adapter!!.items = tips
                FloatWindowManager.adapter!!.notifyDataSetChanged()
            }
        }

    }

    fun startTimer() {
        if (timer == null) {
            timer = Timer()
            timer?.schedule(TipRefreshTask(), 0, 1000)
        }
    }

    /**
     * Keeps only the tips younger than three seconds, stops the timer once none are left
     * and hands the remaining tips to the adapter.
     */
    private fun removeExpired() {
        val newTips = ArrayList<UserInfo2>()
        val now = System.currentTimeMillis()
        synchronized(this) {
            for (i in 0 until tips.size) {
                // A tip stamped 1000 survives at now 3999 (gap 2999) and is dropped at now 4000.
                if (now - tips[i].timestamp < 3000) {
                    newTips.add(tips[i])
                }
            }
            tips = newTips
            // Resetting timer to null lets the next message create a new Timer, since a cancelled
            // Timer cannot be rescheduled.
            if (tips.isEmpty()) cancelTimer()
        }
        if (FloatWindowManager.adapter != null) {
            FloatWindowManager.adapter!!.items = tips
            FloatWindowManager.adapter!!.notifyDataSetChanged()
        }

    }
}
