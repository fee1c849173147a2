/*
 * Shows the signed-in user's profile from the stored login info and lets the user change it field
 * by field through pickers, choice dialogs, child screens and a voice recorder. Each change is
 * copied into one shared BaseModel, which submitInfo sends through the presenter when the save
 * button is pressed. initView attaches the presenter, reads the login info, wires the shared audio
 * player and then calls loadUserInfo, which fills the views and the model and builds the picker
 * option lists in the background. Results from child screens come back through onActivityResult by
 * request code. Avatar and background images are uploaded and sent to the server straight away
 * rather than on save. Voice playback is driven by the playing flag and by timerHandler, which
 * counts voiceSeconds down once a second.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.sydatra.ttcc.ui.activity.setting.HiActivity;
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

import unnamed.AppContextHolder3;
import unnamed.AudioPlayer;
import unnamed.Consumer;
import unnamed.DegreeDialog;
import unnamed.DialogHolder;
import unnamed.DialogHolder2;
import unnamed.DialogHolder3;
import unnamed.Disposable;
import unnamed.GlideEngine;
import unnamed.ImageLoader2;
import unnamed.ImageLoader;
import unnamed.LabelStyle;
import unnamed.LoginResultView;
import unnamed.Observable;
import unnamed.PermissionUtils3;
import unnamed.PrefsStore;
import unnamed.RelationDialog;
import unnamed.SignUtils;
import unnamed.SubscribeAction;
import unnamed.TagConfig;
import unnamed.TypedListener;
import unnamed.UiDialogUtils;
import unnamed.UserPresenter;
import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import unnamed.OptionsPickerBuilder;
import com.dd.plist.PropertyListParser;
import org.greenrobot.eventbus.Subscribe;
import unnamed.OnOptionsSelectListener;
import unnamed.OptionsPickerView;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

//编辑
@Route(path = "/ui/user/EditeMyInfoActivity")
public class EditeMyInfoActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {

    /**
     * These lists are filled only when the block passed to Observable.create in loadUserInfo runs. They
     * stay null before that, and also when loadUserInfo returned early because getAppUser() was
     * null.
     */
    public List<Integer> ageOptions;
    public List<Integer> heightOptions;
    public List<Integer> weightOptions;
    public List<String> constellationOptions;
    public List<String> educationOptions;
    public List<String> provinceOptions;
    public List<List<String>> cityOptions;

    /**
     * Holds the most recently built option picker. showOptionPicker builds a new one on every call
     * instead of reusing it.
     */
    public OptionsPickerView pickerView;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.cl_age)
    public ConstraintLayout clAge;
    @BindView(R.id.tv_weight)
    public TextView tvWeight;
    @BindView(R.id.cl_weight)
    public ConstraintLayout clWeight;

    @BindView(R.id.tv_constellation)
    public TextView tvConstellation;
    @BindView(R.id.cl_constellation)
    public ConstraintLayout clConstellation;
    @BindView(R.id.tv_education)
    public TextView tvEducation;
    @BindView(R.id.tv_stature)
    public TextView tvStature;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.cl_education)
    public ConstraintLayout clEducation;
    @BindView(R.id.cl_label)
    public ConstraintLayout clLabel;

    /**
     * education and constellation mirror what the picker or loadUserInfo last wrote into the
     * model, as raw values without a display suffix.
     */
    public String education;
    public String constellation;

    @BindView(R.id.cl_stature)
    public ConstraintLayout clStature;
    @BindView(R.id.cl_area)
    public ConstraintLayout clArea;

    /**
     * Snapshot read from PrefsStore in initView before loadUserInfo runs. Later methods read the
     * user id, token and sex from it, so most of them need getAppUser() to be non-null.
     */
    public LoginBean loginBean;

    @BindView(R.id.tv_save)
    public TextView tvTopRight;

    @BindView(R.id.tv_topTitle)
    public TextView tvTopTitle;

    @BindView(R.id.ll_yuyin_layout)
    public LinearLayout llYuyinLayout;

    @BindView(R.id.ll_user_voice)
    public LinearLayout llUserVoice;

    @BindView(R.id.ll_user_qianming)
    public LinearLayout llUserQianming;

    /**
     * First holds the local path of the chosen card image. The upload callback then replaces it
     * with the uploaded URL.
     */
    public String  imagePath;


    @BindView(R.id.ll_user_liketype)
    public LinearLayout llUserLiketype;

    @BindView(R.id.ll_user_jineng)
    public LinearLayout llUserJineng;

    @BindView(R.id.ll_user_mytype)
    public LinearLayout llUserMytype;

    @BindView(R.id.ll_user_aihao)
    public LinearLayout llUserAihao;

    @BindView(R.id.ll_card_img_layout)
    public LinearLayout llCardImgLayout;

    @BindView(R.id.cl_name)
    public ConstraintLayout clName;

    @BindView(R.id.ll_usercard_layout)
    public LinearLayout llUsercardLayout;

    @BindView(R.id.iv_user_card_pic)
    public ImageView ivUserCardPic;

    @BindView(R.id.iv_yuyin_1)
    public ImageView ivYuyin1;

    @BindView(R.id.iv_yuyin_2)
    public ImageView ivYuyin2;

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.tv_label_0)
    public TextView tvLabel0;

    @BindView(R.id.tv_label_1)
    public TextView tvLabel1;

    @BindView(R.id.tv_label_2)
    public TextView tvLabel2;


    @BindView(R.id.tv_activity_yuyin)
    public TextView tvActivityYuyin;

    @BindView(R.id.tv_user_voice_value)
    public TextView tvUserVoiceValue;

    @BindView(R.id.tv_user_qianming_value)
    public TextView tvUserQianmingValue;

    @BindView(R.id.tv_sign_num)
    public TextView tvSignNum;

    @BindView(R.id.tv_yq)
    public TextView tvYQ;

    @BindView(R.id.tv_sx)
    public TextView tvSX;

    @BindView(R.id.tv_gx)
    public TextView tvGX;

    @BindView(R.id.tv_ql)
    public TextView tvQL;

    @BindView(R.id.tv_jscd)
    public TextView tvJSCD;

    //兴趣爱好
    @BindView(R.id.tv_user_aihao_value)
    public TextView tvUserAihaoValue;


    @BindView(R.id.tv_user_mytype_value)
    public TextView tvUserMytypeValue;

    @BindView(R.id.tv_user_liketype_value)
    public TextView tvUserLiketypeValue;

    @BindView(R.id.tv_user_jineng_value)
    public TextView tvUserJinengValue;

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;

    @BindView(R.id.cl_match_setting)
    public ConstraintLayout clMatchSetting;

    @BindView(R.id.view_match)
    public View vMatch;

    /**
     * Comma-separated label string, for example "a,b,c". It is parsed into the three label chips
     * and handed to the label screen.
     */
    public String label;

    public String nickName;
    public String  hobby;

    public String myType;

    public String  likeType;

    public String makeFriendSkill;

    public String signature;

    public String xiaoImg;

    /**
     * Request body that collects every edit made on this screen. Picker, dialog and result
     * handlers write into it, and submitInfo sends it in one update call.
     */
    public BaseModel model;

    /**
     * Used only for the voice upload. Image uploads go through the static UpLoadUtils.uploadImages
     * instead.
     */
    public UpLoadUtils uploadUtils;

    public String bodyHeight;
    public String bodyWeight;
    /**
     * Countdown shown while the voice clip plays. timerHandler decreases it by one each tick, and
     * only the completion listener sets it back to the full length.
     */
    public int voiceSeconds = 0;
    public AudioPlayer audioPlayer;

    @BindView(R.id.tv_yuehui_leixing_1)
    public TextView tvYuehuiLeixing1;

    /**
     * Clip length in seconds, kept as a string because the model stores it that way. Several
     * places pass it to Integer.parseInt, so it must hold a decimal integer whenever they run.
     */
    public String voiceTime;
    public String voiceUrl;
    public String voiceBucket;
    public String voiceKey;

    /**
     * Subscription for the background build of the option lists, kept so that onDestroy can
     * dispose it.
     */
    public Disposable disposable;

    /**
     * True from the moment playback starts until it is paused or completes. timerHandler keeps
     * rescheduling only while this is set.
     */
    public boolean playing = false;

    @BindView(R.id.iv_head)
    public ImageFilterView ivHead;

    public String age;


    @Override
    public int getLayoutId() {
        return R.layout.activity_editmyinfo;
    }

    @Override
    public void initView() {

        tvTopTitle.setText("个人信息");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopRight.setVisibility(View.GONE);
        // The presenter is created and attached here, before loadUserInfo or any click can call
        // it.
        presenter = new UserPresenter();
        presenter.attachView(this);
        setupMatchVisibility();
        uploadUtils = new UpLoadUtils();
        // Must be read before loadUserInfo at the end of this method, because loadUserInfo
        // dereferences loginBean straight away.
        loginBean = PrefsStore.getLoginInfo();
        model = new BaseModel();
        // The player comes from getInstance, so the listener set here stays on the shared player
        // until onDestroy clears it.
        audioPlayer = AudioPlayer.getInstance();
        // When playback ends, clearing playing stops the timer loop at its next tick. The label
        // goes back to the full clip length, and voiceSeconds is reset so the next playback counts
        // down from the start.
        audioPlayer.setCompletionListener(new AudioPlayer.CompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playing = false;
                tvActivityYuyin.setText(AudioPlayer.formatTime(Integer.parseInt(voiceTime)));
                voiceSeconds = Integer.parseInt(voiceTime);
            }
        });
        // The domain text replaces the layout's text only when it is non-empty.
        if (!TextUtils.isEmpty(Global.getGlobalConfig().getQiniuDomainName())) {
            tvYuehuiLeixing1.setText(Global.getGlobalConfig().getQiniuDomainName());

        }


        // Keeps the "n/30" counter in step with the signature text. The watcher is added before
        // loadUserInfo sets the signature, so the loaded text is counted too: a 12-character
        // signature shows "12/30".
        tvUserQianmingValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s))
                    tvSignNum.setText("0/30");
                else tvSignNum.setText(s.length() + "/30");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        loadUserInfo();

    }

    /**
     * Uploads the local recording as an audio file. On success the returned url, bucket and key go
     * into the model, so the next save sends the new clip. An empty path shows a toast and returns
     * before the progress dialog is shown.
     */
    @SuppressLint({"AutoDispose", "HandlerLeak"})
    public final void uploadVoice(String voiceUrl) {
        if (TextUtils.isEmpty(voiceUrl)) {

            ToastUtils.s(this, "未解析到音频文件，请重试！");
            return;
        }
        UiDialogUtils.showProgressDialogWithMessage(this, "数据上传中,请稍等。。。");
        uploadUtils.upLoadFile(voiceUrl, QinNiusYunUtils.AUDIO)
                .doOnNext(info -> {
                    UiDialogUtils.dismissProgressDialog();
                    model.setVoice(info.getUrl());
                    model.setVoiceBucket(info.getBucket());
                    model.setVoiceKey(info.getKey());

                })
                .doOnError(throwable -> {
                    // The Handler is built with the no-argument constructor, so it binds to the
                    // looper of the thread running this callback. Message 100 then dismisses the
                    // dialog and shows the failure toast on that thread.
                    new Handler() {

                        @Override
                        public void handleMessage(@NonNull Message msg) {
                            super.handleMessage(msg);
                            if (msg.what == 100) {
                                UiDialogUtils.dismissProgressDialog();
                                ToastUtils.s(EditeMyInfoActivity.this, "上传失败,请重新上传");
                                removeMessages(100);
                            }
                        }
                    }.sendEmptyMessage(100);


                })
                .subscribeIgnoring();


    }


    /**
     * Builds a one-column picker over options. On selection it writes the value plus tail into
     * tv__ and stores the bare value by tag: 1 age, 2 height, 3 weight, 4 constellation, 5
     * education. For example, tag 2 with heightOptions at index 55 gives 175, so the view shows
     * "175cm" and bodyHeight becomes "175". options must be non-null, which means the background
     * list build in loadUserInfo has finished.
     */
    public final void showOptionPicker(TextView tv__, String tail, String title, int tag, List options) {
        if (pickerView != null) {
            pickerView = null;
        }
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(
                this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String value = String.valueOf(options.get(options1));
                tv__.setText(value + tail);
                switch (tag) {

                    case 1:

                        age = value;
                        model.setAge(age);

                        break;
                    case 2:
                        bodyHeight = value;
                        model.setBodyHeight(bodyHeight);
                        break;
                    case 3:

                        bodyWeight = value;
                        model.setBodyWeight(bodyWeight);
                        break;
                    case 4:

                        constellation = value;
                        model.setConstellation(constellation);
                        break;
                    case 5:

                        education = value;
                        model.setEducation(education);
                        break;

                }
            }
        });
        pickerBuilder.setTitleText(title);
        // Lets the wheel wrap around, so scrolling past the last entry returns to the first.
        pickerBuilder.setCyclic(true, true, true);
        pickerView = pickerBuilder.build();
        pickerView.setPicker(options);
        // The picker always opens on the first entry rather than the current value, for example
        // age 18 or the first constellation.
        pickerView.setSelectOptions(0);
        pickerView.show();
    }


    /**
     * Copies the stored login data into the views, the per-field strings and the model, so an
     * unchanged save sends back the current values. It then starts the background build of the
     * picker lists. With no app user it shows a toast and returns before anything is filled.
     */
    @SuppressLint("AutoDispose")
    public final void loadUserInfo() {

        if (loginBean.getAppUser() == null) {
            showToast("用户信息异常，请退出重新登陆");
            return;
        }

        // The save request carries the user id and token from the login data.
        model.setUserId(loginBean.getAppUser().getId());
        model.setToken(loginBean.getAppUser().getToken());

        // "a,b" splits into ["a","b"]. An empty or null label leaves the list empty, and then all
        // three chips stay hidden.
        List<String> labels = new ArrayList<>();
        label = loginBean.getUserDesc().getLabel();
        if (!TextUtils.isEmpty(label)) {
            List<String> labelParts = Arrays.asList(label.split(","));
            if (labelParts != null && labelParts.size() > 0) {
                labels.addAll(labelParts);
            }

        }


        // All three chips are hidden first, so with fewer than three labels the unused ones stay
        // hidden.
        tvLabel0.setVisibility(View.GONE);
        tvLabel1.setVisibility(View.GONE);
        tvLabel2.setVisibility(View.GONE);


        // Only the first three labels get a chip, and any further ones are not shown. The model
        // still receives the full label string below. Each chip's background colour is looked up
        // from TagConfig using the label text.
        for (int i = 0; i < labels.size(); i++) {
            if (i == 0) {

                tvLabel0.setText(labels.get(i));
                tvLabel0.setVisibility(View.VISIBLE);


                LabelStyle labelStyle =AppContextHolder3. getShapeById(0);
                labelStyle.setTextSize(8);

                labelStyle.setBgColor(TagConfig.getInstance().getColor(labels.get(i)));
                labelStyle.applyTo(tvLabel0);

            } else if (i == 1) {

                tvLabel1.setText(labels.get(i));
                tvLabel1.setVisibility(View.VISIBLE);

                LabelStyle labelStyle = AppContextHolder3.getShapeById( 0);
                labelStyle.setTextSize(8);
                labelStyle.setBgColor(TagConfig.getInstance().getColor(labels.get(i)));

                labelStyle.applyTo(tvLabel1);

            } else if (i == 2) {

                tvLabel2.setText(labels.get(i));
                tvLabel2.setVisibility(View.VISIBLE);

                LabelStyle labelStyle = AppContextHolder3.getShapeById( 0);
                labelStyle.setTextSize(8);
                labelStyle.setBgColor(TagConfig.getInstance().getColor(labels.get(i)));

                labelStyle.applyTo(tvLabel2);

            }
        }


        ImageLoader.INSTANCE.loadImage(loginBean.getAppUser().getUserheads(), ivHead);

        tvName.setText(loginBean.getAppUser().getNick());
        nickName = loginBean.getAppUser().getNick();
        model.setNick(loginBean.getAppUser().getNick());
        // The age is shown with the "岁" suffix, while the field and the model keep the bare number
        // as a string so the picker can replace it.
        tvAge.setText(loginBean.getAppUser().getAge() + "岁");
        age =loginBean.getAppUser().getAge() + "";

        model.setAge(loginBean.getAppUser().getAge() + "");
        // tvArea shows the job. Province and city are copied into the model only.
        tvArea.setText(loginBean.getAppUser().job);
        String province = loginBean.getAppUser().getProvince();
        String city = loginBean.getAppUser().getCity();
        model.setProvince(loginBean.getAppUser().getProvince());
        model.setCity(loginBean.getAppUser().getCity());


        // Height and weight are shown with "cm" and "kg" suffixes and kept as bare number strings,
        // matching what showOptionPicker stores for tags 2 and 3.
        tvStature.setText(loginBean.getUserDesc().getBodyHeight() + "cm");
        model.setBodyHeight(loginBean.getUserDesc().getBodyHeight() + "");
        tvWeight.setText(loginBean.getUserDesc().getBodyWeight() + "kg");

        bodyWeight =loginBean.getUserDesc().getBodyWeight() + "";
        bodyHeight = loginBean.getUserDesc().getBodyHeight() + "";

        model.setBodyWeight(loginBean.getUserDesc().getBodyWeight() + "");
        tvConstellation.setText(loginBean.getAppUser().getConstellation());

        constellation = loginBean.getAppUser().getConstellation();
        model.setConstellation(loginBean.getAppUser().getConstellation());
        tvEducation.setText(loginBean.getUserDesc().getEducation());

        education = loginBean.getUserDesc().getEducation();

        model.setEducation(loginBean.getUserDesc().getEducation());
        model.setLabel(loginBean.getUserDesc().getLabel());

        // These five single-choice fields are only put into the views here. submitInfo reads them
        // back from the TextViews, so whatever the dialogs write there is what gets saved.
        tvSX.setText(loginBean.getUserDesc().definition);
        tvGX.setText(loginBean.getUserDesc().concern);
        tvQL.setText(loginBean.getUserDesc().circleTime);
        tvJSCD.setText(loginBean.getUserDesc().degree);
        tvYQ.setText(loginBean.getUserDesc().relationShip);

        label = loginBean.getUserDesc().getLabel();

        // When there is no QR-code record, hobby, types, skill, signature, voice and card image
        // all stay at their layout defaults, and the model gets none of them.
        if (loginBean.getUserQrCode() != null) {

            hobby = loginBean.getUserQrCode().getHobby();

            myType = loginBean.getUserQrCode().getMyType();
            likeType = loginBean.getUserQrCode().getLikeType();
            makeFriendSkill = loginBean.getUserQrCode().getMakeFiendSkill();
            signature = loginBean.getUserQrCode().getSignature();
            voiceUrl = loginBean.getUserQrCode().getVoice();
            voiceTime = loginBean.getUserQrCode().getVoiceTime();
            // This is parsed only when a voice time is stored. The stored voice time must then be
            // a decimal integer string.
            if (!TextUtils.isEmpty(voiceTime)) voiceSeconds = Integer.parseInt(voiceTime);
            xiaoImg = loginBean.getUserQrCode().getXiaoImg();

            if (!TextUtils.isEmpty(hobby)) {
                tvUserAihaoValue.setText(hobby);
                model.setHobby(hobby);
            }

            if (!TextUtils.isEmpty(myType)) {
                tvUserMytypeValue.setText(myType);
                model.setMyType(myType);

            }
            // xiaoImg is copied into the model only in this branch, that is, only when a like type
            // is stored.
            if (!TextUtils.isEmpty(likeType)) {
                tvUserLiketypeValue.setText(likeType);
                model.setLikeType(likeType);
                model.setXiaoImg(xiaoImg);

            }

            if (!TextUtils.isEmpty(makeFriendSkill)) {
                tvUserJinengValue.setText(makeFriendSkill);
                model.setMakeFiendSkill(makeFriendSkill);
            }

            if (!TextUtils.isEmpty(signature)) {
                tvUserQianmingValue.setText(signature);
                model.setSignature(signature);
            }


            // With a stored clip, the playback row is shown and its url, bucket, key and time are
            // copied into the model. The duration label parses the stored voice time, so it must
            // be a decimal integer whenever a voice url is present.
            if (!TextUtils.isEmpty(voiceUrl)) {
                llYuyinLayout.setVisibility(View.VISIBLE);

                model.setVoice(voiceUrl);

                model.setVoiceBucket(loginBean.getUserQrCode().getVoiceBucket());
                model.setVoiceKey(loginBean.getUserQrCode().getVoiceKey());
                model.setVoiceTime(loginBean.getUserQrCode().getVoiceTime());


                tvActivityYuyin.setText(AudioPlayer.formatTime(Integer.parseInt(loginBean.getUserQrCode().getVoiceTime())));
                tvUserVoiceValue.setHint("更换");
            }


            // The card image is loaded and copied into the model only when one is stored.
            if (!TextUtils.isEmpty(loginBean.getUserQrCode().getImg())) {

                ImageLoader2.getInstance().loadImage(this, ivUserCardPic, loginBean.getUserQrCode().getImg());

                model.setImg(loginBean.getUserQrCode().getImg());
            }

        }

        // builds the picker option lists and reads the province/city plist in the background
        disposable = Observable.create(new SubscribeAction<Object>() {
            @Override
            public void subscribe(TypedListener<Object> mp) throws Throwable {

                weightOptions = new ArrayList<>();
                ageOptions = new ArrayList<>();
                heightOptions = new ArrayList<>();

                // Ranges are half-open: ages 18 to 100, heights 120 to 200 cm, weights 30 to 120
                // kg.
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
                cityOptions = new ArrayList<>();
                NSArray ah;
                // The stream is closed by try-with-resources before the loop, which only walks the
                // already parsed tree.
                try (InputStream in = EditeMyInfoActivity.this.getAssets().open("city.plist")) {
                    ah = (NSArray) PropertyListParser.parse(in);
                }
                // Each root entry is a dictionary whose first key is a province and whose value is
                // an array of cities. cityOptions.get(i) therefore lines up with
                // provinceOptions.get(i).
                for (int i = 0; i < ah.count(); i++) {
                    NSDictionary arr = (NSDictionary) ah.objectAtIndex(i);
                    String[] s = arr.allKeys();
                    provinceOptions.add(s[0]);
                    Object[] oos = (Object[]) arr.objectForKey(s[0]).toJavaObject();
                    List<String> cityList = new ArrayList<>();
                    for (Object o :
                            oos) {
                        cityList.add(o.toString());
                    }
                    cityOptions.add(cityList);
                }


            }
        }).subscribeIgnoring();

    }

    /**
     * Requests permissions and shows the recording dialog. When a recording completes, the clip's
     * local path and length are stored, the row is shown, and the clip is uploaded at once through
     * uploadVoice. The model's voice url changes only if that upload succeeds, but its voice time
     * is set right away.
     */
    public final void showRecordDialog() {

        PermissionUtils3.requestPermissions(this);
        RecordAudioDialogFragment recordDialog = RecordAudioDialogFragment.newInstance();
        recordDialog.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
        recordDialog.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
            @Override
            public void onCancel() {
                recordDialog.dismiss();
            }
        });
        recordDialog.setCompleteListener(new RecordAudioDialogFragment.onCompleListener() {
            @Override
            public void onComplete(int second, String path) {

                tvActivityYuyin.setText(AudioPlayer.formatTime(second));
                UiDialogUtils.logWarning("path===>" + path);

                llYuyinLayout.setVisibility(View.VISIBLE);
                voiceUrl = path;
                // The length is kept both as a string for the model and later parsing and as the
                // starting countdown value.
                voiceTime = second + "";
                voiceSeconds = second;
                model.setVoiceTime(voiceTime);
                showToast("录音完毕，记得点击右上角保存哦!");
                uploadVoice(voiceUrl);
            }
        });
    }

    /**
     * The match-setting row and its divider are made visible only for sex value 2. Otherwise they
     * keep the visibility set in the layout.
     */
    public final void setupMatchVisibility() {
        if (PrefsStore.getLoginInfo().getAppUser() != null && PrefsStore.getLoginInfo().getAppUser().getSex() == 2) {
            clMatchSetting.setVisibility(View.VISIBLE);
            vMatch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {

    }

    /**
     * Nothing happens for a null result or when the bound title view is null. Status 200 picks the
     * success toast by request tag (5 avatar, 6 background, 7 profile info), and any other status
     * shows the server message.
     */
    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
        if ((bean != null) && (tvTopTitle != null)) {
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
            } else {
                showToast(bean.getMsg());
            }
        }
    }

    @Override
    public void onError(String error) {
    }

    /**
     * The progress dialog shown by submitInfo or uploadVoice is dismissed when the presenter
     * reports that a request has started.
     */
    @Override
    public void onRequestStart() {
        UiDialogUtils.dismissProgressDialog();
    }

    @Override
    public void onRequestFinish() {
    }

    /**
     * Opens the gallery for images only. The result comes back to onActivityResult under reqCode:
     * 10 is the avatar, 12 the background and 22 the card image.
     */
    public void openImagePicker(int reqCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .forResult(reqCode);
    }

    /**
     * Finishes the model and sends it. The five dialog-chosen fields are read from their TextViews
     * here, and the signature value is computed from the user id alone.
     */
    public final void submitInfo() {

        // A hidden first chip means no labels are shown, so an empty label is sent instead of
        // whatever string the model held.
        if(tvLabel0.getVisibility()==View.GONE){
            model.setLabel("");
        }

        model.definition = tvSX.getText().toString();
        model.concern = tvGX.getText().toString();
        model.circleTime = tvQL.getText().toString();
        model.degree = tvJSCD.getText().toString();
        model.relationShip = tvYQ.getText().toString();
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));

        UiDialogUtils.showProgressDialogWithMessage(this, "正在提交数据...");
        presenter.updateUserInfo(model);
    }

    /**
     * Sends the uploaded avatar in its own request instead of the shared model. The signature
     * covers fileName, user id, bucket and url concatenated in that order, so changing that order
     * changes the signature. The new avatar is shown at once, without waiting for the server
     * reply.
     */
    public final void uploadIconAndSave(final String iconUrl, final String backetString, final String fileName) {

        BaseModel baseModel2 = new BaseModel();
        baseModel2.setImageAddr(iconUrl);
        baseModel2.setImageBucket(backetString);
        baseModel2.setImageKey(fileName);
        baseModel2.setSign(SignUtils.sign(fileName + loginBean.getAppUser().getId() + backetString + iconUrl));
        baseModel2.setToken(loginBean.getAppUser().getToken());
        baseModel2.setUserId(loginBean.getAppUser().getId());

        presenter.uploadHeader(baseModel2);
        ImageLoader.INSTANCE.loadImage(iconUrl, ivHead);


    }

    /**
     * Each of the four options writes its own text into tvSX and closes the dialog. The choice
     * reaches the model only when submitInfo reads tvSX.
     */
    public final void showStatusPicker() {

        DialogHolder3 holder = new DialogHolder3(this);
        holder.getBinding().tvOptionFirst.setOnClickListener(v -> {
            tvSX.setText(((TextView) v).getText().toString());
            holder.getDialog().dismiss();
        });
        holder.getBinding().tvOptionSecond.setOnClickListener(v -> {
            tvSX.setText(((TextView) v).getText().toString());
            holder.getDialog().dismiss();
        });
        holder.getBinding().tvOptionThird.setOnClickListener(v -> {
            tvSX.setText(((TextView) v).getText().toString());
            holder.getDialog().dismiss();
        });

        holder.getBinding().tvOptionFourth.setOnClickListener(v -> {
            tvSX.setText(((TextView) v).getText().toString());
            holder.getDialog().dismiss();
        });


        holder.getDialog().show();

    }

    /**
     * Each of the two options writes its text into tvYQ and closes the dialog, to be read back by
     * submitInfo.
     */
    public final void showRelationPicker() {
        RelationDialog dialog = new RelationDialog(this);
        dialog.getBinding().tv1.setOnClickListener(v -> {
            tvYQ.setText(((TextView) v).getText().toString());
            dialog.getDialog().dismiss();
        });
        dialog.getBinding().tv2.setOnClickListener(v -> {
            tvYQ.setText(((TextView) v).getText().toString());
            dialog.getDialog().dismiss();
        });
        dialog.getDialog().show();
    }

    /**
     * Each of the five options writes its text into tvGX and closes the dialog, to be read back by
     * submitInfo.
     */
    public final void showConcernPicker() {
        DialogHolder dialog = new DialogHolder(this);
        dialog.getBinding().tv1.setOnClickListener(v -> {
            tvGX.setText(((TextView) v).getText().toString());
            dialog.getDialog().dismiss();
        });
        dialog.getBinding().tv2.setOnClickListener(v -> {
            tvGX.setText(((TextView) v).getText().toString());
            dialog.getDialog().dismiss();
        });
        dialog.getBinding().tv3.setOnClickListener(v -> {
            tvGX.setText(((TextView) v).getText().toString());
            dialog.getDialog().dismiss();
        });

        dialog.getBinding().tv4.setOnClickListener(v -> {
            tvGX.setText(((TextView) v).getText().toString());
            dialog.getDialog().dismiss();
        });
        dialog.getBinding().tv5.setOnClickListener(v -> {
            tvGX.setText(((TextView) v).getText().toString());
            dialog.getDialog().dismiss();
        });
        dialog.getDialog().show();
    }

    /**
     * Each of the three options writes its text into tvJSCD and closes the dialog, to be read back
     * by submitInfo.
     */
    public final void showDegreePicker() {
        DegreeDialog dialog = new DegreeDialog(this);
        dialog.getBinding().tv1.setOnClickListener(v -> {
            tvJSCD.setText(((TextView) v).getText().toString());
            dialog.getDialog().dismiss();
        });
        dialog.getBinding().tv2.setOnClickListener(v -> {
            tvJSCD.setText(((TextView) v).getText().toString());
            dialog.getDialog().dismiss();
        });
        dialog.getBinding().tv3.setOnClickListener(v -> {
            tvJSCD.setText(((TextView) v).getText().toString());
            dialog.getDialog().dismiss();
        });

        dialog.getDialog().show();
    }

    /**
     * Each of the three options writes its text into tvQL and closes the dialog, to be read back
     * by submitInfo.
     */
    public final void showCirclePicker() {
        DialogHolder2 holder = new DialogHolder2(this);
        holder.getBinding().tv1.setOnClickListener(v -> {
            tvQL.setText(((TextView) v).getText().toString());
            holder.getDialog().dismiss();
        });
        holder.getBinding().tv2.setOnClickListener(v -> {
            tvQL.setText(((TextView) v).getText().toString());
            holder.getDialog().dismiss();
        });
        holder.getBinding().tv3.setOnClickListener(v -> {
            tvQL.setText(((TextView) v).getText().toString());
            holder.getDialog().dismiss();
        });

        holder.getDialog().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens and results without data change nothing.
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {

            case 1:
                // A missing name extra becomes an empty string, in both the view and the model.
                nickName = data.getStringExtra("nickName");
                if (nickName == null) nickName = "";
                tvName.setText(nickName);
                model.setNick(nickName);
                break;

            case 10:// 头像
                // Only the first picked item is used. Its Android Q copy path is preferred when
                // non-empty, otherwise the real path is used.
                List<LocalMedia> selectHeadImages = PictureSelector.obtainMultipleResult(data);
                String headPath = !TextUtils.isEmpty(selectHeadImages.get(0).getAndroidQToPath())
                        ? selectHeadImages.get(0).getAndroidQToPath() : selectHeadImages.get(0).getRealPath();
                ArrayList<String> headPaths = new ArrayList<>();
                headPaths.add(headPath);

                UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, headPaths, new Consumer<List<UploadFileInfo<String>>>() {
                    @Override
                    public void accept(List<UploadFileInfo<String>> uploaded) throws Exception {

                        // An empty upload result is ignored. Otherwise the first file's url,
                        // bucket and key are sent through uploadIconAndSave.
                        if (uploaded.size() == 0) return;
                        UploadFileInfo info = uploaded.get(0);
                        UiDialogUtils.logWarning("getKey==>" + info.getKey());
                        UiDialogUtils.logWarning("getBucket==>" + info.getBucket());
                        UiDialogUtils.logWarning("getUrl==>" + info.getUrl());
                        uploadIconAndSave(info.getUrl(), info.getBucket(), info.getKey());

                    }
                });

                break;

            case 12:// 背景图
                // Same path choice as the avatar case, but the upload result is sent through
                // uploadHeaderBg.
                List<LocalMedia> selectUserCardImages = PictureSelector.obtainMultipleResult(data);
                String uCardPath;

                if (!TextUtils.isEmpty(selectUserCardImages.get(0).getAndroidQToPath())) {

                    uCardPath = selectUserCardImages.get(0).getAndroidQToPath();
                } else {

                    uCardPath = selectUserCardImages.get(0).getRealPath();

                }
                ArrayList<String> paths = new ArrayList<>();
                paths.add(uCardPath);

                UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, paths, new Consumer<List<UploadFileInfo<String>>>() {
                    @Override
                    public void accept(List<UploadFileInfo<String>> uploaded) throws Exception {

                        if (uploaded.size() == 0) return;
                        String url = uploaded.get(0).getUrl();
                        uploadHeaderBg(url, uploaded.get(0).getBucket(), uploaded.get(0).getKey());

                    }
                });

                break;

            case 22:

                List<LocalMedia> selectCardImages = PictureSelector.obtainMultipleResult(data);

                if (!TextUtils.isEmpty(selectCardImages.get(0).getAndroidQToPath())) {

                    imagePath = selectCardImages.get(0).getAndroidQToPath();

                } else {
                    imagePath = selectCardImages.get(0).getRealPath();
                }

                if (data == null) return;
                ArrayList<String> mImagePaths = new ArrayList<>();
                mImagePaths.add(imagePath);
                // The card image goes only into the model, so it is saved with the next submitInfo
                // rather than on its own.
                UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, mImagePaths, new Consumer<List<UploadFileInfo<String>>>() {
                    @Override
                    public void accept(List<UploadFileInfo<String>> uploaded) throws Exception {

                        if (uploaded.size() == 0) return;
                        imagePath = uploaded.get(0).getUrl();

                        model.setImg(imagePath);
                        ImageLoader2.getInstance().loadImage(EditeMyInfoActivity.this, ivUserCardPic, imagePath);
                    }
                });
                break;


            case 101:///label
                List<String> labelss = new ArrayList<>();
                // A non-empty result replaces the model label. An empty one leaves the model label
                // as it was but hides every chip, and submitInfo then sends an empty label because
                // tvLabel0 is hidden.
                label = data.getStringExtra("lavels");
                if (!TextUtils.isEmpty(label)) {
                    List<String> labelParts = Arrays.asList(label.split(","));
                    model.setLabel(label);
                    if (labelParts != null && labelParts.size() > 0) {
                        labelss.addAll(labelParts);
                    }
                }

                tvLabel0.setVisibility(View.GONE);
                tvLabel1.setVisibility(View.GONE);
                tvLabel2.setVisibility(View.GONE);

                // Same three-chip layout as loadUserInfo, except that the text size here is 6
                // instead of 8.
                for (int j = 0; j < labelss.size(); j++) {

                    if (j == 0) {
                        tvLabel0.setText(labelss.get(j));
                        tvLabel0.setVisibility(View.VISIBLE);

                        LabelStyle labelStyle = AppContextHolder3.getShapeById( 0);
                        labelStyle.setTextSize(6);
                        labelStyle.setBgColor(TagConfig.getInstance().getColor(labelss.get(j)));
                        labelStyle.applyTo(tvLabel0);
                    } else if (j == 1) {
                        tvLabel1.setText(labelss.get(j));
                        tvLabel1.setVisibility(View.VISIBLE);

                        LabelStyle labelStyle = AppContextHolder3.getShapeById(0);
                        labelStyle.setTextSize(6);
                        labelStyle.setBgColor(TagConfig.getInstance().getColor(labelss.get(j)));

                        labelStyle.applyTo(tvLabel1);

                    } else if (j == 2) {
                        tvLabel2.setText(labelss.get(j));
                        tvLabel2.setVisibility(View.VISIBLE);
                        LabelStyle labelStyle =AppContextHolder3. getShapeById( 0);
                        labelStyle.setTextSize(6);

                        labelStyle.setBgColor(TagConfig.getInstance().getColor(labelss.get(j)));

                        labelStyle.applyTo(tvLabel2);
                    }
                }


                break;


            case 16://设置签名
                signature = data.getStringExtra("signcontent");

                tvUserQianmingValue.setText(signature);

                model.setSignature(signature);
                break;

            case 17:// 兴趣爱好设置
                hobby = data.getStringExtra("userlike");
                tvUserAihaoValue.setText(hobby);

                model.setHobby(hobby);
                break;


            case 18:// 我的类型
                myType = data.getStringExtra("user_type");
                // The type screen also returns an icon, which is stored next to my-type in the
                // model.
                xiaoImg = data.getStringExtra("user_type_icon");
                tvUserMytypeValue.setText(myType);

                model.setMyType(myType);
                model.setXiaoImg(xiaoImg);
                break;

            case 19:// 喜好类型

                likeType = data.getStringExtra("user_type");
                tvUserLiketypeValue.setText(likeType);

                model.setLikeType(likeType);
                break;

            case 20:// 找朋友技能

                makeFriendSkill = data.getStringExtra("jineng_data");
                tvUserJinengValue.setText(makeFriendSkill);

                model.setMakeFiendSkill(makeFriendSkill);
                break;
            case 201:// 工作
                String job = data.getStringExtra("job");
                // A missing job extra becomes an empty string, in both the view and the model.
                if (job != null)
                    tvArea.setText(job);
                else tvArea.setText("");

                model.job = job == null ? "" : job;


                break;

        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the background list build if it is still running.
        Disposable vp = disposable;
        if (vp != null) {
            vp.dispose();
        }
        // Clearing playing and removing pending 112 messages together stop the countdown loop, so
        // it cannot touch views after destruction.
        playing = false;
        timerHandler.removeMessages(112);
        // The player is shared through getInstance, so the listener is cleared before stopping,
        // which drops the player's reference to this activity.
        audioPlayer.setCompletionListener(null);
        audioPlayer.stop();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only voice-move events with tag 1 are handled. Events that arrive after the views have
        // been unbound, seen as a null title view, are dropped.
        if (event.getEventMsg() == null || !(event.getEventMsg() instanceof EvMovePlayVoiceMsg) || ((EvMovePlayVoiceMsg) event.getEventMsg()).getTag() != 1)
            return;
        if (tvTopTitle == null) return;
        EvMovePlayVoiceMsg msg = (EvMovePlayVoiceMsg) event.getEventMsg();
        // Url, bucket and key come from the event, but the length comes from the existing
        // voiceTime field, so that field must already hold a decimal integer.
        voiceUrl = msg.getVoiceUrl();
        voiceBucket = msg.getVoiceBulke();
        voiceKey = msg.getVoiceKey();
        model.setVoice(voiceUrl);
        model.setVoiceKey(voiceKey);
        model.setVoiceBucket(voiceBucket);
        model.setVoiceTime(voiceTime);
        llYuyinLayout.setVisibility(View.VISIBLE);
        //转换成分秒展示,两位数的格式,不够2位左边补0
        int minute = Integer.parseInt(voiceTime) / 60;
        int seconds = Integer.parseInt(voiceTime) % 60;
        tvActivityYuyin.setText(String.format("%02d:%02d", minute, seconds));
    }



    @SuppressLint("HandlerLeak")
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 112) {
                if (playing) {
                    tvActivityYuyin.setText(AudioPlayer.formatTime(voiceSeconds));
                    voiceSeconds--;
                    this.sendEmptyMessageDelayed(112, 1000);
                }
            }
        }
    };


    @OnClick({R.id.cl_age, R.id.cl_stature, R.id.cl_weight, R.id.cl_constellation,
            R.id.cl_education, R.id.cl_area, R.id.tv_save,
            R.id.cl_label, R.id.cl_name, R.id.cv_card_avatar,
            R.id.iv_top_back,
            R.id.ll_user_qianming, R.id.cl_sx, R.id.cl_ql, R.id.cl_jscd,
            R.id.ll_user_liketype, R.id.ll_user_jineng, R.id.ll_user_mytype, R.id.ll_user_aihao,
            R.id.ll_card_img_layout, R.id.cl_gx, R.id.cl_yq, R.id.ll_user_voice,
            R.id.ll_yuyin_layout, R.id.cl_match_setting})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_yuyin_layout:

                // Starting playback uses voiceUrl as the file path and the parsed voiceTime as the
                // length, then schedules the first countdown tick one second later. Pausing only
                // clears the flag, so voiceSeconds keeps its current value until completion resets
                // it.
                if (!playing) {
                    RecordingItem item = new RecordingItem();
                    item.setFilePath(voiceUrl);
                    item.setLength(Integer.parseInt(voiceTime));
                    audioPlayer.playItem(item);
                    playing = true;
                    timerHandler.sendEmptyMessageDelayed(112, 1000);
                } else {
                    audioPlayer.pause();
                    playing = false;

                }
                break;


            case R.id.cl_ql:
                showCirclePicker();
                break;
            case R.id.cl_gx:
                showConcernPicker();
                break;
            case R.id.cl_yq:
                showRelationPicker();
                break;
            case R.id.cl_sx:
                showStatusPicker();
                break;

            case R.id.cl_jscd:
                showDegreePicker();
                break;


            case R.id.ll_user_voice:
                showRecordDialog();
                break;
            case R.id.ll_user_qianming:
                // The signature screen gets the model's current signature and returns the new one
                // under request code 16.
                startActivityForResult(new Intent(this, UserSignActivity.class).putExtra("old_str", model.getSignature()), 16);

                break;
            case R.id.ll_user_liketype:
                // The like-type screen gets the other sex value: 1 becomes 2, and anything else
                // becomes 1. Result code 19 is used, while my-type below passes the user's own
                // value with code 18.
                UserTypeActivity.startForResult(this, loginBean.getAppUser().getSex() == 1 ? 2 : 1, 19);

                break;

            case R.id.ll_user_jineng:
                JinengActivity.launch(this,loginBean.getAppUser().getSex(), 20);
                break;

            case R.id.ll_user_mytype:
                UserTypeActivity.startForResult(this, loginBean.getAppUser().getSex(), 18);

                break;

            case R.id.ll_user_aihao:

                startActivityForResult(new Intent(this, UserLikeActivity.class), 17);
                break;


            case R.id.ll_card_img_layout:
                openImagePicker(22);
                break;
            case R.id.cl_area:

                //为了跳到工作页

                Intent intent = new Intent(EditeMyInfoActivity.this, JobActivity.class).putExtra("job", loginBean.getAppUser().job);

                startActivityForResult(intent, 201);
                break;

            case R.id.cl_label:

                UpLabelActivity.start(this,label);
                break;


            // These pickers pass the background-built lists, so they need that build to have
            // finished.
            case R.id.cl_age:
                showOptionPicker(tvAge, "岁", "年龄", 1, ageOptions);
                break;
            case R.id.cl_stature:
                showOptionPicker(tvStature, "cm", "身高(cm)", 2, heightOptions);
                break;
            case R.id.tv_save:
                submitInfo();
                break;
            case R.id.cl_weight:
                showOptionPicker(tvWeight, "kg", "体重(kg)", 3, weightOptions);
                break;
            case R.id.cl_constellation:
                showOptionPicker(tvConstellation, "", "星座", 4, constellationOptions);
                break;
            case R.id.cl_education:
                showOptionPicker(tvEducation, "", "学历", 5, educationOptions);
                break;


            case R.id.cl_name:
                // The name screen starts from the stored login nickname rather than any nickname
                // edited here, and returns under code 1.
                Intent checkNameIntent = new Intent(EditeMyInfoActivity.this, CheckNameActivity.class).putExtra("nickName", loginBean.getAppUser().getNick());

                startActivityForResult(checkNameIntent, 1);
                break;

            case R.id.iv_top_back:
                finish();
                break;
            case R.id.cv_card_avatar:
                openImagePicker(10);
                break;
            case R.id.cl_match_setting:
                startActivity(new Intent(this, HiActivity.class));
                break;

        }
    }

    /**
     * Sends the uploaded background image in its own request, right away. Unlike the avatar, its
     * signature value is computed from the user id alone.
     */
    public final void uploadHeaderBg(String mImageUrl, String mImageBucket, String mImageKey) {
        BaseModel baseModel = new BaseModel();
        baseModel.setImageAddr(mImageUrl);
        baseModel.setImageBucket(mImageBucket);
        baseModel.setImageKey(mImageKey);
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setUserId(loginBean.getAppUser().getId());

        presenter.setHeaderBg(baseModel);

    }

}
