/*
 * Collects a complaint against another user, made of a reason, free text and up to three images,
 * and sends it through UserPresenter. start passes the target's id and name as extras, and
 * initView reads them together with the stored login and sets up the image grid.
 * ComplaitReasonActivity returns the chosen reason through onActivityResult. Submitting first
 * checks the reason and the text, then either uploads the selected images and submits from the
 * upload callback, or submits at once. submitComplaint builds a BaseModel from the login, the
 * target, the text, the reason and any uploaded image URLs, and the server's answer arrives in
 * onLoginResult.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import unnamed.UserPresenter;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

public class ComplaintActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_reason_type)
    public TextView tvReasonType;
    @BindView(R.id.ll_reason)
    public LinearLayout llReason;
    @BindView(R.id.gv_image)
    public GridView gvImage;
    /**
     * Images currently shown in the grid. The gallery result replaces this list as a whole, while
     * the delete listener edits it in place.
     */
    public List<LocalMedia> selectedMedia;
    public ImageAdapter imageAdapter;
    public String targetId;
    public String targetName;
    public LoginBean loginBean;
    @BindView(R.id.tv_content)
    public EditText tvContent;
    /**
     * Stays empty until a reason comes back from ComplaitReasonActivity, and an empty value blocks
     * submission.
     */
    public String reason = "";
    /**
     * URLs from the last successful upload, which submitComplaint reads. It stays null when no
     * images were uploaded.
     */
    public List<UploadFileInfo<String>> uploadedFiles;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint;
    }

    public static void start(Activity context, String targetId, String targetName) {
        Intent intent = new Intent();
        // The extra keys must match the "targeId"-style strings initView reads, "targeId" and
        // "targeName", exactly as written here.
        intent.putExtra("targeId", targetId);
        intent.putExtra("targeName", targetName);
        intent.setClass(context, ComplaintActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_top_back, R.id.ll_reason, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_reason:
                // Request code 10 is sent, but onActivityResult recognises the reply by its result
                // code 100, not by this request code.
                startActivityForResult(new Intent(this, ComplaitReasonActivity.class), 10);
                break;
            case R.id.tv_top_right:
                // The reason is checked before the text, so only the first missing field is
                // reported and nothing is sent.
                if (TextUtils.isEmpty(reason)) {
                    showToast("投诉原因不能为空哦！");
                    return;
                }
                if (TextUtils.isEmpty(tvContent.getText())) {
                    showToast("内容不能为空哦！");
                    return;
                }
                // When images are selected, submission waits for the upload callback; otherwise
                // the complaint goes out straight away.
                if (selectedMedia != null && selectedMedia.size() > 0) {//上传图片
                    uploadImages();
                } else {
                    submitComplaint();
                }
                break;
        }
    }

    /**
     * 上传投诉图片到七牛云
     */
    public final void uploadImages() {
        // Each image adds one path, the Android Q path when it is non-empty and the real path
        // otherwise, so the upload list keeps the grid order.
        List<String> images = new ArrayList<>();
        if (selectedMedia != null) {
            for (int i = 0; i < selectedMedia.size(); i++) {
                if (!TextUtils.isEmpty(selectedMedia.get(i).getAndroidQToPath())) {
                    images.add(selectedMedia.get(i).getAndroidQToPath());
                } else {
                    images.add(selectedMedia.get(i).getRealPath());
                }
            }
        }
        // If the uploader returns an empty list, the method stops here: no complaint is sent and
        // no message is shown. Otherwise the returned file infos are stored for submitComplaint.
        UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, images, uploadFileInfos -> {
            if (uploadFileInfos.size() == 0) return;
            uploadedFiles = uploadFileInfos;
            //说明图片上传成功了
            submitComplaint();
        });
    }

    /**
     * 提交投诉
     */
    public final void submitComplaint() {
        BaseModel baseModel = new BaseModel();
        baseModel.setComplainedId(targetId);//被投诉人ID
        baseModel.setComplainedName(targetName);//被投诉人名字
        baseModel.setContent(tvContent.getText().toString());//投诉内容
        baseModel.setDevice(0);//设备
        // Only list sizes 1, 2 and 3 set image fields, filled in list order; any other size leaves
        // all three image fields unset.
        if (uploadedFiles != null) {
            int size = uploadedFiles.size();
            switch (size) {
                case 1:
                    baseModel.setImage1(uploadedFiles.get(0).getUrl());//投诉截图
                    break;
                case 2:
                    baseModel.setImage1(uploadedFiles.get(0).getUrl());//投诉截图
                    baseModel.setImage2(uploadedFiles.get(1).getUrl());//投诉截图
                    break;
                case 3:
                    baseModel.setImage1(uploadedFiles.get(0).getUrl());//投诉截图
                    baseModel.setImage2(uploadedFiles.get(1).getUrl());//投诉截图
                    baseModel.setImage3(uploadedFiles.get(2).getUrl());//投诉截图
                    break;
            }
        }
        // The initiator's id, nick, phone and token all come from the login read in initView, so
        // loginBean must already be set when this runs.
        baseModel.setInitiatorId(loginBean.getAppUser().getId());//投诉人ID
        baseModel.setInitiatorName(loginBean.getAppUser().getNick());//投诉人名字
        baseModel.setPhone(loginBean.getAppUser().getPhoneNum());//投诉人联系方式
        baseModel.setReason(reason);//投诉原因

        // The signature input is the initiator id directly followed by the target id. For example,
        // id 12 and target "34" give "1234".
        String temp = loginBean.getAppUser().getId() + targetId;
        baseModel.setSign(SignUtils.sign(temp));//签名
        baseModel.setToken(loginBean.getAppUser().getToken());
        presenter.complain(baseModel);
    }

    @Override
    public void initView() {
        tvTopTitle.setText("举报");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopRight.setText("提交");
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);

        loginBean = PrefsStore.getLoginInfo();
        targetId = getIntent().getStringExtra("targeId");
        targetName = getIntent().getStringExtra("targeName");
        // The presenter is attached to this view here, so the response to complain comes back to
        // onLoginResult.
        presenter = new UserPresenter();
        presenter.attachView(this);

        selectedMedia = new ArrayList<>();
        imageAdapter = new ImageAdapter(this, selectedMedia, 0);
        // The limit of 3 matches maxSelectNum(3) in selectImages and the three image fields in
        // submitComplaint.
        imageAdapter.setMaxCount(3);
        imageAdapter.replaceMedias(selectedMedia);
        imageAdapter.setAddClickListener(new ImageAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                selectImages();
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
                // Removes the image at the tapped grid position, then hands the same list back so
                // the adapter redraws.
                selectedMedia.remove(position);
                imageAdapter.replaceMedias(selectedMedia);
            }
        });
        gvImage.setAdapter(imageAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind creates ComplaintActivity_ViewBinding, which fills the @BindView fields
        // and routes the three clickable views to onViewClicked.
        ButterKnife.bind(this);
    }

    public void selectImages() {
        // Passes the current list as selection data so the gallery opens with it preselected.
        // Results arrive with request code CHOOSE_REQUEST.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .maxSelectNum(3).selectionData(selectedMedia)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * Opens a full-screen preview of selectedMedia at the tapped position, with downloading turned
     * off.
     */
    public void previewImage(int position) {
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.getInstance())
                .openExternalPreview(position, selectedMedia);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 is the code ComplaitReasonActivity sets, carrying the reason under
        // "content". It is checked whatever the request code is.
        if (resultCode == 100) {
            reason = data.getStringExtra("content");
            tvReasonType.setText(reason);
        }
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (data == null) {
                return;
            }
            // The gallery result replaces the whole list. Earlier picks stay only because
            // selectImages passed them in as preselected.
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            imageAdapter.replaceMedias(selectedMedia);
        }
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestFinish() {
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> source) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> source) {
        // Only responses tagged 11 are handled here. Status 200 closes the screen with a success
        // toast, and any other status shows the server message.
        if (source.getTag() == 11) {
            if (source.getStatus() == 200) {
                finish();
                showToast("提交成功");
            } else {
                showToast(source.getMsg());
            }
        }
    }
}
