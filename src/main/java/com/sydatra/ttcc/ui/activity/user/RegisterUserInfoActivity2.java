/*
 * Collects a new user's basic profile (sex, nickname, age, area, social accounts, avatar, optional
 * identity data and a type option) into the registerBean field that this class does not declare
 * itself, then submits it. initView sets defaults (male, age 30, male default avatar) and parses
 * the bundled city plist into parallel province and city lists. It fills the area from saved
 * preferences or, when online, from a location fix taken after permission is granted. Picker
 * dialogs, the image picker with its upload, and the identity activity's result each write further
 * fields. The next button validates the form and calls checkNick, and onLoginResult branches on
 * the response tag to register, log in or move to the photo step.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.Baseapplicton;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.bean.RegisterBean;
import com.sydatra.ttcc.ui.activity.register.RegisterUserInfoPicActivity;
import com.flyco.roundview.RoundRelativeLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sunfusheng.GlideImageView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.RouterHub;
import unnamed.LocationHelper;
import unnamed.DialogHolder3;
import unnamed.PermissionRequest;
import unnamed.UserPresenter;
import unnamed.Consumer;
import com.dd.plist.NSArray;
import unnamed.SignUtils;
import unnamed.PermissionCallback;
import unnamed.Observable;
import com.dd.plist.NSDictionary;
import unnamed.PermissionUtils;
import unnamed.SubscribeAction;
import unnamed.ViewAnimations;
import unnamed.PrefsStore;
import unnamed.LoginResultView;
import unnamed.OptionsPickerBuilder;
import com.dd.plist.PropertyListParser;
import unnamed.UiDialogUtils;
import unnamed.OnOptionsSelectListener;
import unnamed.GlideEngine;
import unnamed.OptionsPickerView;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * Routed by path so the router can open this screen. The presenter is created in initView and
 * reports every response back through the LoginResultView callbacks below.
 */
@Route(path = "/ui/user/RegisterUserInfoActivity2")
public class RegisterUserInfoActivity2 extends RegisterBaseActivty<UserPresenter> implements LoginResultView {

