/*
 * Turns queued messages into styled text and animates a banner across the screen for each one.
 * showNext renders the head of the queue into tvScreen, then slides ll_pp in from the right, holds
 * it, and slides it out to the left. When the animation ends, its listener clears busy and calls
 * showNext again, so the queue drains by itself. Each build*Span method colors the name parts red
 * and ends the text with two ic_screen icons.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.sydatra.ttcc.R
import com.sydatra.ttcc.im.MyPPMessage
import androidx.core.content.ContextCompat
import com.luck.picture.lib.tools.ScreenUtils

/**
 * Shows queued PP messages one at a time in a banner that slides across the screen.
 */

object MessageBanner {

    /**
     * Created once and then reused while queued messages keep the banner shown. Its end listener
     * drives the queue and drops the animator once the queue is empty.
     */
    private var currentAnimator: ObjectAnimator? = null

    /**
     * True while a message is on screen, or while a caller holds the banner with setBusy; in that
     * time showNext only adds to the queue.
     */
    private var busy = false
    /**
     * Queue in arrival order: index 0 is shown next, and it is removed only after its text is set
     * and its animation has started.
     */
    private var pendingMessages = ArrayList<MyPPMessage>()

    /**
     * Setting false does not restart anything by itself; waiting messages appear on the next
     * showNext call or the next animation end.
     */
    fun setBusy(busy: Boolean) {
        this.busy = busy
    }
    /**
     * Pass a message to queue it, or null just to try to show the next waiting one, as the end
     * listener does. The act, ll_pp and tvScreen that the listener uses again are the ones from
     * the call that created the animator.
     */
    fun showNext(act: Activity, ll_pp: LinearLayout, tvScreen: TextView, message: MyPPMessage? = null) {
        if (message != null) pendingMessages.add(message)
        if (busy) return
        if (pendingMessages.isEmpty()) return
        busy = true

        val pendingMessage = pendingMessages[0]
        // Only states 1 to 4 set text; any other state keeps tvScreen's previous text, but that
        // message is still animated and removed.
        when (pendingMessage.state) {
            2 -> {
                tvScreen.text = buildGiftSpan(
                    act,
                    pendingMessage.fromUser,
                    pendingMessage.toUser,
                    pendingMessage.gift
                )
            }
            3 -> {
                tvScreen.text = buildDiamondSpan(
                    act, pendingMessage.fromUser,
                    "用户购买了" + pendingMessage.diamond + "钻石，赠送" + pendingMessage.giveDiamond
                )
            }
            1 -> {  //升级成VIP
                tvScreen.text = buildMatchSpan(act, "恭喜", pendingMessage.fromUser ?: "", "用户升级成VIP")
            }
            4 -> {
                // Here toUser is the first red name and fromUser the second.
                tvScreen.text = buildPairSpan(act, "恭喜", pendingMessage.toUser, "收到", "${pendingMessage.fromUser}", "的项圈，成为了TA的陪伴对象,")
            }
        }
        // A new animator is built only when none exists or the banner is not shown; otherwise the
        // existing one is restarted with the listener it already has.
        if (!ll_pp.isShown || currentAnimator == null) {
            ll_pp.visibility = View.VISIBLE
            val screenWidth = ScreenUtils.getScreenWidth(act).toFloat()
            // The seven values are spread evenly over the animation's progress: the first sixth
            // slides in from the right edge, four sixths hold at 0, and the last sixth slides off
            // to the left.
            currentAnimator = ObjectAnimator.ofFloat(
                ll_pp, "translationX",
                screenWidth,  // 初始位置在屏幕右侧
                0f, 0f, 0f, 0f,0f,   // 在屏幕中间停留（0f表示停留）
                -screenWidth // 滑向屏幕左侧
            )
            currentAnimator!!.setDuration(6000) // 动画总时长（包括停留时间）
            currentAnimator!!.setTarget(ll_pp)
            currentAnimator!!.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?, isReverse: Boolean) {
                    super.onAnimationEnd(animation, isReverse)
                    setBusy(false)
                    // The animator is dropped only when nothing is waiting, so the next message
                    // builds a fresh one; while messages remain, showNext restarts this one.
                    if (pendingMessages.isEmpty()) currentAnimator = null
                    showNext(act,ll_pp,tvScreen)
                }
            })
        }
        currentAnimator!!.start()
        pendingMessages.removeAt(0)
    }

    /**
     * Builds text1, red text2, text3, then two icons. For example, "Hi", "Tom" and "won" give
     * "HiTomwon12" of length 10, with red at 2..5 and icons over indices 8 and 9.
     */
    fun buildMatchSpan(activity: Activity, text1: String, text2: String, text3: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text1)

        val spannable1 = SpannableString(text2)
        // EXCLUSIVE_EXCLUSIVE keeps the red from spreading onto text that is appended right after
        // the name.
        spannable1.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(activity, R.color.color_FF3030)
            ), 0, text2.length, SPAN_EXCLUSIVE_EXCLUSIVE
        )

        builder.append(spannable1)
        builder.append(text3)
        // The two placeholder characters are there only to be covered by the image spans below, so
        // each one is drawn as the icon.
        builder.append("12")
        builder.setSpan(ImageSpan(activity, R.drawable.ic_screen), builder.length - 2, builder.length - 1, SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ImageSpan(activity, R.drawable.ic_screen), builder.length - 1, builder.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * Builds red text1, then plain text2 and the two icons; showNext passes the buyer's name and a
     * purchase sentence.
     */
    fun buildDiamondSpan(activity: Activity, text1: String, text2: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        val spannable1 = SpannableString(text1)
        spannable1.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    activity,
                    R.color.color_FF3030
                )
            ), 0, text1.length, SPAN_EXCLUSIVE_EXCLUSIVE
        )

        builder.append(spannable1)
        builder.append(text2)
        builder.append("12")
        builder.setSpan(ImageSpan(activity, R.drawable.ic_screen), builder.length - 2, builder.length - 1, SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ImageSpan(activity, R.drawable.ic_screen), builder.length - 1, builder.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }


    /**
     * Builds red text1, a fixed joining phrase, red text2, plain textGift, and then the two icons.
     */
    fun buildGiftSpan(activity: Activity, text1: String, text2: String, textGift: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        val spannable1 = SpannableString(
            text1
        )
        spannable1.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    activity,
                    R.color.color_FF3030
                )
            ), 0, text1.length, SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(spannable1)

        builder.append("用户送给")

        val spannable2 = SpannableString(text2)
        spannable2.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    activity,
                    R.color.color_FF3030
                )
            ), 0, text2.length, SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(spannable2)

        builder.append(textGift)
        builder.append("12")
        builder.setSpan(ImageSpan(activity, R.drawable.ic_screen), builder.length - 2, builder.length - 1, SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ImageSpan(activity, R.drawable.ic_screen), builder.length - 1, builder.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * Alternates plain and red parts: text1, red text2, text3, red text4, text5, and then the two
     * icons.
     */
    fun buildPairSpan(
        activity: Activity,text1: String, text2: String, text3: String, text4: String,text5: String
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(
            text1
        )

        val spannable1 = SpannableString(text2)
        spannable1.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(activity, R.color.color_FF3030)
            ), 0, text2.length, SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(spannable1)

        builder.append(text3)

        val spannable2 = SpannableString(text4)
        spannable2.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(activity, R.color.color_FF3030)
            ), 0, text4.length, SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(spannable2)
        builder.append(text5)
        builder.append("12")
        builder.setSpan(ImageSpan(activity, R.drawable.ic_screen), builder.length - 2, builder.length - 1, SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ImageSpan(activity, R.drawable.ic_screen), builder.length - 1, builder.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

}
