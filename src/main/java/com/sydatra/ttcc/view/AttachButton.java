/*
 * Makes a layout the user can drag with a finger, kept inside its parent's bounds, which can
 * bounce to the nearer left or right edge when released. The parent's size and window top are
 * captured on ACTION_DOWN and then used by the move and release steps. Each down, move and up
 * posts an EvMovePlayVoiceMsg with tag 1, 3 or 2, and the move and up messages also carry the last
 * raw Y.
 */
package com.sydatra.ttcc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.RelativeLayout;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.eventmessage.EvBusUtils;
import com.sydatra.ttcc.eventmessage.EvMovePlayVoiceMsg;


public class AttachButton extends RelativeLayout {
    /**
     * Raw screen coordinates of the last touch point that was accepted. Each move applies the
     * finger's change from this point.
     */
    public float lastX, lastY;
    /**
     * Becomes true once a move covers at least 2 px. It controls whether release snaps to an edge
     * and what onTouchEvent returns.
     */
    public boolean dragged = false;
    public boolean attachToEdge;
    public boolean touchEnabled;
    /**
     * Zero until the first ACTION_DOWN records the parent's measured size and its top in the
     * window.
     */
    public int  parentWidth = 0,
            parentHeight = 0,
            parentTop = 0;

    public AttachButton(Context context) {
        this(context, null);
    }

    public AttachButton(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public AttachButton(Context context, AttributeSet attr, int styles) {
        super(context, attr, styles);

        // Being clickable lets the view take part in normal click handling for taps that never
        // become drags.
        setClickable(true);
        readAttributes(context, attr);
    }

    private void readAttributes(Context context, AttributeSet attr) {
        TypedArray a =
                context.obtainStyledAttributes(attr, R.styleable.AttachButton);
        // Indices 0 and 1 follow the attribute order in R.styleable.AttachButton. Both default to
        // true.
        attachToEdge = a.getBoolean(0, true);
        touchEnabled = a.getBoolean(1, true);
        a.recycle();
    }

    /**
     * Slides to x = 0 over 500 ms with a bounce.
     */
    public void snapToLeft() {
        animate()
                .setInterpolator(new BounceInterpolator())
                .setDuration(500)
                .x(0)
                .start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returns true even when super does not claim the event, so this view keeps receiving the
        // rest of the gesture.
        super.dispatchTouchEvent(event);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A new message is built for each event, and each action branch below sets its tag.
        EvMovePlayVoiceMsg msg = new EvMovePlayVoiceMsg();
        if (touchEnabled) {
            float newX, newY, parentX, parentY, deltaX, deltaY,
                    curX = event.getRawX(), curY = event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    dragged = false;
                    lastX = curX;
                    lastY = curY;

                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        int[] pos = new int[2];
                        parent.getLocationInWindow(pos);
                        parentHeight = parent.getMeasuredHeight();
                        parentWidth = parent.getMeasuredWidth();
                        parentTop = pos[1];
                    }

                    msg.setTag(1);
                    EvBusUtils.postMsg(msg, 1);

                    break;
                case MotionEvent.ACTION_MOVE:
                    // Touches outside the parent's recorded area are ignored: the position and
                    // lastX/lastY stay as they were, but the tag-3 message is still posted with
                    // the old lastY.
                    if (curX >= 0 && curX <= parentWidth && curY >= parentTop &&
                            curY <= parentTop + parentHeight) {
                        deltaX = curX - lastX;
                        deltaY = curY - lastY;

                        // Once set, dragged stays true for the rest of the gesture. A change of
                        // (1, 1) is about 1.41 px, which is not a drag, while (3, 4) is 5 px,
                        // which is.
                        if (!dragged) {
                            double distance =
                                    Math.sqrt(deltaX * deltaX + deltaY * deltaY);

                            if (distance < 2) {
                                dragged = false;
                            } else {
                                dragged = true;
                            }
                        }

                        parentX = getX();
                        parentY = getY();

                        // The finger's change is added to the view's current position. For
                        // example, x 200 with deltaX 15 gives 215.
                        newX = parentX + deltaX;
                        newY = parentY + deltaY;

                        // The bounds keep the whole view inside the parent. With a parent 1080
                        // wide and a view 120 wide, maxX is 960, so 1000 is clamped to 960 and -5
                        // is clamped to 0.
                        float maxX = parentWidth - getWidth();
                        float maxY = parentHeight - getHeight();

                        if (newX < 0) {
                            newX = 0;
                        } else if (newX > maxX) {
                            newX = maxX;
                        }

                        if (newY < 0) {
                            newY = 0;
                        } else if (newY > maxY) {
                            newY = maxY;
                        }

                        setX(newX);
                        setY(newY);
                        lastX = curX;
                        lastY = curY;
                    }

                    msg.setTag(3);
                    msg.setyValue(lastY);
                    EvBusUtils.postMsg(msg, 1);

                    break;
                case MotionEvent.ACTION_UP:
                    if (attachToEdge && dragged) {
                        // With parentWidth 1080, middle is 540. A release at lastX 300 snaps left,
                        // and one at 700 snaps right, to x = 1080 minus the view width.
                        float middle = parentWidth/2;
                        if (lastX <= middle) {
                            snapToLeft();
                        } else {
                            animate()
                                    .setInterpolator(new BounceInterpolator())
                                    .setDuration(500)
                                    .x(parentWidth - getWidth())
                                    .start();
                        }
                    }

                    msg.setTag(2);
                    msg.setyValue(lastY);
                    EvBusUtils.postMsg(msg, 1);

                    break;
                default: break;
            }
        }
        // A drag consumes the event. Otherwise super handles it, so a plain tap still works as a
        // normal click.
        return dragged ? dragged : super.onTouchEvent(event);
    }
}
