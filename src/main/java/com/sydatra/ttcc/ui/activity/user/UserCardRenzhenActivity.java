/*
 * Runs the real-name identity form. The user types a name and an ID number, then picks one photo;
 * uploadSelectedImages sends it through UpLoadUtils and keeps the returned URL, bucket and key.
 * Submit checks the name, the number and the uploaded URL in that order. When pageTag is 1 it
 * sends a BaseModel through UserPresenter.submitCardRenzhen; otherwise it puts the values on the
 * launching intent and returns them with RESULT_OK. The photo needs openImagePicker, then
 * onActivityResult, then the upload callback before submit can pass, and the presenter's reply is
 * handled in onLoginResult only when tagged 62.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import unnamed.UserActions;
import unnamed.UserPresenter;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

public class UserCardRenzhenActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_top_right_icon)
    public ImageView ivTopRightIcon;
    @BindView(R.id.et_user_name)
    public EditText etUserName;
    @BindView(R.id.et_user_card_num)
    public EditText etUserCardNum;
    @BindView(R.id.giv_user_card_pic)
    public GlideImageView givUserCardPic;
    @BindView(R.id.btn_update_pic)
    public RoundTextView btnUpdatePic;
    @BindView(R.id.btn_submit)
    public RoundTextView btnSubmit;

    // 1 时直接提交认证，否则把填写结果返回给调用方
    public int pageTag = 1;
    /**
     * Loaded once in initView; its user id and token go into the submitted model and into the
     * signature.
     */
    public LoginBean loginBean;
    /**
     * Set only by the upload callback; while it is empty, submit stops with a toast.
     */
    public String cardImageUrl;
    public String cardImageBucket;
    public String cardImageKey;

    /**
     * This is the launching intent itself, so the extras added on submit go back together with
     * whatever the caller put in, such as pagetag.
     */
    public Intent resultIntent;

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> resultBean) {
        if (tvTopTitle == null) {
            return;
        }
        if (resultBean == null) {
            return;
        }
        if (resultBean.getTag() != 62) {
            return;
        }
        if (resultBean.getStatus() == 200) {
            // Sets the shared status to 0, the code setAuthStatusText shows in orange.
            AuthenticationActivity.idCardAuthState = 0;
            showToast("提交成功");
            // Reads the id and token from PrefsStore rather than from loginBean, so the refresh
            // uses the login as currently stored.
            UserActions.getInstance().refreshUserInfo(PrefsStore.getLoginInfo().getAppUser().getId(), PrefsStore.getLoginInfo().getAppUser().getToken(), null);
            finish();
        } else {
            showToast(resultBean.getMsg());
        }
    }

    /**
     * Request code CHOOSE_REQUEST must match the case in onActivityResult.
     */
    public void openImagePicker() {
        // 最大可选图片数量为1
        int maxSelectNum = 1;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .maxSelectNum(maxSelectNum)
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Picks one path per item: the compressed path if there is one, else the Android Q path, else
     * the real path. Example: an empty compressed path and a set Android Q path give the Android Q
     * path. A null list leads to an empty list being uploaded.
     */
    public final void uploadSelectedImages(List<LocalMedia> medias) {
        ArrayList<String> resultList = new ArrayList<>();

        if (medias != null) {
            for (int i = 0; i < medias.size(); i++) {
                if(!TextUtils.isEmpty(medias.get(i).getCompressPath())){
                    resultList.add(medias.get(i).getCompressPath());
                }else if(!TextUtils.isEmpty(medias.get(i).getAndroidQToPath())){
                    resultList.add(medias.get(i).getAndroidQToPath());
                }else{
                    resultList.add(medias.get(i).getRealPath());
                }
            }
        }

        UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, resultList, new Consumer<List<UploadFileInfo<String>>>() {
            @Override
            public void accept(List<UploadFileInfo<String>> fileInfos) throws Exception {
                // An empty result leaves the earlier image and fields unchanged.
                if (fileInfos.size() == 0) {
                    return;
                }
                // Only the first file is used, which matches the picker's limit of one; each new
                // upload overwrites all three fields.
                UploadFileInfo<String> location = fileInfos.get(0);
                givUserCardPic.load(location.getUrl());
                // 图片上传完毕，拼装参数信息
                cardImageUrl = location.getUrl();
                cardImageBucket = location.getBucket();
                cardImageKey = location.getKey();

            }
        });


    }

    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("实名认证");
        loginBean = PrefsStore.getLoginInfo();
        presenter = new UserPresenter();
        presenter.attachView(this);
        Intent intent = getIntent();
        // A missing extra gives 1, so a plain launch submits directly.
        pageTag = intent.getIntExtra("pagetag", 1);
        // Kept so the non-direct submit path can return the form values on the same intent.
        resultIntent = getIntent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_usercardrenzhen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataBack) {
        super.onActivityResult(requestCode, resultCode, dataBack);
        // Cancelled picks and other request codes leave the form unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    if (dataBack == null) {
                        return;
                    }
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(dataBack);
                    // Uploading starts right away; submit stays blocked until the callback sets
                    // cardImageUrl.
                    uploadSelectedImages(selectList);
                    break;
            }
        }
    }


    @Override
    public void onError(String message) {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> resultBean) {

    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.btn_update_pic, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_update_pic:
                openImagePicker();
                break;
            case R.id.btn_submit:
                // The checks run name, then number, then image, so only the first missing item is
                // reported.
                if (TextUtils.isEmpty(etUserName.getText())){
                    showToast("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(etUserCardNum.getText())){
                    showToast("请输入身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(cardImageUrl)){
                    showToast("请上传手持身份证照");
                    return;
                }
                if(pageTag == 1){
                    BaseModel baseModel = new BaseModel();
                    baseModel.setCardImg(cardImageUrl);
                    baseModel.setCardImgBucket(cardImageBucket);
                    baseModel.setCardImgKey(cardImageKey);
                    baseModel.setCardNum(etUserCardNum.getText().toString());
                    baseModel.setName(etUserName.getText().toString());
                    baseModel.setType("1");
                    // The signed text is the user id followed by the typed name; for id 12 and
                    // name Li it is 12Li.
                    baseModel.setSign(SignUtils.sign(
                            loginBean.getAppUser().getId() + etUserName.getText()
                    ));
                    baseModel.setToken(loginBean.getAppUser().getToken());
                    baseModel.setUserId(loginBean.getAppUser().getId());
                    presenter.submitCardRenzhen(baseModel);
                }else{
                    // The caller reads these exact keys: nameStr, numStr, imageUrl, imageBk and
                    // imagekey.
                    resultIntent.putExtra("nameStr", etUserName.getText().toString());
                    resultIntent.putExtra("numStr", etUserCardNum.getText().toString());
                    resultIntent.putExtra("imageUrl", cardImageUrl);
                    resultIntent.putExtra("imageBk", cardImageBucket);
                    resultIntent.putExtra("imagekey", cardImageKey);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
                break;
        }
    }
}
