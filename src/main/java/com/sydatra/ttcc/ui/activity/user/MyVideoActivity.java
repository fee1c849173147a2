/*
 * Shows the signed-in user's uploaded videos and lets them refresh, play, delete or add one. The
 * login record cached in PrefsStore seeds a list shared with the adapter. Pull-to-refresh, a
 * confirmed delete and a finished upload each send a request through UserPresenter, and the
 * results come back to onLoginResult, which picks its branch by tag. Adding a video runs in steps:
 * the button checks the video count, the gallery picker returns a file path through
 * onActivityResult, the file goes to the upload utility, and its bucket, key and URL are then
 * posted to the presenter.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.bean.UserVideosBean;
import com.sydatra.ttcc.ui.activity.PlayVideoActivity;
import com.flyco.roundview.RoundTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.Consumer;
import unnamed.GlideEngine;
import unnamed.LoginResultView;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.PrefsStore;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserPresenter;
import unnamed.VideoAdapter;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

public class MyVideoActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.tv_myvideo_num)
    TextView tvMyvideoNum;
    @BindView(R.id.tv_tag4)
    TextView tvTag4;
    @BindView(R.id.tv_money_vip)
    TextView tvMoneyVip;
    @BindView(R.id.tv_tag6)
    TextView tvTag6;
    @BindView(R.id.tv_money_nor)
    TextView tvMoneyNor;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rtv_uploac)
    RoundTextView rtvUploac;
    /**
     * Built over userVideos, so list positions passed to its click and delete callbacks index
     * straight into that list.
     */
    private VideoAdapter videoAdapter;
    /*用户信息*/
    private LoginBean loginBean;
    /**
     * Backing list for the adapter; it is refilled in place rather than replaced, so the adapter
     * keeps pointing at the same object.
     */
    private List<UserVideosBean> userVideos;
    /*七牛云*/
    private UpLoadUtils upLoadUtils;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_video;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields and routes the @OnClick handler through
        // MyVideoActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTopTitle.setText("我的视频");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        // The cached record supplies the user id and token for every later request, and its video
        // list is shown before any network call.
        loginBean = PrefsStore.getLoginInfo();
        presenter = new UserPresenter();
        presenter.attachView(this);

        userVideos = new ArrayList<>();
        if (loginBean.getUserVideos() != null) {
            userVideos.addAll(loginBean.getUserVideos());
        }
        videoAdapter = new VideoAdapter(userVideos);
        videoAdapter.setData(userVideos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(videoAdapter);
        // Only pull-to-refresh is used; the list is never paged.
        refreshLayout.setEnableLoadMore(false);
        upLoadUtils = new UpLoadUtils();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestUserVideos();
            }
        });
        videoAdapter.setOnDeleteListener(new VideoAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                UiDialogUtils.showTwoButtonDialog(MyVideoActivity.this, "温馨提示",
                        "您确定要删除该视频么？",
                        "取消", "确认", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                BaseModel baseModel = new BaseModel();
                                // The delete request is signed over the user id and the id of the
                                // video at the tapped position, and it carries the same user id,
                                // video id and token.
                                baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + userVideos.get(position).getId()));
                                baseModel.setToken(loginBean.getAppUser().getToken());
                                baseModel.setUserId(loginBean.getAppUser().getId());
                                baseModel.setVideoId(userVideos.get(position).getId());
                                presenter.deleteVideo(baseModel);
                            }
                        });
            }
        });
        // A tap plays the stored video address of that row.
        videoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                PlayVideoActivity.startVideo(MyVideoActivity.this, userVideos.get(position).getVideo());
            }
        });
    }

    /**
     * Asks for the user's full info again; a result with tag 9 replaces the cached record and
     * repopulates the list.
     */
    private void requestUserVideos() {
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        baseModel.setToken(loginBean.getAppUser().getToken());
        presenter.getMyInfo(baseModel);
    }


    /**
     * 打开图片选择器
     */
    public void openVideoPicker() {
        // Allows one video between 5 and 300 seconds long; request code 2 must match the case in
        // onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.getInstance())
                .maxSelectNum(1)
                .videoMinSecond(5)//秒
                .videoMaxSecond(5 * 60)//秒
                .forResult(2);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, for example after backing out of the picker, ends here; a null title view
        // means the bindings are already cleared.
        if (data == null || tvTopTitle == null) {
            return;
        }


        switch (requestCode) {
            case 2:
                // 图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first entry is read, which matches the picker's limit of one. The
                // Android Q copy path is tried first, then the real path, and the user gets a
                // toast if neither is set.
                String androidQToPath = selectList.get(0).getAndroidQToPath();
                if (!TextUtils.isEmpty(androidQToPath)) {
                    uploadVideo(androidQToPath);
                } else {
                    String realPath = selectList.get(0).getRealPath();
                    if (!TextUtils.isEmpty(realPath)) {
                        uploadVideo(realPath);
                    } else {
                        showToast("没有获取到当前视频的地址，请换其他视频试试");
                    }

                }

                break;
        }
    }

    @SuppressLint({"AutoDispose", "HandlerLeak"})
    private void uploadVideo(String path) {
        // The progress dialog is shown only after the path check passes, so an empty path never
        // leaves a dialog open.
        if (TextUtils.isEmpty(path)) {
            showToast("未解析到视频文件，请重试！");
            return;
        }
        UiDialogUtils.showProgressDialogWithMessage(this, "数据上传中,请稍等。。。");
        // On success the upload result is turned into an updateVideos request; a failure is
        // reported through a Handler message.
        upLoadUtils.upLoadFile(path, QinNiusYunUtils.VIDEO)
                .doOnNext(new Consumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo info) throws Throwable {
                        // The request is built and sent on the UI thread, since the upload
                        // callback may arrive on another one.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BaseModel baseModel = new BaseModel();
                                baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + info.getKey()));
                                baseModel.setToken(loginBean.getAppUser().getToken());
                                baseModel.setUserId(loginBean.getAppUser().getId());
                                baseModel.setVideoBucket(info.getBucket());
                                baseModel.setVideoKey(info.getKey());
                                baseModel.setVideo(info.getUrl());
                                presenter.updateVideos(baseModel);
                            }
                        });
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Handles only message 100: it closes the progress dialog, logs the error
                        // message and shows a retry toast.
                        Handler handler = new Handler() {
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                UiDialogUtils.dismissProgressDialog();
                                UiDialogUtils.logWarning("-----erorr====>" + throwable.getMessage());
                                if (msg.what == 100) {
                                    showToast("上传失败,请重新上传");
                                    removeMessages(100);
                                }
                            }
                        };
                        handler.sendEmptyMessage(100);
                    }
                })
                .subscribeIgnoring();
    }

    /**
     * Called when a presenter request starts. It stops the refresh spinner and also closes the
     * upload progress dialog, which is why that dialog disappears once the follow-up request after
     * an upload begins.
     */
    @Override
    public void onRequestStart() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            UiDialogUtils.dismissProgressDialog();
        }

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> loginBean) {
        // The parameter shadows the field of the same name, so the field is reached through
        // MyVideoActivity.this.
        if (tvTopTitle == null || loginBean == null) {
            return;
        }
        // All result handling is moved to the UI thread because it touches views and the adapter.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (loginBean.getTag()) {
                    case 9:
                        if (loginBean.getData() != null) {
                            MyVideoActivity.this.loginBean = loginBean.getData();
                            // The response's token is overwritten by the stored app_token value
                            // (or the default given there) before the record is saved, so later
                            // requests keep using the stored token.
                            MyVideoActivity.this.loginBean.getAppUser().setToken(PrefsStore.getValue("app_token", "1").toString());
                            PrefsStore.saveLoginInfo(MyVideoActivity.this.loginBean);
                            // If the new record has no video list, the old rows stay on screen.
                            if (MyVideoActivity.this.loginBean.getUserVideos() != null) {
                                userVideos.clear();
                                userVideos.addAll(MyVideoActivity.this.loginBean.getUserVideos());
                                videoAdapter.notifyDataSetChanged();
                            }
                        }
                        break;

                    // Tag 42 is handled as the delete result. On status 200 the list is fetched
                    // again; any other status shows the server message.
                    case 42:
                        if (loginBean.getStatus() == 200) {
                            showToast("删除成功");
                            requestUserVideos();
                        } else {
                            showToast(loginBean.getMsg());
                        }
                        break;

                    // Tag 43 is handled as the upload result, with the same refresh-or-message
                    // rule as a delete.
                    case 43:
                        UiDialogUtils.logWarning("--------------112");
                        if (loginBean.getStatus() == 200) {
                            showToast("上传成功");
                            requestUserVideos();
                        } else {
                            showToast(loginBean.getMsg());
                        }
                        break;
                }
            }
        });

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {


    }

    @OnClick({R.id.iv_top_back, R.id.rtv_uploac})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.rtv_uploac:
                // Counts the videos in the cached record. With 3 videos, 3 > 2, so the toast is
                // shown and the picker stays closed. With 2 videos the picker opens.
                if (loginBean != null && loginBean.getUserVideos() != null && loginBean.getUserVideos().size() > 2) {
                    showToast("目前最多只能上传3个视频哦");
                    return;
                }
                openVideoPicker();
                break;
        }
    }
}
