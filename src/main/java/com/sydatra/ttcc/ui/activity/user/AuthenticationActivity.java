/*
 * Runs the user's verification centre, where five labels (real photo, voice, video, ID card, car)
 * are styled from status codes in the stored LoginBean. Each row tap either reports the current
 * state or starts that verification. Voice and video are handled here: a recorded or picked file
 * is uploaded through UpLoadUtils, then the returned url, bucket and key are signed together with
 * the user id and posted to the API. A 200 reply makes the handler restyle that label as status 0.
 * The "option_event" extra lets a caller jump straight to one verification, and onResume re-reads
 * a preference flag and the static idCardAuthState so changes made while away show on return.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.view.RecordAudioDialogFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.List;

import unnamed.ApiClient;
import unnamed.Consumer;
import unnamed.DialogHelper;
import unnamed.Disposable;
import unnamed.GlideEngine;
import unnamed.LoginResultView;
import unnamed.Observer;
import unnamed.PermissionUtils3;
import unnamed.PrefsStore;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserPresenter;
import unnamed.RouterHub;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * Implements LoginResultView only so UserPresenter can attach to it; onError, onLoginResult and
 * onListResult have empty bodies, so presenter results never change this screen.
 */
public class AuthenticationActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.cd_header_tag1)
    public CardView cdHeaderTag1;
    @BindView(R.id.iv_id_v)
    public ImageFilterView ivIdV;
    @BindView(R.id.iv_video_v)
    public ImageFilterView ivVideV;
    @BindView(R.id.iv_car_v)
    public ImageFilterView ivCarV;
    @BindView(R.id.tv_gril_tag1)
    public TextView tvGrilTag1;
    @BindView(R.id.tv_gril_tag2)
    public TextView tvGrilTag2;
    @BindView(R.id.tv_tag1)
    public TextView tvTag1;
    @BindView(R.id.tv_tag2)
    public TextView tvTag2;
    @BindView(R.id.tv_tag3)
    public TextView tvTag3;
    @BindView(R.id.iv_real_person)
    public ImageView ivRealPerson;
    @BindView(R.id.iv_real_person_v)
    public ImageFilterView ivRealPersonV;
    @BindView(R.id.cl_zhenren)
    public ConstraintLayout clZhenren;
    @BindView(R.id.iv_id)
    public ImageView ivId;
    @BindView(R.id.cl_shiming)
    public ConstraintLayout clShiming;
    @BindView(R.id.iv_video_verify)
    public ImageView ivVideoVerify;
    @BindView(R.id.cl_shipin)
    public ConstraintLayout clShipin;
    @BindView(R.id.iv_car)
    public ImageView ivCar;
    @BindView(R.id.tv_renzheng_zhenren)
    public TextView tvRenzhengZhenren;
    @BindView(R.id.tv_renzheng_shenfen)
    public TextView tvRenzhengShenfen;
    @BindView(R.id.tv_renzheng_car)
    public TextView tvRenzhengCar;
    @BindView(R.id.cl_yuyin)
    public ConstraintLayout clYuyin;
    @BindView(R.id.tv_renzheng_yuyin)
    public TextView tvRenzhengYuyin;
    @BindView(R.id.tv_renzheng_shipin)
    public TextView tvRenzhengShipin;
    /**
     * Created in initView and used by both upload methods, so neither upload may run before
     * initView.
     */
    public UpLoadUtils uploadUtils;
    /**
     * Read from the "option_event" extra. 1, 2 and 3 act on a single item and finish, except that 2
     * stays open for the video it picks; 0 or any other value just shows the centre.
     */
    public int optionEvent = 0;
    /**
     * Static and public, so it can be read and written without a reference to the activity and
     * keeps its value across instances; initView resets it to 3, and onResume restyles the ID card
     * label as status 0 only when it is 0.
     */
    public static int idCardAuthState = 3;
    /**
     * Loaded from PrefsStore in initView and may stay null; handler messages 106 and 108 write
     * status 0 into its UserDesc, so it is the single copy that taps and refreshAuthStatus read.
     */
    public LoginBean loginBean;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity. Message
     * 105 opens the video picker, 106 and 108 mark video and voice as under review, and 107 shows
     * a voice-parse error toast.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A null bound view means ButterKnife has not populated the fields, so every message
            // is dropped rather than touching null views.
            if (tvGrilTag1 == null) return;
            switch (msg.what) {
                case 105:
                    openVideoPicker();
                    break;
                case 106:
                    tvRenzhengShipin.setText("审核中");
                    // Changing the cached status as well as the label means the next tap on the
                    // video row shows the under-review dialog instead of reopening the picker.
                    loginBean.getUserDesc().setAuthVideo(0);
                    tvRenzhengShipin.setTextColor(Color.parseColor("#FF8F5D"));
                    tvRenzhengShipin.setBackgroundResource(R.drawable.shape_shenhezhong_line20);
                    break;
                case 107:
                    if (tvGrilTag1 == null) return;
                    showToast("语音解析出错，请重新上传");
                    break;
                case 108:
                    tvRenzhengYuyin.setText("审核中");
                    tvRenzhengYuyin.setTextColor(Color.parseColor("#FF8F5D"));
                    loginBean.getUserDesc().setAuthVoice(0);
                    tvRenzhengYuyin.setBackgroundResource(R.drawable.shape_shenhezhong_line20);
                    break;
            }
        }
    };

    @Override
    public void onRequestStart() {
        if (tvTopTitle == null) return;
        UiDialogUtils.dismissProgressDialog();
    }

    @Override
    public void onRequestFinish() {
        UiDialogUtils.showProgressDialog(this);
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> loginBean) {
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> results) {

    }



    /**
     * The permission request is made and the recorder dialog shown straight after it, in the same
     * call.
     */
    public final void showRecordAudioDialog() {
        PermissionUtils3.requestPermissions(this);
        RecordAudioDialogFragment dialog = RecordAudioDialogFragment.newInstance();
        dialog.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
        dialog.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
            @Override
            public void onCancel() {
                // Cancelling only closes the dialog; no upload is started.
                dialog.dismiss();
            }
        });
        // The recording time is dropped and only the file path goes on; uploadVoiceFile rejects an
        // empty path.
        dialog.setCompleteListener((time, voicePath) -> uploadVoiceFile(voicePath));
    }

    @SuppressLint("AutoDispose")
    public final void postVoiceAuth(String url, String bucket, String key, String sign) {
        UiDialogUtils.showProgressDialogWithMessage(this, "正在提交...");
        // Sends the uploaded file's url, bucket and key with the caller's signature, plus the
        // stored token and user id, so loginBean must be non-null here.
        ApiClient.getInstance().getService()
                .addAuthVoice(url, bucket, key, sign,
                        loginBean.getAppUser().getToken(),
                        loginBean.getAppUser().getId())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable vp) {
                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean bean) {
                        // Nothing is shown if the views are unbound or the reply is null; in that
                        // case only onComplete or onError closes the progress dialog.
                        if (tvTopRight == null || bean == null) return;
                        // The UI work is moved to the main thread because no observe thread is
                        // chosen for this stream.
                        runOnUiThread(() -> {
                            UiDialogUtils.dismissProgressDialog();
                            if (bean.getStatus() == 200) {
                                showToast("提交成功");
                                // The handler, not this callback, does the restyle and the cached
                                // status update for the voice row.
                                handler.sendEmptyMessage(108);
                            } else {
                                showToast(bean.getMsg());
                            }
                        });
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed request only closes the dialog, with no toast or retry.
                        UiDialogUtils.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        UiDialogUtils.dismissProgressDialog();
                    }
                });
    }

    /**
     * @Description:  打开选择视频窗口
     */
    public void openVideoPicker() {
        //视频选择器
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.getInstance())
                .maxSelectNum(1)//视频最大选择数量
                .videoMinSecond(5)//视频最小时长
                .isCompress(true)
                .videoMaxSecond(300)//视频最大时常
                .forResult(2);
    }


    /**
     * Reads every status from loginBean, so it may only be called once loginBean is known to be
     * non-null, as initView ensures.
     */
    public final void refreshAuthStatus() {
        applyAuthStatus(loginBean.getUserDesc().getAuthRealPhoto(), tvRenzhengZhenren);
        applyAuthStatus(loginBean.getUserDesc().getAuthVoice(), tvRenzhengYuyin);
        applyAuthStatus(loginBean.getUserDesc().getAuthVideo(), tvRenzhengShipin);
        applyAuthStatus(loginBean.getUserDesc().getAuthIdCard(), tvRenzhengShenfen);
        applyAuthStatus(loginBean.getUserDesc().getAuthCar(), tvRenzhengCar);
    }

    /**
     * @Description: 0 审核中   1 已认证  2 未通过   3 未认证
     */
    public final void applyAuthStatus(int status, TextView tvView) {
        // Codes outside 0 to 3 leave the label as the layout defines it. For example,
        // getAuthVoice() returning 2 gives the voice label the not-passed text in #E22B60 on the
        // weitongguo background.
        switch (status) {
            case 0:
                tvView.setText("审核中");
                tvView.setTextColor(Color.parseColor("#FF8F5D"));
                tvView.setBackgroundResource(R.drawable.shape_shenhezhong_line20);
                break;
            case 1:
                tvView.setText("已认证");
                tvView.setTextColor(Color.parseColor("#42e695"));
                tvView.setBackgroundResource(R.drawable.shape_yirenzheng_line20);
                break;
            case 2:
                tvView.setText("未通过");
                tvView.setTextColor(Color.parseColor("#E22B60"));
                tvView.setBackgroundResource(R.drawable.shape_weitongguo_line20);
                break;
            case 3:
                tvView.setText("未认证");
                tvView.setTextColor(Color.parseColor("#666666"));
                tvView.setBackgroundResource(R.drawable.shape_gray666_line_selecter);
                break;
        }
    }


    /**
     * @Description:  上传语音文件
     */
    @SuppressLint({"AutoDispose", "HandlerLeak"})
    public final void uploadVoiceFile(String voicePath) {
        // The check comes before the progress dialog is shown, so a rejected path leaves no dialog
        // open.
        if (TextUtils.isEmpty(voicePath)) {
            showToast("未解析到音频文件，请重试！");
            return;
        }
        UiDialogUtils.showProgressDialogWithMessage(this, "数据上传中,请稍等。。。");
        // The upload stream is typed as audio, and only its first-success and error paths are
        // handled.
        uploadUtils.upLoadFile(voicePath, QinNiusYunUtils.AUDIO)
                .doOnNext(new Consumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo info) throws Throwable {
                        // The upload dialog is closed here because postVoiceAuth opens its own
                        // "submitting" dialog.
                        UiDialogUtils.dismissProgressDialog();
                        // The signed string is key, user id, bucket and url joined in that order,
                        // with no separators; with key "k", id 7, bucket "b" and url "u" it is
                        // "k7bu". postVideoAuth builds the same order for video.
                        String sign = SignUtils.sign(info.getKey() + loginBean.getAppUser().getId() + info.getBucket() + info.getUrl());
                        postVoiceAuth(info.getUrl(), info.getBucket(), info.getKey(), sign);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        // On error, a one-off Handler bound to the Looper of the error's thread
                        // posts message 100 to itself, and the dismiss and toast run inside its
                        // handleMessage.
                        new Handler() {
                            public void handleMessage(android.os.Message msg) {
                                super.handleMessage(msg);
                                switch (msg.what) {
                                    case 100:
                                        UiDialogUtils.dismissProgressDialog();
                                        ToastUtils.s(AuthenticationActivity.this, "上传失败,请重新上传");
                                        // Clears any further queued 100 messages on this one-off
                                        // handler after the first is handled.
                                        removeMessages(100);
                                        break;
                                }
                            }
                        }.sendEmptyMessage(100);
                    }
                })
                .subscribeIgnoring();
    }


    /**
     * @Description:  上传视频文件
     */
    @SuppressLint({"AutoDispose", "HandlerLeak"})
    public final void uploadVideoFile(String videoPath) {
        // As for voice, an empty path is refused before any dialog appears.
        if (TextUtils.isEmpty(videoPath)) {
            showToast("未解析到视频文件，请重试！");
            return;
        }
        UiDialogUtils.showProgressDialogWithMessage(this, "数据上传中,请稍等。。。");
        uploadUtils.upLoadFile(videoPath, QinNiusYunUtils.VIDEO)
                .doOnNext(new Consumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo info) throws Throwable {
                        // The upload dialog is swapped for a "submitting" dialog here, because
                        // postVideoAuth, unlike postVoiceAuth, shows none itself.
                        UiDialogUtils.dismissProgressDialog();
                        UiDialogUtils.logWarning("path===>" + videoPath);
                        UiDialogUtils.showProgressDialogWithMessage(AuthenticationActivity.this, "正在提交...");
                        postVideoAuth(info.getUrl(), info.getBucket(), info.getKey());
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        new Handler() {
                            public void handleMessage(android.os.Message msg) {
                                super.handleMessage(msg);
                                // The error text is logged each time this handler processes a
                                // message, before the switch on its code.
                                UiDialogUtils.logWarning("-----erorr====>" + e.getMessage());
                                switch (msg.what) {
                                    case 100:
                                        UiDialogUtils.dismissProgressDialog();
                                        // Unlike the voice path, the toast appends the upload
                                        // error's message.
                                        ToastUtils.s(AuthenticationActivity.this, "上传失败,请重新上传" + e.getMessage());
                                        removeMessages(100);
                                        break;
                                }
                            }
                        }.sendEmptyMessage(100);
                    }
                })
                .subscribeIgnoring();
    }

    @SuppressLint("AutoDispose")
    public final void postVideoAuth(String path, String bucket, String key) {
        // The signature is built inside this method from its own arguments, so callers pass only
        // url, bucket and key.
        String sign = SignUtils.sign(key + loginBean.getAppUser().getId() + bucket + path);
        // The argument order differs from addAuthVoice: the signature comes first, then token,
        // user id, path, bucket and key.
        ApiClient.getInstance().getService().addAuthVideo(sign, loginBean.getAppUser().getToken(), loginBean.getAppUser().getId(), path, bucket, key)
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable s) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean bean) {
                        if (tvTopRight == null || bean == null) return;
                        runOnUiThread(() -> {
                            UiDialogUtils.dismissProgressDialog();
                            if (bean.getStatus() == 200) {
                                showToast("提交成功");
                                // On success the handler's message 106 restyles the video label
                                // and sets the cached video status to 0.
                                handler.sendEmptyMessage(106);
                            } else {
                                showToast( bean.getMsg());
                            }
                        });
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        UiDialogUtils.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        UiDialogUtils.dismissProgressDialog();
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_authtication_layout;
    }

    @Override
    public void initView() {
        // Sets up the header before anything that can return early, so the title and back button
        // show even when no login is stored.
        tvTopTitle.setText("认证中心");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        //初始化   七牛云上传工具对象
        uploadUtils = new UpLoadUtils();
        // The presenter is built and attached here, not in onCreate.
        presenter = new UserPresenter();
        presenter.attachView(this);

        optionEvent = getIntent().getIntExtra("option_event", 0);
        PermissionUtils3.requestPermissions(this);
        // Because the field is static, this reset stops a 0 left by an earlier instance from
        // restyling the ID card label in onResume.
        idCardAuthState = 3;
        loginBean = PrefsStore.getLoginInfo();
        // With no stored login, the labels keep their layout state and the optionEvent jump is
        // skipped entirely.
        if (loginBean == null) return;
        refreshAuthStatus();

        // The ID card row is only ever made visible here; any config value other than 1 leaves the
        // layout's visibility in place.
        if (Global.getGlobalConfig().getIsAuthIdCard() == 1) {
            clShiming.setVisibility(View.VISIBLE);
        }
        // Option values other than 1, 2 and 3 fall through, and the screen simply stays open as
        // the centre.
        switch (optionEvent) {
            case 1://真人认证
                switch (loginBean.getUserDesc().getAuthRealPhoto()) {
                    case 0://审核中
                        DialogHelper.getInstance().showHintDialogWithLink(this, "视频正在审核，不能进行其他操作", "确定");
                        break;
                    case 1://已认证
                        showToast("已认证");
                        break;
                    case 2://未通过
                    case 3://未认证
                        RouterHub.getInstance().build("/ui/user/RealUserRZActivity").navigation();
                        break;
                }
                // Runs for every real-photo status, including codes outside 0 to 3, so this entry
                // point never stays on screen.
                finish();
                break;
            case 2:
                switch (loginBean.getUserDesc().getAuthVideo()) {
                    case 0://审核中
                        DialogHelper.getInstance().showHintDialogWithLink(this, "视频正在审核，不能进行其他操作", "确定");
                        break;
                    case 1://已认证
                        showToast("已认证");
                        break;
                    case 2://未通过
                    case 3://未认证
                        // Stays open: the picked video comes back to onActivityResult for upload.
                        openVideoPicker();
                        // Returning skips finish() so this activity is still alive to receive
                        // request code 2 in onActivityResult.
                        return;
                }
                finish();
                break;
            case 3:
                switch (loginBean.getUserDesc().getAuthIdCard()) {
                    case 0://审核中
                        DialogHelper.getInstance().showHintDialogWithLink(this, "审核中，不能进行其他操作", "确定");
                        break;
                    case 1://已认证
                        showToast("已认证");
                        break;
                    case 2://未通过
                    case 3://未认证
                        startActivity(new Intent(this, UserCardRenzhenActivity.class));
                        break;
                }
                // Like case 1, this finishes after the ID card screen is started or a message is
                // shown.
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 2, the picker's code, is handled; every other
        // result is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                //视频回调
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                // The first non-empty of four paths is uploaded, in the order compressed, Android
                // Q copy, real path and raw path. For example, an empty compressed path with an
                // Android Q copy present uploads the copy.
                if (!TextUtils.isEmpty(localMedia.get(0).getCompressPath())) {
                    uploadVideoFile(localMedia.get(0).getCompressPath());
                } else if (!TextUtils.isEmpty(localMedia.get(0).getAndroidQToPath())) {
                    uploadVideoFile(localMedia.get(0).getAndroidQToPath());
                } else if (!TextUtils.isEmpty(localMedia.get(0).getRealPath())) {
                    uploadVideoFile(localMedia.get(0).getRealPath());
                } else if (!TextUtils.isEmpty(localMedia.get(0).getPath())) {
                    uploadVideoFile(localMedia.get(0).getPath());
                } else {
                    // Shown only when all four paths are empty, so no upload or dialog is started.
                    showToast("未获取到视频文件,请重新上传,若多次失败请联系官方客服");
                }
            }

        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate so the content view set by the base class exists when
        // views are looked up.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag means a "success" value affects this screen only until it is
        // destroyed.
        PrefsStore.putValue("renzheng_tag_new", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored "success" forces the real-photo label into the status-1 style, whatever
        // loginBean says.
        if (PrefsStore.getValue("renzheng_tag_new", "") != null &&
                PrefsStore.getValue("renzheng_tag_new", "").equals("success")) {
            tvRenzhengZhenren.setText("已认证");
            tvRenzhengZhenren.setTextColor(Color.parseColor("#42e695"));
            tvRenzhengZhenren.setBackgroundResource(R.drawable.shape_yirenzheng_line20);
        }
        // Only status 0 is applied here; any other value leaves the ID card label as initView or
        // earlier code styled it.
        if (idCardAuthState == 0) {
            tvRenzhengShenfen.setText("审核中");
            tvRenzhengShenfen.setTextColor(Color.parseColor("#FF8F5D"));
            tvRenzhengShenfen.setBackgroundResource(R.drawable.shape_shenhezhong_line20);
        }
    }

    @OnClick({R.id.iv_top_back, R.id.cl_zhenren, R.id.cl_shiming, R.id.cl_shipin, R.id.cl_chezhu, R.id.cl_yuyin})
    public void onViewClicked(View view) {
        // The status rows read loginBean, which stays null without a stored login (see initView).
        if (loginBean == null && view.getId() != R.id.iv_top_back && view.getId() != R.id.cl_zhenren) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.cl_yuyin:
                // Statuses 2 and 3 both open the recorder; 0 shows a dialog, 1 a toast, and other
                // codes do nothing.
                switch (loginBean.getUserDesc().getAuthVoice()) {
                    case 0://审核中
                        DialogHelper.getInstance().showHintDialogWithLink(this, "语音正在审核，不能进行其他操作", "确定");
                        break;
                    case 1://已认证
                        showToast("已认证");
                        break;
                    case 2:
                    case 3:
                        showRecordAudioDialog();
                        break;
                }

                break;
            case R.id.cl_zhenren:
                // Unlike optionEvent 1 in initView, this tap opens the real-photo screen whatever
                // its status, which is why it is allowed through the null guard.
                RouterHub.getInstance().build("/ui/user/RealUserRZActivity").navigation();
                break;
            case R.id.cl_shiming:
                // Uses the same status branches as optionEvent 3, but leaves this screen open.
                switch (loginBean.getUserDesc().getAuthIdCard()) {
                    case 0://审核中
                        DialogHelper.getInstance().showHintDialogWithLink(this, "审核中，不能进行其他操作", "确定");
                        break;
                    case 1://已认证
                        showToast("已认证");
                        break;
                    case 2://未通过
                    case 3://未认证
                        startActivity(new Intent(this, UserCardRenzhenActivity.class));
                        break;
                }
                break;

            case R.id.cl_shipin:
                // Same branches as optionEvent 2, but the screen stays open whether or not the
                // picker is launched.
                switch (loginBean.getUserDesc().getAuthVideo()) {
                    case 0://审核中
                        DialogHelper.getInstance().showHintDialogWithLink(this, "视频正在审核，不能进行其他操作", "确定");
                        break;
                    case 1://已认证
                        showToast("已认证");
                        break;
                    case 2://未通过
                    case 3://未认证
                        openVideoPicker();
                        break;
                }
                break;
            case R.id.cl_chezhu:
                // Any car status other than 1, including 0 and codes outside 0 to 3, opens the car
                // start screen; status 1 does nothing and shows no message.
                if (loginBean.getUserDesc().getAuthCar() != 1) {
                    startActivity(new Intent(this, UserCarRenzhenStartActivity.class));
                }
                break;
        }
    }


}
