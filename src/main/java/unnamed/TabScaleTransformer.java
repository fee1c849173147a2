/*
 * Page transformer for a ViewPager that resizes the tab matching each page as it scrolls,
 * interpolating between startScale and endScale by the page's position offset. transformPage maps
 * the page to its adapter position and finds that tab in the SlidingScaleTabLayout. It then either
 * sets the title's pixel text size or scales an icon's layout width relative to its maximum width,
 * with the change posted to the view's message queue. Registered PageListeners then receive the
 * same page and offset.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingScaleTabLayout;

import java.util.List;

public class TabScaleTransformer implements ViewPager.PageTransformer {
    public float endScale;
    public float scaleRatio;
    public float startScale;
    public boolean isImages;
    public SlidingScaleTabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    public List<PageListener> pageListeners = null;

    public TabScaleTransformer(SlidingScaleTabLayout tabLayout, TabPagerAdapter pagerAdapter, float startScale, float endScale, boolean isImages) {
        this.tabLayout = tabLayout;
        this.pagerAdapter = pagerAdapter;
        this.startScale = startScale;
        this.endScale = endScale;
        // Smaller scale over larger, so never above 1; for example, start 16 and end 12 give 0.75,
        // which is used to scale icon widths.
        this.scaleRatio = Math.min(endScale, startScale) / Math.max(startScale, endScale);
        this.isImages = isImages;
    }

    public final void scaleText(final TextView titleTextView, final float positionOffset) {
        // Equal scales leave nothing to animate, so the view is left untouched.
        if (this.startScale == this.endScale) {
            return;
        }
        titleTextView.post(new Runnable() {
            @Override
            public void run() {
                float f;
                // Offsets from -1 to 1 interpolate. For example, start 16, end 12 and offset 0.5
                // give 16 - 2 = 14, while offset 0 keeps 16.
                if (positionOffset >= -1.0f && positionOffset <= 1.0f) {
                    if (TabScaleTransformer.this.startScale > TabScaleTransformer.this.endScale) {
                        TextView textView2 = titleTextView;
                        float f2 = TabScaleTransformer.this.startScale;
                        float f3 = positionOffset;
                        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scales are raw pixel sizes.
                        textView2.setTextSize(0, f2 - Math.abs((TabScaleTransformer.this.startScale - TabScaleTransformer.this.endScale) * f3));
                        return;
                    }
                    f = TabScaleTransformer.this.startScale + Math.abs((TabScaleTransformer.this.endScale - TabScaleTransformer.this.startScale) * positionOffset);
                    TextView textView = titleTextView;
                    textView.setTextSize(0, f);
                    return;
                }
                TextView textView3 = titleTextView;
                // Pages more than one position away get endScale.
                f = TabScaleTransformer.this.endScale;
                textView3.setTextSize(0, f);
            }
        });
    }

    public final void scaleImage(ImageView iconImageView, float positionOffset) {
        if (this.startScale == this.endScale) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = iconImageView.getLayoutParams();
        if (positionOffset >= -1.0f && positionOffset <= 1.0f) {
            float f = 1.0f;
            if (this.startScale > this.endScale) {
                // The width factor shrinks from 1 toward scaleRatio. For example, ratio 0.75 and
                // offset 0.5 give 0.875, so a 100-pixel maximum width becomes 87.
                float abs = f - Math.abs((1.0f - this.scaleRatio) * positionOffset);
                layoutParams.width = (int) (((float) iconImageView.getMaxWidth()) * abs);
            } else {
                float f2 = this.scaleRatio;
                // When growing, the factor rises from scaleRatio toward 1 as the offset moves away
                // from 0.
                f = f2 + Math.abs((1.0f - f2) * positionOffset);
                String str = "" + f;
                layoutParams.width = (int) (((float) iconImageView.getMaxWidth()) * f);
            }
            iconImageView.setLayoutParams(layoutParams);
        } else {
            int maxWidth;
            // Distant pages take the end size: the maximum width times the ratio when shrinking,
            // the full maximum width when growing.
            if (this.startScale > this.endScale) {
                maxWidth = (int) (((float) iconImageView.getMaxWidth()) * this.scaleRatio);
            } else {
                maxWidth = iconImageView.getMaxWidth();
            }
            // Layout params are reapplied only when the width changes, which avoids requesting a
            // layout on every scroll frame for distant pages.
            if (maxWidth != layoutParams.width) {
                layoutParams.width = maxWidth;
                iconImageView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void transformPage(final View page, final float positionOffset) {
        // The adapter's position for this page view is used as the tab index; without a title
        // view, both scaling and the listeners are skipped.
        int itemPosition = this.pagerAdapter.getItemPosition(page);
        TextView tvTavTitle = this.tabLayout.getTitleView(itemPosition);
        if (tvTavTitle == null) {
            return;
        }
        if (this.isImages) {
            // The icon is looked up as a child of the title view by id; if it is absent, scaling
            // and the listener calls are skipped.
            final ImageView imageView = (ImageView) ViewUtils.findChildView(tvTavTitle, ViewIds.tv_tav_title_dmg, 3);
            if (imageView == null) {
                return;
            }
            // Posting defers the resize until the view's message queue runs it, outside this
            // transform callback.
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    TabScaleTransformer.this.scaleImage(imageView, positionOffset);
                }
            });
        } else {
            scaleText(tvTavTitle, positionOffset);
        }
        // Listeners run after the scaling is scheduled and get the same arguments; a null or empty
        // list means none are called.
        if (this.pageListeners != null && this.pageListeners.size() > 0) {
            for (PageListener pageListener : this.pageListeners) {
                pageListener.transformPage(page, positionOffset);
            }
        }
    }

    public List<PageListener> getPageListeners() {
        return this.pageListeners;
    }

    public void setPageListeners(List<PageListener> pageListeners) {
        this.pageListeners = pageListeners;
    }
}
