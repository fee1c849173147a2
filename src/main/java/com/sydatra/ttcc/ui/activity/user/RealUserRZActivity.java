/*
 * Runs a photo-based identity check: tapping the picture or the submit text opens the camera, the
 * captured image is uploaded, and its URL is sent to the server through the presenter. The login
 * info read in initView supplies the user id and token for both the request and the later
 * user-info refresh, so initView must run before any upload callback. Control passes from
 * onActivityResult to the upload callback and then to onLoginResult. There, a reply tagged 44 with
 * status 200 refreshes the user and closes the screen, and any other status shows the server
 * message in a dialog.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.Consumer;
import unnamed.DialogHelper;
import unnamed.GlideEngine;
import unnamed.LoginResultView;
import unnamed.PermissionUtils3;
import unnamed.PrefsStore;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserActions;
import unnamed.UserPresenter;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

@Route(path = "/ui/user/RealUserRZActivity")
public class RealUserRZActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_pic_view)
    GlideImageView ivPicView;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.tv_sub_rz)
    TextView tvSubRz;
    /**
     * Loaded once in initView; the upload callback and onLoginResult call getAppUser() on it
     * directly, so it must hold a logged-in user by then.
     */
    private LoginBean loginBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_realuser_rz;
    }

    @Override
    public void initView() {
        loginBean = PrefsStore.getLoginInfo();
        tvTopTitle.setText("真人认证");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        // The presenter is created and attached here rather than in onCreate; attachView hands
        // this activity to it as the view that receives the result callbacks.
        presenter = new UserPresenter();
        presenter.attachView(this);
        // Permissions are requested on entry, before the user can open the camera.
        PermissionUtils3.requestPermissions(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both the picture and the submit text open the camera; there is no separate submit step,
     * because upload and submission start on their own once a photo comes back.
     */
    @OnClick({R.id.iv_top_back, R.id.iv_pic_view, R.id.tv_sub_rz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_pic_view:
                openCamera2();
                break;
            case R.id.tv_sub_rz:
                openCamera2();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture returns a result code other than RESULT_OK and is ignored.
        if (resultCode == RESULT_OK) {  //resultCode=-1=Activity.RESULT_OK
            switch (requestCode) {
                // CHOOSE_REQUEST must match the request code passed to forResult in openCamera2.
                case PictureConfig.CHOOSE_REQUEST:  //拍照
                    // A null Intent carries no media, so nothing is uploaded.
                    if (data == null) {
                        return;
                    }
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    uploadSelectedImages(selectList);
                    break;
            }
        }
    }

    /**
     * Opens the camera for a single compressed image; the result comes back through
     * onActivityResult with request code CHOOSE_REQUEST.
     */
    public void openCamera2() {
        /**
         * 拍照
         */
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .maxSelectNum(1)
                .isCompress(true).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> result) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> result) {
        // tvTopTitle becomes null when the binding's unbind runs, so a reply that arrives after
        // the views are released is dropped here.
        if (tvTopTitle == null) {
            return;
        }
        if (result == null) {
            return;
        }
        // The reply is handled on the UI thread, so finish and the dialog run there whichever
        // thread delivers it.
        RealUserRZActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only tag 44 is acted on; replies with other tags pass through with no effect.
                if (result.getTag() == 44) {
                    if (result.getStatus() == 200) {
                        // On success the cached user is refreshed with the stored id and token
                        // before the screen closes.
                        UserActions.getInstance().refreshUserInfo(loginBean.getAppUser().getId(), loginBean.getAppUser().getToken(), null);
                        finish();
                    } else {
                        DialogHelper.getInstance().showHintDialogWithLink(RealUserRZActivity.this, result.getMsg(), "知道了");
                    }
                }
            }
        });
    }

    @Override
    public void onRequestStart() {
        // Closes any progress dialog still showing when the presenter reports a request start.
        UiDialogUtils.dismissProgressDialog();
    }

    @Override
    public void onError(String api) {
    }

    @Override
    public void onRequestFinish() {
    }

    /**
     * 拍照后上传
     *
     * @param selectList
     */
    private void uploadSelectedImages(List<LocalMedia> selectList) {
        // Builds one path per selected item, preferring the compressed file, then the Android Q
        // copy, then the real path. For example, an item with an empty compress path and a set Q
        // path contributes the Q path. A null list yields an empty path list, which is still
        // passed to the uploader.
        ArrayList<String> localPath = new ArrayList<>();
        if (selectList != null) {
            for (int index = 0; index < selectList.size(); index++) {
                String path;
                if (!TextUtils.isEmpty(selectList.get(index).getCompressPath())) {
                    path = selectList.get(index).getCompressPath();
                    localPath.add(path);
                } else {
                    if (!TextUtils.isEmpty(selectList.get(index).getAndroidQToPath())) {
                        path = selectList.get(index).getAndroidQToPath();
                        localPath.add(path);
                    } else {
                        path = selectList.get(index).getRealPath();
                        localPath.add(path);
                    }
                }
            }
        }
        // Uploads to the ICON target. The callback reads only the first returned file, and an
        // empty result list ends without submitting anything.
        UpLoadUtils.uploadImages(RealUserRZActivity.this, QinNiusYunUtils.ICON, localPath, new Consumer<List<UploadFileInfo<String>>>() {
            @Override
            public void accept(List<UploadFileInfo<String>> backImg) throws Exception {
                if (backImg.size() == 0) {
                    return;
                }
                UploadFileInfo<String> imgs = backImg.get(0);
                SignUtils.sign(imgs.getKey() + loginBean.getAppUser().getId() + imgs.getBucket() + imgs.getUrl());
                // The request carries the uploaded URL plus the stored token and user id.
                BaseModel baseModel = new BaseModel();
                baseModel.setImageAddr(imgs.getUrl());
                baseModel.setToken(loginBean.getAppUser().getToken());
                baseModel.setUserId(loginBean.getAppUser().getId());

                // The preview shows the uploaded image and a progress dialog opens before the
                // verification request is sent.
                ivPicView.load(imgs.getUrl());
                UiDialogUtils.showProgressDialogWithMessage(RealUserRZActivity.this, "照片分析中...");
                presenter.submitRenzhen(baseModel);
            }
        });
    }

}
