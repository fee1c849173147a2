/*
 * Lets a user compose a post from text plus pictures, one video or one recorded voice clip, with
 * tags and an optional location, then uploads the media and submits the post. initView reads the
 * release type from the intent, picks which media buttons show, wires the picture grid and the tag
 * list, and starts the tag requests. Pickers report back through onActivityResult, and voice
 * recording reports through a dialog callback; both fill shared fields such as selectedMedia,
 * videoPath, voicePath and the location strings. The publish button checks the input, then
 * submitByType uses mediaType to choose an upload method. Each upload's success callback stores
 * the returned url, bucket and key and passes buildDynamicModel to presenter.addDynamic, whose
 * answer arrives in onDynamicLoaded.
 */
package com.sydatra.ttcc.ui.activity.dynamic;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.adapter.ImageAdapter;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseArrayBean;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.DynamicBean;
import com.sydatra.ttcc.bean.DynamicModel;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.bean.RecordingItem;
import com.sydatra.ttcc.ui.activity.user.AuthenticationActivity;
import com.sydatra.ttcc.ui.activity.user.RijiJinengActivity;
import com.sydatra.ttcc.view.RecordAudioDialogFragment;
import com.sydatra.ttcc.view.layoutmanager.MyLayoutManager;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.AppVersionUtil;
import unnamed.BaseDialog;
import unnamed.Consumer;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogHolder4;
import unnamed.DynamicView;
import unnamed.DynamicPresenter;
import unnamed.DynamicViewModel;
import unnamed.GlideEngine;
import unnamed.GsonUtils;
import unnamed.AudioPlayer;
import unnamed.MediaUtils;
import unnamed.PermissionUtils3;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.SignUtils;
import unnamed.TagAdapter;
import unnamed.UiDialogUtils;
import unnamed.ValueObserver;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

