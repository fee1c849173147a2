/*
 * Holds one shared Timer that calls a TimerCallback on the Timer's background thread, first after
 * 10 seconds and then every 10 seconds, until cancelTimer.
 */
package unnamed

import java.util.Timer
import java.util.TimerTask

object TimerHelper {
    private var timer:Timer?=null



    /**
     * While a timer is running, later calls are ignored and the first callback is kept.
     */
    fun startTimer(timerTask: TimerCallback){
        if (timer==null){
            timer=Timer().apply {
              schedule(TimerTick(timerTask),10000,10000)
            }
        }
    }
    fun cancelTimer(){
        timer?.cancel()
        timer=null
    }

    interface TimerCallback{
        fun onTick()
    }

     class TimerTick(private val callback:TimerCallback):TimerTask(){
        override fun run() {
            System.out.println("========> timer")
                callback.onTick()
        }
    }
}
