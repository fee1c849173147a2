/*
 * Shows the user's photos in two grids, public (type 1) and private (type 3), each with a 12-photo
 * limit. The user adds photos through a gallery picker and deletes one with a long press. Loading
 * runs through loadAlbums, which posts the fetched list to messageHandler as message 100;
 * refreshAlbums then sorts the list into the two album lists. Adding runs from an add click, which
 * sets pickType and opens the picker, to onActivityResult, then uploadSelectedImages, then message
 * 101, then submitUpload, which sends the uploaded files to the presenter. Presenter results
 * arrive in onLoginResult, and each successful upload or delete reloads the albums.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.adapter.MyImageAdapter;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.Albums;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.view.NoScorollGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserPresenter;
import unnamed.SignUtils;
import unnamed.LoginResultView;
import unnamed.ApiClient;
import unnamed.Observer;
import unnamed.UserActions;
import unnamed.UiDialogUtils;
import unnamed.Disposable;
import unnamed.GlideEngine;
import unnamed.Consumer;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

public class MyPicActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_open_num)
    public TextView tvOpenNum;
    @BindView(R.id.gv_image)
    public NoScorollGridView gvImage;
    @BindView(R.id.tv_privet_num)
    public TextView tvPrivetNum;
    @BindView(R.id.tv_pic_privte_title)
    public LinearLayout tvPicPrivteTitle;
    @BindView(R.id.gv_image_privte)
    public NoScorollGridView gvImagePrivte;
    @BindView(R.id.tv_discript_pic)
    public TextView tvDiscriptPic;
    /**
     * refreshAlbums clears and refills these same list objects instead of assigning new ones;
     * these are the same objects passed to the adapters in initView.
     */
    public List<Albums> publicAlbums;
    public List<Albums> privateAlbums;
    /**
     * Set by onActivityResult from the picker result and read by uploadSelectedImages.
     */
    public List<LocalMedia> selectedMedia;
    /**
     * Assigned only in the upload callback, before message 101 is posted; buildUploadModel reads
     * it, so submitUpload must not run before an upload has finished.
     */
    public List<UploadFileInfo<String>> uploadedFiles;
    public MyImageAdapter publicAdapter;
    public MyImageAdapter privateAdapter;
    /**
     * Set by the add-click listener before the picker opens and read again at submitUpload, so new
     * photos get the type of the grid whose add button was clicked last.
     */
    public int pickType = 1;//1,选择公开照片,3私密照片
    public LoginBean loginBean;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 100 carries the album list in obj; 101 carries nothing and relies on uploadedFiles
            // already being set.
            switch (msg.what) {
                case 100://相册列表加载完成
                    List<Albums> list = (List<Albums>) msg.obj;
                    refreshAlbums(list);
                    break;
                case 101://图片上传完成
                    submitUpload();
                    break;
            }
        }
    };

    @Override
    public void initView() {
        tvTopTitle.setText("我的相册");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        // Read once here; every sign, token and user id in later requests comes from this object,
        // and its getAppUser() must not be null.
        loginBean = UserActions.getInstance().getLoginBean();
        publicAlbums = new ArrayList<>();
        privateAlbums = new ArrayList<>();
        selectedMedia = new ArrayList<>();
        // Attached before any listener can call deletePic or uploadPics, so results reach
        // onLoginResult.
        presenter = new UserPresenter();
        presenter.attachView(this);
        publicAdapter = new MyImageAdapter(this, publicAlbums, 0);
        privateAdapter = new MyImageAdapter(this, privateAlbums, 0);
        publicAdapter.replaceAlbums(publicAlbums);
        privateAdapter.replaceAlbums(privateAlbums);
        // For sex 1 the private section is hidden and only the hint text changes; the private
        // adapter is still set up.
        if (loginBean.getAppUser().getSex() == 1) {
            tvPicPrivteTitle.setVisibility(View.GONE);
            gvImagePrivte.setVisibility(View.GONE);
            tvDiscriptPic.setText("长按可删除照片");
        }
        gvImage.setAdapter(publicAdapter);
        gvImagePrivte.setAdapter(privateAdapter);
        publicAdapter.setAddClickListener(new MyImageAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                pickType = 1;
                // Allows only the free slots to be picked; with 9 public photos, at most 12 - 9 =
                // 3 can be selected.
                selectImages(12 - publicAlbums.size());
            }
        });
        publicAdapter.setItemClickListener(new MyImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                UiDialogUtils.openImagePreview(MyPicActivity.this, position, toLocalMedia(publicAlbums));

            }
        });
        publicAdapter.setLongClickListener(new MyImageAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position) {
                // Skips the delete when the list is empty, so get(position) is not called on it.
                if (publicAlbums.isEmpty()) {
                    return;
                }
                BaseModel deleteBaseModel = new BaseModel();
                deleteBaseModel.setId(publicAlbums.get(position).getId());
                // The signature is built from the user id combined with this photo's id, using the
                // same pattern as the other requests.
                deleteBaseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + publicAlbums.get(position).getId()));
                deleteBaseModel.setToken(loginBean.getAppUser().getToken());
                deleteBaseModel.setUserId(loginBean.getAppUser().getId());
                // The request is built before the dialog opens; only the confirm button calls
                // deletePic, and the cancel button has no listener.
                UiDialogUtils.showTwoButtonDialog(MyPicActivity.this, "温馨提示", "你确定要删除这张照片么？", "取消", "确认",
                        null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                presenter.deletePic(deleteBaseModel);
                            }
                        });
            }
        });
        privateAdapter.setAddClickListener(new MyImageAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                pickType = 3;
                selectImages(12 - privateAlbums.size());
            }
        });
        privateAdapter.setItemClickListener(new MyImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                UiDialogUtils.openImagePreview(MyPicActivity.this, position, toLocalMedia(privateAlbums));
            }
        });
        privateAdapter.setLongClickListener(new MyImageAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position) {
                if (privateAlbums.isEmpty()) {
                    return;
                }
                BaseModel deleteBaseModel = new BaseModel();
                deleteBaseModel.setId(privateAlbums.get(position).getId());
                // Same signing rule as for public photos, applied to the private photo's id.
                deleteBaseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + privateAlbums.get(position).getId()));
                deleteBaseModel.setToken(loginBean.getAppUser().getToken());
                deleteBaseModel.setUserId(loginBean.getAppUser().getId());
                UiDialogUtils.showTwoButtonDialog(MyPicActivity.this, "温馨提示", "你确定要删除这张照片么？", "取消", "确认",
                        null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                presenter.deletePic(deleteBaseModel);
                            }
                        });
            }
        });
        // Called last, after both adapters and all listeners are in place, so the first result has
        // views to fill.
        loadAlbums();
    }

    @SuppressLint("AutoDispose")
    public final void loadAlbums() {
        ApiClient.getInstance().getApi().getMyAlbums(SignUtils.sign(loginBean.getAppUser().getId()), loginBean.getAppUser().getToken(), loginBean.getAppUser().getId())
                .subscribe(new Observer<BaseObjectBean<List<Albums>>>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<Albums>> listBaseObjectBean) {
                        // A null bound view means the activity's views are not bound, so the
                        // result is dropped.
                        if (tvDiscriptPic == null) {
                            return;
                        }
                        if (listBaseObjectBean != null && listBaseObjectBean.getStatus() == 200) {
                            // The list is handed to the handler instead of being applied here, so
                            // refreshAlbums runs on the handler's thread.
                            Message msg = new Message();
                            msg.obj = listBaseObjectBean.getData();
                            msg.what = 100;
                            messageHandler.sendMessage(msg);
                        } else {
                            UiDialogUtils.logWarning("msg===>" + listBaseObjectBean.getMsg() + "code==>" + listBaseObjectBean.getStatus());
                            showToast("" + listBaseObjectBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiDialogUtils.dismissProgressDialog();
                        if (tvDiscriptPic == null) {
                            return;
                        }
                        showToast("" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        UiDialogUtils.dismissProgressDialog();
                    }
                });
    }

    /**
     * Builds preview items whose path is the photo value turned into a string; order and count
     * match the album list, so a grid position maps straight to a preview index.
     */
    public final List<LocalMedia> toLocalMedia(List<Albums> publicAlbums) {
        List<LocalMedia> localMediaList = new ArrayList<>();
        for (Albums album : publicAlbums) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(album.getPhoto() + "");
            localMediaList.add(localMedia);
        }
        return localMediaList;
    }

    /**
     * Sorts each album by its type and drops any type other than 1 or 3. For example, types [1, 3,
     * 1, 2] give 2 public and 1 private photos, so the counters read "2/12张" and "1/12张". With
     * null or empty data, both lists are still cleared and the adapters refreshed, but the
     * counters keep their old text.
     */
    public final void refreshAlbums(List<Albums> data) {
        if (publicAlbums != null) {
            publicAlbums.clear();
        }
        if (privateAlbums != null) {
            privateAlbums.clear();
        }
        if (null != data && data.size() >= 1) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getType() == 1) {
                    publicAlbums.add(data.get(i));
                } else if (data.get(i).getType() == 3) {
                    privateAlbums.add(data.get(i));
                }
            }
            tvOpenNum.setText(publicAlbums.size() + "/12张");
            // The private counter is written for every non-empty response, including zero.
            if (privateAlbums != null) {
                tvPrivetNum.setText(privateAlbums.size() + "/12张");
            }
            // The adapters are told about changes only after both lists are refilled.
            publicAdapter.notifyDataSetChanged();
            privateAdapter.notifyDataSetChanged();
        } else {
            publicAdapter.notifyDataSetChanged();
            privateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the picker for images only; the CHOOSE_REQUEST code is the one onActivityResult checks
     * to read the selection.
     */
    public void selectImages(int maxSelectSize) {
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .maxSelectNum(maxSelectSize)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Makes one Albums entry per uploaded file, with its URL, bucket, key and the given type. The
     * signature covers the user id combined with the file count.
     */
    public final BaseModel buildUploadModel(int type) {
        BaseModel uploadModel = new BaseModel();
        uploadModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + uploadedFiles.size()));
        uploadModel.setToken(loginBean.getAppUser().getToken());
        uploadModel.setUserId(loginBean.getAppUser().getId());
        List<Albums> uploadedAlbums = new ArrayList<>();
        for (int i = 0; i < uploadedFiles.size(); i++) {
            Albums albums = new Albums();
            albums.setPhotoAddr(uploadedFiles.get(i).getUrl());
            albums.setPhotoBucket(uploadedFiles.get(i).getBucket());
            albums.setPhotoKey(uploadedFiles.get(i).getKey());
            albums.setType(type);
            uploadedAlbums.add(albums);
        }
        uploadModel.setAlbums(uploadedAlbums);
        return uploadModel;
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> loginBean) {
        if (tvTopTitle == null)
            return;
        if (loginBean != null) {
            switch (loginBean.getTag()) {
                case 40:
                    if (loginBean.getStatus() == 200) {
                        showToast("图片上传成功");
                        loadAlbums();
                    } else {
                        UiDialogUtils.showToast(loginBean.getMsg());
                    }
                    break;
                case 41:
                    if (loginBean.getStatus() == 200) {
                        showToast("删除成功");
                        loadAlbums();
                    } else {
                        showToast(loginBean.getMsg());
                    }
            }
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {

    }

    @Override
    public void onError(String error) {

    }

    /**
     * Uses the current pickType, so the type is decided by the last add click, not by the selected
     * files.
     */
    public final void submitUpload() {
        UiDialogUtils.logWarning("type == >" + pickType);
        presenter.uploadPics(buildUploadModel(pickType));
    }

    /**
     * Each file path is the Android Q path when it is not empty, otherwise the real path.
     */
    public final void uploadSelectedImages() {
        if (selectedMedia == null) {
            showToast("请选择相册或拍照");
            return;
        }
        List<String> list = new ArrayList<>();
        if (null != selectedMedia) {
            for (int i = 0; i < selectedMedia.size(); i++) {
                if (!TextUtils.isEmpty(selectedMedia.get(i).getAndroidQToPath())) {
                    list.add(selectedMedia.get(i).getAndroidQToPath());
                } else {
                    list.add(selectedMedia.get(i).getRealPath());
                }
            }
        }
        UpLoadUtils.uploadImages(MyPicActivity.this, QinNiusYunUtils.ALBUM, list, new Consumer<List<UploadFileInfo<String>>>() {
            @Override
            public void accept(List<UploadFileInfo<String>> list) {
                // An empty result only closes the progress dialog; nothing is submitted and
                // uploadedFiles keeps its old value.
                if (((list.size() == 0))) {
                    UiDialogUtils.dismissProgressDialog();
                    return;
                }
                UiDialogUtils.dismissProgressDialog();
                // Stored before the message is posted, because submitUpload reads it through
                // buildUploadModel.
                uploadedFiles = list;
                Message msg = new Message();
                msg.what = 101;
                messageHandler.sendMessage(msg);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no intent, so selectedMedia stays as it was and no upload
        // starts.
        if (data == null) {
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (data == null) {
                return;
            }
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            uploadSelectedImages();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mypic_layout;
    }

    @Override
    public void onRequestStart() {
        // Only acts once the refresh layout is bound: it stops the pull-to-refresh state and
        // closes the progress dialog.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            UiDialogUtils.dismissProgressDialog();
        }
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the back arrow through the generated
        // MyPicActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }
}
