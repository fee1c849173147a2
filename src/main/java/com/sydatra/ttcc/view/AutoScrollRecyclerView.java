/*
 * Turns a RecyclerView into a continuously self-scrolling list with optional endless looping.
 * Auto-scroll is a chain of smooth scrolls: scrollStep moves by scrollSpeed pixels, and onScrolled
 * adds up the reported deltas and starts the next step once a full step has passed. Touch handling
 * pauses the chain while a finger is down and restarts it on release. tryAutoScroll is the guarded
 * entry used by startAutoScroll, setReverse, setLoopEnabled and onSizeChanged, and it needs
 * autoScrolling, inflated and adapterSet all true. Every non-null adapter given to the view is
 * wrapped in LoopAdapter, which reads loopEnabled from its owner to decide whether to report an
 * unbounded item count.
 */
package com.sydatra.ttcc.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class AutoScrollRecyclerView extends RecyclerView {
    //控制方向
    public boolean reverse;
    //滚动速度
    public int scrollSpeed = 80;
    //是否自动滚动
    public boolean autoScrolling;
    public boolean canTouch = true;
    /**
     * Set only in onFinishInflate, so a view built in code rather than from XML never passes the
     * tryAutoScroll check.
     */
    public boolean inflated;
    /**
     * Set by setAdapter and swapAdapter, even when they are given null.
     */
    public boolean adapterSet = false;
    public boolean loopEnabled;
    /**
     * Pixels scrolled on each axis since the last step began; onScrolled compares them against
     * scrollSpeed, and they are cleared whenever a step starts there or in tryAutoScroll, and on
     * every scroll while touching.
     */
    public int accumulatedDx;
    public int accumulatedDy;
    /**
     * True from ACTION_DOWN until ACTION_UP/CANCEL is handled; while set,
     * onScrolled never chains a step.
     */
    public boolean touching;
    /**
     * Linear interpolation keeps each step at constant speed, so consecutive steps join without
     * slowing down at their ends.
     */
    public IdentityInterpolator scrollInterpolator = new IdentityInterpolator();

    public AutoScrollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static boolean isLoopEnabled(AutoScrollRecyclerView view) {
        return view.loopEnabled;
    }

    public final LoopAdapter wrapAdapter(@Nullable Adapter adapter) {
        return new LoopAdapter(this, adapter);
    }


    /**
     * Requires a LinearLayoutManager (GridLayoutManager included, as a subclass) or a
     * StaggeredGridLayoutManager; any other layout manager fails the cast, and with none set the
     * call on null throws.
     */
    public final void applyReverseLayout() {
        LayoutManager layoutManager = getLayoutManager();//决定item的布局
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            llm.setReverseLayout(reverse);
        } else {
            StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) layoutManager;
            sglm.setReverseLayout(reverse);
        }

    }

    /**
     * Sets the direction and step size, applies the reversed layout, then tries to start; if the
     * view is not inflated yet or has no adapter, nothing moves until a later tryAutoScroll, such
     * as the one in onSizeChanged.
     */
    public void startAutoScroll(int speedDpPerSecond, boolean reverse) {
        this.reverse = reverse;
        this.scrollSpeed = speedDpPerSecond;

        this.autoScrolling = true;
        this.applyReverseLayout();
        this.tryAutoScroll();
    }

    public void resumeAutoScroll() {
        // Always passes reverse as false, so resuming restores the forward direction even after a
        // reversed start.
        this.startAutoScroll(this.scrollSpeed, false);
    }

    public final void scrollStep() {
        // Both axes get the same offset, and RecyclerView.smoothScrollBy zeroes the axis the
        // layout manager cannot scroll, so only the list's own orientation moves. Example:
        // scrollSpeed -80 with reverse false still scrolls by +80.
        int s = Math.abs(this.scrollSpeed);
        if (this.reverse) {
            s = -s;
        }

        this.smoothScrollBy(s, s, this.scrollInterpolator);
    }

    public final void tryAutoScroll() {
        if (this.autoScrolling) {
            // A settling list is already in a smooth scroll whose onScrolled callbacks chain the
            // next step, so no extra step is started here.
            if (getScrollState() != RecyclerView.SCROLL_STATE_SETTLING) {
                if (this.inflated && this.adapterSet) {
                    // Cleared so that the onScrolled threshold counts from the start of this step.
                    this.accumulatedDy = 0;
                    this.accumulatedDx = 0;
                    this.scrollStep();
                }
            }
        }
    }

    public boolean getReverse() {
        return this.reverse;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.inflated = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // With touch disabled, returning true intercepts every event and onTouchEvent then
        // consumes it, so neither the children nor the list react to the gesture.
        if (!this.canTouch) {
            return true;
        } else {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // touching is set only here; onTouchEvent has no ACTION_DOWN case.
                    this.touching = true;
                    return super.onInterceptTouchEvent(e);
                // While auto-scrolling, ACTION_UP and ACTION_CANCEL are intercepted and the
                // scroll is restarted here. Otherwise they fall through to the default.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    this.touching = false;
                    if (this.autoScrolling) {
                        this.scrollStep();
                        return true;
                    }
                default:
                    return super.onInterceptTouchEvent(e);
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // While a finger is down the chain is broken: drag deltas are discarded, and the restart
        // comes from the ACTION_UP/ACTION_CANCEL handling instead.
        if (!this.touching) {
            int tmpDy;
            // A callback with dx 0 counts as vertical and any other as horizontal. Example: with
            // scrollSpeed 80, dy values 30, 30 and 25 bring accumulatedDy to 85, which reaches 80,
            // so it resets to 0 and the next step starts.
            if (dx == 0) {
                tmpDy = 1;
                this.accumulatedDy += dy;
            } else {
                tmpDy = 0;
                this.accumulatedDx += dx;
            }

            if (tmpDy != 0) {
                if (Math.abs(this.accumulatedDy) >= Math.abs(this.scrollSpeed)) {
                    this.accumulatedDy = 0;
                    this.scrollStep();
                }
            } else {
                if (Math.abs(this.accumulatedDx) >= Math.abs(this.scrollSpeed)) {
                    this.accumulatedDx = 0;
                    this.scrollStep();
                }
            }
        } else {
            this.accumulatedDy = this.accumulatedDx = 0;
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Retries the start once layout gives the view a size, which covers a startAutoScroll made
        // before the view was ready.
        this.tryAutoScroll();
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent e) {
        if (!this.canTouch) {
            return true;
        } else {
            switch (e.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    this.touching = false;
                    if (this.autoScrolling) {
                        this.scrollStep();
                        return true;
                    }
                // Without auto-scroll the release falls through to the default RecyclerView
                // handling.
                default:
                    return super.onTouchEvent(e);
            }
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Every non-null adapter is wrapped, so getAdapter() returns the LoopAdapter and not the
        // one passed in.
        super.setAdapter(adapter == null ? null : this.wrapAdapter(adapter));
        this.adapterSet = true;
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public void setLoopEnabled(boolean loop) {
        this.loopEnabled = loop;
        // Needs an adapter to be set, because getAdapter() is dereferenced. The notification makes
        // RecyclerView re-read getItemCount, which switches between the real count and
        // Integer.MAX_VALUE.
        this.getAdapter().notifyDataSetChanged();
        this.tryAutoScroll();
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
        // Flips both the layout order and the sign of each step, then retries starting.
        this.applyReverseLayout();
        this.tryAutoScroll();
    }

    @Override
    public void swapAdapter(@Nullable Adapter adapter, boolean removeAndRecycleExistingViews) {
        // Wraps the adapter the same way setAdapter does, so getAdapter() again returns a
        // LoopAdapter.
        super.swapAdapter(adapter == null ? null : this.wrapAdapter(adapter), removeAndRecycleExistingViews);
        this.adapterSet = true;
    }

    public static class IdentityInterpolator implements Interpolator {
        public IdentityInterpolator() {
        }

        @Override
        public float getInterpolation(float input) {
            return input;
        }
    }

    // 包装原 adapter：循环模式下条目数为 Integer.MAX_VALUE，位置按真实条目数取模
    public static class LoopAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public RecyclerView.Adapter<VH> wrappedAdapter;
        public AutoScrollRecyclerView owner;

        public LoopAdapter(AutoScrollRecyclerView owner, RecyclerView.Adapter<VH> adapter) {
            this.wrappedAdapter = adapter;
            this.owner = owner;
        }

        /**
         * Positions map into the wrapped adapter only while looping; otherwise they pass through
         * unchanged.
         */
        public final int toRealPosition(int pos) {
            return this.isLooping() ? this.wrapPosition(pos) : pos;
        }

        /**
         * Example: with 3 items, position 7 maps to 7 % 3 = 1; with no items, every position maps
         * to 0.
         */
        public final int wrapPosition(int position) {
            int dataCount = this.wrappedAdapter.getItemCount();
            if (dataCount < 1) {
                return 0;
            } else {
                return position >= dataCount ? position % dataCount : position;
            }
        }

        public final boolean isLooping() {
            return isLoopEnabled(this.owner);
        }

        @Override
        public int getItemCount() {
            // An empty wrapped adapter reports 0 even when looping, so an empty list does not
            // become endless.
            return this.isLooping() && this.wrappedAdapter.getItemCount() > 0 ? Integer.MAX_VALUE : this.wrappedAdapter.getItemCount();
        }

        @Override
        public long getItemId(int pos) {
            return this.wrappedAdapter.getItemId(this.toRealPosition(pos));
        }

        @Override
        public int getItemViewType(int pos) {
            return this.wrappedAdapter.getItemViewType(this.toRealPosition(pos));
        }

        @Override
        public void onBindViewHolder(VH holder, int pos) {
            this.wrappedAdapter.onBindViewHolder(holder, this.toRealPosition(pos));
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View types are already mapped through toRealPosition in getItemViewType, so creation
            // passes straight through.
            return this.wrappedAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
            super.registerAdapterDataObserver(observer);
            // The list's observer is also registered on the wrapped adapter, so notifications made
            // directly on the original adapter reach the RecyclerView.
            this.wrappedAdapter.registerAdapterDataObserver(observer);
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            super.setHasStableIds(hasStableIds);
            this.wrappedAdapter.setHasStableIds(hasStableIds);
        }

        @Override
        public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
            super.unregisterAdapterDataObserver(observer);
            this.wrappedAdapter.unregisterAdapterDataObserver(observer);
        }
    }
}
