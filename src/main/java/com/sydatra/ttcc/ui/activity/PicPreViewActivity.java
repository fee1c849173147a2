/*
 * Screen with six annotated Button fields whose clicks all go to onViewClicked. Only the image
 * button does anything: it opens an image-only gallery through PictureSelector, with Glide loading
 * the thumbnails. The class is registered with ARouter under the path /ui/PicPreViewActivity so it
 * can be opened by that path.
 */
package com.sydatra.ttcc.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import unnamed.GlideEngine;

@Route(path = "/ui/PicPreViewActivity")
public class PicPreViewActivity extends BaseActivity {

    @BindView(R.id.image)
    public Button image;
    @BindView(R.id.voice)
    public Button voice;
    @BindView(R.id.video)
    public Button video;
    @BindView(R.id.take)
    public Button take;
    @BindView(R.id.preview_pic)
    public Button previewPic;
    @BindView(R.id.preview_video)
    public Button previewVideo;


    @Override
    public int getLayoutId() {
        // This layout must contain every id bound above, plus preview_premiss, which is handled on
        // click but has no field.
        return R.layout.activity_piv_preview;
    }

    @Override
    public void initView() {

    }


    /**
     * Opens an image-only gallery. The result comes back under request code CHOOSE_REQUEST.
     */
    public void openImagePicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.getInstance())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult (requestCode, resultCode, data);
    }


    /**
     * preview_premiss is listed for clicks without a matching field; its clicks reach the switch
     * but match no case.
     */
    @OnClick({R.id.image, R.id.voice, R.id.video, R.id.take, R.id.preview_pic, R.id.preview_video, R.id.preview_premiss})
    public void onViewClicked(View view) {
        // only the image button has an action; the other bound buttons do nothing
        switch (view.getId ()) {
            case R.id.image:

                openImagePicker();
                break;
        }
    }
}
