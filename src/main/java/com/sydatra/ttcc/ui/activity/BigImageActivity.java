/*
 * Shows one image full screen, entered through a shared-element transition. startWithTransition
 * puts the URL in the "image_url" extra and animates sharedView under the name "bigImage".
 * initView loads that URL into the GlideImageView when it is not empty. Tapping the image or the
 * button, or pressing back, closes the screen with the reverse transition.
 */
package com.sydatra.ttcc.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.core.app.ActivityOptionsCompat;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sunfusheng.GlideImageView;

public class BigImageActivity extends BaseActivity {
    @BindView(R.id.iv_image)
    public GlideImageView ivImage;
    @BindView(R.id.tv_tvdesc)
    public TextView tvTvdesc;
    @BindView(R.id.tv_btn)
    public TextView tvBtn;

    public static void startWithTransition(Activity context, String imgUrl, View sharedView) {
        Intent intent = new Intent(context, BigImageActivity.class);
        ActivityOptionsCompat options;
        intent.putExtra("image_url", imgUrl);
        // The name "bigImage" must match the transition name of the receiving view in this
        // activity's layout, or the shared view is not animated.
        options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, sharedView, "bigImage");
        context.startActivity(intent, options.toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bigimage_layout;
    }

    @Override
    public void initView() {
        String imgpath = getIntent().getStringExtra("image_url");
        if (!TextUtils.isEmpty(imgpath)) {
            // Prefixing with "" leaves the URL unchanged.
            ivImage.load("" + imgpath);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_image, R.id.tv_btn})
    public void onViewClicked(View view) {
        // Both the image and the button close the screen, and the return transition plays.
        if (view.getId() == R.id.iv_image || view.getId() == R.id.tv_btn) {
            finishAfterTransition();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAfterTransition();
    }
}