    @BindView(R.id.ll_sex_layout)
    LinearLayout llSexLayout;
    @BindView(R.id.et_nick)
    EditText etNick;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.rll_sex_boy)
    RoundRelativeLayout rllSexBoy;
    @BindView(R.id.rll_sex_girl)
    RoundRelativeLayout rllSexGirl;
    @BindView(R.id.ll_woman)
    LinearLayout llWoman;
    @BindView(R.id.ll_man)
    LinearLayout llMan;
    @BindView(R.id.iv_girl_gou)
    ImageView ivGirlGou;
    @BindView(R.id.iv_boy_gou)
    ImageView ivBoyGou;
    @BindView(R.id.giv_user_header)
    GlideImageView givUserHeader;
    @BindView(R.id.iv_header_add)
    ImageView ivHeaderAdd;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_sex_tag)
    TextView tvSexTag;
    @BindView(R.id.tv_nick_tag)
    TextView tvNickTag;
    @BindView(R.id.tv_age_tag)
    TextView tvAgeTag;
    @BindView(R.id.iv_suiji)
    ImageView ivSuiji;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.et_wx_num)
    EditText etWxNum;
    @BindView(R.id.et_qq_num)
    EditText etQqNum;
    @BindView(R.id.cl_other_num_layout)
    LinearLayout clOtherNumLayout;
    @BindView(R.id.tv_num_tag)
    TextView tvNumTag;
    /**
     * The last result from the image picker; only element 0 is ever read.
     */
    private List<LocalMedia> selectedMedia;
    /**
     * Filled from city.plist in initView. Index i of provinceList names the province whose cities
     * sit at cityList.get(i), so the area picker can use one index for both levels.
     */
    private List<String> provinceList;
    private List<List<String>> cityList;
    /**
     * Ages 18 through 100 inclusive, 83 entries; a picker index maps straight to an age, e.g.
     * index 12 gives 30.
     */
    private List<Integer> ageList;
    /**
     * Both pickers are built lazily on first use and reused afterwards, so later changes to their
     * source lists are not picked up.
     */
    private OptionsPickerView areaPicker;
    private OptionsPickerView agePicker;
    /**
     * Province and city chosen so far, from preferences, a location fix or the area picker; each
     * source writes both values and copies them into registerBean.
     */
    private String selectedProvince;
    private String selectedCity;
    /**
     * Default avatar for sex 1. It is the preview in initView and on the boy button, and it is
     * copied with its key and bucket into registerBean whenever no header has been uploaded.
     */
    String maleHeaderUrl = "https://cdn.example/s.png";
    String maleHeaderKey = "9a742984ba09600263fbd3e4079d9b27";
    String maleHeaderBucket = "photo-bucket";

    /**
     * Default avatar for sex 2, used the same way as the male set when the girl button was chosen.
     */
    String femaleHeaderUrl = "https://cdn.example/m.png";
    String femaleHeaderKey = "e1ec12109791eb84ab116eaff5e1e79e";
    String femaleHeaderBucket = "photo-bucket";
    @BindView(R.id.tv_shenfenrenzheng)
    TextView tvShenfenrenzheng;
    @BindView(R.id.tv_def_header)
    TextView tvDefHeader;
    @BindView(R.id.switch_btn_wechart)
    Switch switchBtnWechart;
    @BindView(R.id.tv_type)
    TextView tvType;

    @Override
    @SuppressLint("AutoDispose")
    public void initView() {
        tvTopTitle.setText("完善基础资料");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        //先默认为男
        if (registerBean == null) {
            registerBean = new RegisterBean();
        }
        // Sex 1 is the starting choice, which matches the male avatar loaded next and the boy tick
        // in the layout's initial state.
        registerBean.setSex(1);
        givUserHeader.loadCircle(maleHeaderUrl);
        // The presenter must be attached before getNick below, since its results come back through
        // onLoginResult with tag 65.
        presenter = new UserPresenter();
        presenter.attachView(this);
        // Age starts at 30, so the age check in the next button's handler (age 0) cannot fail
        // unless something else resets it.
        registerBean.setAge(30);
        tvAge.setText("30");
        ageList = new ArrayList<>();
        for (int i = 18; i < 101; i++) {
            ageList.add(i);
        }

        // The identity entry is shown only when the global config flag equals 1; its result
        // returns under request code 102.
        if (Global.getGlobalConfig().getIsAuthIdCard() == 1) {
            tvShenfenrenzheng.setVisibility(View.VISIBLE);
        }

        // The default-avatar button is shown only when isOnline returns 1, and the same flag gates
        // every location request in this class.
        if (Global.isOnline() == 1) {
            tvDefHeader.setVisibility(View.VISIBLE);
        }


        // Parses city.plist as an array of dictionaries, each keyed by one province and holding
        // that province's city array. Only the first key of each dictionary is used, so every
        // entry is expected to hold exactly one province.
        Observable.create((SubscribeAction<Object>) emitter -> {
            provinceList = new ArrayList<>();
            cityList = new ArrayList<>();
            NSArray provinces;
            // try-with-resources closes the asset stream once parsing finishes, even if the parse
            // throws.
            try (InputStream cityStream = this.getAssets().open("city.plist")) {
                provinces = (NSArray) PropertyListParser.parse(cityStream);
            }
            //分离省
            for (int i = 0; i < provinces.count(); i++) {
                String[] keyStrings = ((NSDictionary) provinces.objectAtIndex(i)).allKeys();
                provinceList.add(keyStrings[0]);
                //分离市
                Object[] citys = (Object[]) ((NSDictionary) provinces.objectAtIndex(i)).objectForKey(keyStrings[0]).toJavaObject();
                List<String> cityTemp = new ArrayList<>();
                for (Object city : citys) {
                    cityTemp.add(city.toString());
                }
                cityList.add(cityTemp);
            }
        }).subscribeIgnoring();

        // A previously saved province and city are used only when both are non-empty; otherwise
        // the area stays blank until a location fix or the picker fills it.
        String p = (String) PrefsStore.getValue("current_province", "");
        String c = (String) PrefsStore.getValue("current_city", "");

        if (!TextUtils.isEmpty(p) && !TextUtils.isEmpty(c)) {
            selectedProvince = p;
            selectedCity = c;
            tvArea.setText(selectedProvince + "-" + selectedCity);
            registerBean.setProvince(selectedProvince);
            registerBean.setCity(selectedCity);
        }


        // Requests a suggested nickname; the answer arrives as tag 65 and fills the nickname box
        // and registerBean.
        presenter.getNick();

        // The dice button pulses and asks for another suggested nickname, replacing whatever is
        // typed once the answer arrives.
        ivSuiji.setOnClickListener(v -> {
            ViewAnimations.pulseSmall(ivSuiji);
            presenter.getNick();

        });

        // When online the location prompt starts at once; a granted request then fills the area
        // automatically.
        if (Global.isOnline() == 1) {
            requestLocationPermission();
        }


    }


    // the first denial is swallowed; later denials may fall back to the manual area picker
    boolean locationGranted = true;

    /**
     * 申请地址权限
     */
    private void requestLocationPermission() {
        // Asks for coarse, fine and background location in one request; success leads to
        // requestLocation, denial to the fallback below.
        PermissionRequest permissionHelper = PermissionRequest.with(this);
        permissionHelper.permission("android.permission.ACCESS_COARSE_LOCATION");
        permissionHelper.permission("android.permission.ACCESS_FINE_LOCATION");
        permissionHelper.permission("android.permission.ACCESS_BACKGROUND_LOCATION");
        permissionHelper.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {

                // Clearing locationPending lets later taps on the area row reach the permission
                // request or the picker again.
                locationPending = false;
                if (locationGranted) {
                    locationGranted = false;
                    return;
                }

                // The manual area picker appears only when the user chose not to be asked again,
                // because a fresh request would otherwise show no system prompt.
                if (doNotAskAgain) {
                    showAreaPicker();
                }

            }

            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                // Set before locating so that area taps are ignored while the fix is outstanding.
                locationPending = true;
                requestLocation();
            }
        });
    }


    /**
     * While true, taps on the area row return at once. It starts true, so until a denial or a null
     * fix clears it, the row does nothing.
     */
    boolean locationPending = true;

    /**
     * Asks the location helper for one fix and copies its province and city into the fields, the
     * label and registerBean. A null result only clears locationPending, leaving the area
     * unchanged.
     */
    private void requestLocation() {
        try {
            LocationHelper.getInstance().locate(2
                    , new LocationHelper.LocationCallback() {
                        @Override
                        public void onLocation(AMapLocation aMapLocation) {
                            if (aMapLocation == null) {
                                locationPending = false;
                            } else {
                                locationPending = true;
                                selectedProvince = aMapLocation.getProvince();
                                selectedCity = aMapLocation.getCity();
                                tvArea.setText(selectedProvince + "-" + selectedCity);
                                registerBean.setProvince(selectedProvince);
                                registerBean.setCity(selectedCity);
                            }
                        }
                    });
        } catch (Exception e) {
            showLocationError();
            e.printStackTrace();
        }
    }

    /**
     * Opens a single-column picker over ageList. The chosen index is turned back into an age, so
     * picking index 0 stores 18.
     */
    private void showAgePicker() {
        if (agePicker == null) {
            OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    tvAge.setText(String.valueOf(ageList.get(options1)));
                    registerBean.setAge(ageList.get(options1));
                }
            });
            builder.setTitleText("年龄");
            builder.setCyclic(true, true, true);
            agePicker = builder.build();
            agePicker.setPicker(this.ageList);
            // The picker starts at index 0 (age 18) even though the label shows the default 30.
            agePicker.setSelectOptions(0);
        }
        agePicker.show();
    }

    /**
     * Posts the toast onto the UI thread, so it can be called from any thread; a failure is only
     * logged.
     */
    private void showLocationError() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    showToast("请打开定位权限");
                } catch (Exception e) {
                    UiDialogUtils.logWarning(e.getMessage());
                }
            }
        });

    }

    /**
     * Opens a two-level picker over provinceList and cityList. The selection reads
     * cityList.get(options1).get(options2), so the city index always belongs to the chosen
     * province's own list.
     */
    private void showAreaPicker() {

        if (areaPicker == null) {
            // Logs both list sizes, which should be equal if the plist parse has finished.
            UiDialogUtils.logWarning("size1==> " + provinceList.size());
            UiDialogUtils.logWarning("size2==> " + cityList.size());
            OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    selectedProvince = provinceList.get(options1);
                    selectedCity = cityList.get(options1).get(options2);
                    tvArea.setText(selectedProvince + "-" + selectedCity);
                    registerBean.setProvince(selectedProvince);
                    registerBean.setCity(selectedCity);
                }
            });
            builder.setTitleText("地区");
            builder.setCyclic(true, true, true);
            areaPicker = builder.build();
            areaPicker.setPicker(provinceList, cityList);
            areaPicker.setSelectOptions(0, 0);
        }
        areaPicker.show();
    }

    /**
     * Only RESULT_OK results are handled; a cancelled picker or identity screen leaves
     * registerBean unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // CHOOSE_REQUEST is the request code passed to forResult in openImagePicker. Only the first
                // selected item is used, which fits the single-selection mode there.
                case PictureConfig.CHOOSE_REQUEST:
                    if (data == null) {
                        return;
                    }
                    ArrayList<String> imageUrls = new ArrayList<>();
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    UiDialogUtils.logWarning("url1===>" + selectedMedia.get(0).getCutPath());
                    UiDialogUtils.logWarning("url2===>" + selectedMedia.get(0).getAndroidQToPath());
                    UiDialogUtils.logWarning("url3===>" + selectedMedia.get(0).getRealPath());

                    // Picks the best local path for the one selected image: the cropped file
                    // first, then the Android Q copy, then the real path. The same path feeds the
                    // preview and the upload.
                    if (!TextUtils.isEmpty(selectedMedia.get(0).getCutPath())) {
                        givUserHeader.loadCircle(selectedMedia.get(0).getCutPath());
                        imageUrls.add(selectedMedia.get(0).getCutPath());
                    } else if (!TextUtils.isEmpty(selectedMedia.get(0).getAndroidQToPath())) {
                        givUserHeader.loadCircle(selectedMedia.get(0).getAndroidQToPath());
                        imageUrls.add(selectedMedia.get(0).getAndroidQToPath());
                    } else {
                        givUserHeader.loadCircle(selectedMedia.get(0).getRealPath());
                        imageUrls.add(selectedMedia.get(0).getRealPath());
                    }

                    // Uploads the image and stores the first returned url, bucket and key in
                    // registerBean. Until that callback runs the header is still empty, so the
                    // next button may fill in the default avatar instead.
                    UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, imageUrls, new Consumer<List<UploadFileInfo<String>>>() {
                        @Override
                        public void accept(List<UploadFileInfo<String>> urls) throws Exception {
                            if (urls.size() == 0) {
                                return;
                            }
                            UploadFileInfo<String> uploadFileInfo = urls.get(0);
                            registerBean.setUserHeads(uploadFileInfo.getUrl());
                            registerBean.setHeadBucket(uploadFileInfo.getBucket());
                            registerBean.setHeadKey(uploadFileInfo.getKey());
                        }
                    });
                    break;
                // Request code 102 is the identity screen started from tv_shenfenrenzheng; its
                // name, card number and card image url, bucket and key go straight into
                // registerBean.
                case 102:
                    if (data != null) {
                        registerBean.setName(data.getStringExtra("nameStr"));
                        registerBean.setCardNum(data.getStringExtra("numStr"));
                        registerBean.setIdCardImg(data.getStringExtra("imageUrl"));
                        registerBean.setIdCardImgBucket(data.getStringExtra("imageBk"));
                        registerBean.setIdCardImgKey(data.getStringExtra("imagekey"));

                    }
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_userinfo2;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds the fields after super.onCreate, which must already have set the
        // content view from getLayoutId for the lookups to succeed.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_next, R.id.giv_user_header, R.id.iv_header_add
            , R.id.rll_sex_boy, R.id.rll_sex_girl, R.id.tv_shenfenrenzheng, R.id.tv_area, R.id.tv_age, R.id.tv_def_header, R.id.tv_type, R.id.iv_top_back})
    public void onViewClicked(View v) {
        // Dispatches every bound click by view id; each case below owns one control.
        switch (v.getId()) {
            // Shows a dialog with four text options; whichever is tapped becomes tvType's text,
            // which is required for sex 1 and sent as registerBean.definition.
            case R.id.tv_type:
                DialogHolder3 holder3 = new DialogHolder3(this);
                holder3.getBinding().tvOptionFirst.setOnClickListener(v1 -> {
                    tvType.setText(((TextView) v1).getText().toString());
                    holder3.getDialog().dismiss();
                });

                holder3.getBinding().tvOptionSecond.setOnClickListener(v1 -> {
                    tvType.setText(((TextView) v1).getText().toString());
                    holder3.getDialog().dismiss();
                });

                holder3.getBinding().tvOptionThird.setOnClickListener(v1 -> {
                    tvType.setText(((TextView) v1).getText().toString());
                    holder3.getDialog().dismiss();
                });

                holder3.getBinding().tvOptionFourth.setOnClickListener(v1 -> {
                    tvType.setText(((TextView) v1).getText().toString());
                    holder3.getDialog().dismiss();
                });

                holder3.getDialog().show();
                break;

            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_shenfenrenzheng:
                startActivityForResult(new Intent(this, UserCardRenzhenActivity.class).putExtra("pagetag", 2), 102);
                break;
            // Fills in the default header for the current sex only when none is set yet. The
            // preview image is not reloaded here.
            case R.id.tv_def_header:
                if (TextUtils.isEmpty(registerBean.getUserHeads())) {
                    if (registerBean.getSex() == 1) {
                        registerBean.setUserHeads(maleHeaderUrl);
                        registerBean.setHeadBucket(maleHeaderBucket);
                        registerBean.setHeadKey(maleHeaderKey);
                    } else {
                        registerBean.setUserHeads(femaleHeaderUrl);
                        registerBean.setHeadBucket(femaleHeaderBucket);
                        registerBean.setHeadKey(femaleHeaderKey);
                    }
                }
                break;
            case R.id.giv_user_header:
                openImagePicker();
                break;
            case R.id.iv_header_add:
                openImagePicker();
                break;
            // Switching sex swaps the tick marks, the sex-specific layouts and the dice button's
            // visibility. The default avatar preview changes only if no header has been uploaded
            // or assigned.
            case R.id.rll_sex_boy:
                ivSuiji.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(registerBean.getUserHeads())) {
                    givUserHeader.loadCircle(maleHeaderUrl);
                }
                ivBoyGou.setVisibility(View.VISIBLE);
                ivGirlGou.setVisibility(View.GONE);
                registerBean.setSex(1);

                llWoman.setVisibility(View.GONE);
                llMan.setVisibility(View.VISIBLE);
                break;
            case R.id.rll_sex_girl:
                ivSuiji.setVisibility(View.GONE);
                if (TextUtils.isEmpty(registerBean.getUserHeads())) {
                    givUserHeader.loadCircle(femaleHeaderUrl);
                }
                ivBoyGou.setVisibility(View.GONE);
                ivGirlGou.setVisibility(View.VISIBLE);
                registerBean.setSex(2);
                llWoman.setVisibility(View.VISIBLE);
                llMan.setVisibility(View.GONE);
                break;
            // Ignored while locationPending is true. Otherwise it retries the permission flow when
            // online, or opens the manual picker offline.
            case R.id.tv_area:
                if (locationPending) {
                    return;
                }
                if (Global.isOnline() == 1) {
                    requestLocationPermission();
                } else {
                    showAreaPicker();

                }
                break;
            case R.id.tv_age:
                showAgePicker();
                break;
            // Validation order matters: nickname, age, then area. When online with no city yet it
            // only re-requests location and stops, while offline a missing area becomes 未知 for
            // both province and city.
            case R.id.tv_next:
                if (TextUtils.isEmpty(etNick.getText())) {
                    showToast("请输入昵称");
                    return;
                }

                if (registerBean.getAge() == 0) {
                    showToast("请选择年龄");
                    return;
                }
                if (Global.isOnline() == 1 && TextUtils.isEmpty(registerBean.getCity())) {
                    requestLocationPermission();
                    return;
                }

                if (TextUtils.isEmpty(registerBean.getCity())) {
                    registerBean.setProvince("未知");
                    registerBean.setCity("未知");
                }

                if (!TextUtils.isEmpty(etWxNum.getText())) {
                    registerBean.setWechatNum(etWxNum.getText().toString());
                }

                if (!TextUtils.isEmpty(etQqNum.getText())) {
                    registerBean.setQq(etQqNum.getText().toString());
                }

                // Sex 2 must give a WeChat or QQ number, and sex 1 must pick a type option; each
                // failed check shows a toast and stops.
                if (registerBean.getSex() == 2 && TextUtils.isEmpty(registerBean.getWechatNum()) && TextUtils.isEmpty(registerBean.getQq())) {
                    showToast("社交账号必须填写一个哦");
                    return;
                }

                if (registerBean.getSex() == 1 && TextUtils.isEmpty(tvType.getText().toString())) {
                    showToast("请选择属性");
                    return;
                }
                registerBean.definition = tvType.getText().toString();

                // Any user still without a header gets the default avatar for their sex, with its
                // bucket and key, before the nickname check.
                if (TextUtils.isEmpty(registerBean.getUserHeads())) {
                    if (registerBean.getSex() == 1) {
                        registerBean.setUserHeads(maleHeaderUrl);
                        registerBean.setHeadBucket(maleHeaderBucket);
                        registerBean.setHeadKey(maleHeaderKey);
                    } else {
                        registerBean.setUserHeads(femaleHeaderUrl);
                        registerBean.setHeadBucket(femaleHeaderBucket);
                        registerBean.setHeadKey(femaleHeaderKey);
                    }
                }


                // The progress dialog stays up until a response handler dismisses it; the nickname
                // check's answer lands in the final branch of onLoginResult.
                UiDialogUtils.showProgressDialogWithMessage(this, "昵称检测中...");
                BaseModel baseModel = new BaseModel();
                baseModel.setNick(etNick.getText().toString());
                presenter.checkNick(baseModel);
                break;
        }
    }

    /**
     * Single-image gallery pick with a 1:1 crop that can be resized freely; the result returns to
     * onActivityResult as CHOOSE_REQUEST.
     */
    private void openImagePicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .selectionMode(1)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    public void onError(String msg) {
    }

    /**
     * Dismisses any progress dialog when a request starts.
     */
    @Override
    public void onRequestStart() {
        UiDialogUtils.dismissProgressDialog();
    }

    @Override
    public void onRequestFinish() {
    }

    /**
     * Routes every presenter response by its tag. Tag 28 on success records isregister=1 and logs
     * in, tag 1001 stores the login and opens the main screen, and tag 65 fills the suggested
     * nickname. Every other tag goes to the last branch.
     */
    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> userInfoBean) {


        if (userInfoBean.getTag() == 28) {
            if (userInfoBean.getStatus() == 200) {
                PrefsStore.putAppInt("isregister", 1);
                UiDialogUtils.dismissProgressDialog();
                UiDialogUtils.showProgressDialogWithMessage(this, "注册成功，正在构建您的专属主页");
                // Logs in with the device's Android ID and the phone number and password already
                // held in registerBean.
                presenter.login(PermissionUtils.getAndroidID(this), registerBean.getPhoneNum(), registerBean.getPassword());
            } else {
                showToast(userInfoBean.getMsg());
            }
        } else if (userInfoBean.getTag() == 1001) {
            if (userInfoBean.getStatus() == 200) {
                LoginBean bean = userInfoBean.getData();
                // The token and login info are saved before the main screen opens, and this screen
                // is then finished so back does not return to it.
                PrefsStore.putValue("app_token", bean.getAppUser().getToken());
                PrefsStore.saveLoginInfo(bean);
                Baseapplicton.initRongUserCache();
                RouterHub.getInstance().build("/ui/MainActivity")
                        .navigation();
                finish();
            } else {
                showToast("登录异常请退出软件重新登录");
            }
        } else if (userInfoBean.getTag() == 65) {
            if (userInfoBean.getStatus() == 200) {
                etNick.setText(userInfoBean.getData().getNick());
                registerBean.setNick(userInfoBean.getData().getNick());
            } else {
                showToast(userInfoBean.getMsg());
            }
        } else {

            // On success the form is copied into registerBean again, since the nickname and social
            // fields may have changed after the earlier copy. The switch maps checked to
            // WechatState "2" and unchecked to "1".
            if (userInfoBean.getStatus() == 200) {
                registerBean.setNick(etNick.getText().toString());
                if (!TextUtils.isEmpty(etWxNum.getText())) {
                    registerBean.setWechatNum(etWxNum.getText().toString());
                }

                if (!TextUtils.isEmpty(etQqNum.getText())) {
                    registerBean.setQq(etQqNum.getText().toString());
                }

                if (switchBtnWechart.isChecked()) {
                    registerBean.setWechatState("2");
                } else {
                    registerBean.setWechatState("1");
                }

                // Sex 2 registers right away, and its tag 28 answer then triggers the login. Sex 1
                // instead opens RegisterUserInfoPicActivity.
                if (registerBean.getSex() == 2) {
                    UiDialogUtils.showProgressDialogWithMessage(this, "");
                    registerBean.setComeFrom(43);
                    registerBean.setMobile("2");
                    registerBean.setSysNum("7");
                    registerBean.setEquipmentId(PermissionUtils.getAndroidID(this));
                    // The signature input joins sex, nick, age, city and check code in that order
                    // with no separator. For example, sex 2, nick "Ann", age 30 and city "X" give
                    // "2Ann30X" followed by the check code.
                    registerBean.setSign(SignUtils.sign(registerBean.getSex()
                            + registerBean.getNick()
                            + registerBean.getAge()
                            + registerBean.getCity()
                            + registerBean.getCheckCode()));

                    // A last fallback header is set if the header is still empty at this point.
                    if (TextUtils.isEmpty(registerBean.getUserHeads())) {
                        registerBean.setUserHeads("https://cdn.example/quntongzhi2.png");
                    }
                    presenter.register(registerBean);
                } else {
                    UiDialogUtils.dismissProgressDialog();
                    startActivity(new Intent(this, RegisterUserInfoPicActivity.class));
                }

            } else {
                showToast(userInfoBean.getMsg());
            }
        }
    }

    /**
     * List responses are not used by this screen.
     */
    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> userInfoBean) {
    }
}
