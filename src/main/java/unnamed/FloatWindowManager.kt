/*
 * Shows a floating window that holds a vertical list over the screen, through one lazily created
 * shared instance. addFloatView picks a WindowManager, builds non-focusable wrap-content layout
 * params anchored top-left, inflates the layout, adds it and then calls setupRecyclerView to
 * attach a new UserListAdapter2. toggleFloatView(true) adds the window again, while
 * toggleFloatView(false) removes it only when the view and its window token both exist. The
 * companion activity must be set before showing, because both paths force it to be non-null.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydatra.ttcc.R
import com.sydatra.ttcc.base.Baseapplicton

/**
 * 全局浮窗管理
 */
class FloatWindowManager {
    /**
     * Assigned only in addFloatView, before floatView is set, so the removal path cannot reach it
     * while it is uninitialized.
     */
    lateinit var windowManager: WindowManager
    var floatView: View? = null

    companion object {
        private val lazyInstance = lazy { FloatWindowManager() }
        val instance: FloatWindowManager by lazyInstance
        var activity: Activity? = null
        var adapter: UserListAdapter2? = null
            /**
             * Replaced with a new adapter each time the window is added.
             */
            private set
    }

    fun setupRecyclerView() {
        val floatView=this.floatView!!
        val rv: RecyclerView = floatView.findViewById(R.id.rv)
        adapter = UserListAdapter2(activity!!)
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rv.layoutManager = layoutManager
        rv.adapter = adapter
    }

    /**
     * 显示隐藏
     */
    fun setFloatVisible(visible: Boolean) {
        floatView?.run {
            this.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun toggleFloatView(show: Boolean) {
        if (show){
            addFloatView(activity!!)
            return
        }
        floatView.run {
            if (WindowUtils.isNull(this)) {
                return
            }
        }
        floatView?.windowToken.run {
            if (WindowUtils.isNull(this)) {
                return
            }
        }
        windowManager.run {
            if (!WindowUtils.isNull(this)) {
                windowManager.removeView(floatView)
            }
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    fun addFloatView(activity: Activity) {
        // Detaches a previously attached view so that adding again does not leave a second window
        // behind.
        floatView?.takeIf { it.parent != null }?.let { windowManager.removeView(it) }
        if (WindowUtils.hasOverlayPermission(Baseapplicton.getAppContext())) {
            windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        } else {
            // Without overlay permission and with no companion activity, nothing is added and the
            // method returns silently.
            val currentActivity = Companion.activity ?: return
            windowManager = currentActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }

        val outMetrics = DisplayMetrics()
        windowManager.getDefaultDisplay().getMetrics(outMetrics)
        val params = WindowManager.LayoutParams()

        //系统提示类型,重要
        if (WindowUtils.hasOverlayPermission(Baseapplicton.getAppContext())) {
            // Without permission the type keeps its default application window type.
            params.type =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
        }

        //设置透明
        params.format = PixelFormat.RGBA_8888
        //设置flag
        var flags = 0
        // Touches outside the window go to the windows behind it, and key input stays with the app
        // underneath.
        flags = flags or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        flags = flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        params.flags = flags
        //设置悬浮窗的长得宽
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT

        //设置窗口初始停靠位置
        params.gravity = Gravity.LEFT or Gravity.TOP
        // width holds WRAP_CONTENT (-2), so a 1080-pixel-wide display gives x = 1082.
        params.x = outMetrics.widthPixels - params.width
        params.y = 200

        if (WindowUtils.hasOverlayPermission(Baseapplicton.getAppContext())) {
            floatView = LayoutInflater.from(activity).inflate(R.layout.float_look_me_layout, null)
        } else {
            floatView = LayoutInflater.from(Companion.activity)
                .inflate(R.layout.float_look_me_layout, null)
        }

        windowManager.addView(floatView, params)
        // Must come after addView, because setupRecyclerView dereferences floatView with !!.
        setupRecyclerView()
    }
}
