/*
 * Shows the signed-in user's profile page and routes taps on its sections to other screens. The
 * stored LoginBean is read from PrefsStore in onStart and initView, then drawn by
 * updateUserInfoView. onResume and pull-to-refresh call requestUserInfo, which asks UserPresenter
 * for fresh data. The presenter answers through the LoginResultView callbacks, and onLoginResult
 * saves the new record, redraws the page and updates the RongIM current user. initView also asks
 * for the diamond list, and onListResult caches that list both globally and in PrefsStore.
 */
package com.sydatra.ttcc.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.ui.activity.dynamic.DynamicListActivity;
import com.sydatra.ttcc.ui.activity.setting.SettingActivity;
import com.sydatra.ttcc.ui.activity.user.AuthenticationActivity;
import com.sydatra.ttcc.ui.activity.user.DiamondDetailWomanActivity;
import com.sydatra.ttcc.ui.activity.user.EditeInfoWomanActivity;
import com.sydatra.ttcc.ui.activity.user.MyContactActivity;
import com.sydatra.ttcc.ui.activity.user.MyPicActivity;
import com.sydatra.ttcc.ui.activity.user.MyVideoActivity;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumAdapter;
import unnamed.ApkDownloader;
import unnamed.AppConstants;
import unnamed.BaseBindingFragment;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogHolder4;
import unnamed.FormatUtils;
import unnamed.ImageLoader2;
import unnamed.ImageLoader;
import unnamed.LoginResultView;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.PermissionCallback;
import unnamed.PermissionRequest;
import unnamed.PrefsStore;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.RouterHub;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserActions;
import unnamed.UserPresenter;
import unnamed.BaseDialog;

/**
 * Acts as the view for its own UserPresenter. The presenter is created and attached in initView,
 * so no request can be made before the view is built.
 */
