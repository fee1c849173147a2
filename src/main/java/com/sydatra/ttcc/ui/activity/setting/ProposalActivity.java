/*
 * Collects feedback text and up to three screenshots, uploads the images and submits both as one
 * feedback request. Images are picked with PictureSelector into selectedMedia, which ImageAdapter
 * shows in the grid with add, preview and delete actions. Submitting checks for text and at least
 * one image, then uploads the image paths via UpLoadUtils and stores the returned files in
 * uploadedFiles. It then passes the model from buildSubmitModel to the presenter, and the result
 * arrives in onLoginResult. Unsent text is kept as a draft under the FEEDCONTENTKEY preference: it
 * is restored in initView, offered for saving on exit and cleared after a successful submit.
 */
package com.sydatra.ttcc.ui.activity.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.adapter.ImageAdapter;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import unnamed.GlideEngine;
import unnamed.LoginResultView;
import unnamed.PrefsStore;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserPresenter;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

public class ProposalActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_content)
    public EditText tvContent;
    @BindView(R.id.gv_image)
    public GridView gvImage;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;

    public LoginBean loginBean;
    public ImageAdapter imageAdapter;
    /**
     * Current picks; onActivityResult replaces the whole list with the picker's result, so
     * listeners read this field at call time instead of holding the first list.
     */
    public List<LocalMedia> selectedMedia;
    /**
     * Set only in the upload callback, just before buildSubmitModel reads it.
     */
    public List<UploadFileInfo<String>> uploadedFiles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @Override
    public void onRequestStart() {
        // Any progress dialog still open is closed once the request begins.
        UiDialogUtils.dismissProgressDialog();
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> result) {
        // tvTopRight is nulled by unbind, so a result arriving after the views are cleared is
        // dropped.
        if (tvTopRight == null) return;
        if (result != null && result.getStatus() == 200) {
            showToast("提交成功，我们将尽快处理！");
            // A successful submit clears the saved draft so the next visit starts empty.
            PrefsStore.putValue("FEEDCONTENTKEY", "");
            finish();
        } else {
            UiDialogUtils.logWarning("msg===>" + result.getMsg() + "code==>" + result.getStatus());
            // Concatenating with an empty string turns a null message into text instead of passing
            // null to showToast.
            showToast(result.getMsg()+"");

        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> result) {

    }

    @Override
    public void onError(String error) {

    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                // Back leaves at once when nothing is typed; otherwise confirmExit asks whether to
                // keep the text.
                if (TextUtils.isEmpty(tvContent.getText())) {
                    finish();
                    return;
                }
                confirmExit();
                break;
            case R.id.tv_top_right:
                startActivity(new Intent(this, ReFunActivity.class));
                break;
            case R.id.btn_submit:
                if (TextUtils.isEmpty(tvContent.getText())) {
                    showToast("内容不能为空哦！");
                    return;
                }
                // At least one screenshot is required; the picker allows at most three.
                if (selectedMedia == null || selectedMedia.size() < 1) {
                    showToast("至少上传1张截图哦！");
                    return;
                }
                //先上传图片
                uploadImages();
                break;
        }
    }

    public final void confirmExit() {
        // The empty-text guard is repeated here, so confirmExit does nothing on empty text
        // whichever caller reaches it.
        if (TextUtils.isEmpty(tvContent.getText())) return;
        // The first listener discards the draft and the second stores the current text under
        // FEEDCONTENTKEY; both then finish.
        UiDialogUtils.showTwoButtonDialog(this, "温馨提示", "是否保存编辑内容", "不保存", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefsStore.putValue("FEEDCONTENTKEY", "");
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefsStore.putValue("FEEDCONTENTKEY", tvContent.getText().toString());
                finish();
            }
        });
    }

    public final BaseModel buildSubmitModel() {
        BaseModel model = new BaseModel();
        // The sign is computed by SignUtils from the user id alone.
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        model.setToken(loginBean.getAppUser().getToken());
        model.setContent(tvContent.getText().toString());
        model.setInitiatorId(loginBean.getAppUser().getId());
        model.setInitiatorName(loginBean.getAppUser().getNick());
        model.setPhone(loginBean.getAppUser().getPhoneNum());
        // Uploaded URLs fill image1 to image3 in order. For example, two uploads set image1 and
        // image2 and leave image3 unset, while a size of 0 or above 3 matches no case and sends no
        // images.
        switch (uploadedFiles.size()) {
            case 1:
                model.setImage1(uploadedFiles.get(0).getUrl());
                break;
            case 2:
                model.setImage1(uploadedFiles.get(0).getUrl());
                model.setImage2(uploadedFiles.get(1).getUrl());
                break;
            case 3:
                model.setImage1(uploadedFiles.get(0).getUrl());
                model.setImage2(uploadedFiles.get(1).getUrl());
                model.setImage3(uploadedFiles.get(2).getUrl());
                break;
        }
        return model;
    }

    public void openGallery3() {
        // CHOOSE_REQUEST is the request code checked in onActivityResult
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .maxSelectNum(3)
                .selectionData(selectedMedia)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void previewImage(int position) {

        // Opens a preview of selectedMedia at the tapped position, with downloading from the
        // preview turned off.
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.getInstance())
                .openExternalPreview(position, selectedMedia);

    }

    public final void uploadImages() {
        ArrayList<String> covers = new ArrayList<>();
        if (selectedMedia != null) {
            for (int i = 0; i < selectedMedia.size(); i++) {
                // The Android Q copy path is preferred when the picker filled one in; otherwise
                // the real path is used, so each pick adds exactly one entry, in order.
                if (!TextUtils.isEmpty(selectedMedia.get(i).getAndroidQToPath()))
                    covers.add(selectedMedia.get(i).getAndroidQToPath());
                else covers.add(selectedMedia.get(i).getRealPath());
            }
        }
        UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, covers, uploadFileInfos -> {
            // An empty upload result ends here, so no feedback request is sent.
            if (uploadFileInfos.size() == 0) {
                return;
            }
            uploadedFiles = uploadFileInfos;
            presenter.submitFeedback(buildSubmitModel());
        });
    }

    @Override
    public void initView() {

        tvTopTitle.setText("意见反馈");
        tvTopRight.setText("退款申请");
        // Restores the draft; getValue is given an empty default, and the value is turned into
        // text with toString.
        if (PrefsStore.getValue("FEEDCONTENTKEY", "") != null)
            tvContent.setText(PrefsStore.getValue("FEEDCONTENTKEY", "").toString());
        tvTopRight.setTextColor(Color.parseColor("#333333"));
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        // The login info comes from PrefsStore and supplies the id, token, nick and phone that
        // buildSubmitModel uses.
        loginBean = PrefsStore.getLoginInfo();
        presenter = new UserPresenter();
        presenter.attachView(this);
        selectedMedia = new ArrayList<>();
        // The adapter starts on the same empty list and is limited to three items by setMaxCount.
        imageAdapter = new ImageAdapter(this, selectedMedia, 0);
        imageAdapter.setMaxCount(3);
        imageAdapter.replaceMedias(selectedMedia);
        imageAdapter.setAddClickListener(new ImageAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                openGallery3();
            }
        });
        imageAdapter.setItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImage(position);
            }
        });
        imageAdapter.setDeleteListener(new ImageAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Deleting removes by position from the current list and hands that list back to
                // the adapter so the grid redraws.
                selectedMedia.remove(position);
                imageAdapter.replaceMedias(selectedMedia);
            }
        });
        gvImage.setAdapter(imageAdapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the gallery request is handled; a null intent is ignored
        // and the old picks are kept.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (data == null) return;
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            imageAdapter.replaceMedias(selectedMedia);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_proposal_layout;
    }

    @Override
    public void onBackPressed() {
        // System back follows the same rule as the top back button.
        if (TextUtils.isEmpty(tvContent.getText())) {
            super.onBackPressed();
            return;
        }
        confirmExit();

    }
}
