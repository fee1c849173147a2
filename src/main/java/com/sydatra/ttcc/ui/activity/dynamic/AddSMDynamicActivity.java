/*
 * Composes and publishes a post made of text plus one kind of media: a video, a voice clip or
 * images. The "release_type" intent extra picks the layout, with 1 for the image form and 2 for
 * the video form. Pickers and the recording dialog fill videoPath, voicePath or selectedMedia, and
 * the publish button checks the input before publish() picks an upload method by mediaType. Each
 * successful upload writes the returned url, bucket and key back into fields, then
 * buildDynamicModel() builds the request sent through viewModel.fetchDynamicDetail, whose observer
 * shows the result. initView must run before any click, because it creates the presenter,
 * uploader, player, adapters and view model those handlers use.
 */
package com.sydatra.ttcc.ui.activity.dynamic;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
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
import java.util.List;

import unnamed.AppVersionUtil;
import unnamed.BaseDialog;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogHolder4;
import unnamed.DynamicPresenter;
import unnamed.DynamicView;
import unnamed.DynamicViewModel;
import unnamed.GlideEngine;
import unnamed.GsonUtils;
import unnamed.PermissionUtils3;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.SignUtils;
import unnamed.TagAdapter;
import unnamed.UiDialogUtils;
import unnamed.ValueObserver;
import unnamed.AudioPlayer;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * As a DynamicView it receives presenter callbacks such as onDynamicLoaded, and it also observes
 * DynamicViewModel LiveData for the label list and the publish result.
 */
