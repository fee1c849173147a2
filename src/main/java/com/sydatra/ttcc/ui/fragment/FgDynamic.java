/*
 * Shows a paged, filterable feed of posts with a top banner carousel, and lets the user like, sign
 * up for or reward a post. The filter fields (sort, sex, post/card type, city) and the page
 * counter feed `loadDynamicList`, which sends them to `DynamicPresenter`. The presenter reports
 * back through the `DynamicView` callbacks, which fill or append `dynamicList` and refresh the
 * shared adapter. Click handlers save per-action state (enroll or reward position, target user) in
 * fields that the result callback reads later. The fragment registers with EventBus in `initView`
 * and unregisters in `onDestroyView`; in between it replaces edited posts that arrive on tag 1120.
 */
package com.sydatra.ttcc.ui.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.bean.BaseArrayBean;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.DynamicBean;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.eventmessage.EvBusUtils;
import com.sydatra.ttcc.eventmessage.MessageEvent;
import com.sydatra.ttcc.ui.activity.dynamic.AddDynamicActivity;
import com.sydatra.ttcc.ui.activity.dynamic.CoinActivity;
import com.sydatra.ttcc.ui.activity.rongyun.ChartActivity;
import com.flyco.roundview.RoundRelativeLayout;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BannerImageAdapter;
import unnamed.BaseBindingFragment;
import unnamed.BaseDialog;
import unnamed.BaseRecyclerAdapter;
import unnamed.AppVersionUtil;
import unnamed.CityAdapter;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogHolder4;
import unnamed.DynamicAdapter;
import unnamed.DynamicPresenter;
import unnamed.DynamicView;
import unnamed.PrefsStore;
import unnamed.ProvinceAdapter;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserActions;
import unnamed.ViewAnimations;

/**
 * 动态 Fragment
 */
