/*
 * Static helpers that deliver nested-scrolling events from a child to a ViewParent, choosing the
 * richest interface the parent supports. For scroll, pre-scroll, start, accept and stop events, a
 * NestedScrollingParent2 gets the typed call with the given type, and other parents get the event
 * only when type is 0, through the platform ViewParent method on API 21 and above or through
 * NestedScrollingParent below it. Fling events carry no type and follow only the API-level split.
 * An AbstractMethodError from a parent lacking the platform method is caught, and the call then
 * acts as unhandled.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParent3;

/**
 * 隐式嵌套滑动時 ，NestedScrollingChild 与 NestedScrollingParent 通过halper 达到相互通信目的
 */
public final class NestedScrollCompat {

    /**
     * Returns whether the parent consumed the fling; false when neither path reaches it, e.g. a
     * parent below API 21 that is not a NestedScrollingParent.
     */
    public static boolean dispatchNestedFling(@NonNull ViewParent parent,
                                              @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // From API 21 every ViewParent declares onNestedFling, so it is called directly; a parent
        // class built without that method throws AbstractMethodError at runtime.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            try {
                return parent.onNestedFling(target, velocityX, velocityY, consumed);
            } catch (AbstractMethodError e) {
                // The error is absorbed and control falls through to return false.
                String sb = "ViewParent " +
                        parent +
                        " does not implement interface " +
                        "method onNestedFling";
            }
        } else if (parent instanceof NestedScrollingParent) {
            return ((NestedScrollingParent) parent).onNestedFling(target, velocityX,
                    velocityY, consumed);
        }
        return false;
    }


    /**
     * Same routing as dispatchNestedFling, but asked before the child flings; a true result means
     * the parent took the fling and the child should not fling itself.
     */
    public static boolean dispatchNestedPreFling(@NonNull ViewParent parent,
                                                 @NonNull View target, float velocityX, float velocityY) {
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            try {
                return parent.onNestedPreFling(target, velocityX, velocityY);
            } catch (AbstractMethodError e) {
                String sb = "ViewParent " +
                        parent +
                        " does not implement interface " +
                        "method onNestedPreFling";
            }
        } else if (parent instanceof NestedScrollingParent) {
            return ((NestedScrollingParent) parent).onNestedPreFling(target, velocityX,
                    velocityY);
        }
        return false;
    }

    /**
     * Lets the parent take part of dx/dy before the child scrolls, recording its share in
     * consumed. Parents that are not NestedScrollingParent2 only receive type 0 events; other
     * types are dropped for them.
     */
    public static void dispatchNestedPreScroll(@NonNull ViewParent parent,
                                               @NonNull View target, int dx, int dy, int[] consumed, int type) {
        // NestedScrollingParent2 is tested first because it extends NestedScrollingParent and
        // accepts every event type.
        if (parent instanceof NestedScrollingParent2) {
            ((NestedScrollingParent2) parent).onNestedPreScroll(target, dx, dy, consumed, type);
        } else if (type == 0) {
            // Older parents only have untyped methods, so events of any type other than 0 never
            // reach them.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                try {
                    parent.onNestedPreScroll(target, dx, dy, consumed);
                } catch (AbstractMethodError e) {
                    String sb = "ViewParent " +
                            parent +
                            " does not implement interface " +
                            "method onNestedPreScroll";
                }
            } else if (parent instanceof NestedScrollingParent) {
                ((NestedScrollingParent) parent).onNestedPreScroll(target, dx, dy, consumed);
            }
        }
    }

    /**
     * Reports what the child scrolled and what is left over. A NestedScrollingParent3 adds
     * its own share to consumed itself.
     */
    public static void dispatchNestedScroll(@NonNull ViewParent parent,
                                            @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                                            int dyUnconsumed, int type, @NonNull int[] consumed) {
        // A NestedScrollingParent3 writes its own consumption into consumed, so nothing is added
        // here.
        if (parent instanceof NestedScrollingParent3) {
            ((NestedScrollingParent3) parent).onNestedScroll(target, dxConsumed, dyConsumed,
                    dxUnconsumed, dyUnconsumed, type, consumed);

        } else {
            // Older parents cannot report consumption, so the whole unconsumed remainder is
            // counted as consumed; e.g. consumed {0,0} with dyUnconsumed 30 leaves {0,30}. This is
            // added even when type is not 0 and no call reaches the parent.
            consumed[0] += dxUnconsumed;
            consumed[1] += dyUnconsumed;
            if (parent instanceof NestedScrollingParent2) {
                ((NestedScrollingParent2) parent).onNestedScroll(target, dxConsumed, dyConsumed,
                        dxUnconsumed, dyUnconsumed, type);
            } else if (type == 0) {
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    try {
                        parent.onNestedScroll(target, dxConsumed, dyConsumed,
                                dxUnconsumed, dyUnconsumed);
                    } catch (AbstractMethodError e) {
                        String sb = "ViewParent " +
                                parent +
                                " does not implement interface " +
                                "method onNestedScroll";
                    }
                } else if (parent instanceof NestedScrollingParent) {
                    ((NestedScrollingParent) parent).onNestedScroll(target, dxConsumed, dyConsumed,
                            dxUnconsumed, dyUnconsumed);
                }
            }
        }
    }

    /**
     * Returns false when the parent declines, cannot be reached for this type, or throws
     * AbstractMethodError.
     */
    public static boolean dispatchStartNestedScroll(@NonNull ViewParent parent,
                                                    View child, View target, int axes, int type) {
        if (parent instanceof NestedScrollingParent2) {
            return ((NestedScrollingParent2) parent).onStartNestedScroll(child, target,
                    axes, type);
        } else if (type == 0) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                try {
                    return parent.onStartNestedScroll(child, target,
                            axes);
                } catch (AbstractMethodError e) {
                    String sb = "ViewParent " +
                            parent +
                            " does not implement interface " +
                            "method onStartNestedScroll";
                }
            } else if (parent instanceof NestedScrollingParent) {
                return ((NestedScrollingParent) parent).onStartNestedScroll(child, target,
                        axes);
            }
        }
        return false;
    }

    /**
     * Under the nested-scroll protocol this follows a true result from dispatchStartNestedScroll;
     * target is the direct child of parent holding the scrolling view, and target1 is the view
     * that started the scroll.
     */
    public static void dispatchNestedScrollAccepted(@NonNull ViewParent parent,
                                                    @NonNull View target, @NonNull View target1, int axes, int type) {
        if (parent instanceof NestedScrollingParent2) {
            ((NestedScrollingParent2) parent).onNestedScrollAccepted(target, target1,
                    axes, type);
        } else if (type == 0) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                try {
                    parent.onNestedScrollAccepted(target, target1, axes);
                } catch (AbstractMethodError e) {
                    String sb = "ViewParent " +
                            parent +
                            " does not implement interface " +
                            "method onNestedScrollAccepted";
                }
            } else if (parent instanceof NestedScrollingParent) {
                ((NestedScrollingParent) parent).onNestedScrollAccepted(target, target1, axes);
            }
        }
    }

    /**
     * Ends the nested scroll for the given type, routed the same way as the start call.
     */
    public static void dispatchStopNestedScroll(@NonNull ViewParent parent, View child, int type) {
        if (parent instanceof NestedScrollingParent2) {
            ((NestedScrollingParent2) parent).onStopNestedScroll(child, type);
        } else if (type == 0) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                try {
                    parent.onStopNestedScroll(child);
                } catch (AbstractMethodError e) {
                    String sb = "ViewParent " +
                            parent +
                            " does not implement interface " +
                            "method onStopNestedScroll";
                }
            } else if (parent instanceof NestedScrollingParent) {
                ((NestedScrollingParent) parent).onStopNestedScroll(child);
            }

        }
    }

    /**
     * Forwards straight to the platform method, which every ViewParent declares, so no version
     * check or fallback is needed.
     */
    @Deprecated
    public static boolean dispatchRequestSendAccessibilityEvent(@NonNull ViewParent parent,
                                                                View child, AccessibilityEvent event) {
        return parent.requestSendAccessibilityEvent(child, event);
    }
}
