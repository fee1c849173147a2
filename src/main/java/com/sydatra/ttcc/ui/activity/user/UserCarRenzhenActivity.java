/*
 * Collects two photos for an owner verification request, uploads each after picking, and submits
 * their uploaded URLs with the logged-in user's id, token and a signature. Tapping a picture slot
 * opens a single-image gallery picker with a request code per slot, and onActivityResult routes
 * the pick to the matching upload method. Each upload callback shows the image and stores its URL,
 * plus the bucket for the first slot, in fields. Submit requires both stored values and sends them
 * through UserPresenter; a tag 62 reply with status 200 resets
 * AuthenticationActivity.idCardAuthState and closes the screen.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.flyco.roundview.RoundTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.Consumer;
import unnamed.GlideEngine;
import unnamed.LoginResultView;
import unnamed.PrefsStore;
import unnamed.SignUtils;
import unnamed.UserPresenter;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

public class UserCarRenzhenActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {


    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_top_right_icon)
    public ImageView ivTopRightIcon;
    @BindView(R.id.giv_user_card_pic1)
    public GlideImageView givUserCardPic1;
    @BindView(R.id.giv_user_card_pic2)
    public GlideImageView givUserCardPic2;
    @BindView(R.id.btn_submit)
    public RoundTextView btnSubmit;
    /**
     * Holds the launching intent, stored in initView.
     */
    public Intent intent;

    /**
     * URL of the first slot's upload; submit refuses to send while it is empty.
     */
    public String cardImg;
    /**
     * Bucket returned with the first slot's upload and sent alongside cardImg.
     */
    public String cardImgBucket;
    /**
     * Holds the second slot's uploaded URL; submit also requires it.
     */
    public String cardImgKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_usercarrenzhen;
    }


    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        String title = "车主认证";
        tvTopTitle.setText(title);
        // The stored login info supplies the user id and token at submit, so initView must have
        // run before a submit click.
        loginBean = PrefsStore.getLoginInfo();
        presenter = new UserPresenter();
        presenter.attachView(this);
        int pagetag = getIntent().getIntExtra("pagetag", 1);
        this.intent = getIntent();
    }

    @OnClick({R.id.iv_top_back, R.id.giv_user_card_pic1, R.id.giv_user_card_pic2, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.giv_user_card_pic1:
                // Request codes CHOOSE_REQUEST and 121 tell onActivityResult which picture slot the chosen
                // image belongs to.
                openPicker(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.giv_user_card_pic2:
                openPicker(121);
                break;
            case R.id.btn_submit:
                // The first slot is checked before the second, so with both empty only the first
                // message is shown.
                if (TextUtils.isEmpty(cardImg)) {
                    showToast("请上传行驶证照片");
                    return;
                }
                if (TextUtils.isEmpty(cardImgKey)) {
                    showToast("请上传车辆照片");
                    return;
                }
                BaseModel baseModel = new BaseModel();
                baseModel.setCardImg(cardImg);
                baseModel.setCardImgBucket(cardImgBucket);
                baseModel.setCardImgKey(cardImgKey);
                // Card number and name are sent empty and the type is fixed to "2".
                baseModel.setCardNum("");

                baseModel.setName("");//名字
                baseModel.setType("2");//2车主认证
                // The signature covers only the user id as a decimal string, so id 15 signs "15".
                baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + ""));
                baseModel.setToken(loginBean.getAppUser().getToken());
                baseModel.setUserId(loginBean.getAppUser().getId());
                presenter.submitCardRenzhen(baseModel);
                break;
        }
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
        // tvTopTitle is nulled when the bindings are cleared, so a late reply is ignored.
        if (tvTopTitle == null) {

            return;
        }
        if (bean != null) {
            if (bean.getTag() == 62) {
                // Only tag 62 replies are handled; status 200 closes the screen, any other status
                // shows the server message.
                if (bean.getStatus() == 200) {
                    AuthenticationActivity.idCardAuthState = 0;
                    showToast("提交成功");
                    finish();
                } else {
                    showToast(bean.getMsg());
                }
            }
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {

    }

    /**
     * Opens a gallery limited to one compressed image; the request code comes back in
     * onActivityResult and chooses the slot.
     */
    public void openPicker(int requestCode) {
        //跳转选择照片页面
        PictureSelector.create(UserCarRenzhenActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .maxSelectNum(1)
                .isCompress(true)
                .forResult(requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (data == null) {
                    return;
                }
                // The picked media list is handed to the first slot's upload.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                uploadCardPic1(selectList);
                break;
            case 121:
                List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                uploadCardPic2(selectList1);
                break;
        }
    }

    /**
     * Read in initView and used when submitting.
     */
    public LoginBean loginBean;

    /**
     * Same path selection as uploadCardPic1, but the result only fills the second slot and
     * cardImgKey.
     */
    public final void uploadCardPic2(List<LocalMedia> list) {
        ArrayList<String> paths = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getCompressPath())) {
                    paths.add(list.get(i).getCompressPath());
                } else if (!TextUtils.isEmpty(list.get(i).getAndroidQToPath())) {
                    paths.add(list.get(i).getAndroidQToPath());
                } else {
                    paths.add(list.get(i).getRealPath());
                }

            }
        }
        UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, paths, new Consumer<List<UploadFileInfo<String>>>() {
            @Override
            public void accept(List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                // An empty result list leaves the slot and field unchanged; otherwise only the
                // first uploaded file is used.
                if (uploadFileInfos.size() == 0) return;
                UploadFileInfo<String> uploadFileInfo = uploadFileInfos.get(0);
                givUserCardPic2.load(uploadFileInfo.getUrl());
                cardImgKey = uploadFileInfo.getUrl();
            }
        });
    }

    /**
     * Turns each picked item into one local path, uploads the paths under QinNiusYunUtils.ICON,
     * and on completion shows the first result in the first slot and stores its URL and bucket.
     */
    public final void uploadCardPic1(List<LocalMedia> list) {
        ArrayList<String> paths = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Prefers the compressed file, then the Android Q copy path, then the real path,
                // so each item adds exactly one path; a null list uploads an empty path list.
                if (!TextUtils.isEmpty(list.get(i).getCompressPath())) {
                    paths.add(list.get(i).getCompressPath());
                } else if (!TextUtils.isEmpty(list.get(i).getAndroidQToPath())) {
                    paths.add(list.get(i).getAndroidQToPath());
                } else {
                    paths.add(list.get(i).getRealPath());
                }

            }
        }
        UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, paths, new Consumer<List<UploadFileInfo<String>>>() {
            @Override
            public void accept(List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                if (uploadFileInfos.size() == 0) return;
                UploadFileInfo<String> uploadFileInfo = uploadFileInfos.get(0);
                givUserCardPic1.load(uploadFileInfo.getUrl());
                cardImg = uploadFileInfo.getUrl();
                cardImgBucket = uploadFileInfo.getBucket();
            }
        });
    }
}
