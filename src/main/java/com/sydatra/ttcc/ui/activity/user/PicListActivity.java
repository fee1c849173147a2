/*
 * Shows another user's photo album as a public grid and, for a target with sex 2, a private grid
 * behind a paid unlock. start() puts the target's id, name, sex and pay state in the Intent.
 * initView() reads them, builds the two lists and adapters, and requests the album; onResume()
 * requests a user record each time. Presenter replies arrive in onLoginResult() and are routed by
 * tag: tag 38 carries the album and goes through messageHandler to distributeAlbums(), tag 39 is
 * the unlock result, and tag 56 stores the other-user record that sets the VIP dialog text.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.adapter.NormoaImageAdapter;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.Albums;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.view.NoScorollGridView;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppVersionUtil;
import unnamed.BaseDialog;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogHolder4;
import unnamed.LoginResultView;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserActions;
import unnamed.UserPresenter;

public class PicListActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.gv_image)
    public NoScorollGridView gvImage;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.tv_pic_privte_title)
    public LinearLayout tvPicPrivteTitle;
    @BindView(R.id.gv_image_privte)
    public NoScorollGridView gvImagePrivte;
    @BindView(R.id.iv_pic_icon1)
    public ImageView ivPicIcon1;
    @BindView(R.id.iv_pic_icon2)
    public ImageView ivPicIcon2;
    @BindView(R.id.iv_pic_icon3)
    public ImageView ivPicIcon3;
    @BindView(R.id.tv_haspic)
    public TextView tvHaspic;
    @BindView(R.id.rl_privte_pic)
    public RelativeLayout rlPrivtePic;
    @BindView(R.id.btn_open)
    public Button btnOpen;
    @BindView(R.id.ll_ispay_pic_layout)
    public LinearLayout llIspayPicLayout;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    /**
     * initView() creates these lists once and passes them to the adapters; distributeAlbums()
     * appends to the same objects and then only calls notifyDataSetChanged().
     */
    public List<Albums> publicPhotos, privatePhotos;
    public NormoaImageAdapter publicAdapter, privateAdapter;
    /**
     * userInfo is the logged-in user from UserActions, dereferenced without null checks by every
     * request builder; otherUser stays null until a tag-56 reply with status 200 arrives.
     */
    public LoginBean userInfo, otherUser;
    /**
     * Starts at 0 and becomes 1 once a reply shows no private photos; while it is 1 the open
     * button only shows a toast instead of an unlock dialog.
     */
    public int privateEmpty = 0;
    public String targetId = "";
    public String targetName = "";
    /**
     * Defaults to 1 when the extra is absent; only the value 2 reveals the private section in
     * initView() and in the handler.
     */
    public int targetSex = 1;
    /**
     * Taken first from the Intent, then replaced by the album reply's isPay; 1 together with
     * targetSex 2 shows the private grid.
     */
    public int payType = 0;
    /**
     * Read from preferences in initView(); while it is null the open button only asks the user to
     * wait.
     */
    public BaseBean priceBean;

    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // This local shadows the field: it holds the target's album reply, not the
                    // logged-in user.
                    LoginBean userInfo = (LoginBean) msg.obj;
                    if (userInfo != null) payType = userInfo.getIsPay();//付费状态
                    // Example: targetSex 2 and isPay 1 hide the pay layout and show the private
                    // grid; with targetSex 1 the private section stays hidden from initView()
                    // whatever isPay is.
                    if (targetSex == 2 && payType == 1) {
                        gvImagePrivte.setVisibility(View.VISIBLE);
                        llIspayPicLayout.setVisibility(View.GONE);
                    }
                    // A null reply or an empty album list puts both sections into their empty
                    // states and leaves only the first private placeholder icon visible.
                    if (userInfo != null && userInfo.getAlbums() != null && userInfo.getAlbums().size() > 0) {
                        distributeAlbums(userInfo.getAlbums());
                    } else {
                        gvImage.setVisibility(View.GONE);
                        tvNodataTxt.setVisibility(View.VISIBLE);
                        tvHaspic.setText("她暂未上传私密照片");
                        privateEmpty = 1;
                        ivPicIcon1.setVisibility(View.VISIBLE);
                        ivPicIcon2.setVisibility(View.GONE);
                        ivPicIcon3.setVisibility(View.GONE);
                    }
                    break;
                case 104:
                    if (gvImagePrivte != null) {
                        llIspayPicLayout.setVisibility(View.GONE);
                        gvImagePrivte.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    /**
     * Sorts albums by type: 1 goes to public, 3 goes to private, and any other type is dropped.
     * Entries are appended without clearing the lists first. Example: types [1, 3, 2, 1] give 2
     * public photos and 1 private photo.
     */
    public final void distributeAlbums(List<Albums> albums) {
        UiDialogUtils.logWarning("1111===>" + albums.size());
        if (albums == null || albums.size() < 1) return;
        for (int i = 0; i < albums.size(); i++) {
            if (albums.get(i).getType() == 1) {
                publicPhotos.add(albums.get(i));
            } else if (albums.get(i).getType() == 3) {
                privatePhotos.add(albums.get(i));
            }
        }

        // Each section falls back to its own empty state on its own, so a gallery with only
        // private photos still shows the public no-data text.
        if (publicPhotos.size() > 0) {
            UiDialogUtils.logWarning("22222===>" + publicPhotos.size());
            publicAdapter.notifyDataSetChanged();
        } else {
            gvImage.setVisibility(View.GONE);
            tvNodataTxt.setVisibility(View.VISIBLE);
        }
        if (privatePhotos.size() > 0) {
            privateAdapter.notifyDataSetChanged();
        } else {
            tvHaspic.setText("她暂未上传私密照片");
            privateEmpty = 1;
            ivPicIcon1.setVisibility(View.VISIBLE);
            ivPicIcon2.setVisibility(View.GONE);
            ivPicIcon3.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_list;
    }

    @Override
    public void initView() {
        // These keys must match the ones written by start(); a missing string extra gives null,
        // which the title concatenation prints as "null".
        targetId = getIntent().getStringExtra("targeId");
        targetName = getIntent().getStringExtra("targeName");
        targetSex = getIntent().getIntExtra("targeSex", 1);
        payType = getIntent().getIntExtra("paytype", 0);
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        priceBean = PrefsStore.readBaseBean("xbapp_price");
        if (targetSex == 2) {
            tvPicPrivteTitle.setVisibility(View.VISIBLE);
            rlPrivtePic.setVisibility(View.VISIBLE);
        }
        // The presenter must be attached before loadPicData() below, which calls it.
        presenter = new UserPresenter();
        presenter.attachView(this);
        tvTopTitle.setText(targetName + "的写真集");
        // The logged-in user must be loaded before loadPicData() and onResume() read its id and
        // token.
        userInfo = UserActions.getInstance().getLoginBean();
        publicPhotos = new ArrayList<>();
        privatePhotos = new ArrayList<>();
        publicAdapter = new NormoaImageAdapter(this, publicPhotos);
        privateAdapter = new NormoaImageAdapter(this, privatePhotos);
        publicAdapter.replaceAlbums(publicPhotos);
        privateAdapter.replaceAlbums(privatePhotos);
        gvImage.setAdapter(publicAdapter);
        gvImagePrivte.setAdapter(privateAdapter);
        loadPicData();
        gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The preview list is built from the same list that backs the grid, so the tapped
                // position indexes the matching photo.
                UiDialogUtils.openImagePreview(PicListActivity.this, position, convertToMedia(publicPhotos));
            }
        });
        gvImagePrivte.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UiDialogUtils.openImagePreview(PicListActivity.this, position, convertToMedia(privatePhotos));
            }
        });

    }

    /**
     * Makes one LocalMedia per album, in the same order, with only its path set from the photo
     * field.
     */
    public final List<LocalMedia> convertToMedia(List<Albums> albums) {
        List<LocalMedia> medias = new ArrayList<>();
        for (int i = 0; i < albums.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(albums.get(i).getPhoto());
            medias.add(localMedia);
        }
        return medias;
    }

    /**
     * The sign covers the user id joined to the target id as a string; for example, user id 7 and
     * target "42" sign "742".
     */
    public final void loadPicData() {
        BaseModel baseModel = new BaseModel();
        baseModel.setToken(userInfo.getAppUser().getToken());
        baseModel.setOtherId(targetId);
        baseModel.setSign(SignUtils.sign(userInfo.getAppUser().getId() + targetId));
        baseModel.setUserId(userInfo.getAppUser().getId());
        presenter.getPicById(baseModel);
    }

    /**
     * Writes the extras that initView() reads back, so the key names in the two methods must stay
     * identical.
     */
    public static void start(Activity context, String targeUserId, String targeName, int targeSex, int ispay) {
        Intent intent = new Intent();
        intent.putExtra("targeId", targeUserId);
        intent.putExtra("targeName", targeName);
        intent.putExtra("targeSex", targeSex);
        intent.putExtra("paytype", ispay);
        intent.setClass(context, PicListActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_top_back, R.id.btn_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            // The guards run in order: no private photos, then prices not yet loaded, then the VIP
            // or regular dialog.
            case R.id.btn_open:
                if (privateEmpty == 1) {
                    showToast("对方还未上传私密照，快去联系她吧！");
                    return;
                }
                if (priceBean == null) {
                    showToast("数据获取中，请稍后...");
                    return;
                }
                // A vipState above 1 counts as VIP. For example, 2 gets the VIP dialog and 0 or 1
                // gets the regular one.
                if (userInfo.getAppUser().getVipState() > 1) {
                    String vipMsg = "您是VIP用户只需" + priceBean.getLookWomenPhotoVipDia() + "钻石即可解锁哦";
                    if (otherUser != null) {
                        // With otherUser loaded, a positive freeWatchAlbum shows the remaining
                        // free views; at 0 it shows the VIP diamond price.
                        vipMsg = otherUser.getFreeWatchAlbum() > 0 ? "您是VIP用户，当前免费次数剩余：" + otherUser.getFreeWatchAlbum() + "次" : "您是VIP用户,免费次数已使用完，只需" + priceBean.getLookWomenPhotoVipDia() + "钻石即可解锁哦";
                    }
                    DialogHelper.getInstance().showBecomeVipDialog(this, R.mipmap.paid_photo_popup, vipMsg, "解锁后可永久查看TA的私密相册（免费次数不能永久解锁）,并且对方马上能收到您的消息哦！", "大方的解锁", new DialogClickListener() {
                        @Override
                        public void onViewClick(DialogHolder4 holder, View view, BaseDialog dialog) {
                            switch (view.getId()) {
                                case R.id.iv_dialog_close:
                                    dialog.dismiss();
                                    break;
                                // Confirming closes the dialog and then sends the unlock request;
                                // the close icon only dismisses it.
                                case R.id.btn_dialog_sure:
                                    dialog.dismiss();
                                    requestPics();
                                    break;
                            }
                        }
                    });

                } else {
                    DialogHelper.getInstance().showIconDialog(this, R.mipmap.paid_photo_popup, "普通用户需" + priceBean.getLookWomenPhotoDia() + "钻石即可解锁哦", "解锁后可永久查看TA的私密相册,并且对方马上能收到您的消息哦！会员每天赠送免费次数，并且解锁只需" + priceBean.getLookWomenPhotoVipDia() + "钻石哦！", "直接解锁", "开通会员", new DialogClickListener() {
                        @Override
                        public void onViewClick(DialogHolder4 holder, View view, BaseDialog dialog) {
                            switch (view.getId()) {
                                case R.id.iv_dialog_close:
                                    dialog.dismiss();
                                    break;
                                case R.id.btn_dialog_left:
                                    dialog.dismiss();
                                    requestPics();
                                    break;
                                // Opens the VIP page through the router and dismisses the dialog
                                // without unlocking anything.
                                case R.id.btn_dialog_right:
                                    RouterHub.getInstance().build("/ui/user/VipInfoActivity").navigation();
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Shows a progress dialog, then sends the unlock request. It uses the same sign formula as
     * loadPicData() and adds the mobile value 2 and the app version. In the shown code only
     * onRequestStart() dismisses the dialog.
     */
    public final void requestPics() {
        UiDialogUtils.showProgressDialog(this);
        BaseModel baseModel = new BaseModel();
        baseModel.setOtherId(targetId);
        baseModel.setUserId(userInfo.getAppUser().getId());
        baseModel.setSign(SignUtils.sign(userInfo.getAppUser().getId() + targetId));
        baseModel.setMobile(2);
        baseModel.setAppVersion(AppVersionUtil.getAppVersion(this));
        baseModel.setToken(userInfo.getAppUser().getToken());
        presenter.payPic(baseModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and @OnClick handlers from the activity's content view.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and signs only the user id, unlike the album and unlock requests.
        BaseModel baseModel = new BaseModel();
        baseModel.setId(userInfo.getAppUser().getId());
        baseModel.setSign(SignUtils.sign(userInfo.getAppUser().getId()));
        baseModel.setToken(userInfo.getAppUser().getToken());
        presenter.getUserTime(baseModel);
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> response) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> response) {
        // A null tvTopTitle means the views were unbound, so late replies are ignored.
        if (tvTopTitle == null || response == null) return;
        switch (response.getTag()) {
            case 38:
                // Tag 38 is passed to the main-thread handler, which sets the pay state and fills
                // the grids.
                if (response != null && response.getStatus() == 200) {
                    Message message = new Message();
                    message.obj = response.getData();
                    message.what = 100;
                    messageHandler.sendMessage(message);
                } else {
                    UiDialogUtils.logWarning("msg===>" + response.getMsg() + "code==>" + response.getStatus());
                    showToast(response.getMsg() + "");
                }
                break;
            case 39:
                // Status 200 reveals the private grid on the UI thread, 403 offers a recharge
                // dialog whose confirm button routes to the gift list page, and any other status
                // shows the server message as a toast.
                if (response != null && response.getStatus() == 200) {
                    if (gvImagePrivte != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                llIspayPicLayout.setVisibility(View.GONE);
                                gvImagePrivte.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                } else if (response.getStatus() == 403) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UiDialogUtils.showTwoButtonDialog(PicListActivity.this, "温馨提示", "您的钻石余额不足，是否去充值钻石", "取消", "确定", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RouterHub.getInstance().build("/ui/user/GifListActivity").navigation();
                                }
                            });
                        }
                    });
                } else {
                    showToast(response.getMsg() + "");
                }
                break;
            case 56:
                if (response != null && response.getStatus() == 200) {
                    // Only a 200 reply replaces otherUser; failures keep the previous value, which
                    // may be null.
                    otherUser = response.getData();
                }
                break;

        }
    }

    @Override
    public void onRequestStart() {
        // While views are bound, stops the pull-to-refresh animation and dismisses the progress
        // dialog when a request starts.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            UiDialogUtils.dismissProgressDialog();
        }

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onError(String text) {

    }
}
