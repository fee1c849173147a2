/*
 * Runs map animators one at a time. add appends an animator, and each process call advances only
 * the head animator against the given map state. Once the head reports finished, the listener
 * receives the stored finish callback and the head is dropped. Every method that reads or changes
 * the list or the listener locks this instance.
 */
package unnamed;

import com.amap.api.maps.AMap;
import com.autonavi.base.ae.gmap.GLMapState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapAnimationQueue {
    public List<AbstractAnimator> queue = Collections.synchronizedList(new ArrayList<>());
    public AMap.CancelableCallback finishCallback;

    /**
     * 添加Animation到队列中。
     *
     * @param animator 动画
     * @param callback 动画结束回调
     */
    public void add(AbstractAnimator animator, AMap.CancelableCallback callback) {
        if (animator == null) {
            return;
        }
        synchronized (this) {
            // An unfinished camera animator replaces the last queued one only when it is of the
            // same kind and retainPrevious is false.
            if (!animator.isFinished() && queue.size() > 0) {
                // a new camera animation of the same kind replaces the last queued one
                AbstractAnimator oldAnim = queue.get(queue.size() - 1);
                if (oldAnim != null && animator instanceof CameraAnimator && oldAnim instanceof CameraAnimator &&
                        ((CameraAnimator) animator).isSameKind((CameraAnimator) oldAnim)) {
                    if (!((CameraAnimator) animator).retainPrevious) {
                        queue.remove(oldAnim);
                    }
                }
            }
            queue.add(animator);
            // Each add overwrites the callback, so only the most recent one reaches the listener.
            // It is handed over every time a finished head is removed.
            finishCallback = callback;
        }
    }

    /**
     * 清空队列中所有Animation。
     */
    public synchronized void clear() {
        queue.clear();
    }

    /**
     * 通过Animation Queue 更新所有State。
     */
    public synchronized void process(GLMapState mapState) {
        if (mapState == null) {
            return;
        }
        if (queue.size() <= 0) {
            return;
        }
        AbstractAnimator anim = queue.get(0);
        if (anim == null) {
            return;
        }
        // A finished head is removed without updating the next one, so the next animator starts on
        // the following call.
        if (anim.isFinished()) {
            if (listener != null) {
                listener.onQueueFinished(finishCallback);
            }
            queue.remove(anim);
            return;
        }
        anim.update(mapState);
    }

    /**
     * 获取当前动画队列中的元素数。
     */
    public synchronized int size() {
        return queue.size();
    }

    public Listener listener;

    public void setListener(Listener listener) {
        synchronized (MapAnimationQueue.this) {
            this.listener = listener;
        }
    }

    public AMap.CancelableCallback getFinishCallback() {
        return finishCallback;
    }

    public interface Listener {
        void onQueueFinished(AMap.CancelableCallback cancelableCallback);
    }
}
