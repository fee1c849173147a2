/*
 * View helpers for Android: tint-mode mapping, dp conversion, finding the content root, overlay
 * creation, summing ancestor elevation, RTL checks and showing the keyboard. The main path handles
 * window insets. applyInsetsFromAttributes reads three padding flags from XML and registers a
 * listener through setOnApplyWindowInsetsListener. That listener adds system-window insets to the
 * view's original padding and applies the result. Insets are requested right away if the view is
 * attached, or once it attaches.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

public class ViewUtils {
    /**
     * Mutable padding in start/end terms. The copy constructor lets each insets pass work on a
     * fresh copy of the original padding.
     */
    public static class WindowPadding {
        public int bottom;
        public int end;
        public int start;
        public int top;

        public WindowPadding(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        public WindowPadding(WindowPadding source) {
            this.start = source.start;
            this.top = source.top;
            this.end = source.end;
            this.bottom = source.bottom;
        }

        public void applyTo(View view) {
            ViewOffsetUtils.setPaddingRelative(view, this.start, this.top, this.end, this.bottom);
        }
    }

    public interface OnApplyInsetsListener {
        WindowInsets onApplyInsets(View view, WindowInsets insets, WindowPadding initialPadding);
    }

    // Maps a tint mode attribute value to a PorterDuff mode.
    public static PorterDuff.Mode toPorterDuffMode(int tintMode, PorterDuff.Mode defaultMode) {
        if (tintMode == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (tintMode == 5) {
            return PorterDuff.Mode.SRC_IN;
        }
        if (tintMode == 9) {
            return PorterDuff.Mode.SRC_ATOP;
        }
        // Codes outside the six mapped ones fall back to defaultMode.
        switch (tintMode) {
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }

    public static void applyInsetsFromAttributes(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes, OnApplyInsetsListener listener) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, Styleable.Insets, defStyleAttr, defStyleRes);
        boolean paddingBottomSystemWindowInsets = a.getBoolean(Styleable.Insets_paddingBottomSystemWindowInsets, false);
        boolean paddingLeftSystemWindowInsets = a.getBoolean(Styleable.Insets_paddingLeftSystemWindowInsets, false);
        boolean paddingRightSystemWindowInsets = a.getBoolean(Styleable.Insets_paddingRightSystemWindowInsets, false);
        // The three flags are copied into locals first, so the TypedArray can be recycled before
        // the listener captures them.
        a.recycle();
        setOnApplyWindowInsetsListener(view, new OnApplyInsetsListener() {
            @Override // unnamed.ViewUtils.OnApplyInsetsListener
            public WindowInsets onApplyInsets(View view, WindowInsets windowInsets, WindowPadding initialPadding) {
                if (paddingBottomSystemWindowInsets) {
                    initialPadding.bottom += windowInsets.getSystemWindowInsetBottom();
                }
                // In RTL layouts the left inset feeds end padding and the right inset feeds start
                // padding. For example, in LTR a start of 16 plus a left inset of 24 gives 40,
                // while in RTL that 24 goes to end.
                boolean isLayoutRtl = ViewUtils.isLayoutRtl(view);
                if (paddingLeftSystemWindowInsets) {
                    if (isLayoutRtl) {
                        initialPadding.end += windowInsets.getSystemWindowInsetLeft();
                    } else {
                        initialPadding.start += windowInsets.getSystemWindowInsetLeft();
                    }
                }
                if (paddingRightSystemWindowInsets) {
                    if (isLayoutRtl) {
                        initialPadding.start += windowInsets.getSystemWindowInsetRight();
                    } else {
                        initialPadding.end += windowInsets.getSystemWindowInsetRight();
                    }
                }
                initialPadding.applyTo(view);
                OnApplyInsetsListener onApplyInsetsListener = listener;
                // With no chained listener, the insets are returned unchanged after the padding is
                // applied.
                return onApplyInsetsListener == null ? windowInsets : onApplyInsetsListener.onApplyInsets(view, windowInsets, initialPadding);
            }
        });
    }

    public static void setOnApplyWindowInsetsListener(final View view, final OnApplyInsetsListener listener) {
        // Captured once, at registration. Every insets pass then adds to this original padding
        // rather than to the last result, so a bottom of 0 with a 48 px inset stays 48 on every
        // repeat, not 96.
        final WindowPadding windowPadding = new WindowPadding(ViewOffsetUtils.getPaddingStart(view), view.getPaddingTop(), ViewOffsetUtils.getPaddingEnd(view), view.getPaddingBottom());
        ViewOffsetUtils.setOnApplyWindowInsetsListener(view, new InsetsListener() {
            @Override // unnamed.InsetsListener
            public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
                WindowPadding windowPadding2 = windowPadding;
                return listener.onApplyInsets(view, windowInsets, new WindowPadding(windowPadding2));
            }
        });
        // Without this, the listener may not run until something else requests insets.
        requestApplyInsetsWhenAttached(view);
    }

    public static float dpToPx(Context context, int dp) {
        // For example, 8 dp at density 2.0 gives 16.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static ViewGroup findContentRoot(View view) {
        if (view == null) {
            return null;
        }
        View rootView = view.getRootView();
        // The activity's content frame is preferred when it exists in the view's hierarchy.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(android.R.id.content);
        if (viewGroup != null) {
            return viewGroup;
        }
        // Falls back to the root view itself only when it is a ViewGroup and differs from the view
        // passed in.
        if (rootView == view || !(rootView instanceof ViewGroup)) {
            return null;
        }
        return (ViewGroup) rootView;
    }

    public static CustomViewContract createViewHelper(View containingView) {
        if (containingView == null) {
            return null;
        }
        // DrawableOverlay on API 18 and later, otherwise CustomView.create.
        if (Build.VERSION.SDK_INT >= 18) {
            return new DrawableOverlay(containingView);
        }
        return CustomView.create(containingView);
    }

    public static CustomViewContract createViewHelperForRoot(View initiatingView) {
        return createViewHelper(findContentRoot(initiatingView));
    }

    public static float getAncestorElevationSum(View view) {
        ViewParent parent = view.getParent();
        float z = 0.0f;
        // Walks up while the parent is a View, so the loop ends at the non-View root parent. A
        // detached view returns 0.
        while (parent instanceof View) {
            z += ViewOffsetUtils.getElevation((View) parent);
            parent = parent.getParent();
        }
        return z;
    }

    public static boolean isLayoutRtl(View view) {
        return ViewOffsetUtils.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
    }

    public static void requestApplyInsetsWhenAttached(View view) {
        if (ViewOffsetUtils.isAttachedToWindow(view)) {
            ViewOffsetUtils.requestApplyInsets(view);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override // android.view.View.OnAttachStateChangeListener
                public void onViewAttachedToWindow(View v) {
                    // The listener removes itself so insets are requested only on the first
                    // attach.
                    view.removeOnAttachStateChangeListener(this);
                    ViewOffsetUtils.requestApplyInsets(view);
                }

                @Override // android.view.View.OnAttachStateChangeListener
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    /**
     * The focus request comes before showing the keyboard, which targets this view.
     */
    public static void showKeyboard(final View view) {
        view.requestFocus();
        // Posted so that showSoftInput runs after the focus request above has been handled.
        view.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
