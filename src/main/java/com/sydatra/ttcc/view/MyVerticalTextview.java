/*
 * Cycles a list of strings through a TextSwitcher, showing each one as HTML for a fixed time with
 * a slide-up transition. A Handler drives the cycle: message 0 advances currentIndex, shows that
 * entry and reposts itself after the still time, and message 1 removes pending message 0s. The
 * calls must come in order: setTextStyle, then setAnimTime, which installs the factory that builds
 * the TextViews, then setTextStillTime, which creates the handler. startAutoScroll and cancelNext
 * do nothing until the handler exists.
 */
package com.sydatra.ttcc.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**自定义垂直滚动的textview
 */
public class MyVerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public ArrayList<String> texts;

    public float textSize = 16;
    public int textColor = 0xff000000;
    /**
     * -1 means nothing has been shown yet; the value only grows, and list positions come from it
     * modulo the list size.
     */
    public int currentIndex = -1;
    public Context context;
    public int padding = 5;


    /**
     * Delegates to the two-argument constructor, which already stores the context and creates the
     * list.
     */
    public MyVerticalTextview(Context context) {
        this(context, null);
        this.context = context;
    }

    public MyVerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        texts = new ArrayList<String>();
    }

    public static ArrayList<String> getTexts(MyVerticalTextview textview) {
        return textview.texts;
    }

    public static int getCurrentIndex(MyVerticalTextview textview) {
        return textview.currentIndex;
    }

    // 当前下标加一，返回加一前的值
    public static int nextIndex(MyVerticalTextview textview) {
        return textview.currentIndex++;
    }

    public static Handler getHandler(MyVerticalTextview textview) {
        return textview.handler;
    }

    public static OnItemClickListener getItemClickListener(MyVerticalTextview textview) {
        return textview.itemClickListener;
    }

    /**
     * Read only by makeView, so it affects only views created afterwards; it must therefore come
     * before setAnimTime.
     */
    public void setTextStyle(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
    }

    public Handler handler;

    public void startAutoScroll() {
        if (handler != null) {
            // Each call starts its own self-reposting chain of message 0, so calling it twice
            // without cancelNext in between makes the entries advance twice per period.
            handler.sendEmptyMessage(0);
        }
    }

    public void cancelNext() {
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public View makeView() {
        TextView t = new TextView(this.context);
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setMaxLines(2);
        t.setPadding(padding, padding, padding, padding);
        t.setTextColor(textColor);
        t.setTextSize(textSize);
        t.setClickable(true);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is reported before the first tick or while the list is empty. Example:
                // with 3 texts and currentIndex 4, position 1 is reported.
                if(getItemClickListener(MyVerticalTextview.this)!=null&&getTexts(MyVerticalTextview.this).size() > 0 && getCurrentIndex(MyVerticalTextview.this) != -1) {
                    getItemClickListener(MyVerticalTextview.this).onItemClick(getCurrentIndex(MyVerticalTextview.this)
                            % getTexts(MyVerticalTextview.this).size());
                }
            }
        });
        return t;
    }

    /**
     * @param ms 控制动画时间
     */
    public void setAnimTime(long ms) {
        //设置显示和隐藏的时间，设置View的进入和闲出动画效果
        this.setFactory(this);
        // ms is both the duration and the travel distance in pixels: with 300, new text rises from
        // 300 px below over 300 ms while the old text moves 300 px up.
        TranslateAnimation trInAnim = new TranslateAnimation(0, 0, ms, 0);
        trInAnim.setDuration(ms);
        trInAnim.setInterpolator(new AccelerateInterpolator());

        TranslateAnimation trOutAnim = new TranslateAnimation(0, 0, 0,
                -ms);
        trOutAnim.setDuration(ms);
        trOutAnim.setInterpolator(new AccelerateInterpolator());
        this.setInAnimation(trInAnim);
        this.setOutAnimation(trOutAnim);
    }

    public static interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setTextList(ArrayList<String> texts) {
        this.texts.clear();
        this.texts.addAll(texts);
        // Reset so the next tick shows the first entry; the list is copied, so later changes to
        // the caller's list are not seen.
        currentIndex = -1;
    }

    public void setTextStillTime(final long time) {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // With an empty list nothing is shown but the chain keeps reposting, so
                        // entries appear on the first tick after setTextList fills it.
                        if (getTexts(MyVerticalTextview.this).size() > 0) {
                            nextIndex(MyVerticalTextview.this);
                            setText(Html.fromHtml(getTexts(MyVerticalTextview.this).get(
                                    getCurrentIndex(MyVerticalTextview.this)
                                            % getTexts(MyVerticalTextview.this).size())));
                        }
                        // Reposting goes through the current handler field, so if setTextStillTime
                        // is called again, a running chain moves over to the new handler.
                        getHandler(MyVerticalTextview.this).sendEmptyMessageDelayed(0, time);
                        return;
                    case 1:
                        // Removes every pending message 0, stopping all running chains; the text
                        // currently shown stays.
                        getHandler(MyVerticalTextview.this).removeMessages(0);
                        return;
                    default:
                        return;
                }
            }
        };
    }

}
