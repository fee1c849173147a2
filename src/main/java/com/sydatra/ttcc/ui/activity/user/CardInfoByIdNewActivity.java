/*
 * Shows one user's card and, when the logged-in user owns it, lets them edit its fields and then
 * save it or publish it. initView injects the route extras, reads the stored login info, attaches
 * the presenter, parses city.plist into province and city lists, and requests the card.
 * onLoginResult with tag 23 keeps the card in cardInfo, and fillCardInfo paints it. Every editing
 * path (the type and skill screens through onActivityResult, the pickers, the dialogs, the image
 * and voice uploads) writes into both the label and cardInfo, and submitData sends cardInfo whole.
 * canClickView and the cardInfo null check gate all clicks, so until the card loads only the back
 * button responds.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.bean.RecordingItem;
import com.sydatra.ttcc.ui.activity.BigImageActivity;
import com.sydatra.ttcc.view.RecordAudioDialogFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.sunfusheng.GlideImageView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppVersionUtil;
import unnamed.AudioPlayer;
import unnamed.BaseDialog;
import unnamed.Consumer;
import unnamed.DialogViewCallback;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogHolder4;
import unnamed.GlideEngine;
import unnamed.LoginResultView;
import unnamed.Observable;
import unnamed.PermissionUtils3;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.SignUtils;
import unnamed.SubscribeAction;
import unnamed.TypedListener;
import unnamed.UiDialogUtils;
import unnamed.UserPresenter;
import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import unnamed.OptionsPickerBuilder;
import com.dd.plist.PropertyListParser;
import unnamed.OnOptionsSelectListener;
import unnamed.OptionsPickerView;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

@Route(path = "/ui/user/CardInfoByIdNewActivity")
public class CardInfoByIdNewActivity extends BaseMvpActivity<UserPresenter>
        implements LoginResultView {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.giv_card_img)
    GlideImageView givCardImg;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_user_pic)
    RelativeLayout llUserPic;
    @BindView(R.id.tv_user_mytype_value)
    TextView tvUserMytypeValue;
    @BindView(R.id.ll_user_mytype)
    LinearLayout llUserMytype;
    @BindView(R.id.tv_user_liketype_value)
    TextView tvUserLiketypeValue;
    @BindView(R.id.ll_user_liketype)
    LinearLayout llUserLiketype;
    @BindView(R.id.iv_yuyin1)
    ImageView ivYuyin1;
    @BindView(R.id.tv_activity_yuyin)
    TextView tvActivityYuyin;
    @BindView(R.id.ll_yuyin_layout)
    LinearLayout llYuyinLayout;
    @BindView(R.id.tv_user_voice_value)
    TextView tvUserVoiceValue;
    @BindView(R.id.ll_user_voice)
    LinearLayout llUserVoice;
    @BindView(R.id.tv_user_jineng_value)
    TextView tvUserJinengValue;
    @BindView(R.id.ll_user_jineng)
    LinearLayout llUserJineng;
    @BindView(R.id.tv_user_qianming_value)
    TextView tvUserQianmingValue;
    @BindView(R.id.ll_user_adress)
    LinearLayout llUserAdress;
    @BindView(R.id.tv_my_time_value)
    TextView tvMyTimeValue;
    @BindView(R.id.ll_my_time)
    LinearLayout llMyTime;
    @BindView(R.id.tv_otherinfo_value)
    TextView tvOtherinfoValue;
    @BindView(R.id.ll_card_extra)
    LinearLayout llCardExtra;
    @BindView(R.id.tv_is_update)
    TextView tvIsUpdate;
    @BindView(R.id.tv_save_btn)
    TextView tvSaveBtn;
    @BindView(R.id.tv_yuehui_leixing_2)
    TextView tvYuehuiLeixing2;
    @BindView(R.id.tv_fabu_btn)
    TextView tvFabuBtn;


    /**
     * The loaded card. It stays null until the tag-23 response arrives; every editor mutates it
     * and submitData reads every field from it.
     */
    private LoginBean cardInfo;
    /**
     * Id of the card's owner, filled by route injection in initView. It is compared with the
     * logged-in id to grant edit rights, sent as otherId when fetching and as userId when saving
     * or publishing.
     */
    @Autowired(name = "targeId")
    String targetId;
    @Autowired(name = "targeName")
    String targetName;
    /**
     * Read once in initView; its app user id and token go into every request, and its id decides
     * ownership, so it must be set before shareCard and canClickView run.
     */
    private LoginBean userHelper;//保存用户信息
    /**
     * Set by the voice-row click and cleared by the completion listener or a second click;
     * onDestroy stops the player only while it is true.
     */
    private boolean isPlaying = false;//是否正在播放语音

    /**
     * Result of the image picker; only the first item is ever read, matching the single-selection
     * mode.
     */
    private List<LocalMedia> selectedMedia;//选择的封面图片

    /**
     * Built on the first address click and reused afterwards, so the province and city lists it
     * was given are the ones in place at that moment.
     */
    private OptionsPickerView pickerView;//选择器
    /**
     * 省级
     */
    private List<String> provinces;
    /**
     * 市级
     */
    private List<List<String>> cities;
    private int voiceDuration;//录制的时常。秒
    private AudioPlayer audioPlayer;//语音播放

    /**
     * Used only for the voice upload; the cover image goes through the static
     * UpLoadUtils.uploadImages instead.
     */
    private UpLoadUtils uploadUtils;

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> t) {
        // A null response is ignored, and so is any response arriving when tvSaveBtn is null,
        // which keeps the handler from touching views that are not bound.
        if (t == null || tvSaveBtn == null) {
            return;
        }
        // Only status 200 is dispatched by tag; any other status shows the server's message as a
        // toast.
        if (t.getStatus() == 200) {
            switch (t.getTag()) {
                case 23://查看名片信息
                    cardInfo = t.getData();
                    fillCardInfo(cardInfo);
                    break;
                // Tags 57 and 24 only raise the save and publish success toasts; cardInfo already
                // holds the values that were sent, so nothing is reloaded.
                case 57:
                    showToast("保存成功");
                    break;
                case 24:
                    showToast("发布成功");
                    break;
            }
        } else {
            showToast(t.getMsg());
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
    public void onListResult(BaseObjectBean<List<BaseBean>> t) {
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_card_byid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @SuppressLint("AutoDispose")
    @Override
    public void initView() {
        // targeId and targeName come from the route's extras (the @Autowired fields)
        RouterHub.getInstance().inject(this);
        tvTopTitle.setText("名片详情");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopRight.setVisibility(View.GONE);

        // Must come before the ownership check below and before shareCard, since both dereference
        // the stored app user.
        userHelper = PrefsStore.getLoginInfo();
        presenter = new UserPresenter();
        presenter.attachView(this);
        audioPlayer = AudioPlayer.getInstance();

        uploadUtils = new UpLoadUtils();

        // When playback ends this resets the duration label and the play icon; the cardInfo check
        // covers a completion arriving before any card was loaded.
        audioPlayer.setCompletionListener(new AudioPlayer.CompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlaying = false;
                if (cardInfo != null) {
                    tvActivityYuyin.setText(AudioPlayer.formatTime(cardInfo.getVoiceTime()));
                    ivYuyin1.setImageResource(R.mipmap.bofangyinyue);
                }

            }
        });

        // Ownership is the logged-in user's id equal to targetId. Owners get the save and publish
        // buttons and the tvIsUpdate label; for others the two buttons are hidden and tvIsUpdate
        // keeps its layout visibility.
        if (userHelper.getAppUser().getId().equals(targetId)) {
            tvSaveBtn.setVisibility(View.VISIBLE);
            tvFabuBtn.setVisibility(View.VISIBLE);
            tvIsUpdate.setVisibility(View.VISIBLE);
        } else {
            tvSaveBtn.setVisibility(View.GONE);
            tvFabuBtn.setVisibility(View.GONE);
        }

        //解析city.plist中的省市数据
        Observable<Object> subscribe = Observable.create(new SubscribeAction<Object>() {
            @Override
            public void subscribe(TypedListener<Object> emitter) throws Throwable {

                // Both lists are replaced at the start of each run and filled in place, and the
                // address picker reads them, so they hold partial data until this loop ends.
                provinces = new ArrayList<>();
                cities = new ArrayList<>();

                NSArray result;
                // try-with-resources closes the asset stream even when parsing throws; the root
                // must be an array, or the cast throws inside subscribe.
                try (InputStream in = getAssets().open("city.plist")) {
                    result = (NSArray) PropertyListParser.parse(in);
                }

                int size = result.count();
                for (int index = 0; index < size; index++) {
                    // Each element is a dictionary whose first key is a province name and whose
                    // value is an array of city names. For element 0 the key goes to provinces[0]
                    // and the array items, turned to strings, form cities[0], keeping the two
                    // lists index-aligned for the picker.
                    NSDictionary value = (NSDictionary) result.objectAtIndex(index);
                    String[] keys = value.allKeys();
                    provinces.add(keys[0]);
                    Object[] obj = (Object[]) value.objectForKey(keys[0]).toJavaObject();
                    List<String> ls = new ArrayList<>();
                    for (Object objitem : obj
                    ) {
                        ls.add(objitem.toString());
                    }
                    cities.add(ls);
                }
            }
        });
        // Starts the parse without consuming any emitted value; the lists are the only output.
        subscribe.subscribeIgnoring();

        //查看名片详情
        shareCard();
        // The label is filled from the global config's domain name only when that value is
        // non-empty.
        if (!TextUtils.isEmpty(Global.getGlobalConfig().getQiniuDomainName())) {
            tvYuehuiLeixing2.setText(Global.getGlobalConfig().getQiniuDomainName());
        }
    }

    @OnClick({R.id.iv_top_back, R.id.ll_user_pic, R.id.ll_user_mytype
            , R.id.ll_user_liketype, R.id.ll_user_voice, R.id.ll_user_jineng
            , R.id.ll_user_adress, R.id.ll_my_time, R.id.ll_card_extra
            , R.id.tv_save_btn, R.id.tv_fabu_btn, R.id.giv_card_img
            , R.id.ll_yuyin_layout})
    public void onViewClicked(View view) {
        // Non-owners are filtered first. After that, anything other than back returns while
        // cardInfo is null, since every other branch reads or writes the card.
        if (!canClickView(view.getId())) {//非本人名片只响应部分控件
            return;
        }
        if (cardInfo == null && view.getId() != R.id.iv_top_back) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_top_back) {//返回键
            finish();
        } else if (id == R.id.ll_user_pic) {//封面上传
            openPictureSelector();
        } else if (id == R.id.ll_user_mytype) {//我的类型
            // Request code 12 is the one that case 12 in onActivityResult uses to write the
            // returned type into the "my type" label and cardInfo.
            UserTypeActivity.startForResult(this, cardInfo.getSex(), 12);
        } else if (id == R.id.ll_user_liketype) {//喜欢的类型
            // The liked type is chosen for the opposite sex: sex 1 becomes 2, and any other value,
            // 2 or 0 included, becomes 1. The result comes back under code 13.
            int sex = cardInfo.getSex();
            if (sex == 1) {
                sex = 2;
            } else {
                sex = 1;
            }
            UserTypeActivity.startForResult(this, sex, 13);
        } else if (id == R.id.ll_user_voice) {//录音
            showRecordDialog();
        } else if (id == R.id.ll_user_jineng) {//技能
            // Result code 14 pairs with the skill case in onActivityResult.
            JinengActivity.launch(this, cardInfo.getSex(), 14);
        } else if (id == R.id.ll_user_adress) {//城市选择
            showAddressPicker();
        } else if (id == R.id.ll_my_time) {//活动时间约定
            showTimePicker();
        } else if (id == R.id.ll_card_extra) {//其他信息
            showExtraInfoDialog();
        } else if (id == R.id.tv_fabu_btn) {//发布动态
            confirmPublish();
        } else if (id == R.id.tv_save_btn) {//保存名片信息
            confirmSave();
        } else if (id == R.id.giv_card_img) {//封面大图
            // Shows the card image, falling back to the user's head image when the card image is
            // empty, the same rule fillCardInfo uses for the thumbnail.
            String img = cardInfo.getImg();
            if (TextUtils.isEmpty(cardInfo.getImg())) {
                img = cardInfo.getUserheads();
            }
            BigImageActivity.startWithTransition(getBaseActivity(), img, givCardImg);
        } else if (id == R.id.ll_yuyin_layout) {
            // The first tap plays the card's voice with its stored length, switches to the pause
            // icon and counts the label down from voiceTime; a tap while playing pauses and
            // restores the play icon.
            if (!isPlaying) {
                RecordingItem item = new RecordingItem();
                item.setFilePath(cardInfo.getVoice());
                item.setLength(cardInfo.getVoiceTime());
                audioPlayer.playItem(item);
                isPlaying = true;
                ivYuyin1.setImageResource(R.mipmap.zanting);

                AudioPlayer.startCountdown(tvActivityYuyin, cardInfo.getVoiceTime());
            } else {
                audioPlayer.pause();
                isPlaying = false;
                ivYuyin1.setImageResource(R.mipmap.bofangyinyue);
            }
        }
    }

    /**
     * 发布动态
     */
    private void confirmPublish() {
        // The cancel action is null, so only the confirm button leads to submitCard.
        UiDialogUtils.showTwoButtonDialog(this, "温馨提示", "您将发布名片到动态，是否确认发送？", "取消", "确认"
                , null, v -> submitCard());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, such as a closed screen, leaves labels and cardInfo unchanged.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 12://我的类型
                tvUserMytypeValue.setText(data.getStringExtra("user_type"));
                cardInfo.setMyType(data.getStringExtra("user_type"));
                break;
            case 13://他们的类型
                tvUserLiketypeValue.setText(data.getStringExtra("user_type"));
                cardInfo.setLikeType(data.getStringExtra("user_type"));
                break;
            case 14://技能选择
                tvUserJinengValue.setText(data.getStringExtra("jineng_data"));
                cardInfo.setMakeFiendSkill(data.getStringExtra("jineng_data"));
                break;
            // The cropped path is preferred and the Android Q path used when it is empty. The
            // image is previewed at once with corner radius 6, and cardInfo's img changes only
            // when the upload callback returns a URL, so a save before then sends the previous
            // image.
            case PictureConfig.CHOOSE_REQUEST:
                if (data == null) {
                    return;
                }
                selectedMedia = PictureSelector.obtainMultipleResult(data);

                //这里是将裁剪后的图片地址打出来
                UiDialogUtils.logWarning("path==>" + selectedMedia.get(0).getCutPath());

                ArrayList<String> p = new ArrayList<>();

                if (!TextUtils.isEmpty(selectedMedia.get(0).getCutPath())) {
                    givCardImg.loadRounded(selectedMedia.get(0).getCutPath()
                            , R.mipmap.zhanweitu_fang, 6);
                    p.add(selectedMedia.get(0).getCutPath());
                } else {
                    givCardImg.loadRounded(selectedMedia.get(0).getAndroidQToPath()
                            , R.mipmap.zhanweitu_fang, 6);
                    p.add(selectedMedia.get(0).getAndroidQToPath());
                }

                UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON
                        , p, new Consumer<List<UploadFileInfo<String>>>() {
                            @Override
                            public void accept(List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                                // An empty upload result leaves the card image unchanged.
                                if (uploadFileInfos.size() == 0) return;
                                UploadFileInfo<String> bean = uploadFileInfos.get(0);
                                cardInfo.setImg(bean.getUrl());
                            }
                        });
                break;
        }
    }

    /**
     * 填充名片信息
     */
    private void fillCardInfo(LoginBean data) {
        // The voice row appears only when the card has a voice URL. Each text field below
        // overwrites its label only when non-empty, so empty fields keep the layout's default
        // text.
        if (!TextUtils.isEmpty(data.getVoice())) {
            llYuyinLayout.setVisibility(View.VISIBLE);
            tvActivityYuyin.setText(AudioPlayer.formatTime(data.getVoiceTime()) + "");
        }

        // Uses the user's head image when the card has no cover image of its own.
        if (TextUtils.isEmpty(data.getImg())) {
            givCardImg.load(data.getUserheads());
        } else {
            givCardImg.load(data.getImg());
        }
        if (!TextUtils.isEmpty(data.getMyType())) {
            tvUserMytypeValue.setText(data.getMyType());
        }

        if (!TextUtils.isEmpty(data.getLikeType())) {
            tvUserLiketypeValue.setText(data.getLikeType());
        }
        if (!TextUtils.isEmpty(data.getMakeFiendSkill())) {
            tvUserJinengValue.setText(data.getMakeFiendSkill());
        }
        if (!TextUtils.isEmpty(data.getAddr())) {
            // The address is shown in the same label that the address picker writes its
            // "province-city" text into.
            tvUserQianmingValue.setText(data.getAddr());
        }
        if (!TextUtils.isEmpty(data.getActivityTime())) {
            tvMyTimeValue.setText(data.getActivityTime());
        }
        if (!TextUtils.isEmpty(data.getOtherInfo())) {
            tvOtherinfoValue.setText(data.getOtherInfo());
        }
    }

    /**
     * 弹出选择图片
     */
    public void openPictureSelector() {
        // Single-image gallery with cropping on, starting at a 1:1 ratio but free-style crop
        // allowed; the result comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 发布名片到动态
     */
    private void submitCard() {
        // The progress dialog stays up until a request callback dismisses it. The signature covers
        // the logged-in id alone, while userId is targetId; the two match because only the owner
        // sees the publish button.
        UiDialogUtils.showProgressDialogWithMessage(getBaseActivity(), "正在发布...");
        BaseModel baseModel = new BaseModel();
        baseModel.setAppVersion(AppVersionUtil.getAppVersion(getBaseActivity()));
        baseModel.setMobile(2);
        baseModel.setSign(SignUtils.sign(userHelper.getAppUser().getId()));
        baseModel.setToken(userHelper.getAppUser().getToken());
        baseModel.setUserId(targetId);
        presenter.publishCard(baseModel);
    }

    /**
     * Returns this typed as BaseActivity for the helpers that need one.
     */
    private BaseActivity getBaseActivity() {
        return this;
    }

    /**
     * 查询名片信息
     */
    private void shareCard() {
        BaseModel baseModel = new BaseModel();
        baseModel.setAppVersion(AppVersionUtil.getAppVersion(getBaseActivity()));
        baseModel.setMobile(2);
        baseModel.setOtherId(targetId);
        baseModel.setUserId(userHelper.getAppUser().getId());
        baseModel.setToken(userHelper.getAppUser().getToken());
        // The signature covers the logged-in id followed directly by targetId, so ids "12" and
        // "34" sign "1234", whereas save and publish sign the logged-in id alone.
        baseModel.setSign(SignUtils.sign(userHelper.getAppUser().getId() + targetId));
        presenter.getCardInfo(baseModel);
    }

    /**
     * 填写其他信息。
     */
    private void showExtraInfoDialog() {
        DialogHelper.getInstance().showCashDialog(this,
                new DialogClickListener() {
                    @Override
                    public void onViewClick(DialogHolder4 dialogHelper, View view,
                                        BaseDialog baseDialog) {
                        // The input view is looked up on every click, so the sure branch reads the
                        // text as it is at that moment.
                        EditText editText = (EditText) dialogHelper.getView(R.id.et_content_extra);

                        switch (view.getId()) {
                            case R.id.tv_cancel_btn:
                                baseDialog.dismiss();
                                break;
                            case R.id.tv_sure_btn:
                                // Empty text shows a toast and returns without dismissing, so the
                                // user can keep typing; otherwise the text goes to both cardInfo
                                // and the label.
                                if (TextUtils.isEmpty(editText.getText())) {
                                    showToast("内容不能为空哦！");
                                    return;
                                }
                                cardInfo.setOtherInfo(editText.getText().toString());
                                tvOtherinfoValue.setText(editText.getText());
                                baseDialog.dismiss();
                                break;
                        }
                    }
                });
    }

    /**
     * 确认后提交保存修改后的名片信息。
     */
    private void confirmSave() {
        UiDialogUtils.showTwoButtonDialog(this, "温馨提示", "是否确认保存", "取消", "确认"
                , null, v -> submitData());
    }

    /**
     * 提交保存名片数据
     */
    private void submitData() {
        // Every editable field is copied from cardInfo, so only edits already stored there are
        // sent; voiceTime is turned into a string, such as 15 into "15".
        UiDialogUtils.showProgressDialogWithMessage(getBaseActivity(), "数据提交中，请稍后...");
        BaseModel baseModel = new BaseModel();
        baseModel.setAppVersion(AppVersionUtil.getAppVersion(getBaseActivity()));
        baseModel.setMobile(2);
        baseModel.setSign(SignUtils.sign(userHelper.getAppUser().getId()));
        baseModel.setToken(userHelper.getAppUser().getToken());
        baseModel.setUserId(targetId);
        baseModel.setCity(cardInfo.getCity());
        baseModel.setProvince(cardInfo.getProvince());
        baseModel.setMyType(cardInfo.getMyType());
        baseModel.setLikeType(cardInfo.getLikeType());
        baseModel.setImg(cardInfo.getImg());
        baseModel.setMakeFiendSkill(cardInfo.getMakeFiendSkill());
        baseModel.setVoiceTime(cardInfo.getVoiceTime() + "");
        baseModel.setVoice(cardInfo.getVoice());
        baseModel.setVoiceKey(cardInfo.getVoiceKey());
        baseModel.setOtherInfo(cardInfo.getOtherInfo());
        baseModel.setActivityTime(cardInfo.getActivityTime());
        baseModel.setVoiceBucket(cardInfo.getVoiceBucket());
        presenter.updateCardInfo(baseModel);
    }

    @SuppressLint("AutoDispose")
    private void uploadVoiceFile(String path) {
        // An empty path shows a toast and skips both the progress dialog and the upload.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.s(CardInfoByIdNewActivity.this, "未解析到音频文件，请重试！");
            return;
        }
        UiDialogUtils.showProgressDialogWithMessage(getBaseActivity(), "数据上传中,请稍等。。。");
        uploadUtils.upLoadFile(path, QinNiusYunUtils.AUDIO)
                .doOnNext(new Consumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo bean) throws Throwable {
                        UiDialogUtils.dismissProgressDialog();
                        cardInfo.setVoice(bean.getUrl());
                        cardInfo.setVoiceBucket(bean.getBucket());
                        cardInfo.setVoiceKey(bean.getKey());
                        llYuyinLayout.setVisibility(View.VISIBLE);
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // On failure a Handler created on the calling thread receives message 100,
                        // which dismisses the progress dialog and shows the retry toast. The
                        // no-argument Handler binds to that thread's Looper.
                        Handler handler = new Handler() {
                            @Override
                            public void handleMessage(@NonNull Message msg) {
                                super.handleMessage(msg);
                                switch (msg.what) {
                                    case 100:
                                        UiDialogUtils.dismissProgressDialog();
                                        ToastUtils.s(CardInfoByIdNewActivity.this, "上传失败,请重新上传");
                                        removeMessages(100);
                                        break;
                                }
                            }
                        };
                        handler.sendEmptyMessage(100);
                    }
                })
                .subscribeIgnoring();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped only while playing; clearing the listener removes the callback
        // that touches this activity's views.
        if (isPlaying) {
            audioPlayer.stop();
        }
        audioPlayer.setCompletionListener(null);
    }

    /**
     * 地址区域选择
     */
    private void showAddressPicker() {
        // Built once. The listener indexes provinces by options1 and that province's city list by
        // options2, so a selection (0, 2) writes "provinces[0]-cities[0][2]" to the label and
        // stores both parts on cardInfo.
        if (pickerView == null) {
            //条件选择器
            OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this
                    , new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String provinceName = provinces.get(options1);
                    String city = cities.get(options1).get(options2);
                    tvUserQianmingValue.setText(provinceName + "-" + city);
                    cardInfo.setProvince(provinceName);
                    cardInfo.setCity(city);
                }
            });
            pickerBuilder.setTitleText("坐标选择");

            // All three wheels loop. The picker attaches to the window's decor view and starts at
            // the first province and its first city.
            pickerBuilder.setCyclic(true, true, true);
            pickerBuilder.setDecorView((ViewGroup) getWindow().getDecorView());
            pickerView = pickerBuilder.build();
            pickerView.setPicker(provinces, cities);
            //设置起始选中位置
            pickerView.setSelectOptions(0, 0);
        }
        pickerView.show();
    }

    private void showTimePicker() {
        DialogHelper.getInstance().showTimeDialog(this, new DialogViewCallback() {
                    @Override
                    public void bindView(DialogHolder4 dialogHolder4) {

                    }
                },
                new DialogClickListener() {
                    @Override
                    public void onViewClick(DialogHolder4 dialogHelper, View view,
                                        BaseDialog baseDialog) {
                        // Each of the four option ids writes the same text to the label and to
                        // cardInfo's activity time; any click, an unmatched id included, then
                        // dismisses the dialog.
                        switch (view.getId()) {
                            case R.id.tv_time_all:
                                tvMyTimeValue.setText("一整天");
                                cardInfo.setActivityTime("一整天");
                                break;
                            case R.id.tv_time_wanshang:
                                tvMyTimeValue.setText("晚上");
                                cardInfo.setActivityTime("晚上");
                                break;
                            case R.id.tv_time_baitian:
                                tvMyTimeValue.setText("白天");
                                cardInfo.setActivityTime("白天");
                                break;
                            case R.id.tv_time_changqi:
                                tvMyTimeValue.setText("长期有效");
                                cardInfo.setActivityTime("长期有效");
                                break;
                        }
                        baseDialog.dismiss();
                    }
                });
    }

    private void showRecordDialog() {
        // Permissions are requested and the record dialog is shown right away, without waiting for
        // the grant result.
        PermissionUtils3.requestPermissions(getBaseActivity());
        RecordAudioDialogFragment fragment = RecordAudioDialogFragment.newInstance();
        fragment.show(getSupportFragmentManager()
                , RecordAudioDialogFragment.class.getSimpleName());
        fragment.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
            @Override
            public void onCancel() {
                fragment.dismiss();
            }
        });
        fragment.setCompleteListener(new RecordAudioDialogFragment.onCompleListener() {
            @Override
            public void onComplete(int time, String path) {
                // Completion shows the duration, sets voiceTime on the card and starts the upload;
                // the card's voice URL changes only if that upload succeeds.
                tvActivityYuyin.setText(AudioPlayer.formatTime(time));
                UiDialogUtils.logWarning("path===>" + path);
                llYuyinLayout.setVisibility(View.VISIBLE);
                voiceDuration = time;
                cardInfo.setVoiceTime(time);
                uploadVoiceFile(path);
            }
        });
    }

    /**
     * Owners may click every bound view; for any other card only the big image, the voice row and
     * the back button pass.
     */
    private boolean canClickView(int viewId) {
        if (userHelper.getAppUser().getId().equals(targetId)) {
            return true;
        } else {
            //非本人名片只能查看大图、播放语音和返回
            if (viewId == R.id.giv_card_img) {
                return true;
            } else if (viewId == R.id.ll_yuyin_layout) {
                return true;
            } else if (viewId == R.id.iv_top_back) {
                return true;
            }
        }
        return false;
    }


}
