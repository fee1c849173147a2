/*
 * Shows the signed-in user's profile and lets them edit it, then sends the changes to the server.
 * initView reads the stored login snapshot, and loadUserData copies its values into the on-screen
 * views and into userModel, the request object that every later edit updates. Edits come from
 * wheel pickers, single-choice dialogs, child activities answered in onActivityResult, a voice
 * recorder and an image picker; media is uploaded first so that only remote address, bucket and
 * key go into the request. saveUserInfo signs userModel and hands it to the presenter, and
 * onLoginResult closes the screen on success. The fields playing, voiceTime and voiceSeconds are
 * shared by the audio player's completion listener, the click toggle and progressHandler to drive
 * the countdown label.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.bean.RecordingItem;
import com.sydatra.ttcc.eventmessage.EvMovePlayVoiceMsg;
import com.sydatra.ttcc.eventmessage.MessageEvent;
import com.sydatra.ttcc.view.RecordAudioDialogFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.Consumer;
import unnamed.DegreeDialog;
import unnamed.TagConfig;
import unnamed.DialogHolder2;
import unnamed.DialogHolder3;
import unnamed.ImageLoader2;
import unnamed.UserPresenter;
import com.dd.plist.NSArray;
import unnamed.SignUtils;
import unnamed.RelationDialog;
import unnamed.Observable;
import com.dd.plist.NSDictionary;
import unnamed.PermissionUtils3;
import unnamed.TypedListener;
import unnamed.SubscribeAction;
import unnamed.PrefsStore;
import unnamed.LoginResultView;
import unnamed.OptionsPickerBuilder;
import com.dd.plist.PropertyListParser;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UiDialogUtils;
import unnamed.Disposable;
import unnamed.OnOptionsSelectListener;
import unnamed.AudioPlayer;
import unnamed.AppContextHolder3;
import unnamed.GlideEngine;
import unnamed.LabelStyle;
import unnamed.OptionsPickerView;
import unnamed.DialogHolder;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * Screen controller attached to a UserPresenter; as its LoginResultView it gets the update
 * responses back through onLoginResult and the request lifecycle callbacks.
 */
public class EditeInfoTwoWomanActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    //标签0
    @BindView(R.id.tv_label_0)
    TextView tvLabel0;
    //标签1
    @BindView(R.id.tv_label_1)
    TextView tvLabel1;
    //标签2
    @BindView(R.id.tv_label_2)
    TextView tvLabel2;
    //地区/所在行业
    @BindView(R.id.tv_area)
    TextView tvArea;
    //身高
    @BindView(R.id.tv_stature)
    TextView tvStature;
    //体重
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    //星座
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    //学历
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_sx)
    TextView tvSX;
    @BindView(R.id.tv_gx)
    TextView tvGX;
    @BindView(R.id.tv_ql)
    TextView tvQL;
    @BindView(R.id.tv_jscd)
    TextView tvJSCD;
    @BindView(R.id.tv_yq)
    TextView tvYQ;
    @BindView(R.id.tv_yueyu_leixing)
    TextView tvYuehuiLeixing1;
    @BindView(R.id.cl_label)
    ConstraintLayout clLabel;
    @BindView(R.id.cl_area)
    ConstraintLayout clArea;
    @BindView(R.id.cl_stature)
    ConstraintLayout clStature;
    @BindView(R.id.cl_weight)
    ConstraintLayout clWeight;
    @BindView(R.id.cl_constellation)
    ConstraintLayout clConstellation;
    @BindView(R.id.cl_education)
    ConstraintLayout clEducation;
    @BindView(R.id.iv_yuyin1)
    ImageView ivYuyin1;
    @BindView(R.id.iv_yuyin2)
    ImageView ivYuyin2;
    @BindView(R.id.tv_activity_yuyin)
    TextView tvActivityYuyin;
    @BindView(R.id.ll_yuyin_layout)
    LinearLayout llYuyinLayout;
    @BindView(R.id.ll_card_img_layout)
    LinearLayout llCardImgLayout;
    @BindView(R.id.tv_user_mytype_value)
    TextView tvUserMytypeValue;
    @BindView(R.id.ll_user_mytype)
    LinearLayout llUserMytype;
    @BindView(R.id.tv_user_liketype_value)
    TextView tvUserLiketypeValue;
    @BindView(R.id.ll_user_liketype)
    LinearLayout llUserLiketype;
    @BindView(R.id.tv_user_aihao_value)
    TextView tvUserAihaoValue;
    @BindView(R.id.ll_user_aihao)
    LinearLayout llUserAihao;
    @BindView(R.id.tv_user_jineng_value)
    TextView tvUserJinengValue;
    @BindView(R.id.ll_user_jineng)
    LinearLayout llUserJineng;
    @BindView(R.id.tv_user_voice_value)
    TextView tvUserVoiceValue;
    @BindView(R.id.ll_user_voice)
    LinearLayout llUserVoice;
    @BindView(R.id.iv_user_card_pic)
    ImageView ivUserCardPic;
    @BindView(R.id.ll_usercard_layout)
    LinearLayout llUsercardLayout;


    /**
     * Read from PrefsStore once in initView; its user id and token authenticate every request
     * built here, so it must not be null afterwards.
     */
    private LoginBean loginBean;
    /**
     * The picker lists below stay null until the loadUserData subscription has filled them;
     * showOptionsPicker is handed whatever they hold at click time.
     */
    private List<Integer> ageOptions;
    private List<Integer> heightOptions;
    private List<Integer> weightOptions;
    private List<String> constellationOptions;
    private List<String> educationOptions;
    private List<String> provinceOptions;
    /**
     * Entry i holds the cities of provinceOptions entry i; both lists are appended in the same
     * loop so their indexes stay aligned.
     */
    private List<List<String>> cityOptionsByProvince;
    /**
     * Accumulates every edit made on this screen and is sent as a whole by saveUserInfo; fields
     * not touched keep the values loadUserData copied in.
     */
    private BaseModel userModel;
    private OptionsPickerView optionsPicker;
    /**
     * Comma-separated label text; split for display and passed unchanged to the label editor.
     */
    private String labels;
    private String nick;
    private String age;
    private String bodyHeight;
    private String bodyWeight;
    private String constellation;
    private String education;
    private String hobby;
    private String myType;
    private String likeType;
    private String makeFriendSkill;
    private String signature;
    /**
     * Clip length in whole seconds as a decimal string; several places parse it with
     * Integer.parseInt, so it must hold digits whenever it is set.
     */
    private String voiceTime;
    /**
     * Holds the profile's remote voice address at load time, but the local file path after a new
     * recording; playback uses whichever is current.
     */
    private String voiceUrl;
    private String voiceKey;
    private String voiceBucket;
    /**
     * Seconds left on the countdown label while a clip plays; reset to the full length by the
     * completion listener and by a new recording.
     */
    private int voiceSeconds = 0;
    private boolean playing = false;
    private AudioPlayer audioPlayer;
    /**
     * Kept only so onDestroy can dispose the option-list builder.
     */
    private Disposable subscription;
    private UpLoadUtils uploadUtils;
    private String xiaoImg;
    /**
     * First the local path of the picked card image, then replaced by the uploaded file's address
     * once the upload returns.
     */
    private String imagePath;

    /**
     * Status 200 shows a message picked by the response tag and then closes the screen for any
     * tag, even ones not listed; any other status shows the server message and keeps the screen
     * open for another try.
     */
    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {

        // A null title view is used as the sign that the bound views are gone, so nothing is shown
        // on a closed screen.
        if (bean == null || tvTopTitle == null) {
            return;
        }
        if (bean.getStatus() == 200) {
            switch (bean.getTag()) {

                case 5:
                    showToast("头像修改成功");
                    break;
                case 6:
                    showToast("个人背景修改成功");
                    break;
                case 7:
                    showToast("个人信息修改成功");
                    break;
            }
            // Reached for every successful response, so a successful update always ends this
            // screen.
            finish();
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {

    }

    @Override
    public void onError(String msg) {

    }

    /**
     * Closes the progress dialog opened by saveUserInfo or uploadVoice.
     */
    @Override
    public void onRequestStart() {
        // UserPresenter calls this when a request ends.
        UiDialogUtils.dismissProgressDialog();
    }

    // Counts down the remaining seconds of the voice clip while it plays
    @SuppressLint("HandlerLeak")
    private Handler progressHandler = new Handler() {
        // Each 0x70 message shows the current remaining seconds, decrements them and reposts
        // itself one second later; the chain ends on the first tick after playing turns false.
        // Starting from 5, the label reads 00:05, 00:04 and so on at one-second steps.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0x70) {
                if (isPlaying()) {
                    tvActivityYuyin.setText(AudioPlayer.formatTime(voiceSeconds));
                    voiceSeconds--;
                    sendEmptyMessageDelayed(0x70, 1000);
                }
            }

        }
    };


    @Override
    public void onRequestFinish() {

    }

    /**
     * The presenter is created and attached before loadUserData so that later save and image
     * requests have a view to report to.
     */
    @Override
    public void initView() {
        tvTopTitle.setText("基本信息");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopRight.setVisibility(View.GONE);

        presenter = new UserPresenter();
        presenter.attachView(this);
        uploadUtils = new UpLoadUtils();
        // Every request below reads the user id and token from this snapshot.
        loginBean = PrefsStore.getLoginInfo();
        userModel = new BaseModel();

        //语音播放
        audioPlayer = AudioPlayer.getInstance();
        // Resets the countdown to the full clip length when playback ends (also when the screen
        // closes, as stop() calls it); with no clip yet the length is 0.
        audioPlayer.setCompletionListener(mp -> {
            playing = false;
            int length = TextUtils.isEmpty(voiceTime) ? 0 : Integer.parseInt(voiceTime);
            tvActivityYuyin.setText(AudioPlayer.formatTime(length));
            voiceSeconds = length;
        });

        // Only a non-empty domain name replaces the text of this view; otherwise the layout's own
        // text stays.
        if (!TextUtils.isEmpty(Global.getGlobalConfig().getQiniuDomainName())) {
            tvYuehuiLeixing1.setText((Global.getGlobalConfig().getQiniuDomainName()));
        }
        loadUserData();

    }


    /**
     * Shows a progress dialog and uploads the file as audio. On success the upload's address,
     * bucket and key go into userModel but voiceUrl keeps the local path, so playback here still
     * uses the local file. The subscription is not stored, so onDestroy does not dispose it.
     */
    @SuppressLint({"AutoDispose", "HandlerLeak"})
    private void uploadVoice(String path) {
        // A recorder that returns no path ends here with a toast and no dialog, so no dialog is
        // left open.
        if (TextUtils.isEmpty(path)) {
           ToastUtils.s(this,"未解析到音频文件，请重试！");
            return;
        }
        UiDialogUtils.showProgressDialogWithMessage(this, "数据上传中,请稍等。。。");

        uploadUtils.upLoadFile(path, QinNiusYunUtils.AUDIO).doOnNext(new Consumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo uploadFileInfo) throws Throwable {
                        // The dialog is closed before the fields are copied, so the user can press
                        // save as soon as the address is in userModel.
                        UiDialogUtils.dismissProgressDialog();
                        userModel.setVoice(uploadFileInfo.getUrl());
                        userModel.setVoiceBucket(uploadFileInfo.getBucket());
                        userModel.setVoiceKey(uploadFileInfo.getKey());
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // The error path posts through a new Handler bound to the looper of the
                        // thread that runs the error callback, and that handler closes the dialog
                        // and shows the failure toast.
                        Handler handler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                if (msg.what == 0x64) {
                                    UiDialogUtils.dismissProgressDialog();
                                    ToastUtils.s(EditeInfoTwoWomanActivity.this, "上传失败,请重新上传");
                                    removeMessages(0x64);
                                }
                            }
                        };
                        handler.sendEmptyMessage(0x64);
                    }
                })
                .subscribeIgnoring();
    }

    /**
     * Permission is requested and the dialog is shown right away without waiting for the user's
     * answer.
     */
    private void showRecordDialog() {
        PermissionUtils3.requestPermissions(this);

        RecordAudioDialogFragment dialog = RecordAudioDialogFragment.newInstance();
        dialog.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
        dialog.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        // Gets the recorded length in seconds and the local file path. The label, voiceTime,
        // countdown and userModel's voice time are all set before the upload starts, so the length
        // is stored even if the upload later fails.
        dialog.setCompleteListener(new RecordAudioDialogFragment.onCompleListener() {
            @Override
            public void onComplete(int time, String path) {

                tvActivityYuyin.setText(AudioPlayer.formatTime(time));
                UiDialogUtils.logWarning("path===>" + path);
                llYuyinLayout.setVisibility(View.VISIBLE);
                voiceUrl = path;
                voiceTime = "" + time;
                voiceSeconds = time;
                userModel.setVoiceTime(getVoiceTime());
                showToast("录音完毕，记得点击右上角保存哦!");

                uploadVoice(getVoiceUrl());
            }
        });
    }


    /**
     * Each of the five options copies its own text into tvGX and closes the dialog; nothing goes
     * into userModel here, because saveUserInfo reads tvGX when saving.
     */
    private void showConcernDialog() {
        DialogHolder concernDialog = new DialogHolder(this);
        concernDialog.getBinding().tv1.setOnClickListener(v -> {
            tvGX.setText(((TextView) v).getText().toString());
            concernDialog.getDialog().dismiss();
        });
        concernDialog.getBinding().tv2.setOnClickListener(v -> {
            tvGX.setText(((TextView) v).getText().toString());
            concernDialog.getDialog().dismiss();
        });
        concernDialog.getBinding().tv3.setOnClickListener(v -> {
            tvGX.setText(((TextView) v).getText().toString());
            concernDialog.getDialog().dismiss();
        });
        concernDialog.getBinding().tv4.setOnClickListener(v -> {
            tvGX.setText(((TextView) v).getText().toString());
            concernDialog.getDialog().dismiss();
        });
        concernDialog.getBinding().tv5.setOnClickListener(v -> {
            tvGX.setText(((TextView) v).getText().toString());
            concernDialog.getDialog().dismiss();
        });
        concernDialog.getDialog().show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_info_woman_two;
    }

    /**
     * The request code selects the branch in onActivityResult: 22 for the card image and 12 for
     * the background image.
     */
    public void openImagePicker(int requestCode) {
        PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .forResult(requestCode);
    }

    private String getVoiceTime() {
        return voiceTime;
    }

    private String getVoiceUrl() {
        return voiceUrl;
    }

    /**
     * Fills the views and userModel from the login snapshot, then starts building the picker
     * lists. Without appUser it returns after a toast, which leaves userModel with no user id or
     * token and the picker lists null.
     */
    @SuppressLint("AutoDispose")
    private void loadUserData() {
        if (loginBean.getAppUser() == null) {
            showToast("用户信息异常，请退出重新登陆");
            return;
        }
        userModel.setUserId(loginBean.getAppUser().getId());
        userModel.setToken(loginBean.getAppUser().getToken());
        // Labels "a,b,c,d" split into four entries; only the first three have views, so the fourth
        // is kept in labels but not shown.
        List<String> list = new ArrayList<>();
        labels = loginBean.getUserDesc().getLabel();
        if (!TextUtils.isEmpty(labels)) {
            List<String> label_list = Arrays.asList(labels.split(","));
            if (label_list != null && label_list.size() > 0) {
                list.addAll(label_list);
            }
        }

        // All three label views are hidden first, so each label slot without an entry stays
        // hidden.
        tvLabel0.setVisibility(View.GONE);
        tvLabel1.setVisibility(View.GONE);
        tvLabel2.setVisibility(View.GONE);
        for (int i = 0; i < list.size(); i++) {

            if (i == 0) {
                tvLabel0.setText(list.get(i));
                tvLabel0.setVisibility(View.VISIBLE);
                // Each label gets a shape with corner radius 8 and a color looked up by the
                // label's own text in TagConfig.
                LabelStyle shape = AppContextHolder3.getShapeById(0);
                float radius = 8;
                shape.setCornerRadius(radius);
                shape.setColor(TagConfig.getInstance().getColor(list.get(i)));

                shape.apply(tvLabel0);
            } else if (i == 1) {
                tvLabel1.setText(list.get(i));
                tvLabel1.setVisibility(View.VISIBLE);

                LabelStyle shape = AppContextHolder3.getShapeById(0);
                float radius = 8;
                shape.setCornerRadius(radius);
                shape.setColor(TagConfig.getInstance().getColor(list.get(i)));
                shape.apply(tvLabel1);
            } else if (i == 2) {
                tvLabel2.setText(list.get(i));
                tvLabel2.setVisibility(View.VISIBLE);

                LabelStyle shape = AppContextHolder3.getShapeById(0);
                float radius = 8;
                shape.setCornerRadius(radius);
                shape.setColor(TagConfig.getInstance().getColor(list.get(i)));

                shape.apply(tvLabel2);
            }
        }
        nick = loginBean.getAppUser().getNick();
        userModel.setNick(nick);
        // Age is kept as a string made from the user's age, the same form the age setter uses.
        age = "" + loginBean.getAppUser().getAge();
        userModel.setAge(age);
        //所在行业
        tvArea.setText(loginBean.getAppUser().job);

        loginBean.getAppUser().getProvince();
        loginBean.getAppUser().getCity();

        userModel.setProvince(loginBean.getAppUser().getProvince());
        userModel.setCity(loginBean.getAppUser().getCity());

        //身高
        tvStature.setText(loginBean.getUserDesc().getBodyHeight() + "cm");
        userModel.setBodyHeight("" + loginBean.getUserDesc().getBodyHeight());

        //体重
        tvWeight.setText(loginBean.getUserDesc().getBodyWeight() + "kg");
        bodyWeight = "" + loginBean.getUserDesc().getBodyWeight();
        // bodyHeight and bodyWeight also feed the getters used by showOptionsPicker after a new
        // choice.
        bodyHeight = "" + loginBean.getUserDesc().getBodyHeight();
        userModel.setBodyWeight("" + loginBean.getUserDesc().getBodyWeight());
        //星座
        tvConstellation.setText(loginBean.getAppUser().getConstellation());
        constellation = loginBean.getAppUser().getConstellation();
        userModel.setConstellation(loginBean.getAppUser().getConstellation());
        //学历
        tvEducation.setText(loginBean.getUserDesc().getEducation());
        education = loginBean.getUserDesc().getEducation();
        userModel.setEducation(loginBean.getUserDesc().getEducation());

        //个性标签
        userModel.setLabel(loginBean.getUserDesc().getLabel());
        //婚姻状态
        tvSX.setText(loginBean.getUserDesc().definition);
        //关注点
        tvGX.setText(loginBean.getUserDesc().concern);
        //圈龄
        tvQL.setText(loginBean.getUserDesc().circleTime);
        //接受尺度
        tvJSCD.setText(loginBean.getUserDesc().degree);
        //异性接受关系
        tvYQ.setText(loginBean.getUserDesc().relationShip);
        labels = loginBean.getUserDesc().getLabel();
        // Without a QR-code record, none of the hobby, type, skill, voice or card fields are read
        // or shown.
        if (loginBean.getUserQrCode() != null) {
            hobby = loginBean.getUserQrCode().getHobby();
            myType = loginBean.getUserQrCode().getMyType();
            likeType = loginBean.getUserQrCode().getLikeType();
            makeFriendSkill = loginBean.getUserQrCode().getMakeFiendSkill();
            signature = loginBean.getUserQrCode().getSignature();
            voiceUrl = loginBean.getUserQrCode().getVoice();
            voiceTime = loginBean.getUserQrCode().getVoiceTime();
            // The stored voice time must be a decimal integer string here, and also when a voice
            // address exists, because it is parsed again below.
            voiceSeconds = Integer.parseInt(loginBean.getUserQrCode().getVoiceTime());
            xiaoImg = loginBean.getUserQrCode().getXiaoImg();

            if (!TextUtils.isEmpty(hobby)) {
                tvUserAihaoValue.setText(hobby);
                userModel.setHobby(hobby);
            }
            if (!TextUtils.isEmpty(myType)) {
                tvUserMytypeValue.setText(myType);
                userModel.setMyType(myType);
            }
            // xiaoImg goes into userModel only inside this branch, so it is sent only when a liked
            // type is present.
            if (!TextUtils.isEmpty(likeType)) {
                tvUserLiketypeValue.setText(likeType);
                userModel.setLikeType(likeType);
                userModel.setXiaoImg(xiaoImg);
            }
            if (!TextUtils.isEmpty(makeFriendSkill)) {
                tvUserJinengValue.setText(makeFriendSkill);
                userModel.setMakeFiendSkill(makeFriendSkill);
            }

            if (!TextUtils.isEmpty(signature)) {
                userModel.setSignature(signature);
            }
            // The voice row appears only when there is a voice address; its hint changes to the
            // replace prompt, and all four voice fields are copied from the record.
            if (!TextUtils.isEmpty(voiceUrl)) {
                llYuyinLayout.setVisibility(View.VISIBLE);
                userModel.setVoice(voiceUrl);
                userModel.setVoiceBucket(loginBean.getUserQrCode().getVoiceBucket());
                userModel.setVoiceKey(loginBean.getUserQrCode().getVoiceKey());
                userModel.setVoiceTime(loginBean.getUserQrCode().getVoiceTime());
                tvActivityYuyin.setText(AudioPlayer.formatTime(Integer.parseInt(loginBean.getUserQrCode().getVoiceTime())));
                tvUserVoiceValue.setHint("更换");
            }
            // The card image is loaded into the view and its address kept in userModel only when
            // one is stored.
            if (!TextUtils.isEmpty(loginBean.getUserQrCode().getImg())) {
                ImageLoader2.getInstance().loadImage(this, ivUserCardPic, loginBean.getUserQrCode().getImg());
                userModel.setImg(loginBean.getUserQrCode().getImg());
            }
        }

        // Builds the picker option lists off the main thread
        subscription = Observable.create(new SubscribeAction<Object>() {
            @Override
            public void subscribe(TypedListener<Object> emitter) throws Throwable {
                ageOptions = new ArrayList<>();
                heightOptions = new ArrayList<>();
                weightOptions = new ArrayList<>();

                // Ages 18 to 100 (83 entries), heights 120 to 200 cm (81) and weights 30 to 120 kg
                // (91); upper bounds are exclusive.
                for (int i = 18; i < 101; i++) {
                    ageOptions.add(i);
                }
                for (int i = 120; i < 201; i++) {
                    heightOptions.add(i);
                }
                for (int i = 30; i < 121; i++) {
                    weightOptions.add(i);
                }

                constellationOptions = new ArrayList<>();
                constellationOptions.add("白羊座");
                constellationOptions.add("金牛座");
                constellationOptions.add("双子座");
                constellationOptions.add("巨蟹座");
                constellationOptions.add("狮子座");
                constellationOptions.add("处女座");
                constellationOptions.add("天秤座");
                constellationOptions.add("天蝎座");
                constellationOptions.add("射手座");
                constellationOptions.add("摩羯座");
                constellationOptions.add("水瓶座");
                constellationOptions.add("双鱼座");
                educationOptions = new ArrayList<>();
                educationOptions.add("博士后");
                educationOptions.add("博士");
                educationOptions.add("研究生");
                educationOptions.add("本科");
                educationOptions.add("大专");
                educationOptions.add("中专");
                educationOptions.add("高中");
                educationOptions.add("初中");
                educationOptions.add("小学");

                provinceOptions = new ArrayList<>();
                cityOptionsByProvince = new ArrayList<>();
                NSArray objects;
                // The asset is a plist array read inside try-with-resources, so the stream is
                // closed before the loop even if parsing fails.
                try (InputStream in = getAssets().open("city.plist")) {
                    objects = (NSArray) PropertyListParser.parse(in);
                }
                // Each array entry is a dictionary whose first key is taken as the province name
                // and whose value is that province's city array; any further keys in a dictionary
                // are ignored.
                for (int i = 0; i < objects.count(); i++) {
                    NSDictionary jsonObject = (NSDictionary) objects.objectAtIndex(i);
                    String[] keys = jsonObject.allKeys();

                    provinceOptions.add(keys[0]);
                    Object[] cityOptions = (Object[]) jsonObject.objectForKey(keys[0]).toJavaObject();
                    List<String> citys = new ArrayList<>();
                    for (Object city : cityOptions) {
                        citys.add(city.toString());
                    }
                    cityOptionsByProvince.add(citys);
                }
            }
        }).subscribeIgnoring();
    }

    /**
     * Builds the final request from userModel plus the five choice texts, adds a signature from
     * the user id and sends it; the answer arrives in onLoginResult.
     */
    private void saveUserInfo() {
        // A hidden first label view means no label is shown, so the request clears the label
        // field.
        if (tvLabel0.getVisibility() == View.GONE)
            userModel.setLabel("");

        userModel.definition = tvSX.getText().toString();
        userModel.concern = tvGX.getText().toString();
        userModel.circleTime = tvQL.getText().toString();
        userModel.degree = tvJSCD.getText().toString();
        userModel.relationShip = tvYQ.getText().toString();

        // The signature is made fresh on every save from the user id alone.
        userModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        UiDialogUtils.showProgressDialogWithMessage(this, "正在提交数据...");
        presenter.updateUserInfo(userModel);
    }

    /***
     * 婚姻状态
     */
    private void showDefinitionDialog() {
        // Same pattern as the concern dialog, with four options that write into tvSX.
        DialogHolder3 definitionDialog = new DialogHolder3(this);
        definitionDialog.getBinding().tvOptionFirst.setOnClickListener(v -> {
            tvSX.setText(((TextView) v).getText().toString());
            definitionDialog.getDialog().dismiss();
        });
        definitionDialog.getBinding().tvOptionSecond.setOnClickListener(v -> {
            tvSX.setText(((TextView) v).getText().toString());
            definitionDialog.getDialog().dismiss();
        });
        definitionDialog.getBinding().tvOptionThird.setOnClickListener(v -> {
            tvSX.setText(((TextView) v).getText().toString());
            definitionDialog.getDialog().dismiss();
        });
        definitionDialog.getBinding().tvOptionFourth.setOnClickListener(v -> {
            tvSX.setText(((TextView) v).getText().toString());
            definitionDialog.getDialog().dismiss();
        });
        definitionDialog.getDialog().show();
    }

    /***
     * 关系要求
     */
    private void showRelationDialog() {
        // Two options that write into tvYQ and close the dialog.
        RelationDialog relationDialog = new RelationDialog(this);
        relationDialog.getBinding().tv1
                .setOnClickListener((View v) -> {
                    tvYQ.setText(((TextView) v).getText().toString());
                    relationDialog.getDialog()
                            .dismiss();
                });
        relationDialog.getBinding().tv2
                .setOnClickListener((View v) -> {
                    tvYQ.setText(((TextView) v).getText().toString());
                    relationDialog.getDialog()
                            .dismiss();
                });
        relationDialog.getDialog()
                .show();
    }

    /***
     * 圈龄
     */
    private void showCircleTimeDialog() {
        // Three options that write into tvQL and close the dialog.
        DialogHolder2 circleTimeDialog = new DialogHolder2(this);
        circleTimeDialog.getBinding().tv1.setOnClickListener((View v) -> {
            tvQL.setText(((TextView) v).getText().toString());
            circleTimeDialog.getDialog().dismiss();
        });
        circleTimeDialog.getBinding().tv2.setOnClickListener((View v) -> {
            tvQL.setText(((TextView) v).getText().toString());
            circleTimeDialog.getDialog().dismiss();
        });
        circleTimeDialog.getBinding().tv3.setOnClickListener((View v) -> {
            tvQL.setText(((TextView) v).getText().toString());
            circleTimeDialog.getDialog().dismiss();
        });
        circleTimeDialog.getDialog().show();
    }

    /***
     * 接受尺度
     */
    private void showDegreeDialog() {
        // Three options that write into tvJSCD and close the dialog.
        DegreeDialog degreeDialog = new DegreeDialog(this);
        degreeDialog.getBinding().tv1.setOnClickListener((View v) -> {
            tvJSCD.setText(((TextView) v).getText().toString());
            degreeDialog.getDialog().dismiss();
        });
        degreeDialog.getBinding().tv2.setOnClickListener((View v) -> {
            tvJSCD.setText(((TextView) v).getText().toString());
            degreeDialog.getDialog().dismiss();
        });
        degreeDialog.getBinding().tv3.setOnClickListener((View v) -> {
            tvJSCD.setText(((TextView) v).getText().toString());
            degreeDialog.getDialog().dismiss();
        });
        degreeDialog.getDialog().show();
    }

    /**
     * Sends the uploaded image in its own request through setHeaderBg rather than through
     * userModel, with the same signature, token and user id as the profile save.
     */
    private void saveImageInfo(String url, String bucket, String key) {

        BaseModel baseModel = new BaseModel();
        baseModel.setImageAddr(url);
        baseModel.setImageBucket(bucket);
        baseModel.setImageKey(key);
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setUserId(loginBean.getAppUser().getId());

        presenter.setHeaderBg(baseModel);
    }

    /**
     * Only results that come back OK and carry an Intent are handled; the request code decides
     * which field changes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {

            switch (requestCode) {
                case 101:
                    List<String> list = new ArrayList<>();
                    // The extra key must match the one the label editor writes.
                    labels = data.getStringExtra("lavels");
                    List<String> labelList = null;
                    if (!TextUtils.isEmpty(labels)) {
                        // userModel's label changes only for a non-empty result; an empty result
                        // hides all three views, and then saveUserInfo clears the label because
                        // the first view is hidden.
                        labelList = Arrays.asList(labels.split(","));
                        userModel.setLabel(labels);
                        if (labelList != null && labelList.size() > 0) {
                            list.addAll(labelList);
                        }
                    }

                    tvLabel0.setVisibility(View.GONE);
                    tvLabel1.setVisibility(View.GONE);
                    tvLabel2.setVisibility(View.GONE);
                    for (int i = 0; i < list.size(); i++) {

                        LabelStyle shape;
                        if (i == 0) {
                            tvLabel0.setText(list.get(i));
                            tvLabel0.setVisibility(View.VISIBLE);
                            shape = AppContextHolder3.getShapeById(0);
                            // Labels shown after editing use corner radius 6, not the 8 used at
                            // load time.
                            float radius = 6;
                            shape.setCornerRadius(radius);
                            shape.setColor(TagConfig.getInstance().getColor(list.get(i)));

                            shape.apply(tvLabel0);
                        } else if (i == 1) {
                            tvLabel1.setText(list.get(i));
                            tvLabel1.setVisibility(View.VISIBLE);

                            shape = AppContextHolder3.getShapeById(0);
                            float radius = 6;
                            shape.setCornerRadius(radius);
                            shape.setColor(TagConfig.getInstance().getColor(list.get(i)));
                            shape.apply(tvLabel1);
                        } else if (i == 2) {
                            tvLabel2.setText(list.get(i));
                            tvLabel2.setVisibility(View.VISIBLE);
                            shape = AppContextHolder3.getShapeById(0);
                            float radius = 6;
                            shape.setCornerRadius(radius);
                            shape.setColor(TagConfig.getInstance().getColor(list.get(i)));

                            shape.apply(tvLabel2);
                        }
                    }
                    break;
                case 12:

                    //背景
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    String imgPath = "";
                    // The Android Q copy path is used when the picker filled one; otherwise the
                    // real path is used.
                    if (!TextUtils.isEmpty(images.get(0).getAndroidQToPath())) {
                        imgPath = images.get(0).getAndroidQToPath();
                    } else {
                        imgPath = images.get(0).getRealPath();
                    }

                    ArrayList<String> imgs = new ArrayList<>();
                    imgs.add(imgPath);

                    UpLoadUtils.uploadImages(EditeInfoTwoWomanActivity.this, QinNiusYunUtils.ICON, imgs,
                            new Consumer<List<UploadFileInfo<String>>>() {
                                @Override
                                public void accept(List<UploadFileInfo<String>> list) throws Exception {

                                    // An empty upload result is ignored, so no request is sent.
                                    if (list.size() == 0) return;
                                    UploadFileInfo<String> info = list.get(0);

                                    saveImageInfo(info.getUrl(), info.getBucket(), info.getKey());
                                }
                            });
                    break;
                case 17:
                    hobby = data.getStringExtra("userlike");
                    tvUserAihaoValue.setText(hobby);
                    userModel.setHobby(hobby);

                    break;
                case 18:
                    // The type text and its icon come back together and both go into userModel.
                    myType = data.getStringExtra("user_type");
                    xiaoImg = data.getStringExtra("user_type_icon");
                    tvUserMytypeValue.setText(myType);
                    userModel.setMyType(myType);
                    userModel.setXiaoImg(xiaoImg);
                    break;
                case 19:
                    // Uses the same extra key as the own-type result; only the request code, 19
                    // rather than 18, tells them apart.
                    likeType = data.getStringExtra("user_type");
                    tvUserLiketypeValue.setText(likeType);
                    userModel.setLikeType(likeType);
                    break;
                case 20:
                    makeFriendSkill = data.getStringExtra("jineng_data");
                    tvUserJinengValue.setText(makeFriendSkill);
                    userModel.setMakeFiendSkill(makeFriendSkill);
                    break;

                case 201:

                    String job = data.getStringExtra("job");
                    // A missing job extra becomes an empty string, so the view and userModel get
                    // "" rather than null.
                    if (job == null) {
                        job = "";
                    }
                    tvArea.setText(job);
                    userModel.job = job;
                    break;

                case 22:

                    if(data == null){
                       return;
                    }
                    // Same path choice as the background image; the local path is kept in
                    // imagePath until the upload returns.
                    List<LocalMedia> images1 = PictureSelector.obtainMultipleResult(data);
                    if (!TextUtils.isEmpty(images1.get(0).getAndroidQToPath())) {
                        imagePath = images1.get(0).getAndroidQToPath();
                    } else {
                        imagePath = images1.get(0).getRealPath();
                    }

                    ArrayList<String> imgs1 = new ArrayList<>();
                    imgs1.add(imagePath);
                    UpLoadUtils.uploadImages(EditeInfoTwoWomanActivity.this,
                            QinNiusYunUtils.ICON, imgs1,
                            uploaded -> {
                                if (uploaded.size() == 0) {
                                    return;
                                }
                                UploadFileInfo<String> info = uploaded.get(0);
                                // imagePath is replaced by the uploaded address, so userModel and
                                // the image view both use the remote file.
                                imagePath = info.getUrl();
                                userModel.setImg(getImagePath());

                                ImageLoader2.getInstance().loadImage(this, ivUserCardPic, getImagePath());
                            });

                    break;
            }

        }
    }

    /**
     * Disposes the list builder, stops the player, which also runs the completion listener, and
     * removes pending ticks so the handler does not touch the views afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.dispose();
        }
        audioPlayer.stop();
        playing = false;
        progressHandler.removeMessages(0x70);
    }

    /**
     * Acts only on voice events with tag 1 while the views are bound, and copies the event's
     * address, bucket and key into the fields and userModel. voiceTime is not changed, so the
     * length sent and shown is the one already stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getEventMsg() == null) {
            return;
        }
        if (!(event.getEventMsg() instanceof EvMovePlayVoiceMsg)) {
            return;
        }
        if (((EvMovePlayVoiceMsg) event.getEventMsg()).getTag() != 1) return;
        if (tvTopTitle == null) return;
        EvMovePlayVoiceMsg content = ((EvMovePlayVoiceMsg) event.getEventMsg());

        this.voiceUrl = content.getVoiceUrl();
        this.voiceBucket = content.getVoiceBulke();
        this.voiceKey = content.getVoiceKey();
        userModel.setVoice(this.voiceUrl);
        userModel.setVoiceKey(this.voiceKey);
        userModel.setVoiceBucket(this.voiceBucket);
        userModel.setVoiceTime(this.voiceTime);
        llYuyinLayout.setVisibility(View.VISIBLE);
        // Splits the stored seconds into minutes and seconds; "75" shows as "01:15", no earlier clip
        // as "00:00".
        int total = TextUtils.isEmpty(voiceTime) ? 0 : Integer.parseInt(voiceTime);
        int minutes = total / 60;
        int seconds = total % 60;
        tvActivityYuyin.setText(String.format("%02d:%02d", minutes, seconds));
    }

    private String getBodyHeight() {
        return bodyHeight;
    }

    private String getBodyWeight() {
        return bodyWeight;
    }

    private String getConstellation() {
        return constellation;
    }

    private String getEducation() {
        return education;
    }

    private String getAge() {
        return age;
    }

    private String getImagePath() {
        return imagePath;
    }

    /**
     * Each tap is routed by view id to a picker, a dialog, a child activity, the voice toggle or
     * save.
     */
    @OnClick({R.id.iv_top_back, R.id.cl_label, R.id.cl_area, R.id.cl_stature, R.id.cl_weight, R.id.cl_constellation, R.id.cl_education, R.id.tv_save,
            R.id.ll_yuyin_layout, R.id.ll_card_img_layout,
            R.id.ll_user_mytype, R.id.ll_user_liketype, R.id.ll_user_aihao, R.id.ll_user_jineng, R.id.ll_user_voice,
            R.id.cl_sx, R.id.cl_gx, R.id.cl_ql, R.id.cl_jscd, R.id.cl_yq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.cl_label:
                UpLabelActivity.start(EditeInfoTwoWomanActivity.this, labels);
                break;
            case R.id.cl_area:
                Intent intent = new Intent(EditeInfoTwoWomanActivity.this, JobActivity.class);
                intent.putExtra("job", loginBean.getAppUser().job);
                startActivityForResult(intent, 201);
                break;
            case R.id.cl_stature:
                // Type codes 2 to 5 pick which field the chosen value is stored in; the list
                // passed is null if the builder has not run yet.
                showOptionsPicker(tvStature, "cm", "身高(cm)", 2, heightOptions);
                break;
            case R.id.cl_weight:
                showOptionsPicker(tvWeight, "kg", "体重(kg)", 3, weightOptions);
                break;
            case R.id.cl_constellation:
                showOptionsPicker(tvConstellation, "", "星座", 4, constellationOptions);
                break;
            case R.id.cl_education:
                showOptionsPicker(tvEducation, "", "学历", 5, educationOptions);
                break;
            case R.id.ll_yuyin_layout:
                // The first tap plays the current clip and starts the one-second ticks; pending
                // ticks are removed first so that only one chain runs. The next tap pauses and
                // stops the ticks, and voiceSeconds keeps its value, so the label continues from
                // there on the next tick chain.
                if (!playing) {
                    RecordingItem item = new RecordingItem();
                    item.setFilePath(voiceUrl);
                    // voiceTime must be numeric here; it is set by loadUserData or by a finished
                    // recording.
                    item.setLength(Integer.parseInt(voiceTime));
                    audioPlayer.playItem(item);
                    playing = true;
                    progressHandler.removeMessages(0x70);
                    progressHandler.sendEmptyMessageDelayed(0x70, 1000);
                } else {
                    audioPlayer.pause();
                    playing = false;
                }

                break;
            case R.id.tv_save:
                saveUserInfo();
                break;
            case R.id.cl_sx:
                showDefinitionDialog();
                break;
            case R.id.cl_gx:
                showConcernDialog();
                break;
            case R.id.cl_ql:
                showCircleTimeDialog();
                break;
            case R.id.cl_jscd:
                showDegreeDialog();
                break;
            case R.id.cl_yq:
                showRelationDialog();
                break;
            case R.id.ll_card_img_layout:
                openImagePicker(22);
                break;
            case R.id.ll_user_mytype:
                UserTypeActivity.startForResult(EditeInfoTwoWomanActivity.this, loginBean.getAppUser().getSex(), 18);
                break;
            case R.id.ll_user_liketype:
                // The liked-type list asks for sex 2 when the user's sex is 1 and for sex 1 for
                // any other value.
                UserTypeActivity.startForResult(EditeInfoTwoWomanActivity.this, loginBean.getAppUser().getSex() == 1 ? 2 : 1, 19);
                break;
            case R.id.ll_user_aihao:
                startActivityForResult(new Intent(EditeInfoTwoWomanActivity.this, UserLikeActivity.class), 17);
                break;
            case R.id.ll_user_jineng:
                JinengActivity.launch(EditeInfoTwoWomanActivity.this, loginBean.getAppUser().getSex(), 20);
                break;
            case R.id.ll_user_voice:
                showRecordDialog();
                break;
        }
    }

    /**
     * Builds a new single-wheel picker on each call. A selection maps the wheel index back to the
     * list item, shows it with the unit and stores it through the setter for the type code. For
     * example, index 45 in the height list gives 165, the view shows "165cm" and bodyHeight
     * becomes "165". No click in this class passes type 1.
     */
    private void showOptionsPicker(TextView textView, String symbol, String title, int type, List options) {
        if (optionsPicker != null) {
            optionsPicker = null;
        }

        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // String.valueOf turns the Integer items of the number lists and the String items
                // of the text lists into the same text form.
                String str = String.valueOf(options.get(options1));
                textView.setText(str + symbol);
                switch (type) {
                    case 1:
                        setAge(str);
                        userModel.setAge(getAge());
                        break;
                    case 2:
                        setBodyHeight(str);
                        userModel.setBodyHeight(getBodyHeight());
                        break;
                    case 3:
                        setBodyWeight(str);
                        userModel.setBodyWeight(getBodyWeight());
                        break;
                    case 4:
                        setConstellation(str);
                        userModel.setConstellation(getConstellation());
                        break;
                    case 5:
                        setEducation(str);
                        userModel.setEducation(getEducation());
                        break;
                }

            }
        });

        pickerBuilder.setTitleText(title);
        boolean cyclic2 = true;
        boolean cyclic3 = true;
        // All three wheels are set to wrap around, although only one list is given.
        pickerBuilder.setCyclic(true, cyclic2, cyclic3);

        optionsPicker = pickerBuilder.build();
        optionsPicker.setPicker(options);
        // The wheel always opens at index 0 and not at the current value, so the height picker
        // starts at 120.
        optionsPicker.setSelectOptions(0);
        optionsPicker.show();
    }

    private void setAge(String age) {
        this.age = age;
    }

    private void setBodyWeight(String bodyWeight) {
        this.bodyWeight = bodyWeight;
    }

    private void setBodyHeight(String bodyHeight) {
        this.bodyHeight = bodyHeight;
    }

    private void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    private void setEducation(String education) {
        this.education = education;
    }

    /**
     * Read by progressHandler on each tick to decide whether to keep counting down.
     */
    private boolean isPlaying() {
        return playing;
    }
}