public class AddDynamicActivity extends BaseMvpActivity<DynamicPresenter> implements DynamicView{
    @BindView(R.id.cl_voice_layout)
    public ConstraintLayout clVoiceLayout;
    @BindView(R.id.cv_video_layout)
    public CardView cvVideoLayout;
    @BindView(R.id.et_content)
    public TextInputEditText etContent;
    @BindView(R.id.gv_pic_layout)
    public GridView gvPicLayout;
    @BindView(R.id.iv_add_pic)
    public ImageView ivAddPic;
    @BindView(R.id.iv_add_video)
    public ImageView ivAddVideo;
    @BindView(R.id.iv_add_voice)
    public ImageView ivAddVoice;
    @BindView(R.id.iv_play_icon)
    public ImageView ivPlayIcon;
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.iv_video_add)
    public ImageFilterView ivVideoAdd;
    @BindView(R.id.iv_video_pic)
    public ImageView ivVideoPic;
    @BindView(R.id.ll_media_layout)
    public LinearLayout llMediaLayout;
    @BindView(R.id.ll_play_voice)
    public LinearLayout llPlayVoice;
    @BindView(R.id.rv_label)
    public RecyclerView rvLabel;
    @BindView(R.id.tv_adress_dynamic)
    public TextView tvAddress;
    @BindView(R.id.tv_biaoqian)
    public RoundTextView tvBiaoqian;
    @BindView(R.id.tv_biaoqian1)
    public RoundTextView tvBiaoqian1;
    @BindView(R.id.tv_biaoqian2)
    public RoundTextView tvBiaoqian2;
    @BindView(R.id.tv_biaoqian3)
    public RoundTextView tvBiaoqian3;
    @BindView(R.id.tv_cancel)
    public RoundTextView tvCancel;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_voice_time)
    public TextView tvVoiceTime;
    /**
     * Read in initView from the stored lists "xb_renzheng_data1" and "xb_renzheng_data2", falling
     * back to empty lists; on a 409 answer a non-empty first list selects the auth dialog that
     * takes both lists.
     */
    public List<String> authDataOne;
    public List<String> authDataTwo;
    /**
     * Location fields stay empty until the location screen returns a place; a location result with
     * no data resets all of them to empty strings.
     */
    public String city = "";
    public String province = "";
    /**
     * Pictures currently picked. Created empty in initView, replaced by each picture result,
     * passed to the picker as its preselection and to the previewer, and cleared by the cancel
     * button.
     */
    public List<LocalMedia> selectedMedia;
    public ImageAdapter imageAdapter;
    /**
     * Set only after a picture upload returns at least one file; buildDynamicModel reads up to
     * four entries and signs with the first entry's URL.
     */
    public List<UploadFileInfo<String>> uploadedFiles;

    @Override
    public void onError(String error) {
    }

    /**
     * These DynamicView callbacks have no use on this screen and do nothing.
     */
    @Override
    public void onBannersLoaded(BaseObjectBean<List<BaseArrayBean.BannerBean>> baseObjectBean) {
    }

    @Override
    public void onDynamicListLoaded(BaseObjectBean<List<DynamicBean>> baseObjectBean) {
    }

    /**
     * Shared player from AudioPlayer.getInstance; initView sets its completion listener and
     * onDestroy stops it.
     */
    public AudioPlayer audioPlayer;
    /**
     * Records which path field of the picked video was used ("2" to "5"); it starts as "1" and
     * only appears in upload error toasts.
     */
    public String uploadSource = "1";
    /**
     * Filled only when releaseType is 3; kept aside and swapped into labelAdapter when the mixed
     * picker returns a video (videoTags) or pictures (imageTags).
     */
    public ArrayList<BaseBean> videoTags;
    public UpLoadUtils uploader;
    /**
     * Read from the intent extra releaseTypeKey: 1 shows pictures only, 2 shows video only, 3 uses
     * the mixed picker and loads both tag lists, and any other value gets the default picture
     * layout.
     */
    public int releaseType = 0;
    public String latitude = "";
    public LoginBean loginInfo;
    /**
     * Chooses the upload path in submitByType: 1 video, 2 voice, 3 pictures. The click handlers
     * set it when a picker or the recorder opens, before any media actually comes back.
     */
    public int mediaType = 0;
    public String site = "";
    public DynamicViewModel labelViewModel;
    public TagAdapter labelAdapter;
    /**
     * Duration reported by the record dialog; it is shown through AudioPlayer.formatTime, drives
     * the playback countdown and is sent as multimediaTime for voice posts.
     */
    public int mediaLength = 0;
    public String voiceKey;
    public String longitude = "";
    /**
     * Local file path of the recording until uploadAudio succeeds, after which it holds the
     * uploaded URL that buildDynamicModel sends.
     */
    public String voicePath;
    // Also carries the selected tag string when no voice has been uploaded
    public String voiceBucket;
    /**
     * Local path of the picked video until uploadVideo succeeds, then the uploaded URL.
     */
    public String videoPath;
    public String videoKey;
    public String videoBucket;
    /**
     * Toggles the voice row between play and pause; the player's completion listener sets it back
     * to false.
     */
    public boolean isPlaying = false;
    public ArrayList<BaseBean> imageTags;
    /**
     * Key of the int extra that initView reads into releaseType.
     */
    public static String releaseTypeKey = "release_type";


    /**
     * Single click handler for all bound controls, dispatched on the view id.
     */
    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.iv_add_pic, R.id.iv_add_video, R.id.iv_add_voice, R.id.cv_video_layout, R.id.tv_adress_dynamic, R.id.ll_play_voice, R.id.tv_cancel, R.id.iv_video_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_video_layout:
                // Previews the picked video only when a path is set; a tap on the empty card does
                // nothing.
                if (!TextUtils.isEmpty(this.videoPath)) {
                    PictureSelector.create(this).externalPictureVideo(this.videoPath);
                    return;
                }
                return;
            case R.id.iv_add_pic:
                openImageGallery();
                // mediaType is set at once, so it becomes 3 even if the picker is cancelled;
                // onActivityResult fills the pictures later.
                this.mediaType = 3;
                return;
            case R.id.iv_add_video:
            case R.id.iv_video_add:
                openVideoGallery();
                // Both video buttons open the one-video picker, whose result comes back under
                // request code 2.
                this.mediaType = 1;
                return;
            case R.id.iv_add_voice:
                startVoiceRecord();
                this.mediaType = 2;
                return;
            case R.id.iv_top_back:
                finish();
                return;
            // Plays the recording from the start when idle, or pauses it when playing; the
            // countdown on tvVoiceTime runs for mediaLength, and the completion listener resets
            // the icon and the time text.
            case R.id.ll_play_voice:
                if (!TextUtils.isEmpty(this.voicePath)) {
                    if (!this.isPlaying) {
                        RecordingItem recordingItem = new RecordingItem();
                        recordingItem.setFilePath(this.voicePath);
                        recordingItem.setLength(this.mediaLength);
                        this.audioPlayer.playItem(recordingItem);
                        this.isPlaying = true;
                        AudioPlayer.startCountdown(this.tvVoiceTime, this.mediaLength);
                        this.ivPlayIcon.setImageResource(R.mipmap.zanting);
                        return;
                    }
                    this.audioPlayer.pause();
                    this.isPlaying = false;
                    this.ivPlayIcon.setImageResource(R.mipmap.bofangyinyue);
                    return;
                }
                return;
            case R.id.tv_adress_dynamic:
                SelecteLocationActivity.launch(this);
                return;
            // Drops the picked voice, video and pictures. In mode 3 the grid comes back so another
            // kind of media can be picked; otherwise the video add button is shown again.
            // mediaType keeps its last value.
            case R.id.tv_cancel:
                if (this.releaseType == 3) {
                    this.tvCancel.setVisibility(View.GONE);
                    this.ivVideoAdd.setVisibility(View.GONE);
                    this.cvVideoLayout.setVisibility(View.GONE);
                    this.gvPicLayout.setVisibility(View.VISIBLE);
                } else {
                    this.tvCancel.setVisibility(View.GONE);
                    this.ivVideoAdd.setVisibility(View.VISIBLE);
                    this.cvVideoLayout.setVisibility(View.GONE);
                }
                this.voicePath = "";
                this.videoPath = "";
                List<LocalMedia> list = this.selectedMedia;
                if (list != null) {
                    list.clear();
                    return;
                }
                return;
            case R.id.tv_top_right:
                // Checks run in order: the text must be non-empty, then at least one of video,
                // voice or pictures must exist, then at least one tag must be selected.
                if (TextUtils.isEmpty(this.etContent.getText())) {
                    showToast("内容必须填写哦！");
                    return;
                } else if (!(TextUtils.isEmpty(this.videoPath) && TextUtils.isEmpty(this.voicePath) && this.selectedMedia.size() < 1)) {
                    // Join the selected tags into a comma separated string
                    this.voiceBucket = "";
                    // The tag string is rebuilt from the adapter's selection at each publish. For
                    // example, selected entries with typeStr "A" and "B" give ",A,B", and
                    // substring(1) drops the leading comma to give "A,B"; the order follows the
                    // map's key iteration.
                    if (this.labelAdapter.getSelectedMap().size() != 0) {
                        Iterator it = this.labelAdapter.getSelectedMap().keySet().iterator();
                        while (it.hasNext()) {
                            int intValue = ((Integer)it.next()).intValue();
                            this.voiceBucket += "," + this.labelAdapter.getSelectedMap().get(Integer.valueOf(intValue)).getTypeStr();
                        }
                        this.voiceBucket = this.voiceBucket.substring(1);
                    }
                    // With no tag selected the join leaves voiceBucket empty, so publishing stops
                    // here before any upload starts.
                    if (TextUtils.isEmpty(this.voiceBucket)) {
                        showToast("请选择日记标签");
                        return;
                    } else {
                        submitByType();
                        return;
                    }
                } else if (this.releaseType == 1) {
                    showToast("图片上传才可以哦！");
                    return;
                } else if (this.releaseType == 2) {
                    showToast("视频上传才可以哦！");
                    return;
                } else {
                    showToast("图片或视频至少上传一项才可以哦！");
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onDynamicLoaded(BaseObjectBean<DynamicBean> baseObjectBean) {
        // The null check on the bound view and on the response stops any work when either is
        // missing.
        if (this.tvAddress != null && baseObjectBean != null) {
            UiDialogUtils.logWarning("tebiedeadd---------------");
            UiDialogUtils.dismissProgressDialog();
            // Status 200: the user's send flag is set to 1 and saved before the screen closes, so
            // later reads of the stored login info see it.
            if (baseObjectBean.getStatus() == 200) {
                this.loginInfo.getAppUser().setSend(1);
                PrefsStore.saveLoginInfo(this.loginInfo);
                // msg is parsed as a reward count. For example, "5" shows the reward dialog and
                // the screen closes only when its button is pressed, while "0" or an empty msg
                // shows a success toast and closes at once.
                if (!TextUtils.isEmpty(baseObjectBean.getMsg()) && Integer.parseInt(baseObjectBean.getMsg()) > 0) {
                    DialogHelper.getInstance().showHintDialog(this, "恭喜您获得" + baseObjectBean.getMsg() + "钻石", "知道了", new DialogClickListener() {
                        @Override
                        public void onViewClick(DialogHolder4 holder4, View view, BaseDialog baseDialog) {
                            UiDialogUtils.logWarning("tebiedeadd-----3333333333----------");
                            AddDynamicActivity.this.finish();
                        }
                    });
                    return;
                }
                showToast("发布成功");
                finish();
            } else if (baseObjectBean.getStatus() == 409) {
                // An empty list (nothing stored under the auth keys) gets the go-verify prompt.
                if (!this.authDataOne.isEmpty()) {
                    DialogHelper.getInstance().showAuthDialog(this, this.authDataOne, this.authDataTwo);
                } else  {
                    UiDialogUtils.showTwoButtonDialog(this, "温馨提示", baseObjectBean.getMsg(), "取消", "去认证", null, new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            AddDynamicActivity.this.startActivity(new Intent(AddDynamicActivity.this, AuthenticationActivity.class));
                        }
                    });
                }
            } else if (baseObjectBean.getStatus() == 405) {
                UiDialogUtils.showTwoButtonDialog(this, "温馨提示", baseObjectBean.getMsg(), "取消", "立即开通", null, new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        RouterHub.getInstance().build("/ui/user/VipInfoActivity").navigation();
                    }
                });
            } else {
                UiDialogUtils.dismissProgressDialog();
                showToast(baseObjectBean.getMsg());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_dynamic;
    }

    /**
     * Shows up to three tags from a comma-separated string. "A,B" fills the first two views and
     * hides the third. "A" with no comma fills only the first. ",B" hides the first and shows B in
     * the second. A trailing empty part is dropped by split, so "A," hides the second and third.
     * Parts past the third are ignored, and an empty string hides all three.
     */
    public final void showLabels(String labels) {
        if (!TextUtils.isEmpty(labels)) {
            if (labels.contains(",")) {
                String[] labelArr = labels.split(",");
                if (labelArr.length <= 0 || TextUtils.isEmpty(labelArr[0])) {
                    this.tvBiaoqian1.setVisibility(View.GONE);
                } else {
                    this.tvBiaoqian1.setVisibility(View.VISIBLE);
                    this.tvBiaoqian1.setText(labelArr[0]);
                }
                if (labelArr.length <= 1 || TextUtils.isEmpty(labelArr[1])) {
                    this.tvBiaoqian2.setVisibility(View.GONE);
                } else {
                    this.tvBiaoqian2.setVisibility(View.VISIBLE);
                    this.tvBiaoqian2.setText(labelArr[1]);
                }
                if (labelArr.length > 2 && !TextUtils.isEmpty(labelArr[2])) {
                    this.tvBiaoqian3.setVisibility(View.VISIBLE);
                    this.tvBiaoqian3.setText(labelArr[2]);
                    return;
                }
                this.tvBiaoqian3.setVisibility(View.GONE);
                return;
            }
            this.tvBiaoqian1.setVisibility(View.VISIBLE);
            this.tvBiaoqian2.setVisibility(View.GONE);
            this.tvBiaoqian3.setVisibility(View.GONE);
            this.tvBiaoqian1.setText(labels);
            return;
        }
        this.tvBiaoqian1.setVisibility(View.GONE);
        this.tvBiaoqian2.setVisibility(View.GONE);
        this.tvBiaoqian3.setVisibility(View.GONE);
    }

    /**
     * Registers two observers bound to this activity's lifecycle, then starts the fetches. Only
     * status 200 answers are used. In mode 3 each list is stored aside for later swapping; in
     * other modes it is appended to labelAdapter and the list is refreshed.
     */
    public final void loadTags() {
        this.labelViewModel = new DynamicViewModel();
        this.labelViewModel.getDefaultBeanListLiveData().observe(this, new ValueObserver<BaseObjectBean<ArrayList<BaseBean>>>() {
            @Override
            public void onChanged(BaseObjectBean<ArrayList<BaseBean>> arrayBeanBaseObjectBean) {
                if (arrayBeanBaseObjectBean.getStatus() == 200) {
                    if (AddDynamicActivity.this.releaseType == 3) {
                        AddDynamicActivity.this.imageTags = arrayBeanBaseObjectBean.getData();
                        return;
                    }
                    AddDynamicActivity.this.labelAdapter.getData().addAll(arrayBeanBaseObjectBean.getData());
                    AddDynamicActivity.this.labelAdapter.notifyDataSetChanged();
                }
            }
        });
        this.labelViewModel.getSecondaryBeanListLiveData().observe(this, arrayBeanBaseObjectBean -> {
            if (arrayBeanBaseObjectBean.getStatus() == 200) {
                if (AddDynamicActivity.this.releaseType == 3) {
                    AddDynamicActivity.this.videoTags = arrayBeanBaseObjectBean.getData();
                    return;
                }
                AddDynamicActivity.this.labelAdapter.getData().addAll(arrayBeanBaseObjectBean.getData());
                AddDynamicActivity.this.labelAdapter.notifyDataSetChanged();
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        // Mode 3 sends two requests with type 1 and type 2. Any other releaseType is sent as the
        // type itself, so 2 requests type 2 and the default value 0 requests type 0.
        if (this.releaseType == 3) {
            params.put("type", 1);
            this.labelViewModel.fetchDynamicList(params);
            HashMap<String, Object> params2 = new HashMap<>();
            params2.put("type", 2);
            this.labelViewModel.fetchDynamicList(params2);
            return;
        }
        params.put("type", Integer.valueOf(this.releaseType));
        this.labelViewModel.fetchDynamicList(params);

    }

    /**
     * Mixed picker used for the first pick in mode 3: up to four pictures or one video of 5 to 120
     * seconds, with compression, returning under request code 10.
     */
    public void openMediaPicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.getInstance())
                .maxVideoSelectNum(1)
                .maxSelectNum(4)
                .isCompress(true)
                .videoMinSecond(5)
                .videoMaxSecond(120)
                .forResult(10);
    }

    /**
     * Picks one compressed video of 5 to 120 seconds; the result comes back under request code 2
     * and goes to handleVideoResult.
     */
    public void openVideoGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.getInstance())
                .maxSelectNum(1)
                .isCompress(true)
                .videoMinSecond(5)
                .videoMaxSecond(120)
                .forResult(2);
    }

    /**
     * Up to four pictures, preselecting the current list so a repeat pick keeps earlier choices;
     * the result replaces selectedMedia as a whole.
     */
    public void openImageGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .maxSelectNum(4)
                .selectionData(this.selectedMedia)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Opens a full-screen preview of selectedMedia at the tapped grid position, without a download
     * option.
     */
    public void openPreview(int position) {
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.getInstance())
                .openExternalPreview(position, this.selectedMedia);
    }

    /**
     * Asks for the microphone permission, then shows the record dialog straight away. Cancel
     * dismisses the dialog; completion stores the path and length and swaps the media buttons for
     * the voice row and the cancel button.
     */
    public final void startVoiceRecord() {
        PermissionUtils3.request(this, Manifest.permission.RECORD_AUDIO);
        RecordAudioDialogFragment newInstance = RecordAudioDialogFragment.newInstance();
        newInstance.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
        newInstance.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
            @Override
            public void onCancel() {
                newInstance.dismiss();
            }
        });
        newInstance.setCompleteListener(new RecordAudioDialogFragment.onCompleListener() {
            @Override
            public void onComplete(int i, String str) {
                AddDynamicActivity.this.tvVoiceTime.setText(AudioPlayer.formatTime(i));
                AddDynamicActivity.this.clVoiceLayout.setVisibility(View.VISIBLE);
                AddDynamicActivity.this.llMediaLayout.setVisibility(View.GONE);
                AddDynamicActivity.this.tvCancel.setVisibility(View.VISIBLE);
                AddDynamicActivity.this.voicePath = str;
                AddDynamicActivity.this.mediaLength = i;
            }
        });
    }

    /**
     * Builds the request body from the activity's current fields, so it must run after the
     * relevant upload has replaced the local paths with URLs. mobile is fixed at 2 and trendsType
     * at "1".
     */
    public final DynamicModel buildDynamicModel() {
        String imageKey = "";
        DynamicModel dynamicModel = new DynamicModel();
        dynamicModel.setMobile(2);
        dynamicModel.setAppVersion(""+ AppVersionUtil.getVersionCode(this));
        // The sign input is the user id followed by the first uploaded picture URL, or by "" when
        // there are no pictures; for example, id 42 with no pictures signs "42".
        if (this.uploadedFiles != null && this.uploadedFiles.size() > 0) {
            imageKey = this.uploadedFiles.get(0).getUrl();
        }
        dynamicModel.setSign(SignUtils.sign(this.loginInfo.getAppUser().getId() + imageKey));
        dynamicModel.setToken(this.loginInfo.getAppUser().getToken());
        DynamicModel.TrendsBean trendsBean = new DynamicModel.TrendsBean();
        trendsBean.setContent(this.etContent.getText().toString());
        trendsBean.setUserId(this.loginInfo.getAppUser().getId());
        trendsBean.setProvince(this.province);
        trendsBean.setCity(this.city);
        trendsBean.setLatitude(this.latitude);
        trendsBean.setLongitude(this.longitude);
        trendsBean.setSite(this.site);
        trendsBean.setTrendsType("1");
        trendsBean.setVideo(this.videoPath);
        trendsBean.setVideoBucket(this.videoBucket);
        trendsBean.setVideoKey(this.videoKey);
        trendsBean.setVoice(this.voicePath);
        trendsBean.setVoiceKey(this.voiceKey);
        trendsBean.setVoiceBucket(this.voiceBucket);
        trendsBean.setMultimediaType(this.mediaType);
        // multimediaTime is sent only for voice posts, as mediaLength turned into a string.
        if (this.mediaType == 2) {
            trendsBean.setMultimediaTime(""+this.mediaLength);
        }
        // image1 defaults to empty. The switch has no default, so a list of 0 or more than 4 files
        // leaves every other image field unset, while 1 to 4 files fill slots 1 through that count
        // in list order with URL, bucket and key.
        trendsBean.setImage1("");
        if (this.uploadedFiles != null) {
            switch (this.uploadedFiles.size()) {
                case 1:
                    trendsBean.setImage1(this.uploadedFiles.get(0).getUrl());
                    trendsBean.setImage1Bucket(this.uploadedFiles.get(0).getBucket());
                    trendsBean.setImage1Key(this.uploadedFiles.get(0).getKey());
                    break;
                case 2:
                    trendsBean.setImage1(this.uploadedFiles.get(0).getUrl());
                    trendsBean.setImage1Bucket(this.uploadedFiles.get(0).getBucket());
                    trendsBean.setImage1Key(this.uploadedFiles.get(0).getKey());
                    trendsBean.setImage2(this.uploadedFiles.get(1).getUrl());
                    trendsBean.setImage2Bucket(this.uploadedFiles.get(1).getBucket());
                    trendsBean.setImage2Key(this.uploadedFiles.get(1).getKey());
                    break;
                case 3:
                    trendsBean.setImage1(this.uploadedFiles.get(0).getUrl());
                    trendsBean.setImage1Bucket(this.uploadedFiles.get(0).getBucket());
                    trendsBean.setImage1Key(this.uploadedFiles.get(0).getKey());
                    trendsBean.setImage2(this.uploadedFiles.get(1).getUrl());
                    trendsBean.setImage2Bucket(this.uploadedFiles.get(1).getBucket());
                    trendsBean.setImage2Key(this.uploadedFiles.get(1).getKey());
                    trendsBean.setImage3(this.uploadedFiles.get(2).getUrl());
                    trendsBean.setImage3Bucket(this.uploadedFiles.get(2).getBucket());
                    trendsBean.setImage3Key(this.uploadedFiles.get(2).getKey());
                    break;
                case 4:
                    trendsBean.setImage1(this.uploadedFiles.get(0).getUrl());
                    trendsBean.setImage1Bucket(this.uploadedFiles.get(0).getBucket());
                    trendsBean.setImage1Key(this.uploadedFiles.get(0).getKey());
                    trendsBean.setImage2(this.uploadedFiles.get(1).getUrl());
                    trendsBean.setImage2Bucket(this.uploadedFiles.get(1).getBucket());
                    trendsBean.setImage2Key(this.uploadedFiles.get(1).getKey());
                    trendsBean.setImage3(this.uploadedFiles.get(2).getUrl());
                    trendsBean.setImage3Bucket(this.uploadedFiles.get(2).getBucket());
                    trendsBean.setImage3Key(this.uploadedFiles.get(2).getKey());
                    trendsBean.setImage4(this.uploadedFiles.get(3).getUrl());
                    trendsBean.setImage4Bucket(this.uploadedFiles.get(3).getBucket());
                    trendsBean.setImage4Key(this.uploadedFiles.get(3).getKey());
                    break;
            }
        }
        dynamicModel.setTrends(trendsBean);
        return dynamicModel;
    }

    /**
     * Replaces the list object itself, so the adapter is handed the new list and the grid is shown
     * instead of the media buttons.
     */
    public final void handleImageResult (Intent data) {
        this.selectedMedia = PictureSelector.obtainMultipleResult(data);
        this.imageAdapter.replaceMedias(this.selectedMedia);
        this.gvPicLayout.setVisibility(View.VISIBLE);
        this.llMediaLayout.setVisibility(View.GONE);
    }

    /**
     * Takes the first returned item and tries its paths in a fixed order: compressed, Android Q
     * copy, real path, raw path. uploadSource records which one was used ("2" to "5"). The layout
     * switches to the video card even when no path is found, leaving videoPath unchanged.
     */
    public final void handleVideoResult (Intent data) {
        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
        if(!TextUtils.isEmpty(result.get(0).getCompressPath())){
            this.videoPath = result.get(0).getCompressPath();
            this.uploadSource = "2";
        }else if(!TextUtils.isEmpty(result.get(0).getAndroidQToPath())){
            this.videoPath = result.get(0).getAndroidQToPath();
            this.uploadSource = "3";
        }else if(!TextUtils.isEmpty(result.get(0).getRealPath())){
            this.videoPath = result.get(0).getRealPath();
            this.uploadSource = "4";
        }else if(!TextUtils.isEmpty(result.get(0).getPath())){
            this.videoPath = result.get(0).getPath();
            this.uploadSource = "5";
        }else{
            showToast("未能获取到视频地址,请联系工作人员");
        }
        this.ivVideoAdd.setVisibility(View.GONE);
        this.cvVideoLayout.setVisibility(View.VISIBLE);
        this.llMediaLayout.setVisibility(View.GONE);
        this.tvCancel.setVisibility(View.VISIBLE);
    }

    /**
     * An empty path stops with a toast that includes uploadSource. On success the upload URL,
     * bucket and key replace the video fields, and the post is submitted with them.
     */
    @SuppressLint({"AutoDispose", "HandlerLeak"})
    public final void uploadVideo(String path) {
        if (TextUtils.isEmpty(path)) {
            showToast("未解析到视频文件，请重试！"+"tag == >"+this.uploadSource);
            return;
        }
        UiDialogUtils.showProgressDialogWithMessage(AddDynamicActivity.this, "视频上传中,请稍等。。。");
        this.uploader.upLoadFile(path, QinNiusYunUtils.VIDEO).subscribeWithError(new Consumer<UploadFileInfo>() {
            @Override
            public void accept(UploadFileInfo uploadFileInfo) throws Throwable {
                UiDialogUtils.dismissProgressDialog();
                UiDialogUtils.logWarning("path===>" + path);
                AddDynamicActivity.this.videoPath = uploadFileInfo.getUrl();
                AddDynamicActivity.this.videoBucket = uploadFileInfo.getBucket();
                AddDynamicActivity.this.videoKey = uploadFileInfo.getKey();
                AddDynamicActivity.this.presenter.addDynamic(AddDynamicActivity.this.buildDynamicModel());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Report the failure through a handler message
                new Handler() {
                    @Override
                    public void handleMessage(Message message) {
                        super.handleMessage(message);
                        UiDialogUtils.logWarning("-----erorr====>" + throwable.getMessage());
                        if (message.what == 100) {
                            UiDialogUtils.dismissProgressDialog();
                            AddDynamicActivity addDynamicActivity = AddDynamicActivity.this;
                            addDynamicActivity.showToast("上传失败,请重新上传2"+" tag == >"+addDynamicActivity.uploadSource+" by==>"+throwable.getMessage());
                            removeMessages(100);
                        }
                    }
                }.sendEmptyMessage(100);
            }
        });
    }

    /**
     * Called only after the publish checks pass; any mediaType other than 1, 2 or 3 (for example
     * the initial 0) uploads and submits nothing.
     */
    public final void submitByType () {
        switch (this.mediaType) {
            case 1:
                this.uploadVideo(this.videoPath);
                break;
            case 2:
                this.uploadAudio(this.voicePath);
                break;
            case 3:
                this.uploadImagesAndSubmit();
                break;
        }
    }

    /**
     * Converts each picked item with MediaUtils.converter and uploads the batch. An empty result
     * counts as failure and submits nothing; otherwise the files are stored for buildDynamicModel
     * and the post is sent.
     */
    public final void uploadImagesAndSubmit() {
        ArrayList fileItems = new ArrayList<>();
        if (this.selectedMedia !=  null) {
            for (int i = 0; i < this.selectedMedia.size(); i++) {
                fileItems.add(MediaUtils.converter.convert(this.selectedMedia.get(i)));
            }
        }
        UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, fileItems, uploaded -> {
            if (uploaded.size() == 0) {
                showToast("图片上传失败，请稍后再试");
                return;
            }
            this.uploadedFiles = uploaded;
            this.presenter.addDynamic(this.buildDynamicModel());
        });
    }

    @Override
    public void initView() {
        // The three layouts differ in which add buttons show, the title, the hint and whether the
        // grid starts visible; only modes 1 and 2 preset mediaType.
        this.releaseType = getIntent().getIntExtra(releaseTypeKey, 0);
        if (this.releaseType == 1) {
            this.ivAddVideo.setVisibility(View.GONE);
            this.mediaType = 3;
            this.tvTopTitle.setText("发布日记");
            this.ivVideoAdd.setVisibility(View.GONE);
            this.gvPicLayout.setVisibility(View.VISIBLE);
            this.etContent.setHint("请勿使用露骨词汇、大尺度文字描述  、有偿收费描述等！良好的亚文化环境需要同好们共同呵护~审核通过方可展示#加井号键加话题");
        } else if (this.releaseType == 2) {
            this.ivAddPic.setVisibility(View.GONE);
            this.mediaType = 1;
            this.tvTopTitle.setText("发布视频");
            this.ivVideoAdd.setVisibility(View.VISIBLE);
            this.gvPicLayout.setVisibility(View.GONE);
            this.etContent.setHint("请勿发布与圈子无关内容，勿使用露骨词汇、大尺度文字描述  、有偿收费描述，良好的亚文化环境需要同好们共同呵护~审核通过方可展示#号键带话题");
        } else {
            this.ivAddVideo.setVisibility(View.GONE);
            this.tvTopTitle.setText("发布日记");
            this.ivVideoAdd.setVisibility(View.GONE);
            this.gvPicLayout.setVisibility(View.VISIBLE);
            this.etContent.setHint("请勿使用露骨词汇、大尺度文字描述  、有偿收费描述等！良好的亚文化环境需要同好们共同呵护~审核通过方可展示#加井号键加话题");
        }
        // A non-empty hint from the global config replaces the hint chosen above, in every mode.
        if (Global.getGlobalConfig() != null && !TextUtils.isEmpty(Global.getGlobalConfig().getMayunUserStrCallBack())) {
            this.etContent.setHint(Global.getGlobalConfig().getMayunUserStrCallBack());
        }
        this.ivTopBack.setVisibility(View.VISIBLE);
        this.tvTopRight.setVisibility(View.VISIBLE);
        this.tvTopRight.setText("发布");
        this.tvTopRight.setTextColor(getResources().getColor(R.color.white));
        this.tvTopRight.setBackgroundResource(R.drawable.shape_rj_random);
        // Resizes the publish button to 53 by 26 dp, converted to pixels for this screen.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) this.tvTopRight.getLayoutParams();
        params.height = ScreenUtils.dip2px(this, 26.0f);
        params.width = ScreenUtils.dip2px(this, 53.0f);
        this.tvTopRight.setLayoutParams(params);
        this.clVoiceLayout.setVisibility(View.GONE);
        // The presenter is created and attached here, so it exists before any publish or upload
        // callback uses it.
        this.presenter = new DynamicPresenter();
        this.presenter.attachView(this);
        this.loginInfo = PrefsStore.getLoginInfo();
        this.uploader = new UpLoadUtils();
        this.authDataOne = new ArrayList<>();
        this.authDataTwo = new ArrayList<>();
        // The stored lists replace the empty defaults only when present, so the 409 branch can
        // always call isEmpty.
        if (((List) PrefsStore.getList("xb_renzheng_data1", String.class)) != null) {
            this.authDataOne = (List) PrefsStore.getList("xb_renzheng_data1", String.class);
        }
        if (((List) PrefsStore.getList("xb_renzheng_data2", String.class)) != null) {
            this.authDataTwo = (List) PrefsStore.getList("xb_renzheng_data2", String.class);
        }
        if (Global.getGlobalConfig() != null && !TextUtils.isEmpty(Global.getGlobalConfig().getMayunUserStrCall())) {
            this.tvTopTitle.setText(Global.getGlobalConfig().getMayunUserStrCall());
        }
        PermissionUtils3.request(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        this.audioPlayer = AudioPlayer.getInstance();
        this.audioPlayer.setCompletionListener(new AudioPlayer.CompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                AddDynamicActivity.this.isPlaying = false;
                AddDynamicActivity.this.tvVoiceTime.setText(AudioPlayer.formatTime(AddDynamicActivity.this.mediaLength));
                AddDynamicActivity.this.ivPlayIcon.setImageResource(R.mipmap.bofangyinyue);
            }
        });
        // selectedMedia must exist before the adapter is built, because the adapter and the
        // publish check both read it.
        this.selectedMedia = new ArrayList<>();
        this.imageAdapter = new ImageAdapter(this, this.selectedMedia, 0);
        this.imageAdapter.setMaxCount(4);
        this.imageAdapter.replaceMedias(this.selectedMedia);
        this.imageAdapter.setAddClickListener(new ImageAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                // In mode 3 the first add uses the mixed picker, which decides between pictures
                // and video; once pictures exist, later adds open the picture picker only.
                if (AddDynamicActivity.this.releaseType == 3) {
                    if (AddDynamicActivity.this.selectedMedia.isEmpty()) {
                        AddDynamicActivity.this.openMediaPicker();
                        return;
                    }
                    AddDynamicActivity.this.openImageGallery();
                    return;
                }
                AddDynamicActivity.this.openImageGallery();
            }
        });
        this.imageAdapter.setItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AddDynamicActivity.this.openPreview(position);
            }
        });
        this.imageAdapter.setDeleteListener(new ImageAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Removes the item by grid position and hands the changed list back so the grid
                // redraws.
                AddDynamicActivity.this.selectedMedia.remove(position);
                AddDynamicActivity.this.imageAdapter.replaceMedias(AddDynamicActivity.this.selectedMedia);
            }
        });
        this.gvPicLayout.setAdapter(this.imageAdapter);
        this.tvBiaoqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the tag screen with the user's sex; its result comes back under request
                // code 121 as a tag string.
                RijiJinengActivity.start(AddDynamicActivity.this, AddDynamicActivity.this.loginInfo.getAppUser().getSex(), 121);
            }
        });
        // Starts with an empty list that the tag observers append to, so it must be set before
        // loadTags runs.
        this.labelAdapter = new TagAdapter(new ArrayList());
        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        this.rvLabel.setLayoutManager(layoutManager);
        this.rvLabel.setAdapter(this.labelAdapter);
        loadTags();
    }

    /**
     * Same flow as uploadVideo but for the recording. On success voiceBucket is overwritten with
     * the upload bucket, replacing the tag string joined at publish, and a second progress dialog
     * stays up while the post is sent.
     */
    @SuppressLint({"AutoDispose", "HandlerLeak"})
    public final void uploadAudio(String path) {
        if (TextUtils.isEmpty(path)) {
            showToast("未解析到音频文件，请重试！");
            return;
        }
        UiDialogUtils.showProgressDialogWithMessage(this, "数据上传中,请稍等。。。");
        this.uploader.upLoadFile(path, QinNiusYunUtils.AUDIO).subscribeWithError(new Consumer<UploadFileInfo>() {
            @Override
            public void accept(UploadFileInfo uploadFileInfo) throws Throwable {
                UiDialogUtils.dismissProgressDialog();
                UiDialogUtils.logWarning("------succss----");
                AddDynamicActivity.this.voicePath = uploadFileInfo.getUrl();
                AddDynamicActivity.this.voiceBucket = uploadFileInfo.getBucket();
                AddDynamicActivity.this.voiceKey = uploadFileInfo.getKey();
                UiDialogUtils.showProgressDialogWithMessage(AddDynamicActivity.this, "发布中...");
                AddDynamicActivity.this.presenter.addDynamic(AddDynamicActivity.this.buildDynamicModel());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                new Handler() {
                    @Override
                    public void handleMessage(Message message) {
                        super.handleMessage(message);
                        if (message.what == 100) {
                            UiDialogUtils.dismissProgressDialog();
                            ToastUtils.s(AddDynamicActivity.this, "上传失败,请重新上传");
                            removeMessages(100);
                        }
                    }
                }.sendEmptyMessage(100);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelled screens change nothing. Request codes are 2
        // video, 10 mixed media, 101 location, 121 tags and CHOOSE_REQUEST images.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    handleVideoResult(data);
                    break;
                    // The first returned item's MIME type decides between pictures and video. For
                    // example, with mediaType 1 and picked pictures, the tag list is replaced by
                    // imageTags and the old selection is cleared; no swap happens when the kind is
                    // unchanged or the other list has not loaded yet.
                    case 10:
                    if (data == null) {
                        return;
                    }
                    List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
                    LocalMedia firstMedia = select.get(0);
                    boolean isImage = PictureMimeType.isHasImage(firstMedia.getMimeType());
                    if (isImage) {
                        if (this.imageTags != null && this.mediaType != 3) {
                            this.labelAdapter.getData().clear();
                            this.labelAdapter.getSelectedMap().clear();
                            this.labelAdapter.getData().addAll(this.imageTags);
                            this.labelAdapter.notifyDataSetChanged();
                        }
                        handleImageResult(data);
                        this.mediaType = 3;
                    } else {
                        if (this.videoTags != null && this.mediaType != 1) {
                            this.labelAdapter.getData().clear();
                            this.labelAdapter.getSelectedMap().clear();
                            this.labelAdapter.getData().addAll(this.videoTags);
                            this.labelAdapter.notifyDataSetChanged();
                        }
                        handleVideoResult(data);
                        // The grid is hidden after a video result, and mediaType becomes 1 so
                        // publishing takes the video upload.
                        this.gvPicLayout.setVisibility(View.GONE);
                        this.mediaType = 1;
                    }

                    break;
                case 101:
                    // A result without data clears the shown address and every location field.
                    if (data == null) {
                        this.tvAddress.setText("");
                        this.province = "";
                        this.city = "";
                        this.latitude = "";
                        this.longitude = "";
                        this.site = "";
                        break;
                    } else {
                        // The place comes back as JSON under "poiItem"; coordinates are stored as
                        // strings built from its LatLonPoint, and its title is both displayed and
                        // sent as site.
                        PoiItem poiItem = (PoiItem) GsonUtils.fromJson2(data.getStringExtra("poiItem"), PoiItem.class);
                        this.province = poiItem.getProvinceName();
                        this.city = poiItem.getCityName();
                        this.latitude = "" + poiItem.getLatLonPoint().getLatitude();
                        this.longitude = "" + poiItem.getLatLonPoint().getLongitude();
                        this.site = poiItem.getTitle();
                        this.tvAddress.setText(poiItem.getTitle());
                        break;
                    }
                case 121:
                    // The returned tag string is kept in voiceBucket and shown by showLabels.
                    this.voiceBucket = data.getStringExtra("jineng_data");
                    showLabels(this.voiceBucket);
                    break;
                // Plain picture picker result; missing data leaves the current pictures unchanged.
                case PictureConfig.CHOOSE_REQUEST:
                    if (data == null) {
                        return;
                    }
                    handleImageResult(data);
                    break;

            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the annotated views to this activity after super.onCreate; those fields stay null
        // until this runs.
        ButterKnife.bind(this);
    }
    
    @Override
    public void onRequestStart() {
        UiDialogUtils.dismissProgressDialog();
    }

    @Override
    public void onRequestComplete() {
        UiDialogUtils.showProgressDialogWithMessage(this, "正在发布请稍后...");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared player after super.onDestroy so a clip does not keep playing once the
        // screen has closed.
        this.audioPlayer.stop();
    }
}
