/*
 * Shows the signed-in user's stored profile on an edit screen, collects edits into one shared
 * BaseModel, and sends them through the presenter or the API client. loadUserInfo is the hub. It
 * re-reads the login record from PrefsStore, paints status labels, seeds saveModel and starts a
 * task that builds the age and province lists. It runs on every onResume, on each
 * RefreshUserInfoEvent, on each login result emitted by refreshHelper, and after a video
 * submission succeeds. Pickers and child screens report back through onActivityResult or EventBus,
 * and each handler writes both the view and saveModel. Files are uploaded first and only their
 * url, bucket and key go to the server. saveModel and presenter are created in initView, and
 * loadUserInfo and every handler write into saveModel.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.eventmessage.EvMovePlayVoiceMsg;
import com.sydatra.ttcc.eventmessage.MessageEvent;
import com.sydatra.ttcc.eventmessage.RefreshUserInfoEvent;
import com.sydatra.ttcc.ui.activity.setting.HiTxtActivity;
import com.sydatra.ttcc.ui.activity.setting.HiVoiceActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiClient;
import unnamed.Consumer;
import unnamed.DialogHelper;
import unnamed.Disposable;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FilePathUtils;
import unnamed.GlideEngine;
import unnamed.ImageLoader;
import unnamed.LoginResultView;
import com.dd.plist.NSArray;
import unnamed.Observable;
import unnamed.Observer;
import unnamed.OnOptionsSelectListener;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;
import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;
import unnamed.PrefsStore;
import unnamed.SignUtils;
import unnamed.SubscribeAction;
import unnamed.TypedListener;
import unnamed.UiDialogUtils;
import unnamed.UserPresenter;
import unnamed.UserViewModel2;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/*女生编辑个人资料*/
public class EditeInfoWomanActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {
    @BindView(R.id.cl_name)
    ConstraintLayout clName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.cl_age)
    ConstraintLayout clAge;
    @BindView(R.id.iv_head)
    ImageFilterView ivHead;
    @BindView(R.id.tv_head_tip)
    TextView tvHeadTip;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.ll_user_qianming)
    LinearLayout llUserQianming;
    @BindView(R.id.tv_hello_text)
    TextView tvHelloText;
    @BindView(R.id.tv_hello_audio)
    TextView tvHelloAudio;
    @BindView(R.id.iv_real_video)
    ImageFilterView ivRealVideo;
    @BindView(R.id.tv_basic_info)
    TextView tvBasicInfo;
    @BindView(R.id.tv_video_verify)
    TextView tvVideoVerify;
    @BindView(R.id.tv_wchat)
    TextView tvWchat;
    @BindView(R.id.tv_real)
    TextView tvReal;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_sign_num)
    TextView tvSignNum;
    @BindView(R.id.tv_user_qianming_value)
    TextView tvUserQianmingValue;

    /**
     * Local copy of the stored login record, replaced on every loadUserInfo call; the nickname
     * click handler reads the nick from it.
     */
    private LoginBean loginBean;
    /**
     * Pending edits sent by saveUserInfo. loadUserInfo reseeds it from storage, while picker,
     * result and event handlers overwrite single fields in between.
     */
    BaseModel saveModel;
    /**
     * Ages 18 to 100 for the age picker, filled by the loader task at the end of loadUserInfo, so
     * the picker depends on that task having run.
     */
    private List<Integer> ageList;
    /**
     * Province names, kept parallel to cityList: entry i of cityList holds the cities of province
     * i.
     */
    private List<String> provinceList;
    private List<List<String>> cityList;
    private String nick, age;
    private String bodyHeight, bodyWeight, constellation, education;
    /**
     * Values mirrored from the user's QR code record in loadUserInfo. voiceUrl, voiceBucket and
     * voiceKey are also replaced by the voice event.
     */
    private String hobby, myType, likeType, xiaoImg, makeFiendSkill, signature, voiceUrl, voiceBucket, voiceKey, voiceTime;
    private OptionsPickerView pickerView;
    /**
     * Its login result is observed for this activity's lifecycle, and each emission reloads the
     * screen from storage.
     */
    private UserViewModel2 refreshHelper;
    /**
     * Handle of the most recent list-loading subscription. Each loadUserInfo call replaces it, and
     * onDestroy disposes the latest one.
     */
    private Disposable loadDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_info_woman;
    }

    /**
     * Used for request code 12. The sign covers only the user id, unlike saveAvatarAndShow, and
     * the image view is left unchanged until a later reload.
     */
    private void saveAvatar(String path, String bucket, String key) {
        BaseModel model = new BaseModel();
        model.setImageAddr(path);
        model.setImageBucket(bucket);
        model.setImageKey(key);
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        model.setToken(loginBean.getAppUser().getToken());
        model.setUserId(loginBean.getAppUser().getId());
        presenter.uploadHeader(model);
    }

    private void initRefreshHelper() {
        refreshHelper = new UserViewModel2();
        // The emitted bean is ignored. loadUserInfo re-reads PrefsStore, so the refreshed record
        // has to be stored there for the screen to show it.
        refreshHelper.getLoginResult().observe(this, loginBean -> loadUserInfo());
    }

    /**
     * 选择视频
     */
    public void openVideoPicker() {
        // Result comes back to onActivityResult as request code 2: one video of 5 to 300 seconds,
        // compressed before it is returned.
        PictureSelector.create(this).openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.getInstance())
                .maxSelectNum(1)
                .videoMinSecond(5)
                .isCompress(true)
                .videoMaxSecond(300)
                .forResult(2);
    }


    /**
     * Callers pass 10 for the avatar card; onActivityResult also handles 12 with the same
     * single-image upload.
     */
    public void openImagePicker(int requestCode) {
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .forResult(requestCode);
    }


    /**
     * Reached from request code 10. The sign is built from key + user id + bucket + path; for key
     * "k", id 7, bucket "b" and path "p" the signed text is "k7bp". The new image is shown at
     * once, without waiting for the server reply.
     */
    private void saveAvatarAndShow(String path, String bucket, String key) {
        BaseModel model = new BaseModel();
        model.setImageAddr(path);
        model.setImageBucket(bucket);
        model.setImageKey(key);
        model.setSign(SignUtils.sign(key + loginBean.getAppUser().getId() + bucket + path));
        model.setToken(loginBean.getAppUser().getToken());
        model.setUserId(loginBean.getAppUser().getId());
        presenter.setHeaderBg(model);
        ImageLoader.INSTANCE.loadImage(path,ivHead);
    }

    /**
     * 上传视频
     */
    @SuppressLint("AutoDispose")
    private void uploadVideo(String filePath) {
        // An empty path stops the upload with a toast before any dialog is shown.
        if (TextUtils.isEmpty(filePath)) {
            showToast("未解析到视频文件，请重试！");
            return;
        }
        // This dialog stays up until the success callback swaps it or the error handler dismisses
        // it.
        UiDialogUtils.showProgressDialogWithMessage(this, "数据上传中,请稍等。。。");
        new UpLoadUtils().upLoadFile(filePath, QinNiusYunUtils.VIDEO)
                .doOnNext(new Consumer<UploadFileInfo>() {//成功逻辑
                    @Override
                    public void accept(UploadFileInfo uploadFileInfo) throws Throwable {
                        UiDialogUtils.dismissProgressDialog();
                        UiDialogUtils.logWarning("path===>" + filePath);
                        UiDialogUtils.showProgressDialogWithMessage(EditeInfoWomanActivity.this, "正在提交...");
                        submitRealVideo(uploadFileInfo.getUrl(),uploadFileInfo.getBucket(),uploadFileInfo.getKey());
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                UiDialogUtils.logWarning("-----erorr====>" + throwable.getMessage());
                                if (msg.what == 100) {
                                    UiDialogUtils.dismissProgressDialog();
                                    ToastUtils.s(EditeInfoWomanActivity.this, "上传失败,请重新上传" + throwable.getMessage());
                                    removeMessages(100);
                                }
                            }
                        }.sendEmptyMessage(100);
                    }
                }).subscribeIgnoring();
    }


    /**
     * 显示选项选择器
     */
    private void showOptionsPicker(TextView textView, String str, String title, int index, List list) {
        if (pickerView != null) {
            pickerView = null;
        }
        // option1 is the index of the chosen row in list. The text shows the value plus the
        // suffix, and index picks which field and saveModel setter take the value. Choosing row 0
        // of ageList gives "18岁" on screen and age "18".
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                String tx = String.valueOf(list.get(option1));
                textView.setText(tx + str);
                switch (index) {
                    case 1:
                        age = tx;
                        saveModel.setAge(age);
                        break;
                    case 2:
                        bodyHeight = tx;
                        saveModel.setBodyHeight(bodyHeight);
                        break;
                    case 3:
                        bodyWeight = tx;
                        saveModel.setBodyWeight(bodyWeight);
                        break;
                    case 4:
                        constellation = tx;
                        saveModel.setConstellation(constellation);
                        break;
                    case 5:
                        education = tx;
                        saveModel.setEducation(education);
                        break;
                    default:
                        break;
                }
            }
        });

        pickerBuilder.setTitleText(title);
        // All three wheels wrap around, though only the first wheel is filled here.
        pickerBuilder.setCyclic(true, true, true);
        pickerView = pickerBuilder.build();
        pickerView.setPicker(list);
        // The wheel starts at the first entry, which is 18 for ages, whatever value is shown now.
        pickerView.setSelectOptions(0);
        pickerView.show();
    }


    /**
     * Sends the accumulated saveModel. The five descriptor fields come from the stored record so
     * the update carries their current values, and the label is sent empty.
     */
    private void saveUserInfo() {
        saveModel.setLabel("");
        saveModel.definition = loginBean.getUserDesc().definition;
        saveModel.concern = loginBean.getUserDesc().concern;
        saveModel.circleTime = loginBean.getUserDesc().circleTime;
        saveModel.degree = loginBean.getUserDesc().degree;
        saveModel.relationShip = loginBean.getUserDesc().relationShip;
        // The sign here covers only the user id; user id and token were set on saveModel by
        // loadUserInfo.
        saveModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        UiDialogUtils.showProgressDialogWithMessage(this, "正在提交数据...");
        presenter.updateUserInfo(saveModel);
    }


    @SuppressLint("AutoDispose")
    private void loadUserInfo() {
        // Reading fresh from storage picks up changes that other screens (hello text, voice, basic
        // info, verification) saved while this one was paused.
        loginBean = PrefsStore.getLoginInfo();
        // Without an app user nothing below can run, so the method stops after a toast and leaves
        // the views and saveModel as they were.
        if (loginBean.getAppUser() == null) {
            showToast("用户信息异常，请退出重新登陆");
            return;
        }

        // A set greeting shows in white; an empty one shows "未设置" in red. The voice greeting below
        // follows the same rule but never shows its content.
        if (!TextUtils.isEmpty(loginBean.getUserDesc().sayHelloTxt)) {
            tvHelloText.setText(loginBean.getUserDesc().sayHelloTxt);
            tvHelloText.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvHelloText.setText("未设置");
            tvHelloText.setTextColor(getResources().getColor(R.color.color_FF3030));
        }

        if (!TextUtils.isEmpty(loginBean.getUserDesc().sayHelloVoice)) {
            tvHelloAudio.setText("已设置，可更换");
            tvHelloAudio.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvHelloAudio.setText("未设置");
            tvHelloAudio.setTextColor(getResources().getColor(R.color.color_FF3030));
        }


        // Red is the default; only status 1 switches to white. Status 0 shows pending, 2 rejected,
        // and any other value unverified.
        tvVideoVerify.setTextColor(getResources().getColor(R.color.color_FF3030));
        if (loginBean.getUserDesc().getAuthVideo() == 0) {
            tvVideoVerify.setText("视频墙（对外展示）审核中");
        } else if (loginBean.getUserDesc().getAuthVideo() == 1) {
            tvVideoVerify.setText("视频墙（对外展示）");
            tvVideoVerify.setTextColor(getResources().getColor(R.color.white));
            // The video cover loads only for status 1 and when a video address is stored.
            if (!TextUtils.isEmpty(loginBean.getVideo())) {
                ImageLoader.INSTANCE.loadImage(loginBean.getVideo(), ivRealVideo);
            }
        } else if (loginBean.getUserDesc().getAuthVideo() == 2) {
            tvVideoVerify.setText("视频墙（对外展示）未通过");
        } else {
            tvVideoVerify.setText("视频墙（对外展示）未认证");
        }


        tvWchat.setTextColor(getResources().getColor(R.color.color_FF3030));
        if (loginBean.getUserDesc().getAuthWechat() == 0) {
            // While pending, the number from getWechatNum is shown with a pending suffix; once
            // approved it is shown plain.
            tvWchat.setText(loginBean.getAppUser().getWechatNum() + "(审核中)");
        } else if (loginBean.getUserDesc().getAuthWechat() == 1) {
            tvWchat.setTextColor(getResources().getColor(R.color.white));
            tvWchat.setText(loginBean.getAppUser().getWechatNum());
        } else if (loginBean.getUserDesc().getAuthWechat() == 2) {
            tvWchat.setText("未通过");
        } else {
            tvWchat.setText("未认证");
        }


        // Photo verification and ID verification below use the same four-state mapping of 0, 1, 2
        // and other.
        tvReal.setTextColor(getResources().getColor(R.color.color_FF3030));
        if (loginBean.getUserDesc().getAuthRealPhoto() == 0) {
            tvReal.setText("审核中");
        } else if (loginBean.getUserDesc().getAuthRealPhoto() == 1) {
            tvReal.setTextColor(getResources().getColor(R.color.white));
            tvReal.setText("已认证");
        } else if (loginBean.getUserDesc().getAuthRealPhoto() == 2) {
            tvReal.setText("未通过");
        } else {
            tvReal.setText("未认证");
        }


        tvRealName.setTextColor(getResources().getColor(R.color.color_FF3030));
        if (loginBean.getUserDesc().getAuthIdCard() == 0) {
            tvRealName.setText("审核中");
        } else if (loginBean.getUserDesc().getAuthIdCard() == 1) {
            tvRealName.setTextColor(getResources().getColor(R.color.white));
            tvRealName.setText("已认证");
        } else if (loginBean.getUserDesc().getAuthIdCard() == 2) {
            tvRealName.setText("未通过");
        } else {
            tvRealName.setText("未认证");
        }

        // User id and token must be on saveModel before saveUserInfo sends it.
        saveModel.setUserId(loginBean.getAppUser().getId());
        saveModel.setToken(loginBean.getAppUser().getToken());

        // 默认头像地址表示用户尚未设置头像
        if (TextUtils.equals(FilePathUtils.resolvePath(loginBean.getAppUser().getUserheads()), "https://images.example/m.png")) {
            tvHeadTip.setText("请完善头像");
            tvHeadTip.setTextColor(getResources().getColor(R.color.color_FF3030));
        } else {
            tvHeadTip.setText("编辑头像");
            tvHeadTip.setTextColor(getResources().getColor(R.color.white));
        }
        ImageLoader.INSTANCE.loadImage(loginBean.getAppUser().getUserheads(), ivHead);
        // Name and age are filled only while their views are empty. onActivityResult runs before
        // onResume, so a nickname or age chosen but not yet saved survives the reload that
        // follows.
        if (TextUtils.isEmpty(tvName.getText().toString())){
            tvName.setText(loginBean.getAppUser().getNick());
            nick = loginBean.getAppUser().getNick();
            saveModel.setNick(loginBean.getAppUser().getNick());
        }

        if (TextUtils.isEmpty(tvAge.getText().toString())){
            // Example: stored age 25 shows "25岁" and stores "25" in both age and saveModel.
            tvAge.setText(loginBean.getAppUser().getAge() + "岁");
            age = loginBean.getAppUser().getAge() + "";
            saveModel.setAge(loginBean.getAppUser().getAge() + "");
        }

        // These fields are overwritten from storage on every reload, even if a picker changed
        // them.
        saveModel.setProvince(loginBean.getAppUser().getProvince());
        saveModel.setCity(loginBean.getAppUser().getCity());
        // Numbers become strings by concatenation, so a height of 165 is sent as "165".
        saveModel.setBodyHeight(loginBean.getUserDesc().getBodyHeight() + "");
        bodyWeight = loginBean.getUserDesc().getBodyWeight() + "";
        bodyHeight = loginBean.getUserDesc().getBodyHeight() + "";
        saveModel.setBodyWeight(loginBean.getUserDesc().getBodyWeight() + "");
        constellation = loginBean.getAppUser().getConstellation();
        saveModel.setConstellation(loginBean.getAppUser().getConstellation());
        education = loginBean.getUserDesc().getEducation();
        saveModel.setEducation(loginBean.getUserDesc().getEducation());
        saveModel.setLabel(loginBean.getUserDesc().getLabel());

        // Basic info counts as complete only when weight, height and all five descriptor strings
        // are non-empty; any empty one shows it in red as incomplete.
        if (TextUtils.isEmpty(bodyWeight) || TextUtils.isEmpty(bodyHeight) ||
                TextUtils.isEmpty(loginBean.getUserDesc().definition) || TextUtils.isEmpty(loginBean.getUserDesc().concern) ||
                TextUtils.isEmpty(loginBean.getUserDesc().circleTime) || TextUtils.isEmpty(loginBean.getUserDesc().degree) ||
                TextUtils.isEmpty(loginBean.getUserDesc().relationShip)) {
            tvBasicInfo.setText("未完善");
            tvBasicInfo.setTextColor(getResources().getColor(R.color.color_FF3030));
        } else {
            tvBasicInfo.setText("已完善");
            tvBasicInfo.setTextColor(getResources().getColor(R.color.white));
        }


        // Without a QR code record, all of these fields keep their earlier values.
        if (loginBean.getUserQrCode() != null) {
            hobby = loginBean.getUserQrCode().getHobby();
            myType = loginBean.getUserQrCode().getMyType();
            likeType = loginBean.getUserQrCode().getLikeType();
            makeFiendSkill = loginBean.getUserQrCode().getMakeFiendSkill();
            signature = loginBean.getUserQrCode().getSignature();
            voiceUrl = loginBean.getUserQrCode().getVoice();
            voiceTime = loginBean.getUserQrCode().getVoiceTime();
            xiaoImg = loginBean.getUserQrCode().getXiaoImg();
            // Each value reaches saveModel only when non-empty, so an empty stored value leaves
            // whatever saveModel already held.
            if (!TextUtils.isEmpty(hobby)) {
                saveModel.setHobby(hobby);
            }
            if (!TextUtils.isEmpty(myType)) {
                saveModel.setMyType(myType);
            }
            // xiaoImg is copied only together with likeType.
            if (!TextUtils.isEmpty(likeType)) {
                saveModel.setLikeType(likeType);
                saveModel.setXiaoImg(xiaoImg);
            }
            if (!TextUtils.isEmpty(makeFiendSkill)) {
                saveModel.setMakeFiendSkill(makeFiendSkill);
            }
            if (!TextUtils.isEmpty(signature)) {
                tvUserQianmingValue.setText(signature);
                saveModel.setSignature(signature);
            }
            // The voice url, bucket, key and time are copied as a group, keyed on the url being
            // non-empty.
            if (!TextUtils.isEmpty(voiceUrl)) {
                saveModel.setVoice(voiceUrl);
                saveModel.setVoiceBucket(loginBean.getUserQrCode().getVoiceBucket());
                saveModel.setVoiceKey(loginBean.getUserQrCode().getVoiceKey());
                saveModel.setVoiceTime(loginBean.getUserQrCode().getVoiceTime());
            }

            if (!TextUtils.isEmpty(loginBean.getUserQrCode().getImg())) {
                saveModel.setImg(loginBean.getUserQrCode().getImg());
            }

        }

        // 准备年龄列表并从 city.plist 读取省市数据
        loadDisposable = Observable.create(new SubscribeAction<Object>() {
            @Override
            public void subscribe(TypedListener<Object> emitter) throws Throwable {
                // The loop adds 18 through 100 inclusive, 83 entries, which is the range the age
                // picker offers.
                ageList = new ArrayList<>();
                for (int i = 18; i < 101; i++) {
                    ageList.add(i);
                }
                provinceList = new ArrayList();
                cityList = new ArrayList<>();
                NSArray val;
                // The asset is a top-level array. Each element is a dictionary whose key is a
                // province name and whose value is an array of city names. try-with-resources
                // closes the stream once parsing ends.
                try (InputStream in = getAssets().open("city.plist")) {
                    val = (NSArray) PropertyListParser.parse(in);
                }
                for (int i = 0; i < val.count(); i++) {
                    NSDictionary dic = (NSDictionary) val.objectAtIndex(i);
                    String[] allKey = dic.allKeys();
                    // Only the first key of each dictionary is read, so each element is expected
                    // to hold exactly one province.
                    provinceList.add(allKey[0]);
                    Object[] arr = (Object[]) dic.objectForKey(allKey[0]).toJavaObject();
                    List tempList = new ArrayList();
                    for (Object temp : arr) {
                        // Each city object is converted with toString to build that province's
                        // list of city names.
                        tempList.add(temp.toString());
                    }
                    cityList.add(tempList);
                }
            }
        }).subscribeIgnoring();
    }

    @SuppressLint("AutoDispose")
    private void submitRealVideo(String path, String bucket, String key) {
        // The sign uses the same key + user id + bucket + path order as saveAvatarAndShow, with
        // the login record read fresh from storage.
        String _sign = SignUtils.sign(key + PrefsStore.getLoginInfo().getAppUser().getId() + bucket + path);
        ApiClient.getInstance().getApiService().addAuthVideo(_sign, PrefsStore.getLoginInfo().getAppUser().getToken(), PrefsStore.getLoginInfo().getAppUser().getId(), path, bucket, key)
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        // The reply is handled only when a value arrived and the bound view is
                        // still set. The work is posted to the UI thread because it touches
                        // dialogs and views.
                        if (tvTopRight != null && value != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    UiDialogUtils.dismissProgressDialog();
                                    if (value.getStatus() == 200) {
                                        showToast("提交成功");
                                        LoginBean loginBean = PrefsStore.getLoginInfo();
                                        // Storing status 0 locally makes the reload show the video
                                        // as pending and blocks a second pick, without waiting for
                                        // a server refresh.
                                        loginBean.getUserDesc().setAuthVideo(0); //改成审核中
                                        PrefsStore.saveLoginInfo(loginBean);
                                        loadUserInfo();
                                    } else {
                                        showToast(value.getMsg());
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only close the dialog; no message is shown.
                        UiDialogUtils.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        UiDialogUtils.dismissProgressDialog();
                    }
                });
    }

    @Override
    public void initView() {
        initRefreshHelper();
        // Registration here is paired with unregister in onDestroy; both event handlers below
        // depend on it.
        EventBus.getDefault().register(this);
        tvTopTitle.setText("个人信息");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopRight.setVisibility(View.GONE);
        // presenter and saveModel are created here before loadUserInfo or any handler writes into
        // them.
        presenter = new UserPresenter();
        presenter.attachView(this);
        loginBean = PrefsStore.getLoginInfo();
        saveModel = new BaseModel();
        // Keeps the signature counter in step with the text: "hello" shows "5/30", and an empty
        // text shows "0/30".
        tvUserQianmingValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence)) {
                    tvSignNum.setText("0/30");
                } else {
                    tvSignNum.setText(charSequence.length() + "/30");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                // Request 1 comes from CheckNameActivity; a missing extra becomes an empty
                // nickname, not null.
                nick = data.getStringExtra("nickName");
                if (nick == null) {
                    nick = "";
                }
                tvName.setText(nick);
                saveModel.setNick(nick);
                break;
            // Request 12 uses the Android Q copy path when present, otherwise the real path. It
            // uploads to the icon bucket and does nothing if no upload info comes back.
            case 12:
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                String local = "";
                if (!TextUtils.isEmpty(result.get(0).getAndroidQToPath())) {
                    local = result.get(0).getAndroidQToPath();
                } else {
                    local = result.get(0).getRealPath();
                }
                ArrayList<String> list = new ArrayList<>();
                list.add(local);
                UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, list, new Consumer<List<UploadFileInfo<String>>>() {
                    @Override
                    public void accept(List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                        if (uploadFileInfos.size() == 0) {
                            return;
                        }
                        UploadFileInfo<String> fileInfo = uploadFileInfos.get(0);
                        saveAvatar(fileInfo.getUrl(), fileInfo.getBucket(), fileInfo.getKey());
                    }
                });
                break;
            // Paths are tried in order: compressed, Android Q copy, real, then raw path. The first
            // non-empty one is uploaded.
            case 2://上传视频
                List<LocalMedia> results = PictureSelector.obtainMultipleResult(data);
                if (!TextUtils.isEmpty(results.get(0).getCompressPath())) {
                    uploadVideo(results.get(0).getCompressPath());
                } else if (!TextUtils.isEmpty(results.get(0).getAndroidQToPath())) {
                    uploadVideo(results.get(0).getAndroidQToPath());
                } else if (!TextUtils.isEmpty(results.get(0).getRealPath())) {
                    uploadVideo(results.get(0).getRealPath());
                } else if (!TextUtils.isEmpty(results.get(0).getPath())) {
                    uploadVideo(results.get(0).getPath());
                } else {
                    showToast("未获取到视频文件,请重新上传,若多次失败请联系官方客服");
                }
                break;

            // Request 10 comes from the avatar card and ends in saveAvatarAndShow, so the new head
            // image appears immediately.
            case 10:
                List<LocalMedia> avatarResult = PictureSelector.obtainMultipleResult(data);
                String filePath = "";
                if (!TextUtils.isEmpty(avatarResult.get(0).getAndroidQToPath())) {
                    filePath = avatarResult.get(0).getAndroidQToPath();
                } else {
                    filePath = avatarResult.get(0).getRealPath();
                }
                ArrayList<String> filePathList = new ArrayList<>();
                filePathList.add(filePath);
                UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, filePathList, new Consumer<List<UploadFileInfo<String>>>() {
                    @Override
                    public void accept(List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                        if (uploadFileInfos.size() == 0) {
                            return;
                        }
                        UploadFileInfo<String> fileInfo = uploadFileInfos.get(0);
                        UiDialogUtils.logWarning("getKey==>" + fileInfo.getKey());
                        UiDialogUtils.logWarning("getBucket==>" + fileInfo.getBucket());
                        UiDialogUtils.logWarning("getUrl==>" + fileInfo.getUrl());
                        saveAvatarAndShow(fileInfo.getUrl(), fileInfo.getBucket(), fileInfo.getKey());
                    }
                });
                break;
            case 16:
                // Request 16 comes from UserSignActivity; the new text also drives the character
                // counter through the watcher.
                signature = data.getStringExtra("signcontent");
                tvUserQianmingValue.setText(signature);
                saveModel.setSignature(signature);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops events from reaching the activity while it is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Disposing the list-loading subscription ends the loader task if it is still running.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getEventMsg() == null) {
            return;
        }
        if (messageEvent.getEventMsg() instanceof EvMovePlayVoiceMsg) {
            if (((EvMovePlayVoiceMsg) messageEvent.getEventMsg()).getTag() == 1) {
                if (tvTopTitle != null) {
                    EvMovePlayVoiceMsg evMovePlayVoiceMsg = (EvMovePlayVoiceMsg) messageEvent.getEventMsg();
                    voiceUrl = evMovePlayVoiceMsg.getVoiceUrl();
                    voiceBucket = evMovePlayVoiceMsg.getVoiceBulke();
                    voiceKey = evMovePlayVoiceMsg.getVoiceKey();
                    saveModel.setVoice(voiceUrl);
                    saveModel.setVoiceKey(voiceKey);
                    saveModel.setVoiceBucket(voiceBucket);
                    // voiceTime is not taken from the event. It keeps the value read in
                    // loadUserInfo. It is parsed only when non-empty, and Integer.parseInt throws
                    // NumberFormatException if it is not a number.
                    saveModel.setVoiceTime(voiceTime);
                    if (!TextUtils.isEmpty(voiceTime)) {
                        int f = Integer.parseInt(voiceTime) / 60;
                        int s = Integer.parseInt(voiceTime) % 60;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshUserInfoEvent messageEvent) {
        loadUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();
    }

    @OnClick({R.id.cl_name, R.id.cv_card_avatar, R.id.ll_user_qianming, R.id.tv_save, R.id.iv_top_back, R.id.cl_audio, R.id.iv_real_video, R.id.cl_basic, R.id.cl_text, R.id.cl_age, R.id.cl_wchat, R.id.cl_real, R.id.cl_real_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_save:
                saveUserInfo();
                break;
            case R.id.cl_name:
                Intent intent = new Intent(this, CheckNameActivity.class);
                // The editor gets the stored nickname, not an unsaved one, and returns its result
                // as request code 1.
                intent.putExtra("nickName", loginBean.getAppUser().getNick());
                startActivityForResult(intent, 1);
                break;
            case R.id.cv_card_avatar:
                openImagePicker(10);
                break;
            case R.id.cl_age:
                // ageList comes from the loader task that loadUserInfo starts.
                showOptionsPicker(tvAge, "岁", "年龄", 1, ageList);
                break;
            case R.id.ll_user_qianming:
                Intent intents = new Intent(this, UserSignActivity.class);
                // The signature editor starts from the pending signature in saveModel and returns
                // as request code 16.
                intents.putExtra("old_str", saveModel.getSignature());
                startActivityForResult(intents, 16);
                break;
            case R.id.cl_audio:
                startActivity(new Intent(this, HiVoiceActivity.class));
                break;
            case R.id.cl_text:
                startActivity(new Intent(this, HiTxtActivity.class));
                break;
            case R.id.cl_basic:
                startActivity(new Intent(this, EditeInfoTwoWomanActivity.class));
                break;
            case R.id.iv_real_video:
                // Status is read fresh from storage, so a submission marked pending in
                // submitRealVideo blocks a second pick at once.
                if (PrefsStore.getLoginInfo().getUserDesc().getAuthVideo() == 0) {
                    //审核中
                    DialogHelper.getInstance().showHintDialogWithLink(this,
                            "视频正在审核，不能进行其他操作", "确定");
                    return;
                }

                if (PrefsStore.getLoginInfo().getUserDesc().getAuthVideo() == 1) {
                    return;
                }
                openVideoPicker();
                break;
            case R.id.cl_real:
                if (PrefsStore.getLoginInfo().getUserDesc().getAuthRealPhoto() == 0) {
                    //审核中
                    DialogHelper.getInstance().showHintDialogWithLink(this,
                            "真人认证正在审核，不能进行其他操作", "确定");
                    return;
                }

                if (PrefsStore.getLoginInfo().getUserDesc().getAuthRealPhoto() == 1) {
                    return;
                }

                Intent realPhotoIntent = new Intent(this, AuthenticationActivity.class);
                // Option 1 opens the photo verification flow; the ID card branch below passes 3.
                realPhotoIntent.putExtra("option_event", 1);
                startActivity(realPhotoIntent);
                break;
            case R.id.cl_real_name:
                if (PrefsStore.getLoginInfo().getUserDesc().getAuthIdCard() == 0) {
                    //审核中
                    DialogHelper.getInstance().showHintDialogWithLink(this,
                            "实名认证正在审核，不能进行其他操作", "确定");
                    return;
                }

                if (PrefsStore.getLoginInfo().getUserDesc().getAuthIdCard() == 1) {
                    return;
                }

                Intent idCardIntent = new Intent(this, AuthenticationActivity.class);
                idCardIntent.putExtra("option_event", 3);
                startActivity(idCardIntent);
                break;
            case R.id.cl_wchat:
                startActivity(new Intent(this, MyContactActivity.class));
                break;
        }
    }


    @Override
    public void onRequestStart() {
        UiDialogUtils.dismissProgressDialog();
    }

    @Override
    public void onRequestFinish() {
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> result) {
        if (result != null && tvTopTitle != null) {
            if (result.getStatus() == 200) {
                switch (result.getTag()) {
                    case 5:
                        showToast("头像修改成功");
                        refreshHelper.refreshLogin();
                        break;
                    case 6:
                        showToast("个人背景修改成功");
                        break;
                    case 7:
                        showToast("个人信息修改成功");
                        refreshHelper.refreshLogin();
                        break;
                    default:
                        break;
                }
            } else {
                showToast(result.getMsg());
            }
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> result) {
    }

}
