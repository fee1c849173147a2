/*
 * Lets a dialog react to touches outside its content view even when its own window receives them.
 * onTouch builds the content rectangle from the bounds offset given at construction plus the
 * content view's position. Touches inside pass through. Any other touch is copied, rewritten and
 * handed to Dialog.onTouchEvent.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    /**
     * Used below API 28 to place a synthetic down event just beyond the slop distance outside the
     * window.
     */
    public final int touchSlop;
    public final int left;
    public final int top;

    // bounds 内容区域在窗口中的偏移
    public OutsideTouchListener(Dialog dialog, Rect bounds) {
        this.dialog = dialog;
        left = bounds.left;
        top = bounds.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View content = v.findViewById(android.R.id.content);

        // 计算内容区域的矩形
        int leftBound = left + content.getLeft();
        int rightBound = leftBound + content.getWidth();
        int topBounds = top + content.getTop();
        int bottomBounds = topBounds + content.getHeight();

        // contains 是否包含 x 是否包含 y
        if (new RectF(leftBound, topBounds, rightBound, bottomBounds).contains(event.getX(), event.getY())) {
            // Returning false leaves touches inside the content to normal view dispatch.
            return false;
        } else {
            // A copy is edited so the caller's event stays unchanged.
            MotionEvent cancelEvent = MotionEvent.obtain(event);

            // 抬起手指
            if (event.getAction() == MotionEvent.ACTION_UP) {
                cancelEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }

            // 低于 28 的版本改为窗口外的按下事件
            if (Build.VERSION.SDK_INT < 28) {
                // Below API 28, this overrides the ACTION_OUTSIDE set above and moves the event to
                // (-slop-1, -slop-1). That point lies more than the slop distance outside the
                // window's top-left corner.
                cancelEvent.setAction(MotionEvent.ACTION_DOWN);
                cancelEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
            }
            // Runs for every outside event, including moves, not just for a lift.
            v.performClick();

            // 把转换后的事件交给对话框处理
            return dialog.onTouchEvent(cancelEvent);
        }
    }
}