public class FgMine extends BaseBindingFragment<UserPresenter> implements LoginResultView{
    @BindView(R.id.cl_dynamic_list)
    ConstraintLayout clDynamicList;
    @BindView(R.id.tv_topTitle)
    TextView tvTopTitle;
    @BindView(R.id.iv_top_right_icon)
    ImageView ivTopRight;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.ll_mine_card)
    LinearLayout llMineCard;
    @BindView(R.id.tv_userId)
    TextView tvUserId;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.ll_mine_money)
    LinearLayout llMineMoney;
    @BindView(R.id.ll_mine_renzheng)
    LinearLayout llMineRenzheng;
    @BindView(R.id.ll_mine_vip)
    LinearLayout llMineVip;
    @BindView(R.id.tv_diamand_num)
    TextView tvDiamandNum;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_attr_mine)
    TextView tvAttrMine;
    @BindView(R.id.rv_album)
    RecyclerView rvAlbum;
    @BindView(R.id.giv_user_header)
    ImageFilterView givUserHeader;
    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;
    @BindView(R.id.v_title_line)
    View vTitleLine;
    @BindView(R.id.iv_vido_icon1)
    GlideImageView ivVideoIcon1;
    @BindView(R.id.tv_video_vip_tag)
    RoundTextView tvVideo1Tag;
    @BindView(R.id.iv_play_icon_video)
    ImageView ivPlayIconVideo;
    @BindView(R.id.rrl_video_layout1)
    RoundRelativeLayout rlVidoTag;
    @BindView(R.id. rrl_video_layout2)
    RoundRelativeLayout rrlVideoLayout2;
    @BindView(R.id.iv_vido_icon2)
    GlideImageView ivVideoIcon2;
    @BindView(R.id.tv_video2_vip_tag)
    RoundTextView tvVideo2Tag;
    @BindView(R.id.tv_more_info)
    TextView tvVoideMore;
    @BindView(R.id.cl_activity_list)
    ConstraintLayout clActivityList;
    @BindView(R.id.tv_myactivity_count)
    TextView tvMyactivityCount;
    @BindView(R.id.cl_gift_list)
    ConstraintLayout clGiftList;
    @BindView(R.id.cl_group_list)
    ConstraintLayout clGroupList;
    @BindView(R.id.cl_my_contact)
    ConstraintLayout clMyContact;
    @BindView(R.id.giv_mine_vip_banner)
    GlideImageView givMineVipBanner;
    @BindView(R.id.ll_gender)
    LinearLayout llGender;
    @BindView(R.id.rrl_video_layout3)
    RoundRelativeLayout rrlVideoLayout3;
    @BindView(R.id.iv_vido_icon3)
    GlideImageView ivVideoIcon3;
    @BindView(R.id.tv_video3_vip_tag)
    RoundTextView tvVideo3Tag;
    @BindView(R.id.tv_dynameic_cunt)
    TextView tvMydynameicCunt;
    @BindView(R.id.tv_vip_stata)
    TextView tvVipStata;
    @BindView(R.id.tv_videoTitle)
    TextView tvVideoTitle;
    @BindView(R.id.cl_video_layout)
    ConstraintLayout clVideoLayout ;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_car_layout)
    LinearLayout ll_car_layout;
    @BindView(R.id.iv_car_icon)
    ImageView  iv_car_icon;
    @BindView(R.id.tv_car_name)
    TextView tv_car_name;

    /**
     * Created on the first non-empty album render and reused afterwards. Later renders replace the
     * adapter's list contents instead of building a new adapter.
     */
    private AlbumAdapter albumAdapter;
    /**
     * Current profile, shared by rendering, requests and click gating. It is replaced from
     * PrefsStore in onStart and initView, and from the server result in onLoginResult. When it is
     * null, rendering and requests do nothing.
     */
    private LoginBean loginBean;

    /**
     * Stores pageType in the arguments bundle under the key "pageType". The fragment is created
     * with the no-argument constructor, as fragment recreation requires.
     */
    public static  FgMine newInstance(int pageType){
        FgMine sfFm = new FgMine();
        Bundle bundle = new Bundle();
        bundle.putInt("pageType",pageType);
        sfFm.setArguments(bundle);
        return sfFm;
    }
    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> data) {
        // A null bound view means the views are not bound, so a late result is dropped. Only
        // results tagged 9 are handled here.
        if (tvTopTitle != null && data != null && data.getTag() == 9) {
            if (data.getData() != null) {
                loginBean = data.getData();
                // Before saving, the token in the fresh record is overwritten with the value under
                // "app_token", with "1" passed as the second argument. This keeps the record from
                // the server in line with the locally held token.
                loginBean.getAppUser().setToken(PrefsStore.getValue("app_token","1").toString());
                PrefsStore.saveLoginInfo(loginBean);
                // Runs before the redraw, and checks the freshly received card data.
                showIncompleteCardDialog();
                updateUserInfoView();
                setupRongUserInfo();
            }

        }
    }

    @Override
    public void onRequestStart() {
        // Ends any running pull-to-refresh animation as soon as a request begins, not when it
        // ends.
        if (refreshLayout != null) refreshLayout.finishRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_mine;
    }


    @Override
    public void onError(String error) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> data) {
        // Only a tag-19 result with status 200 and a non-null list is cached. Any other result
        // leaves the previous cache in place.
        if (data != null && tvDiamandNum != null && data.getTag() == 19) {
            if (data.getStatus() == 200) {
                List<BaseBean> beans = data.getData();
                if (beans != null) {
                    // The same list goes to the static AppConstants.beanList for in-memory use and
                    // to PrefsStore under "app_zuanshi_list".
                    AppConstants.beanList = beans; // 全局缓存
                    PrefsStore.putList("app_zuanshi_list",beans);
                }
            }
        }
    }

    @Override
    public void initView(View view) {
        // The presenter must exist before the refresh listener or getDiamondList can use it.
        presenter = new UserPresenter();
        presenter.attachView(this);
        tvTopTitle.setText("");
        // The page is drawn at once from stored data, before any network reply, so the page is not
        // empty on the first frame.
        loginBean = PrefsStore.getLoginInfo();
        updateUserInfoView();
        if (Global.getGlobalConfig() != null && !TextUtils.isEmpty(Global.getGlobalConfig().getVipBannerImg())){
            givMineVipBanner.load(Global.getGlobalConfig().getVipBannerImg());
        }
        // Pulling down re-requests the profile. The spinner is stopped by onRequestStart, not by
        // the reply.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestUserInfo();
            }
        });
        presenter.getDiamondList();
        clRoot.setBackgroundColor(getResources().getColor(R.color.color_trasparent00));
        ivTopRight.setImageResource(R.drawable.ic_settting_white);
        ivTopRight.setVisibility(View.VISIBLE);
        vTitleLine.setVisibility(View.GONE);
    }

    private void requestUserInfo(){
        // With no stored login, neither pull-to-refresh nor onResume sends a request.
        if (loginBean == null) return;
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(loginBean.getAppUser().getId());
        // The request carries the user id, a signature computed by SignUtils.sign from that same
        // id, and the stored token.
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        baseModel.setToken(loginBean.getAppUser().getToken());
        presenter.getMyInfo(baseModel);
    }

    private void updateUserInfoView() {
        if (loginBean ==null)return;
        // When sex is 1 the video section is hidden. No branch here makes it visible again.
        if (loginBean.getAppUser().getSex() == 1){
            clVideoLayout.setVisibility(View.GONE);
        }
        ImageLoader.INSTANCE.loadImage(loginBean.getAppUser().getUserheads(),givUserHeader);
        tvNick.setText(loginBean.getAppUser().getNick());
        tvDiamandNum.setText(""+loginBean.getAppUser().getDiamondNum());
        // The card id and signature lines are updated only when QR-code data exists. Otherwise
        // they keep whatever text they had.
        if (loginBean.getUserQrCode() != null){
            tvUserId.setText("项圈ID："+loginBean.getUserQrCode().getCardId());
            if (TextUtils.isEmpty(loginBean.getUserQrCode().getSignature())){
                tvSign.setVisibility(View.GONE);
            }else {
                tvSign.setVisibility(View.VISIBLE);
                tvSign.setText("签名："+loginBean.getUserQrCode().getSignature());
            }
        }
        if(loginBean != null){
            // The car row is shown only when the login record has a name, and its icon comes from
            // getCarBrandImg.
            if (!TextUtils.isEmpty(loginBean.getName())){
                ll_car_layout.setVisibility(View.VISIBLE);
                tv_car_name.setText(loginBean.getName());
                ImageLoader2.getInstance().loadImage(getActivity(),iv_car_icon,loginBean.getCarBrandImg());
            }else {
                ll_car_layout.setVisibility(View.GONE);
            }
            tvAge.setText(""+loginBean.getAppUser().getAge());
            if (loginBean.getAppUser().getSex() == 2){
                ivGender.setImageResource(R.drawable.ic_woman);
                llGender.setBackgroundResource(R.drawable.shape_woman_bg);
            }else {
                ivGender.setImageResource(R.drawable.ic_man);
                llGender.setBackgroundResource(R.drawable.shape_man_bg);
            }
            if (!TextUtils.isEmpty(loginBean.getUserDesc().definition)){
                // The comparison ignores case. For example, "dom" or "Sado" shows "S" with the S
                // background, and "sub" shows "M". When the definition is empty, the attribute
                // badge is left unchanged.
                boolean sOrM = TextUtils.equals(("Sado").toUpperCase(), loginBean.getUserDesc().definition.toUpperCase());
                boolean sOrD = TextUtils.equals(("Dom").toUpperCase(), loginBean.getUserDesc().definition.toUpperCase());
                if (sOrM  || sOrD){
                    tvAttrMine.setText("S");
                    tvAttrMine.setBackgroundResource(R.drawable.rj_shape_attr_s);
                }else {
                    tvAttrMine.setText("M");
                    tvAttrMine.setBackgroundResource(R.drawable.rj_shape_main_round);
                }
            }
        }
        FormatUtils.bindVipIcon(loginBean.getAppUser().getVipState(),loginBean.getAppUser().getVipLv(),tvVipStata);
        // At most the first five photos are shown, to match the five-column grid. With seven
        // albums, items 0 to 4 are shown. With three albums, all three are shown.
        if (loginBean.getAlbums() != null && !loginBean.getAlbums().isEmpty()){
            rvAlbum.setVisibility(View.VISIBLE);
            if (albumAdapter == null){
                // subList is copied into a new ArrayList so the adapter owns its list. Later
                // clear() and addAll() calls then change only that copy.
                albumAdapter = new AlbumAdapter(requireContext(), new ArrayList(loginBean.getAlbums().subList(0, Math.min(5, loginBean.getAlbums().size()))));
                final GridLayoutManager mgLayoutManager = new GridLayoutManager(requireContext(),5);
                rvAlbum.setLayoutManager(mgLayoutManager);
                rvAlbum.setAdapter(albumAdapter);
            }else {
                //刷新数据
                albumAdapter.getAlbums().clear();
                // Same five-item cap as the first render, so the first render and a refresh behave
                // alike.
                if (loginBean.getAlbums().size() >5){
                    albumAdapter.getAlbums().addAll(loginBean.getAlbums().subList(0,5));
                }else {
                    albumAdapter.getAlbums().addAll(loginBean.getAlbums());
                }

                albumAdapter.notifyDataSetChanged();
            }
        }else {
            rvAlbum.setVisibility(View.GONE);
        }
        if (loginBean.getUserVideos() != null) {
            // Slots are revealed step by step by count. With one video, only slot 1 is shown, with
            // a fixed mipmap image and a play icon. With two videos, slot 2 is shown as well. With
            // three or more, all three slots are shown.
            if (loginBean.getUserVideos().size() > 0) {
                if (loginBean.getUserVideos().size()>0){
                    ivVideoIcon1.setImageResource(R.mipmap.fufeizhaopian);
                    ivPlayIconVideo.setVisibility(View.VISIBLE);
                    rrlVideoLayout2.setVisibility(View.GONE);
                    rrlVideoLayout3.setVisibility(View.GONE);
                }
                if (loginBean.getUserVideos().size() >1){
                    rrlVideoLayout2.setVisibility(View.VISIBLE);
                    rrlVideoLayout3.setVisibility(View.GONE);
                }
                if (loginBean.getUserVideos().size() >2){
                    rrlVideoLayout3.setVisibility(View.VISIBLE);
                }

            }else {
                // An empty list and a null list both reset to the placeholder image with slots 2
                // and 3 hidden.
                ivVideoIcon1.setImageResource(R.mipmap.no_pic_icon);
                ivPlayIconVideo.setVisibility(View.GONE);
                rrlVideoLayout2.setVisibility(View.GONE);
                rrlVideoLayout3.setVisibility(View.GONE);
            }
        }else {
            ivVideoIcon1.setImageResource(R.mipmap.no_pic_icon);
            ivPlayIconVideo.setVisibility(View.GONE);
            rrlVideoLayout2.setVisibility(View.GONE);
            rrlVideoLayout3.setVisibility(View.GONE);
        }
    }

    private void checkStoragePermission() {
        PermissionRequest.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean allGranted) {
                        // When there is no global info, or its getRegBgImgStr value is empty, a
                        // toast is shown and nothing is downloaded.
                        if (PrefsStore.getGlobalInfo() == null || TextUtils.isEmpty(PrefsStore.getGlobalInfo().getRegBgImgStr())){
                            UiDialogUtils.showToast("获取下载信息失败");
                            return;
                        }
                        // The progress dialog opens before ApkDownloader.startDownload is given
                        // the getRegBgImgStr string.
                        UiDialogUtils.showProgressDialogWithMessage(requireActivity(),"下载中...");
                        ApkDownloader.startDownload(requireActivity(),PrefsStore.getGlobalInfo().getRegBgImgStr() );
                    }

                    @Override
                    public void onDenied(List<String> denied, boolean permanently) {
                        // Only a permanent denial opens the app settings screen. An ordinary
                        // denial does nothing.
                        if (permanently) {
                            PermissionRequest.openAppSettings(requireActivity());
                        }
                    }
                });
    }
    /**
     * 获取当前用户信息，并设置为融云当前用户
     */
    public void setupRongUserInfo() {
        LoginBean bean = UserActions.getInstance().getLoginBean();
        // Reads the login record from UserActions rather than from the loginBean field, and
        // returns silently if the user or id is missing.
        if (bean == null || bean.getAppUser() == null || bean.getAppUser().getId() == null) {
            return;
        }
        UserActions.loadUserInfo( bean.getAppUser().getId(), null,true);
        // Registers the id, nick and avatar as the RongIM current user, so chat screens show the
        // latest profile.
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(bean.getAppUser().getId(), bean.getAppUser().getNick(), Uri.parse(bean.getAppUser().getUserheads())));
    }

    private void showIncompleteCardDialog() {
        if (loginBean == null)return;
        // When the QR-code data is missing or has no image, a hint dialog offers to open the card
        // screen for the user's own id.
        if (loginBean.getUserQrCode() == null || TextUtils.isEmpty(loginBean.getUserQrCode().getImg())){
            DialogHelper.getInstance().showHintDialog((BaseActivity) getActivity(), "您的名片信息不完整，完善后可以更精准的为您推荐您心目中的Ta哦", "立即设置",  new DialogClickListener(){
                @Override
                public void onViewClick(DialogHolder4 holder, View view, final BaseDialog dialog) {
                    dialog.dismiss();
                    // The route is given the user's own id and a fixed title as its extras.
                    RouterHub.getInstance().build("/ui/user/CardInfoByIdNewActivity")
                            .withString("targeId",loginBean.getAppUser().getId())
                            .withString("targeName","我的名片")
                            .navigation();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onStart has reloaded loginBean, so each return to this page asks the server
        // for data using the latest stored login.
        requestUserInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads before onResume so requestUserInfo uses any login data saved by other screens.
        loginBean = PrefsStore.getLoginInfo();
    }
    @Override
    public void onRequestFinish() {

    }
    @OnClick({R.id.iv_top_right_icon,R.id.rl_vido_tag,R.id. ll_mine_card, R.id.ll_mine_money, R.id.ll_mine_renzheng ,R.id.ll_mine_vip, R.id.cl_dynamic_list, R.id.cl_activity_list, R.id.cl_gift_list, R.id.cl_group_list, R.id.cl_my_contact,R.id.tv_more_info,R.id.giv_mine_vip_banner,R.id.cl_album })
    public void onViewClicked(View view) {
        // Only the settings icon works without a login. Any other tap sends the user to the login
        // route.
        if (view.getId() != R.id.iv_top_right_icon && loginBean == null){
            ToastUtils.s(getActivity(), "登录信息已过期，请重新登录");
            RouterHub.getInstance().build("/ui/user/LoginNewActivity").navigation();
            return;
        }

        // Every tap, including settings, first has to pass the WeChat authorization check.
        if (!DialogHelper.getInstance().checkWechatAuth((BaseActivity) getActivity())) {
            return;
        }
        // When the global config has isPopup equal to 1, every tap opens the service WeChat dialog
        // and no navigation happens.
        if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
            DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) getActivity());
            return;
        }
        switch (view.getId()) {
            case R.id.iv_top_right_icon:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.ll_mine_card:
            case R.id.tv_more_info:
                // This branch reads sex again from PrefsStore rather than from the field. A sex of
                // 2 opens the woman-specific editor, and any other value goes to the routed
                // editor.
                if (PrefsStore.getLoginInfo().getAppUser().getSex() == 2){
                    startActivity(new Intent(requireActivity(), EditeInfoWomanActivity.class));
                }else{
                    RouterHub.getInstance().build("/ui/user/EditeMyInfoActivity").navigation();
                }
                break;
            case R.id.ll_mine_money:
                if (PrefsStore.getLoginInfo().getAppUser().getSex() == 2){
                    startActivity(new Intent(requireActivity(),DiamondDetailWomanActivity.class));
                }else{
                    RouterHub.getInstance().build("/ui/user/MoneyPackageActivity").navigation();
                }
                break;
            case R.id.ll_mine_renzheng:
                startActivity(new Intent(getActivity(), AuthenticationActivity.class));
                break;
            case R.id.ll_mine_vip:
               startActivity(new Intent(getActivity(), MyContactActivity.class));
                break;
            case R.id.cl_dynamic_list:
                // Passes the user's own id, which the login gate above ensures is present.
                DynamicListActivity.start(getActivity(), loginBean.getAppUser().getId());
                break;
            case R.id.cl_gift_list:
                RouterHub.getInstance().build("/ui/user/GifListActivity").navigation();
                break;
            case R.id.cl_album:
                startActivity(new Intent(getActivity(), MyPicActivity.class));
                break;
            case R.id.cl_my_contact:
                // This section starts the storage permission and download flow rather than opening
                // a contacts screen.
                checkStoragePermission();
                break;
            case R.id.giv_mine_vip_banner:
                RouterHub.getInstance().build("/ui/user/VipInfoActivity").navigation();
                break;
            case R.id.rl_vido_tag:
                startActivity(new Intent(getActivity(), MyVideoActivity.class));
                break;
            // The activity-list and group-list ids are bound to this handler but have no case, so
            // taps on them pass the gates and do nothing.
            default:
                break;
        }
    }
}
