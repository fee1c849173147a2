/*
 * Lets the user record a short greeting voice, upload it, play it back and save its address to
 * their profile. Recording runs in RecordAudioDialogFragment. When it completes, the local path
 * and length are stored and an upload starts through UpLoadUtils; on success the upload replaces
 * voicePath with the returned URL and sets voiceUploaded. Saving sends voicePath with the user's
 * token and id through UserViewModel2, and the observed result comes back to onLoginResult, which
 * refreshes the stored user info and closes the screen. The player, the upload helper and the view
 * model are all created in initView, so the click handlers depend on it having run.
 */
package com.sydatra.ttcc.ui.activity.setting;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.sydatra.ttcc.bean.RecordingItem;
import com.sydatra.ttcc.view.RecordAudioDialogFragment;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.List;

import unnamed.AudioPlayer;
import unnamed.Consumer;
import unnamed.LoginResultView;
import unnamed.PermissionUtils3;
import unnamed.UserActions;
import unnamed.UserPresenter;
import unnamed.UserViewModel2;
import unnamed.ValueObserver;
import unnamed.UiDialogUtils;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

public class HiVoiceActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_voice_time)
    public TextView tvVoiceTime;
    @BindView(R.id.iv_play_icon)
    public ImageView ivPlayIcon;
    /**
     * Holds the profile's existing voice address, a local recording path right after recording, or
     * the uploaded URL once the upload succeeds; playback and saving both read it.
     */
    public String voicePath;
    /**
     * Recording length as reported by the dialog; it stays 0 when the voice came from the profile,
     * so the countdown and the completion label then work from 0.
     */
    public int recordLength = 0;
    public boolean isPlaying = false;
    /**
     * Starts true so an existing profile voice can be saved as is; a new recording sets it false
     * until its upload succeeds, and a failed upload leaves it false, which blocks saving until
     * another recording uploads.
     */
    private boolean voiceUploaded = true;
    public AudioPlayer voicePlayer;
    public UpLoadUtils uploadUtils;
    public LoginBean loginBean;
    public UserViewModel2 voiceViewModel;
    @Override
    public int getLayoutId() {
        return R.layout.activity_hi_voice;
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onLoginResult(BaseObjectBean result) {
        // tvTopRight is nulled by the view binding's unbind, so this drops a result that arrives
        // after the views were cleared.
        if (tvTopRight == null) return;
        // Only status 200 counts as success; any other status just shows the server message and
        // keeps the screen open.
        if (result.getStatus() == 200) {
            showToast("设置成功");
            //更新本地用户信息
            UserActions.getInstance().refreshUserInfo(loginBean.getAppUser().getId(), loginBean.getAppUser().getToken(), null);
            finish();
        } else {
            showToast(result.getMsg());

        }

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> result) {

    }

    @Override
    public void onError(String error) {

    }

    /**
     * Sends the current voicePath, which the save check has already confirmed is non-empty and
     * uploaded, with the user's token and id; voiceViewModel must already exist, so
     * observeSaveResult has to have run.
     */
    public final void saveSayHello() {
        BaseModel baseModel = new BaseModel();
        baseModel.setVoice(voicePath);
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setUserId(loginBean.getAppUser().getId());
        voiceViewModel.submitModel(baseModel);

    }
    public final void observeSaveResult(){
         // The view model is created here rather than in a field initializer, and its result is
         // observed with this activity as the owner, forwarding each value to onLoginResult.
         voiceViewModel=new UserViewModel2();
        voiceViewModel.getModelResult().observe(this, new ValueObserver<BaseObjectBean<?>>() {
            @Override
            public void onChanged(BaseObjectBean<?> baseBean) {
                onLoginResult(baseBean);
            }
        });
    }
    public final void startRecord() {
        // The permission request is issued and the recording dialog is shown straight after it,
        // without waiting for the answer.
        PermissionUtils3.requestPermissions(HiVoiceActivity.this);
        RecordAudioDialogFragment fragment = RecordAudioDialogFragment.newInstance();
        fragment.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
        fragment.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
            @Override
            public void onCancel() {
                // Cancelling only closes the dialog; voicePath and voiceUploaded keep their
                // previous values.
                fragment.dismiss();
            }
        });
        fragment.setCompleteListener(new RecordAudioDialogFragment.onCompleListener() {
            @Override
            public void onComplete(int length, String voicePath) {
                tvVoiceTime.setText(AudioPlayer.formatTime(length));
                // The callback parameter shadows the field, so the qualified name is needed to
                // store the path on the activity.
                HiVoiceActivity.this.voicePath = voicePath;
                recordLength = length;
                // Marked not uploaded before the upload starts, so a save tapped while the upload
                // is running is refused.
                voiceUploaded = false;

                uploadVoice(voicePath);
            }

        });
    }

    @SuppressLint({"AutoDispose", "HandlerLeak"})
    public final void uploadVoice(String path) {
        // An empty path from the recorder stops here with a toast, before any progress dialog is
        // shown, and voiceUploaded stays false.
        if (TextUtils.isEmpty(path)) {
            showToast("未解析到音频文件，请重试！");
            return;
        }
        UiDialogUtils.showProgressDialogWithMessage(this, "数据上传中,请稍等。。。");
        uploadUtils.upLoadFile(path, QinNiusYunUtils.AUDIO)
                .doOnNext(new Consumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo uploadFileInfo) throws Throwable {
                        UiDialogUtils.dismissProgressDialog();
                        UiDialogUtils.logWarning("------succss----");
                        // From here on voicePath is the remote URL, which is what saveSayHello
                        // sends.
                        voicePath = uploadFileInfo.getUrl();
                        voiceUploaded = true;
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // The failure is reported by posting a message with what 100 to a new
                        // Handler; handleMessage dismisses the progress dialog, shows the toast
                        // and removes any other pending 100 messages.
                        Handler handler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                if (msg.what == 100) {
                                    UiDialogUtils.dismissProgressDialog();
                                    ToastUtils.s(HiVoiceActivity.this, "上传失败,请重新上传");
                                    this.removeMessages(100);
                                }
                            }
                        };
                        handler.sendEmptyMessage(100);
                    }
                }).subscribeIgnoring();
    }
    @Override
    public void initView() {
        presenter = new UserPresenter();
        presenter.attachView(this);
        tvTopTitle.setText("招呼语音");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        loginBean = UserActions.getInstance().getLoginBean();
        uploadUtils = new UpLoadUtils();
        voicePlayer = AudioPlayer.getInstance();
        // Resets the play state, puts the full length back in the time label and restores the play
        // icon, undoing what the play branch of onViewClicked set.
        voicePlayer.setCompletionListener(new AudioPlayer.CompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                    isPlaying = false;
                tvVoiceTime.setText(AudioPlayer.formatTime(recordLength));
                ivPlayIcon.setImageResource(R.mipmap.bofangyinyue);
            }
        });
        // A voice already on the profile becomes the playable path, and the label shows a listen
        // prompt instead of a duration because recordLength is not known for it.
        if (!TextUtils.isEmpty(loginBean.getUserDesc().sayHelloVoice)) {
            voicePath = loginBean.getUserDesc().sayHelloVoice;
            tvVoiceTime.setText("点击试听");
        }
        // Called last, so the view model exists before the save button can use it.
        observeSaveResult();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Pausing and clearing the listener stop the player from playing on or calling into this
        // activity's views after it is destroyed.
        if (isPlaying) {
            voicePlayer.pause();
            isPlaying = false;
        }
        voicePlayer.setCompletionListener(null);
        super.onDestroy();
    }


    @OnClick({R.id.iv_top_back,R.id.tv_save, R.id.tv_start,R.id.ll_play_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_play_voice:
                // Nothing is played without a path. Otherwise the same tap either starts playback
                // from voicePath, local or remote, or pauses it, keeping isPlaying and the icon in
                // step.
                if (TextUtils.isEmpty(voicePath)) return;
                if (!isPlaying) {
                    RecordingItem item = new RecordingItem();
                    item.setFilePath(voicePath);
                    item.setLength(recordLength);
                    voicePlayer.playItem(item);
                    isPlaying = true;
                    // The label and recordLength are handed to startCountdown, which drives the
                    // time shown during playback.
                    AudioPlayer.startCountdown(tvVoiceTime, recordLength);
                    ivPlayIcon.setImageResource(R.mipmap.zanting);
                } else {
                    voicePlayer.pause();
                    isPlaying = false;
                    ivPlayIcon.setImageResource(R.mipmap.bofangyinyue);
                }
                break;
            case R.id.tv_save:
                // Either an uploaded recording or the existing profile voice satisfies this check.
                if (TextUtils.isEmpty(voicePath) || !voiceUploaded) {
                    showToast("请上传语音");
                    return;
                }
                saveSayHello();
                break;
            case R.id.tv_start:
                startRecord();
                break;
        }
    }


}