public class AddSMDynamicActivity extends BaseMvpActivity<DynamicPresenter> implements DynamicView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.et_content)
    public TextInputEditText etContent;
    @BindView(R.id.tv_adress_dynamic)
    public TextView tvAddress;
    @BindView(R.id.iv_add_video)
    public ImageView ivAddVideo;
    @BindView(R.id.cv_video_layout)
    public CardView cvVideoLayout;
    @BindView(R.id.cl_voice_layout)
    public ConstraintLayout clVoiceLayout;
    @BindView(R.id.iv_video_add)
    public ImageFilterView ivVideoAdd;
    @BindView(R.id.ll_play_voice)
    public LinearLayout llPlayVoice;
    @BindView(R.id.tv_voice_time)
    public TextView tvVoiceTime;
    @BindView(R.id.ll_media_layout)
    public LinearLayout llMediaLayout;
    @BindView(R.id.iv_add_pic)
    public ImageView ivAddPic;
    @BindView(R.id.iv_add_voice)
    public ImageView ivAddVoice;
    @BindView(R.id.iv_play_icon)
    public ImageView ivPlayIcon;
    @BindView(R.id.tv_cancel)
    public RoundTextView tvCancel;
    @BindView(R.id.iv_video_pic)
    public ImageView ivVideoPic;
    /**
     * tvBiaoqian opens the label picker, and the three numbered chips below show up to three
     * chosen labels through showTags.
     */
    @BindView(R.id.tv_biaoqian)
    public RoundTextView tvBiaoqian;
    @BindView(R.id.tv_biaoqian1)
    public RoundTextView tvBiaoqian1;
    @BindView(R.id.tv_biaoqian2)
    public RoundTextView tvBiaoqian2;
    @BindView(R.id.tv_biaoqian3)
    public RoundTextView tvBiaoqian3;
    @BindView(R.id.rv_label)
    public RecyclerView rvLabel;
    @BindView(R.id.gv_pic_layout)
    public GridView gvPicLayout;

    /**
     * Read from PrefsStore in initView. getAppUser() is called on it with no null check when
     * labels are opened and when a post is built, so a stored login must exist by then.
     */
    public LoginBean loginBean;
    /**
     * Length in seconds, set by the recording dialog. It is also the player's item length, the
     * countdown start, and the multimediaTime sent for audio posts.
     */
    public int voiceDuration = 0;
    public String voicePath;//音频存储地址
    public String targetId;//IM 目标 id
    public String videoPath;//视频存储地址
    /**
     * videoBucket and videoKey are set only when uploadVideo succeeds, and go into the trends bean
     * together with the uploaded url.
     */
    public String videoBucket;
    public String videoKey;
    /**
     * Set only when uploadAudio succeeds.
     */
    public String voiceKey;
    /**
     * initView sets 3 or 1 from releaseType, but each media button in onViewClicked overwrites it,
     * so the last button tapped decides which upload publish() runs.
     */
    public int mediaType = 1;//发布类型:1视频 2音频 3图片

    /**
     * Used for the single-file video and audio uploads; images go through the static
     * UpLoadUtils.uploadImages instead.
     */
    public UpLoadUtils uploader;
    /**
     * Starts empty and is replaced by the stored list when one exists, so it is never null.
     * Whether it is empty decides which dialog a 409 response shows.
     */
    public List<String> verifyDataFirst;//认证提示数据
    public List<String> verifyDataSecond;//认证提示数据

    /**
     * Filled only by a successful image upload. Its first url feeds the request signature and the
     * image1 fields.
     */
    public List<UploadFileInfo<String>> uploadedFiles;
    public ImageAdapter imageAdapter; // 图片网格适配器
    public TagAdapter labelAdapter;
    public String tags;//所选标签，音频上传后也存放 bucket

    /**
     * Intent extra key read in initView. A value other than 1 or 2 leaves both add buttons
     * visible, keeps mediaType at 1 and leaves the title unchanged.
     */
    public static String releaseTypeKey = "release_type";
    public int releaseType = 0;//1日记 2视频
    //视频路径来源标记：2压缩路径 3AndroidQ路径 4真实路径 5原始路径
    public String mediaSource = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_dynamic_sm;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // im_target_Id may be absent, and then targetId stays null and is sent as the model's
        // otherId.
        targetId = getIntent().getStringExtra("im_target_Id");
        releaseType = getIntent().getIntExtra(releaseTypeKey, 0);
        // Diary mode: only images can be added, so the video button and video slot are hidden and
        // the image grid is shown.
        if (releaseType == 1) {
            ivAddVideo.setVisibility(View.GONE);

            mediaType = 3;
            tvTopTitle.setText("发布日记");
            ivVideoAdd.setVisibility(View.GONE);
            gvPicLayout.setVisibility(View.VISIBLE);
            etContent.setHint("请勿使用露骨词汇、大尺度文字描述  、有偿收费描述等！良好的亚文化环境需要同好们共同呵护~审核通过方可展示#加井号键加话题");

        } else if (releaseType == 2) {
            ivAddPic.setVisibility(View.GONE);
            mediaType = 1;
            tvTopTitle.setText("发布视频");
            ivVideoAdd.setVisibility(View.VISIBLE);
            gvPicLayout.setVisibility(View.GONE);
            etContent.setHint("请勿发布与圈子无关内容，勿使用露骨词汇、大尺度文字描述  、有偿收费描述，良好的亚文化环境需要同好们共同呵护~审核通过方可展示#号键带话题");
        }
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setText("发布");
        tvTopRight.setTextColor(getResources().getColor(R.color.white));
        tvTopRight.setBackgroundResource(R.drawable.shape_rj_random);
        // The publish button is fixed at 53 by 26 dp; dip2px scales by screen density, so at
        // density 3.0 it becomes 159 by 78 px.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tvTopRight.getLayoutParams();
        lp.height = ScreenUtils.dip2px(this, 26);
        lp.width = ScreenUtils.dip2px(this, 53);
        tvTopRight.setLayoutParams(lp);
        clVoiceLayout.setVisibility(View.GONE);
        presenter = new DynamicPresenter();
        presenter.attachView(this);
        loginBean = PrefsStore.getLoginInfo();
        uploader = new UpLoadUtils();
        verifyDataFirst = new ArrayList<>();
        verifyDataSecond = new ArrayList<>();
        // Each stored list replaces its empty default only when the read returns non-null.
        List<String> results = PrefsStore.getList("xb_renzheng_data1", String.class);
        if (results != null) {
            verifyDataFirst = results;
        }
        List<String> results2 = PrefsStore.getList("xb_renzheng_data2", String.class);
        if (results2 != null) {
            verifyDataSecond = results2;
        }

        // A non-empty string from the global config replaces the mode title set above, whichever
        // release type was chosen.
        if (Global.getGlobalConfig() != null && !TextUtils.isEmpty(Global.getGlobalConfig().getMayunUserStrCall())) {
            tvTopTitle.setText(Global.getGlobalConfig().getMayunUserStrCall());
        }
        PermissionUtils3.request(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The player is a shared instance. The completion listener clears voicePlaying and
        // restores the full duration and play icon, so the next tap on the voice bar starts over
        // instead of pausing.
        voicePlayer = AudioPlayer.getInstance();
        voicePlayer.setCompletionListener(new AudioPlayer.CompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                voicePlaying = false;
                tvVoiceTime.setText(AudioPlayer.formatTime(voiceDuration));
                ivPlayIcon.setImageResource(R.mipmap.bofangyinyue);
            }
        });
        // The grid starts with an empty list and shows at most four items. Tapping the add cell
        // opens the picker, and tapping an image opens the preview.
        selectedMedia = new ArrayList<>();
        imageAdapter = new ImageAdapter(this, selectedMedia, 0);
        imageAdapter.setMaxCount(4);
        imageAdapter.replaceMedias(selectedMedia);
        // 设置点击监听器
        imageAdapter.setAddClickListener(new ImageAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                openImagePicker();
            }
        });

        imageAdapter.setItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImage(position);
            }
        });

        imageAdapter.setDeleteListener(new ImageAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // The position indexes selectedMedia, which is then handed back to the adapter so
                // the grid redraws without the removed item.
                selectedMedia.remove(position);
                imageAdapter.replaceMedias(selectedMedia);
            }
        });
        gvPicLayout.setAdapter(imageAdapter);

        tvBiaoqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 121 comes back through onActivityResult, where the chosen labels go
                // to showTags.
                RijiJinengActivity.start(AddSMDynamicActivity.this, loginBean.getAppUser().getSex(), 121);
            }
        });
        // The label list starts empty and is filled by the observer registered in initViewModel.
        // That method is called last so the adapter already exists when data arrives.
        labelAdapter = new TagAdapter(new ArrayList<BaseBean>());
        RecyclerView.LayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        rvLabel.setLayoutManager(layoutManager);
        rvLabel.setAdapter(labelAdapter);
        initViewModel();
    }

    /**
     * 多张图片集合
     */
    public List<LocalMedia> selectedMedia;

    /**
     * Allows one video of 5 to 120 seconds with compression on. The result returns under request
     * code 2, which onActivityResult turns into videoPath.
     */
    public void openVideoPicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.getInstance())
                .maxSelectNum(1)
                .isCompress(true)
                .videoMinSecond(5)
                .videoMaxSecond(120)
                .forResult(2);
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.tv_adress_dynamic, R.id.iv_add_video,
            R.id.iv_add_pic, R.id.iv_add_voice, R.id.ll_play_voice, R.id.cv_video_layout, R.id.tv_cancel,
            R.id.iv_video_add
    })
    public void onViewClicked(View view) {
        // The picker and recorder calls return as soon as their screen opens, so mediaType changes
        // even when the user cancels the picker.
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_video_add:
            case R.id.iv_add_video:
                openVideoPicker();
                mediaType = 1;
                break;
            case R.id.iv_add_pic:
                openImagePicker();
                mediaType = 3;
                break;
            case R.id.iv_add_voice:
                recordVoice();
                mediaType = 2;
                break;
            // Clearing both paths and the image list makes the publish check fail until new media
            // is chosen.
            case R.id.tv_cancel:
                tvCancel.setVisibility(View.GONE);
                ivVideoAdd.setVisibility(View.VISIBLE);
                cvVideoLayout.setVisibility(View.GONE);
                videoPath = "";
                voicePath = "";
                if (selectedMedia != null) {
                    selectedMedia.clear();
                }
                break;
            case R.id.tv_adress_dynamic:
                SelecteLocationActivity.launch(this);

                break;
            case R.id.ll_play_voice:
                // With no recorded clip the tap is ignored. Otherwise the first tap plays from
                // voicePath with a countdown on tvVoiceTime, and the next tap pauses.
                if (TextUtils.isEmpty(voicePath)) return;
                if (!voicePlaying) {
                    RecordingItem item = new RecordingItem();
                    item.setFilePath(voicePath);
                    item.setLength(voiceDuration);
                    voicePlayer.playItem(item);
                    voicePlaying = true;
                    AudioPlayer.startCountdown(tvVoiceTime, voiceDuration);
                    ivPlayIcon.setImageResource(R.mipmap.zanting);
                } else {
                    voicePlayer.pause();
                    voicePlaying = false;
                    ivPlayIcon.setImageResource(R.mipmap.bofangyinyue);
                }
                break;
            case R.id.cv_video_layout:
                if (!TextUtils.isEmpty(videoPath)) {
                    PictureSelector.create(this).externalPictureVideo(videoPath);
                }
                break;
            case R.id.tv_top_right:
                // Publishing needs text and at least one of a video path, a voice path or an
                // image. The media check ignores mediaType, so with images chosen and a cancelled
                // recording (mediaType 2) it passes, and uploadAudio then shows its empty-path
                // toast.
                if (TextUtils.isEmpty(etContent.getText())) {
                    showToast("内容必须填写哦！");
                    return;
                }
                if (TextUtils.isEmpty(videoPath) && TextUtils.isEmpty(voicePath) && selectedMedia.size() < 1) {
                    if (releaseType == 1) {
                        showToast("图片上传才可以哦！");
                    } else if (releaseType == 2) {
                        showToast("视频上传才可以哦！");
                    } else {
                        showToast("图片或视频至少上传一项才可以哦！");
                    }

                    return;
                }
                publish();

                break;
        }
    }

    public boolean voicePlaying = false;
    public AudioPlayer voicePlayer;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared player so a clip still playing does not outlive the screen.
        voicePlayer.stop();
    }

    @Override
    public void onRequestStart() {
        // Presenter hook: here it closes any open progress dialog.
        UiDialogUtils.dismissProgressDialog();
    }

    @Override
    public void onRequestComplete() {
        // Presenter hook: here it shows the publishing progress dialog.
        UiDialogUtils.showProgressDialogWithMessage(this, "正在发布请稍后...");

    }

    @Override
    public void onError(String message) {

    }


    public final void initViewModel() {
        // Both observers use this activity as lifecycle owner. The label request goes out only
        // after they are registered.
        viewModel = new DynamicViewModel();
        // 观察标签数据
        viewModel.getDefaultBeanListLiveData().observe(this, new ValueObserver<BaseObjectBean<ArrayList<BaseBean>>>() {
            @Override
            public void onChanged(BaseObjectBean<ArrayList<BaseBean>> beanBaseObjectBean) {
                if (beanBaseObjectBean.getStatus() == 200) {
                    // Labels are appended, not replaced, so a second status-200 delivery adds its
                    // items after the existing ones.
                    labelAdapter.getData().addAll(beanBaseObjectBean.getData());
                    labelAdapter.notifyDataSetChanged();
                }

            }
        });


        // 观察动态详情数据
        viewModel.getDynamicDetailLiveData().observe(this, new ValueObserver<BaseObjectBean<DynamicBean>>() {
            @Override
            public void onChanged(BaseObjectBean<DynamicBean> bean) {
                // The progress dialog is closed for every status before the result is shown. A 200
                // finishes the screen; otherwise the server message is shown, or a generic failure
                // toast when it is empty.
                UiDialogUtils.dismissProgressDialog();
                if (bean.getStatus() == 200) {
                    showToast("发布成功");
                    finish();
                } else if (TextUtils.isEmpty(bean.getMsg())) {
                    showToast("发布失败");
                } else {
                    showToast(bean.getMsg());
                }
            }
        });

        HashMap<String, Object> map = new HashMap<>();
        // The label list is requested for the current release type, so image and video posts can
        // get different label sets.
        map.put("type", releaseType);
        viewModel.fetchDynamicList(map);

    }

    public DynamicViewModel viewModel;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled picker or label screen leaves all
        // state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 101 carries the chosen place as a JSON PoiItem. Null data clears the
                // address text, otherwise the place title is shown.
                case 101:
                    if (data == null) {
                        tvAddress.setText("");
                    } else {
                        PoiItem poiItem = GsonUtils.fromJson2(data.getStringExtra("poiItem"), PoiItem.class);
                        String provinceName = poiItem.getProvinceName();
                        String cityName = poiItem.getCityName();
                        String province = "" + poiItem.getLatLonPoint().getLatitude();
                        String cityCode = "" + poiItem.getLatLonPoint().getLongitude();
                        String districtCode = poiItem.getTitle();
                        tvAddress.setText(poiItem.getTitle());
                    }

                    break;
                case 121://标签选择返回
                    // data is used without a null check here. A result such as "a,b" shows two
                    // chips.
                    tags = data.getStringExtra("jineng_data");

                    showTags(tags);
                    break;
                case 2:
                    // Only the first result is used. For example, a result with no compressed path
                    // but an AndroidQ path sets videoPath to that path and mediaSource to "3".
                    List<LocalMedia> results = PictureSelector.obtainMultipleResult(data);
                    // 按优先级取视频路径，mediaSource 记录所用的路径
                    if (!TextUtils.isEmpty(results.get(0).getCompressPath())) {
                        videoPath = results.get(0).getCompressPath();
                        mediaSource = "2";
                    } else if (!TextUtils.isEmpty(results.get(0).getAndroidQToPath())) {
                        videoPath = results.get(0).getAndroidQToPath();
                        mediaSource = "3";
                    } else if (!TextUtils.isEmpty(results.get(0).getRealPath())) {
                        videoPath = results.get(0).getRealPath();
                        mediaSource = "4";
                    } else if (!TextUtils.isEmpty(results.get(0).getPath())) {
                        videoPath = results.get(0).getPath();
                        mediaSource = "5";
                    } else {
                        showToast("未能获取到视频地址,请联系工作人员");
                    }

                    // The video card and cancel button are shown even when no path was found;
                    // videoPath then keeps its previous value.
                    ivVideoAdd.setVisibility(View.GONE);

                    cvVideoLayout.setVisibility(View.VISIBLE);
                    llMediaLayout.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.VISIBLE);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    if (data == null) {
                        return;
                    }
                    // The field now holds the picker's list, which later deletes, previews and
                    // uploads read.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    imageAdapter.replaceMedias(selectedMedia);
                    gvPicLayout.setVisibility(View.VISIBLE);
                    llMediaLayout.setVisibility(View.GONE);

                    break;
            }
        }
    }

    public final void publish() {
        // Any other mediaType value does nothing, so no upload or request is made.
        switch (mediaType) {
            case 1:
                uploadVideo(videoPath);
                break;
            case 2:
                uploadAudio(voicePath);
                break;
            case 3:
                uploadImages();
                break;

        }
    }


    /**
     * One image per pick. Current choices are pre-marked, and the result returns under request
     * code CHOOSE_REQUEST.
     */
    public void openImagePicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .maxSelectNum(1)
                .selectionData(selectedMedia)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void previewImage(int position) {
        // The position indexes selectedMedia; downloading from the preview is turned off.
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.getInstance())
                .openExternalPreview(position, selectedMedia);
    }

    /**
     * Shows up to three labels from a comma-separated string. "a,b,c" fills all three, and "a"
     * with no comma shows only the first. Null or empty hides all three, and a missing label hides
     * its own chip, so "a,b" hides the third.
     */
    public final void showTags(String tags) {
        if (!TextUtils.isEmpty(tags)) {
            if (tags.contains(",")) {
                // split drops trailing empty parts, so "a,b," gives two parts and hides the third
                // chip. ",b" leaves an empty first part, so the first chip hides and "b" shows on
                // the second.
                String[] split = tags.split(",");
                if (split.length > 0 && !TextUtils.isEmpty(split[0])) {
                    tvBiaoqian1.setVisibility(View.VISIBLE);
                    tvBiaoqian1.setText(split[0]);
                } else {
                    tvBiaoqian1.setVisibility(View.GONE);
                }
                if (split.length > 1 && !TextUtils.isEmpty(split[1])) {
                    tvBiaoqian2.setVisibility(View.VISIBLE);
                    tvBiaoqian2.setText(split[1]);
                } else {
                    tvBiaoqian2.setVisibility(View.GONE);
                }
                if (split.length > 2 && !TextUtils.isEmpty(split[2])) {
                    tvBiaoqian3.setVisibility(View.VISIBLE);
                    tvBiaoqian3.setText(split[2]);
                } else {
                    tvBiaoqian3.setVisibility(View.GONE);
                }
            } else {
                tvBiaoqian1.setVisibility(View.VISIBLE);
                tvBiaoqian2.setVisibility(View.GONE);
                tvBiaoqian3.setVisibility(View.GONE);
                tvBiaoqian1.setText(tags);
            }
        } else {
            tvBiaoqian1.setVisibility(View.GONE);
            tvBiaoqian2.setVisibility(View.GONE);
            tvBiaoqian3.setVisibility(View.GONE);
        }
    }

    public final void recordVoice() {
        // The recording dialog opens right after the microphone permission request, without
        // waiting for its result.
        PermissionUtils3.request(this, Manifest.permission.RECORD_AUDIO);
        RecordAudioDialogFragment fragment = RecordAudioDialogFragment.newInstance();
        fragment.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
        // Cancel only closes the dialog and leaves any earlier recording in voicePath.
        fragment.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
            @Override
            public void onCancel() {
                fragment.dismiss();
            }
        });
        fragment.setCompleteListener(new RecordAudioDialogFragment.onCompleListener() {
            @Override
            public void onComplete(int second, String path) {
                // On completion the clip's length and path are stored and the voice bar replaces
                // the media buttons, so the play toggle and uploadAudio can use them.
                tvVoiceTime.setText(AudioPlayer.formatTime(second));
                clVoiceLayout.setVisibility(View.VISIBLE);
                llMediaLayout.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                voicePath = path;
                voiceDuration = second;
            }
        });
    }

    public final DynamicModel buildDynamicModel() {
        DynamicModel model = new DynamicModel();
        // mobile 2 and the app version code are sent with every post.
        model.setMobile(2);
        model.setAppVersion(AppVersionUtil.getVersionCode(this) + "");
        String file = "";
        if (uploadedFiles != null && uploadedFiles.size() > 0) {
            file = uploadedFiles.get(0).getUrl();
        }
        model.otherId = targetId;
        // The signature covers the user id joined with the first uploaded file url. Video and
        // audio posts have no uploadedFiles, so only the id is signed: an id of 42 signs "42".
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId() + file));
        model.setToken(loginBean.getAppUser().getToken());

        DynamicModel.TrendsBean trendsBean = new DynamicModel.TrendsBean();
        trendsBean.setContent(etContent.getText().toString());
        trendsBean.setUserId(loginBean.getAppUser().getId());
        trendsBean.setTrendsType("1");

        // By the time a request is built, the upload callbacks have replaced these local paths
        // with the uploaded urls for the media type being posted.
        trendsBean.setVideo(videoPath);
        trendsBean.setVideoBucket(videoBucket);
        trendsBean.setVideoKey(videoKey);
        trendsBean.setVoice(voicePath);
        trendsBean.setVoiceKey(voiceKey);
        trendsBean.setMultimediaType(mediaType);
        if (mediaType == 2) {
            // Duration is sent only for audio posts.
            trendsBean.setMultimediaTime(voiceDuration + "");  // 音频时长
        }
        // image1 defaults to empty and is filled only when exactly one file came back from the
        // image upload.
        trendsBean.setImage1("");
        if (uploadedFiles != null && uploadedFiles.size() == 1) {
            trendsBean.setImage1(uploadedFiles.get(0).getUrl());
            trendsBean.setImage1Bucket(uploadedFiles.get(0).getBucket());
            trendsBean.setImage1Key(uploadedFiles.get(0).getKey());
        }
        model.setTrends(trendsBean);
        return model;

    }

    @Override
    public void onDynamicLoaded(BaseObjectBean<DynamicBean> result) {
        // Returns early once the bound views are gone, so a late callback does not touch them.
        if (tvAddress == null) return;
        if (result != null) {
            UiDialogUtils.logWarning("tebiedeadd---------------");
            UiDialogUtils.dismissProgressDialog();
            if (result.getStatus() == 200) {

                // On success the user is marked as having posted, and the updated login is stored
                // again.
                loginBean.getAppUser().setSend(1);
                PrefsStore.saveLoginInfo(loginBean);
                // On status 200 a non-empty msg must hold a base-10 integer, because it is parsed
                // as a diamond count. A value above 0 shows a reward dialog that finishes on tap,
                // while 0 toasts and finishes at once.
                if (!TextUtils.isEmpty(result.getMsg()) && Integer.parseInt(result.getMsg()) > 0) {
                    DialogHelper.getInstance().showHintDialog(AddSMDynamicActivity.this, "恭喜您获得" + result.getMsg() + "钻石", "知道了", new DialogClickListener() {
                        @Override
                        public void onViewClick(DialogHolder4 holder, View v, BaseDialog dialog) {
                            UiDialogUtils.logWarning("tebiedeadd-----3333333333----------");
                            finish();
                        }
                    });
                } else {
                    showToast("发布成功");
                    finish();
                }
            } else if (result.getStatus() == 409) {
                // An empty list (nothing stored under the auth keys) gets the go-verify prompt.
                if (!verifyDataFirst.isEmpty()) {
                    DialogHelper.getInstance().showAuthDialog(AddSMDynamicActivity.this, verifyDataFirst, verifyDataSecond);
                } else {
                    UiDialogUtils.showTwoButtonDialog(this, "温馨提示", result.getMsg(),
                            "取消", "去认证", null,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(AddSMDynamicActivity.this, AuthenticationActivity.class));
                                }
                            });
                }

            } else if (result.getStatus() == 405) {
                // Status 405 offers a button that opens the VIP screen by route path.
                UiDialogUtils.showTwoButtonDialog(this, "温馨提示", result.getMsg(),
                        "取消", "立即开通", null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                RouterHub.getInstance().build("/ui/user/VipInfoActivity").navigation();
                            }
                        });
            } else {
                // Any other status shows the server message.
                UiDialogUtils.dismissProgressDialog();
                showToast(result.getMsg());
            }
        }
    }

    @Override
    public void onDynamicListLoaded(BaseObjectBean<List<DynamicBean>> bean) {

    }

    @Override
    public void onBannersLoaded(BaseObjectBean<List<BaseArrayBean.BannerBean>> result) {

    }

    @SuppressLint({"AutoDispose", "HandlerLeak"})
    public final void uploadVideo(String path) {
        if (TextUtils.isEmpty(path)) {
            showToast("未解析到视频文件，请重试！tag == >" + mediaSource);
            return;
        }
        UiDialogUtils.showProgressDialogWithMessage(this, "视频上传中,请稍等。。。");
        uploader.upLoadFile(path, QinNiusYunUtils.VIDEO)
                .subscribeWithError(filePath -> {
                    UiDialogUtils.dismissProgressDialog();
                    UiDialogUtils.logWarning("path===>" + path);
                    videoPath = filePath.getUrl();
                    videoBucket = filePath.getBucket();
                    videoKey = filePath.getKey();
                    viewModel.fetchDynamicDetail(buildDynamicModel());
                }, e -> new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        UiDialogUtils.logWarning("-----erorr====>" + (e.getMessage()));
                        if (msg.what == 100) {
                            UiDialogUtils.dismissProgressDialog();

                            showToast("上传失败,请重新上传2 tag == >" + mediaSource + " by==>" + e.getMessage());
                            removeMessages(100);
                        }
                    }
                }.sendEmptyMessage(100));
    }

    @SuppressLint({"AutoDispose", "HandlerLeak"})
    public final void uploadAudio(String filepath) {
        if (TextUtils.isEmpty(filepath)) {
            showToast("未解析到音频文件，请重试！");

            return;
        }
        UiDialogUtils.showProgressDialogWithMessage(this, "数据上传中,请稍等。。。");
        uploader.upLoadFile(filepath, QinNiusYunUtils.AUDIO)
                .subscribeWithError(fileInfo -> {
                    UiDialogUtils.dismissProgressDialog();
                    UiDialogUtils.logWarning("------succss----");

                    voicePath = fileInfo.getUrl();
                    tags = fileInfo.getBucket();
                    voiceKey = fileInfo.getKey();
                    // A second progress dialog covers the post request until the detail observer
                    // closes it.
                    UiDialogUtils.showProgressDialogWithMessage(this, "发布中...");
                    viewModel.fetchDynamicDetail(buildDynamicModel());

                }, e -> new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 100) {
                            UiDialogUtils.dismissProgressDialog();

                            ToastUtils.s(AddSMDynamicActivity.this, "上传失败,请重新上传");
                            removeMessages(100);
                        }
                    }
                }.sendEmptyMessage(100));
    }

    public final void uploadImages() {
        // Each image uses its AndroidQ copy path when it has one and the device runs Android 10
        // (API 29) or later, otherwise its real path.
        List<String> filePathList = new ArrayList<>();
        if (selectedMedia != null) {
            for (int i = 0; i < selectedMedia.size(); i++) {
                if (!TextUtils.isEmpty(selectedMedia.get(i).getAndroidQToPath()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    filePathList.add(selectedMedia.get(i).getAndroidQToPath());
                } else {
                    filePathList.add(selectedMedia.get(i).getRealPath());
                }
            }
        }

        UpLoadUtils.uploadImages(AddSMDynamicActivity.this, QinNiusYunUtils.ICON,
                filePathList, fileInfoList -> {
                    // An empty result list means no image was uploaded, and only a toast follows.
                    // Otherwise the results are stored before buildDynamicModel reads them.
                    if (fileInfoList.size() != 0) {
                        uploadedFiles = fileInfoList;
                        viewModel.fetchDynamicDetail(buildDynamicModel());
                    } else {
                        showToast("图片上传失败，请稍后再试");
                    }
                });
    }
}