public class FgDynamic extends BaseBindingFragment<DynamicPresenter> implements DynamicView {
    @BindView(R.id.v_add_fabu_bg)
    public View vAddFabBg;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.rl_dynamic_choice_layout)
    public RelativeLayout rlDynamicChoiceLayout;
    @BindView(R.id.ll_activity_saixuan1)
    public LinearLayout llActivitySaixuan1;
    @BindView(R.id.tv_saixuan1_item1)
    public TextView tvSaixuan1Item1;
    @BindView(R.id.tv_saixuan1_item2)
    public TextView tvSaixuan1Item2;
    @BindView(R.id.tv_saixuan1_item3)
    public TextView tvSaixuan1Item3;
    @BindView(R.id.ll_activity_saixuan2)
    public LinearLayout llActivitySaixuan2;
    @BindView(R.id.tv_saixuan2_item1)
    public TextView tvSaixuan2Item1;
    @BindView(R.id.tv_saixuan2_item2)
    public TextView tvSaixuan2Item2;
    @BindView(R.id.tv_saixuan2_item3)
    public TextView tvSaixuan2Item3;
    @BindView(R.id.ll_activity_saixuan3)
    public LinearLayout llActivitySaixuan3;
    @BindView(R.id.tv_saixuan3_item1)
    public TextView tvSaixuan3Item1;
    @BindView(R.id.tv_saixuan3_item2)
    public TextView tvSaixuan3Item2;
    @BindView(R.id.tv_saixuan3_item3)
    public TextView tvSaixuan3Item3;
    @BindView(R.id.iv_dynamic_close)
    public ImageView ivDynamicClose;
    @BindView(R.id.iv_dynamic_icon)
    public ImageView ivDynamicIcon;
    @BindView(R.id.iv_card_icon)
    public ImageView ivCardIcon;
    @BindView(R.id.rrl_add_layout)
    public RoundRelativeLayout rrlAddLayout;
    @BindView(R.id.iv_add_dynamic)
    public ImageView ivAddDynamic;
    @BindView(R.id.rl_banner)
    public RelativeLayout rlBanner;
    @BindView(R.id.ll_activity_type1)
    public LinearLayout llActivityType1;
    @BindView(R.id.tv_activity_type1)
    public TextView tvActivityType1;
    @BindView(R.id.iv_activity_sanxuan1)
    public ImageView ivActivitySanxuan1;
    @BindView(R.id.ll_address_layout)
    public LinearLayout llAdressLayout;
    @BindView(R.id.recycleview)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Read once in initView. Every request below takes the current user's id and token from it, so
     * it must be set before any load runs.
     */
    private LoginBean loginBean;
    /**
     * One list instance is shared with `dynamicAdapter`. It is always changed in place and
     * followed by `notifyDataSetChanged`, so replacing the reference would leave the adapter
     * showing the old list.
     */
    private List<DynamicBean> dynamicList;
    private DynamicAdapter dynamicAdapter;
    /**
     * Running sum of the vertical scroll deltas; pull-to-refresh sets it back to 0. The scroll
     * listener uses it to decide whether the banner is shown.
     */
    private int scrollOffset;

    @BindView(R.id.v_adress_bg_c)
    public View vAdressBgC;
    @BindView(R.id.ll_adress_layout_pop)
    public LinearLayout llAdressLayoutPop;
    @BindView(R.id.ll_activity_type2)
    public LinearLayout llActivityType2;
    @BindView(R.id.tv_activity_type2)
    public TextView tvActivityType2;
    @BindView(R.id.ll_activity_type3)
    public LinearLayout llActivityType3;
    @BindView(R.id.tv_activity_type3)
    public TextView tvActivityType3;
    @BindView(R.id.iv_activity_sanxuan2)
    public ImageView ivActivitySanxuan2;
    @BindView(R.id.iv_activity_sanxuan3)
    public ImageView ivActivitySanxuan3;
    @BindView(R.id.iv_select_sex)
    public ImageView ivSelectSex;
    @BindView(R.id.recycler_city_view)
    public RecyclerView recyclerCityView;
    @BindView(R.id.recycler_privnce_view)
    public RecyclerView recyclerPrivnceView;

    /**
     * An empty string means no city filter; picking "全国" in the city list stores "" here.
     */
    private String city = "";
    private List<String> cityList;
    private CityAdapter cityAdapter;
    private int trendsOrCardType = 0; // 0全部，1动态，2名片
    private int sexFilter = 0; // 0全部，1男，2女
    private int sortType = 1; // 0全部，1最新，2最热
    private List<BaseBean> provinceList;
    private ProvinceAdapter provinceAdapter;
    /**
     * Starts at 0, which matches the city column showing province 0's cities when the address
     * panel is first built.
     */
    private int selectedProvinceIndex = 0;
    /**
     * One-based page sent with each list request. Every filter change and the refresh button set
     * it to 1, and load-more raises it. A failed or empty later page lowers it again, so the next
     * load-more asks for the same page.
     */
    private int page = 1;
    /**
     * True only while a load-more request is pending. onError checks it to undo the page
     * increment; a list result or an error clears it.
     */
    private boolean loadingMore;
    /**
     * Kept so the banner click handler can map a clicked position back to its notice type and URL.
     */
    private List<BaseArrayBean.BannerBean> banners;
    /**
     * The reward fields are captured when the reward button is pressed. The tag 12 result in
     * onDynamicLoaded then updates the row at coinPosition.
     */
    private int coinPosition = 0;
    private int coinNum;
    private String dynamicId;
    /**
     * The enroll fields are captured on a sign-up click and read when the tag 7 result arrives, to
     * update that row and open the chat with the chosen greeting.
     */
    private String enrollUserId = "";
    private int enrollPosition = 0;
    private String enrollMessage = "";
    private String targetUserId;

    /**
     * Seven greetings; the sign-up handler picks one at random when the post has no skill text.
     */
    private static final String[] GREETING_MESSAGES = {
            "你好！我关注你好久了，可以相互了解一下么？",
            "你好！我很喜欢你这样性格的，能一起交流一下么？",
            "你好！你终于来了，等你好久了！",
            "你好！我对你很有好感，可以一起交流一下么？",
            "嘿！原来是你啊，还记得我么？",
            "哇！这么好看的不撩一下都不好意思啊！",
            "你好！找你好久了，看到回复一下哦？"
    };

    @Override
    public int getLayoutId() {
        return R.layout.fg_dynamic_new;
    }

    /**
     * Order matters here. The presenter is attached and the list, adapter and layout managers are
     * built before the first loadDynamicList and loadBanners calls use them.
     */
    @Override
    public void initView(View view) {
        // 注册到EventBus
        EventBus.getDefault().register(this);
        presenter = new DynamicPresenter();
        presenter.attachView(this);

        // 初始化数据
        loginBean = PrefsStore.getLoginInfo();
        dynamicList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 城市地址Recycler
        recyclerCityView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerPrivnceView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter gets the same list object it is given through setData, so later in-place
        // changes to dynamicList show up after a notify call.
        dynamicAdapter = new DynamicAdapter(dynamicList);
        dynamicAdapter.setData(dynamicList);
        dynamicAdapter.setPlayingId(1);

        recyclerView.setAdapter(dynamicAdapter);

        // 默认标题
        tvActivityType1.setText("最新");

        // 加载数据
        loadDynamicList();
        loadBanners();

        // 监听滚动
        setupScrollListener();
        // Created before the address panel can open; showAddressPanel fills and clears this same
        // list in place for the city adapter.
        cityList = new ArrayList<>();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // 下拉刷新，重设page为1
                page = 1;
                // Resetting the offset matches the list jumping back to the top, so the banner
                // logic starts again from 0.
                scrollOffset = 0;
                loadDynamicList();
                loadBanners();
                banner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // 加载更多
                page++;
                // Marks the request as load-more so onError knows the page increment has to be
                // undone.
                loadingMore = true;
                loadDynamicList();
            }
        });
        // Sizes the banner and attaches its indicator; the banner adapter itself is set later in
        // onBannersLoaded.
        setupBanner();

        dynamicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only trends types 1 to 4 open the detail screen; a tap on a row of any other
                // type does nothing.
                int type = dynamicList.get(position).getTrendsType();
                if (type == 1 || type == 2 || type == 3 || type == 4) {
                    // When the global config says isPopup == 1, this and every other user action
                    // in the fragment shows the DialogHelper service dialog instead of doing the
                    // action.
                    if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                        DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) getActivity());
                    } else {
                        ARouter.getInstance().build("/ui/dynamic/DynamicInfoActivity").withString("dynamic_id", dynamicList.get(position).getId()).navigation();
                    }
                }
            }
        });
        dynamicAdapter.setSignUpListener(new DynamicAdapter.SignUpListener() {
            @Override
            public void onSignUp(int position) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) getActivity());
                } else {
                    // A post the user has already enrolled in (isEnroll != 0) ignores the tap.
                    if (dynamicList.get(position).getIsEnroll() == 0) {
                        enrollUserId = dynamicList.get(position).getUserId();
                        enrollPosition = position;
                        // 如果有技能描述则使用，否则随机选择打招呼语
                        if (TextUtils.isEmpty(dynamicList.get(position).getMakeFiendSkill())) {
                            // Math.random() is in [0,1), so the product is below 7 and the cast
                            // yields 0 to 6, one of the seven greetings. For example, 0.5 gives
                            // 3.5, which becomes 3.
                            int randomIndex = (int) (0 + Math.random() * (6 - 0 + 1));
                            enrollMessage = GREETING_MESSAGES[randomIndex];
                        } else {
                            enrollMessage = "你好！你比较喜欢" + dynamicList.get(position).getMakeFiendSkill() + "吗？我们可以一起交流一下么？";
                        }
                        UserActions.loadUserInfo(dynamicList.get(position).getUserId(), null, true);
                        // 报名
                        BaseModel model = new BaseModel();
                        model.setAppVersion(AppVersionUtil.getAppVersion(getActivity()));
                        model.setMobile(2);
                        model.setCareId(dynamicList.get(position).getUserId());
                        model.setUserId(loginBean.getAppUser().getId());
                        model.setToken(loginBean.getAppUser().getToken());
                        // The sign is computed over the current user's id followed by the post
                        // owner's id, the same pair sent as userId and careId.
                        model.setSign(SignUtils.sign(loginBean.getAppUser().getId() + dynamicList.get(position).getUserId()));
                        // The result comes back through onDynamicLoaded with tag 7, which reads
                        // enrollPosition, enrollUserId and enrollMessage saved above.
                        presenter.signUp(model);
                    }
                }
            }
        });
        dynamicAdapter.setLikeListener(new DynamicAdapter.LikeListener() {
            @Override
            public void onClick(int position1) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) getActivity());
                } else {
                    toggleLike(position1);
                }
            }
        });

        dynamicAdapter.setRewardListener(new DynamicAdapter.RewardListener() {
            @Override
            public void onReward(int position1) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) getActivity());
                } else {
                    // On the user's own post, the button opens CoinActivity with the post's
                    // current coin count instead of sending a reward.
                    if (dynamicList.get(position1).getUserId() != null && dynamicList.get(position1).getUserId().equals(loginBean.getAppUser().getId())) {
                        CoinActivity.start(getActivity(), dynamicList.get(position1).getId(), dynamicList.get(position1).getUserId(), dynamicList.get(position1).getCoinNum());
                    } else {
                        dynamicId = dynamicList.get(position1).getId();
                        coinPosition = position1;
                        targetUserId = dynamicList.get(position1).getUserId();
                        coinNum = dynamicList.get(position1).getCoinNum();
                        // The stored flag 1, set by ticking the dialog's checkbox, skips the
                        // confirmation dialog and sends the fixed 20-coin reward at once.
                        if ((int) PrefsStore.getValue("dashang_no_tis", 0) == 1) {
                            // The amount is fixed at "20", which is why a tag 12 success adds 20
                            // to the row's coin count.
                            sendCoin("20", dynamicId);
                        } else {
                            showRewardDialog(dynamicList.get(position1).getId());
                        }
                    }
                }
            }
        });
    }

    /**
     * Every branch runs only when the popup config is off. Each of the nine filter options
     * collapses its panel, stores the filter, resets page to 1, reloads the list and posts message
     * 11122, in the same pattern.
     */
    @OnClick
    public void onViewClicked(View view) {
        if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
            DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) getActivity());
        } else {
            switch (view.getId()) {
                case R.id.btn_refresh:
                    // 刷新
                    page = 1;
                    // Reloads page 1 with the current filters; unlike pull-to-refresh it does not
                    // reload banners or reset scrollOffset.
                    loadDynamicList();
                    break;

                case R.id.tv_saixuan1_item1:
                    // 全部
                    collapseFilterPanel(llActivitySaixuan1, ivActivitySanxuan1);
                    // Changing the sort order resets page, like the sex, type and city
                    // filters.
                    setSortType(0);
                    page = 1;
                    tvActivityType1.setText("全部");
                    loadDynamicList();
                    // Each filter option posts this same message after starting the reload.
                    EvBusUtils.postMsg("1", 11122);
                    break;
                case R.id.tv_saixuan1_item2:
                    // 最新
                    collapseFilterPanel(llActivitySaixuan1, ivActivitySanxuan1);
                    setSortType(1);
                    page = 1;
                    tvActivityType1.setText("最新");
                    loadDynamicList();
                    EvBusUtils.postMsg("1", 11122);
                    break;
                case R.id.tv_saixuan1_item3:
                    // 最热
                    collapseFilterPanel(llActivitySaixuan1, ivActivitySanxuan1);
                    setSortType(2);
                    page = 1;
                    tvActivityType1.setText("最热");
                    loadDynamicList();
                    EvBusUtils.postMsg("1", 11122);
                    break;
                case R.id.tv_saixuan2_item1:
                    // 全部性别
                    collapseFilterPanel(llActivitySaixuan2, ivActivitySanxuan2);
                    setSexFilter(0);
                    page = 1;
                    ivSelectSex.setImageResource(R.mipmap.quanbu_sex);
                    loadDynamicList();
                    EvBusUtils.postMsg("1", 11122);
                    break;
                case R.id.tv_saixuan2_item2:
                    // 男
                    collapseFilterPanel(llActivitySaixuan2, ivActivitySanxuan2);
                    setSexFilter(1);
                    page = 1;
                    loadDynamicList();
                    ivSelectSex.setImageResource(R.mipmap.qiehuannan);
                    EvBusUtils.postMsg("1", 11122);
                    break;
                case R.id.tv_saixuan2_item3:
                    // 女
                    collapseFilterPanel(llActivitySaixuan2, ivActivitySanxuan2);
                    setSexFilter(2);
                    page = 1;
                    loadDynamicList();
                    ivSelectSex.setImageResource(R.mipmap.qiehuannv);
                    EvBusUtils.postMsg("1", 11122);
                    break;
                case R.id.tv_saixuan3_item1:
                    // 全部（动态+名片）
                    collapseFilterPanel(llActivitySaixuan3, ivActivitySanxuan3);
                    setTrendsOrCardType(0);
                    page = 1;
                    loadDynamicList();
                    tvActivityType3.setText("全部");
                    EvBusUtils.postMsg("1", 11122);
                    break;
                case R.id.tv_saixuan3_item2:
                    // 仅名片
                    collapseFilterPanel(llActivitySaixuan3, ivActivitySanxuan3);
                    setTrendsOrCardType(2);
                    page = 1;
                    loadDynamicList();
                    tvActivityType3.setText("名片");
                    EvBusUtils.postMsg("1", 11122);
                    break;
                case R.id.tv_saixuan3_item3:
                    // 仅动态
                    collapseFilterPanel(llActivitySaixuan3, ivActivitySanxuan3);
                    setTrendsOrCardType(1);
                    page = 1;
                    loadDynamicList();
                    tvActivityType3.setText("动态");
                    EvBusUtils.postMsg("1", 11122);
                    break;

                case R.id.iv_select_sex:
                    // 切换性别筛选面板
                    if (llActivitySaixuan2.getVisibility() == View.VISIBLE) {
                        collapseFilterPanel(llActivitySaixuan2, ivActivitySanxuan2);
                    } else {
                        // Opening one filter panel shows the overlay, hides the other two filter
                        // panels and slides the address panel away. The chosen panel then slides
                        // down from 300px above.
                        rlDynamicChoiceLayout.setVisibility(View.VISIBLE);
                        llActivitySaixuan1.setVisibility(View.GONE);
                        llActivitySaixuan2.setVisibility(View.VISIBLE);
                        llActivitySaixuan3.setVisibility(View.GONE);
                        slideOutAddressPanel(llAdressLayoutPop);
                        ViewAnimations.slideY(llActivitySaixuan2, 400, -300f, 0f, null);
                    }
                    break;

                case R.id.iv_card_icon:
                    // 我的名片
                    ViewAnimations.pulseSmall(ivCardIcon);
                    // Opens the card screen for the logged-in user's own id, then closes the add
                    // panel.
                    ARouter.getInstance().build("/ui/user/CardInfoByIdNewActivity").withString("targeId", loginBean.getAppUser().getId()).withString("targeName", "我的").navigation();
                    hideAddPanel(rrlAddLayout);
                    break;

                case R.id.iv_add_dynamic:
                    // 添加动态按钮
                    ViewAnimations.pulseSmall(ivAddDynamic);
                    // The add button toggles the panel. Opening it also shows the dimming
                    // background, which closes the panel when tapped.
                    if (rrlAddLayout.getVisibility() == View.VISIBLE) {
                        hideAddPanel(rrlAddLayout);
                    } else {
                        rrlAddLayout.setVisibility(View.VISIBLE);
                        vAddFabBg.setVisibility(View.VISIBLE);
                        // Slides the panel up from 800px below its resting place over 400ms.
                        ViewAnimations.slideY(rrlAddLayout, 400, 800f, 0f, null);
                    }
                    break;

                case R.id.iv_dynamic_close:
                    // 关闭添加面板
                    ViewAnimations.pulseSmall(ivDynamicClose);
                    hideAddPanel(rrlAddLayout);
                    break;

                case R.id.iv_dynamic_icon:
                    // 发布动态
                    ViewAnimations.pulseSmall(ivDynamicIcon);
                    startActivity(new Intent(getActivity(), AddDynamicActivity.class));
                    hideAddPanel(rrlAddLayout);
                    break;

                case R.id.v_add_fabu_bg:
                    // 背景蒙层点击关闭
                    hideAddPanel(rrlAddLayout);
                    break;
                case R.id.ll_activity_type2:
                    // 城市筛选面板切换
                    if (llAdressLayout.getVisibility() == View.GONE) {
                        showAddressPanel();
                    } else {
                        slideOutAddressPanel(llAdressLayoutPop);
                    }
                    break;
                case R.id.v_adress_bg_c:
                    // 关闭城市面板
                    slideOutAddressPanel(llAdressLayoutPop);
                    break;
                case R.id.ll_activity_type3:
                    // 类型筛选（全部/动态/名片）
                    if (llActivitySaixuan3.getVisibility() == View.VISIBLE) {
                        collapseFilterPanel(llActivitySaixuan3, ivActivitySanxuan3);
                    } else {
                        rlDynamicChoiceLayout.setVisibility(View.VISIBLE);
                        llActivitySaixuan1.setVisibility(View.GONE);
                        llActivitySaixuan2.setVisibility(View.GONE);
                        llActivitySaixuan3.setVisibility(View.VISIBLE);
                        slideOutAddressPanel(llAdressLayoutPop);
                        ViewAnimations.slideY(llActivitySaixuan3, 400, -300f, 0f, null);
                    }
                    break;
            }
        }
    }

    // ========================================
    // 工具方法 Helper Methods
    // ========================================

    // 收起筛选面板
    private void collapseFilterPanel(View panel, ImageView arrow) {
        // Slides the panel up by 300px over 400ms. It is hidden only in onAnimationEnd, so the
        // motion stays visible; the arrow icon is reset and the overlay hidden at the same time.
        ViewAnimations.slideY(panel, 400, 0f, -300f, new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                panel.setVisibility(View.GONE);
                arrow.setImageResource(R.mipmap.sanjiao_xia);
                rlDynamicChoiceLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
    }

    // 隐藏添加面板
    private void hideAddPanel(View panel) {
        // The mirror of the add panel's opening: slides it 800px down, then hides it, the
        // background and the filter overlay when the animation ends.
        ViewAnimations.slideY(panel, 400, 0f, 800f, new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                panel.setVisibility(View.GONE);
                vAddFabBg.setVisibility(View.GONE);
                rlDynamicChoiceLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
    }

    // 发送金币
    private void sendCoin(String str, String id) {
        // The progress dialog opened here is dismissed in onRequestStart.
        UiDialogUtils.showProgressDialogWithMessage(getActivity(), "正在投币...");
        BaseModel model = new BaseModel();
        // The sign covers the user id followed by the trends id sent in the same request.
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId() + id));
        model.setToken(loginBean.getAppUser().getToken());
        model.setUserId(loginBean.getAppUser().getId());
        model.setAppVersion(AppVersionUtil.getAppVersion(getActivity()));
        model.setMobile(2);
        model.setTrendsId(id);
        model.setPrice(Integer.parseInt(str));
        presenter.addCoin(model);
    }

    // 显示打赏弹窗
    private void showRewardDialog(String id) {
        // Shows the price dialog. Confirm stores the "don't ask again" choice if ticked, then
        // sends the reward; close only dismisses.
        DialogHelper.getInstance().showActivityPriceDialog((BaseActivity) getActivity(), new DialogClickListener() {
            @Override
            public void onViewClick(DialogHolder4 holder, View view, BaseDialog dialog) {
                switch (view.getId()) {
                    case R.id.btn_dialog_sure:
                        // 确认打赏
                        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_no_tis);
                        // The flag is saved before sending, so it holds even if the reward request
                        // later fails.
                        if (checkBox.isChecked()) {
                            PrefsStore.putValue("dashang_no_tis", 1);
                        }
                        sendCoin("20", id);
                        dialog.dismiss();
                        break;
                    case R.id.iv_dialog_close:
                        // 关闭弹窗
                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    // 切换点赞状态
    private void toggleLike(int position) {
        // 判断是不是自己给自己点赞
        if (dynamicList.get(position).getUserId() != null && loginBean.getAppUser().getId().equals(dynamicList.get(position).getUserId())) {
            // Liking one's own post is refused locally and no request is sent.
            UiDialogUtils.showToast("不能自己给自己点赞哦！");
        } else {
            // action 1 marks a liked post, so the tap unlikes it; any other value sends a like.
            if (dynamicList.get(position).getAction() == 1) {
                UserActions.unlikeTrends(dynamicList.get(position).getId(), "1", new UserActions.ActionCallback() {
                    @Override
                    public void onSuccess() {
                        // The row update is posted to the UI thread before it touches the list and
                        // adapter.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dynamicList.get(position).setAction(0);
                                // The count moves with the flag: a post with 5 likes and action 1
                                // becomes action 0 with 4 likes.
                                dynamicList.get(position).setLaudCount(dynamicList.get(position).getLaudCount() - 1);
                                dynamicAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onFail() {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UiDialogUtils.showToast("取消失败，请稍后再试!");
                            }
                        });
                    }

                    // onError shows nothing and leaves the row unchanged.
                    @Override
                    public void onError() {

                    }
                });
            } else {
                UserActions.likeTrends(dynamicList.get(position).getId(), "1", new UserActions.ActionCallback() {
                    @Override
                    public void onSuccess() {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dynamicList.get(position).setAction(1);
                                dynamicList.get(position).setLaudCount(dynamicList.get(position).getLaudCount() + 1);
                                dynamicAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onFail() {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UiDialogUtils.showToast("点赞失败，请稍后再试!");
                            }
                        });
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        }
    }

    // ========================================
    // 数据加载 Data Loading
    // ========================================

    // 加载banner数据
    private void loadBanners() {
        // The banner request is signed over the user id alone; the result arrives in
        // onBannersLoaded.
        BaseModel model = new BaseModel();
        model.setUserId(loginBean.getAppUser().getId());
        model.setSysNum("7");
        model.setNoticeClass("1");
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        model.setToken(loginBean.getAppUser().getToken());
        presenter.getBannerData(model);
    }

    // 加载动态列表
    private void loadDynamicList() {
        // Builds one page of 20 from the current page, sex, city, sort and type fields, so callers
        // set those fields before calling it.
        BaseModel model = new BaseModel();
        model.setUserId(loginBean.getAppUser().getId());
        model.setType("" + sexFilter); // 0全部，1男，2女
        model.setMobile(2);
        model.setAppVersion(AppVersionUtil.getAppVersion(getActivity()));
        model.setPage(page);
        model.setPageSize(20);
        model.setCity(city);
        model.setSortType(sortType); // 0全部，1最新，2最热
        // The int sexFilter is joined to the id as a string, so sexFilter 1 with user id "u" signs
        // "1u".
        model.setSign(SignUtils.sign(sexFilter + loginBean.getAppUser().getId()));
        model.setToken(loginBean.getAppUser().getToken());
        model.setTrendsOrCard(trendsOrCardType); // 0全部，1动态，2名片
        presenter.getDynamicData(model);
    }

    // ========================================
    // UI设置 UI Setup
    // ========================================

    // 设置banner
    private void setupBanner() {
        // The width falls back to 720 when none is stored. The banner is the screen width minus
        // 24dp, at a 351:80 ratio: with 720px and a 48px margin, the width is 672 and the height
        // is 672*80/351 = 153.
        int screenWidth = PrefsStore.getInt2("boy_screenWidth", 720);
        int bannerWidth = screenWidth - ScreenUtils.dip2px(getActivity(), 24);
        int bannerHeight = bannerWidth * 80 / 351;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bannerWidth, bannerHeight);
        banner.setLayoutParams(layoutParams);
        banner.addBannerLifecycleObserver(this); // 添加生命周期观察者
        banner.setIndicatorGravity(1);
        banner.setIndicator(new CircleIndicator(getActivity()));
    }

    // 显示城市面板
    private void slideInFromTop(View view) {
        // Moves the view from 800px above back to its resting place over 600ms.
        ViewAnimations.slideY(view, 600, -800f, 0f, null);
    }

    // 隐藏城市面板
    private void slideOutAddressPanel(View view) {
        // Slides the address popup 800px up over 680ms. At the end it starts sliding the popup
        // back down and hides its container, so the popup is back in place, but invisible, when
        // the panel is next shown.
        ViewAnimations.slideY(view, 680, 0, -800f, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                slideInFromTop(llAdressLayoutPop);
                llAdressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    // 滚动监听 - 控制banner显示隐藏
    private void setupScrollListener() {
        // Banner visibility follows the accumulated scroll offset, not the adapter position.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;

                // Offsets from 401 to 420 change nothing, which stops the banner flickering near
                // the threshold. Once hidden, it comes back only when the offset returns exactly
                // to 0 or on pull-to-refresh.
                if (scrollOffset <= 400) {
                    // 回到顶部时显示banner
                    if (scrollOffset == 0) {
                        banner.setVisibility(View.VISIBLE);
                    }
                } else if (scrollOffset > 420) {
                    // 滚动距离大于420，隐藏banner
                    banner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
            }
        });
    }

    /**
     * 城市地址面板，首次打开时加载省市数据
     */
    private void showAddressPanel() {
        // 显示地址选择面板
        if (cityAdapter == null) {
            // The province and city adapters are built only on the first open. Later opens just
            // show the container and return.
            slideInFromTop(llAdressLayoutPop);
        } else {
            llAdressLayout.setVisibility(View.VISIBLE);
            return;
        }
        // The stored province list is read twice, once for the null check and once for its list. A
        // missing entry gives an empty province list, so the panel opens with both columns empty.
        provinceList = PrefsStore.readLoginBean("xbapp_adress_loacal") == null
                ? null : PrefsStore.readLoginBean("xbapp_adress_loacal").getList();
        if (provinceList == null) {
            provinceList = new ArrayList<>();
        }
        // The city column starts with the first province's cities. That step is skipped when the
        // stored list holds no province.
        if (!provinceList.isEmpty()) {
            cityList.addAll(provinceList.get(0).getReal());
        }
        provinceAdapter = new ProvinceAdapter(provinceList);
        provinceAdapter.setData(provinceList);
        recyclerPrivnceView.setAdapter(provinceAdapter);
        cityAdapter = new CityAdapter(cityList);
        cityAdapter.setData(cityList);
        recyclerCityView.setAdapter(cityAdapter);

        // 省份选择点击事件
        provinceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view1, final int position) {
                // 切换选中的item
                cityList.clear();
                // Replaces the cities in place so cityAdapter, which holds cityList, shows the new
                // province.
                cityList.addAll(provinceList.get(position).getReal());
                // Clears the mark on the previous province and sets 6 on the new one, so only one
                // row is marked; selectedProvinceIndex is updated afterwards to point at the new
                // one.
                provinceList.get(selectedProvinceIndex).setAction(0);
                provinceList.get(position).setAction(6);
                cityAdapter.notifyDataSetChanged();
                selectedProvinceIndex = position;
                provinceAdapter.notifyDataSetChanged();
            }
        });

        // 城市点击事件
        cityAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view1, int position) {
                // The label shows the picked name as it stands, "全国" included, while the filter
                // stores "" for "全国".
                tvActivityType2.setText(cityList.get(position));
                slideOutAddressPanel(llAdressLayoutPop);
                if (cityList.get(position).equals("全国")) {
                    setCity("");
                } else {
                    setCity(cityList.get(position));
                }
                // As with the other filters, the list restarts from page 1 for the new city.
                page = 1;
                loadDynamicList(); // 加载对应城市列表
                EvBusUtils.postMsg("1", 11122);
            }
        });
        llAdressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDynamicListLoaded(BaseObjectBean<List<DynamicBean>> dynamicListBean) {
        // Cleared first, so onError only undoes a page increment for a load-more still pending.
        loadingMore = false;
        if (dynamicListBean.getStatus() == 200) {
            if (dynamicListBean.getData() != null && dynamicListBean.getData().size() > 0) {
                llNodata.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // Page 1 replaces the list, as with a refresh or a filter change; later pages are
                // appended after what is already shown.
                if (page == 1) {
                    dynamicList.clear();
                    dynamicList.addAll(dynamicListBean.getData());
                } else {
                    dynamicList.addAll(dynamicListBean.getData());
                }
                dynamicAdapter.notifyDataSetChanged();
            } else {
                // An empty first page clears the list and shows the no-data view. An empty later
                // page steps page back, tells the user there is nothing more and keeps what is loaded.
                if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    dynamicList.clear();
                    tvNodataTxt.setText("抱歉！暂时还没有您想要的数据。");
                    dynamicAdapter.notifyDataSetChanged();
                    ToastUtils.s(getActivity(), dynamicListBean.getMsg());
                } else {
                    page--;
                    ToastUtils.s(getActivity(), "别拉了，我也是有底线得哦");
                }
            }
        } else {
            // A non-200 reply steps a later page back but never below 1, and shows the server
            // message.
            if (page > 1) {
                page--;
            }
            ToastUtils.s(getActivity(), dynamicListBean.getMsg());
        }
    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public void onRequestStart() {
        // The null check skips the work when the bound views are gone. Otherwise it stops both
        // refresh indicators, closes the progress dialog and posts message 11133.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            // 关闭进度框
            UiDialogUtils.dismissProgressDialog();
            EvBusUtils.postMsg("2", 11133);
        }
    }

    @Override
    public void onDynamicLoaded(BaseObjectBean<DynamicBean> dynamicBean) {
        // A null bound view means the view is gone, and the result is dropped.
        if (tvActivityType1 != null) {
            if (dynamicBean.getStatus() == 200) {
                // Tag 7 is handled as the sign-up result and tag 12 as the reward result; any
                // other tag with status 200 does nothing.
                switch (dynamicBean.getTag()) {
                    case 7:
                        // 报名成功后进入聊天
                        UiDialogUtils.showToast("报名成功");
                        // The row is marked enrolled with its count raised by one, so a second tap
                        // is ignored. The chat then opens with the greeting picked at click time.
                        dynamicList.get(enrollPosition).setIsEnroll(1);
                        dynamicList.get(enrollPosition).setEnrollTimes(dynamicList.get(enrollPosition).getEnrollTimes() + 1);
                        dynamicAdapter.notifyDataSetChanged();
                        ChartActivity.startChat(getActivity(), enrollUserId, dynamicList.get(enrollPosition).getNick(), "0", enrollMessage);
                        break;
                    case 12:
                        // 打赏
                        UiDialogUtils.showToast("打赏成功");
                        // Adds the same fixed 20 that sendCoin sent; for example, a row at 40
                        // coins shows 60.
                        dynamicList.get(coinPosition).setCoinNum(dynamicList.get(coinPosition).getCoinNum() + 20);
                        dynamicAdapter.notifyDataSetChanged();
                        break;
                }
            } else {
                // Status 405 offers a dialog whose second button opens the recharge list; other
                // failures only show the server message.
                if (dynamicBean.getStatus() == 405) {
                    UiDialogUtils.showTwoButtonDialog(getActivity(), "温馨提示", "您当前钻石余额不足，是否去充值", "取消", "充值", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouter.getInstance().build("/ui/user/GifListActivity").navigation();
                        }
                    });
                } else {
                    UiDialogUtils.showToast(dynamicBean.getMsg());
                }
            }
        }
    }

    @Override
    public void onError(String errorMsg) {
        // Undoes the increment only for a failed load-more above page 1, so the next pull asks for
        // the same page again.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onBannersLoaded(BaseObjectBean<List<BaseArrayBean.BannerBean>> baseBean) {
        // A 200 reply with data replaces the stored banners and the carousel adapter; otherwise
        // only the message is shown.
        if (baseBean.getStatus() == 200 && baseBean.getData() != null) {
            UiDialogUtils.logWarning("size==>" + baseBean.getData().size());
            banners = baseBean.getData();
            // 设置适配器数据源
            banner.setAdapter(new BannerImageAdapter(getActivity(), baseBean.getData()));
            banner.start();
            // 轮播点击监听
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // 轮播跳转
                    UiDialogUtils.logWarning("111111111====>" + position);
                    if (banners != null) {
                        // Type 1 treats noticeUrl as a post id, type 2 opens it in the web screen
                        // unless it is empty, and type 4 hands it to the system with a VIEW
                        // intent. Other types do nothing.
                        switch (banners.get(position).getNoticeType()) {
                            case 1:
                                // 跳转动态详情
                                ARouter.getInstance().build("/ui/dynamic/DynamicInfoActivity").withString("dynamic_id", banners.get(position).getNoticeUrl()).navigation();
                                break;
                            case 2:
                                // 网页
                                if (TextUtils.isEmpty(banners.get(position).getNoticeUrl())) {
                                    return;
                                }
                                ARouter.getInstance().build("/ui/WebActivity").withString("title", banners.get(position).getTitle()).withString("web_url", banners.get(position).getNoticeUrl()).navigation();
                                break;
                            case 4:
                                // 外部打开链接
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri uri = Uri.parse(banners.get(position).getNoticeUrl());
                                intent.setData(uri);
                                startActivity(intent);
                                break;
                        }

                    }
                }
            });
        } else {
            ToastUtils.s(getActivity(), baseBean.getMsg());
        }
    }

    @Override
    public void onDestroyView() {
        // Balances the register call in initView, so no events reach this fragment after its views
        // are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Tag 1120 carries an edited DynamicBean. Every row with the same id is replaced by it,
        // and other tags are ignored.
        if (messageEvent.getTagid() == 1120) {
            if (messageEvent.getEventMsg() == null) {
                return;
            }
            DynamicBean message = (DynamicBean) messageEvent.getEventMsg();
            if (dynamicList != null) {
                for (int i = 0; i < dynamicList.size(); i++) {
                    // The loop does not stop at the first match, so duplicate ids in the list are
                    // all replaced.
                    if (dynamicList.get(i).getId().equals(message.getId())) {
                        dynamicList.set(i, message);
                        dynamicAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    // 设置城市，空为全国
    public void setCity(String city) {
        // Only stores the value; the caller must reset page and call loadDynamicList for it to
        // take effect.
        this.city = city;
    }

    // 类型筛选：0全部，1动态，2名片
    public void setTrendsOrCardType(int trendsOrCardType) {
        // Like the other setters, this stores the value without reloading; the click handler
        // resets page and loads afterwards.
        this.trendsOrCardType = trendsOrCardType;
    }

    // 性别选择
    public void setSexFilter(int sexFilter) {
        // The value is sent as the request type and also starts the signed string in
        // loadDynamicList.
        this.sexFilter = sexFilter;
    }

    // 排序方式
    public void setSortType(int sortType) {
        // Sent as sortType on the next loadDynamicList call.
        this.sortType = sortType;
    }

    public void OooO0OO() {
    }
}
