// Stand-in for GlideImageView (com.sunfusheng.GlideImageView), not the vendor's code: written from the
// app's calls; it loads through the served Glide 4.12.0.
package com.sunfusheng;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/** An ImageView that loads pictures by URL, path or resource with Glide. */
public class GlideImageView extends ImageView {

    public GlideImageView(Context context) {
        super(context);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The picture at this URL or file path. */
    public void load(String url) {
        Glide.with(this).load(url).into(this);
    }

    /** The picture at this URL or path, showing the placeholder while it loads or if it fails. */
    public void load(String url, int placeholderResId) {
        Glide.with(this).load(url).placeholder(placeholderResId).error(placeholderResId).into(this);
    }

    /** A bundled drawable. */
    public void load(int resId) {
        Glide.with(this).load(resId).into(this);
    }

    /** The picture cropped to fill the view, with corners rounded by radiusDp, and a placeholder. */
    @SuppressWarnings("unchecked")
    public void loadRounded(String url, int placeholderResId, int radiusDp) {
        int radius = Math.max(1, Math.round(radiusDp * getResources().getDisplayMetrics().density));
        Glide.with(this).load(url).transform(new CenterCrop(), new RoundedCorners(radius))
                .placeholder(placeholderResId).error(placeholderResId).into(this);
    }

    /** The picture at this URL or path cut to a circle (a portrait). */
    public void loadCircle(String url) {
        Glide.with(this).load(url).circleCrop().into(this);
    }

    /** A bundled drawable cut to a circle. */
    public void loadCircle(int resId) {
        Glide.with(this).load(resId).circleCrop().into(this);
    }
}
