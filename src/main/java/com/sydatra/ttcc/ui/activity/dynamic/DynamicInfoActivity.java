/*
 * Shows one post in detail above its paged comment list. Users can like it, tip it, enroll on card
 * posts, comment, share, report, and play its voice or video. onResume asks the presenter for the
 * post named by the routed dynamicId. A tag-1 success stores the post in dynamicBean, binds it
 * into a header view added once to the adapter, and loads comment page 1 into dynamicList, a list
 * the adapter shares. Most local changes to dynamicBean end by sending message 11, which rebinds
 * the header and broadcasts the bean through EvBusUtils. Presenter replies for detail, comment,
 * comment-like, cancel, enroll and tip all arrive in onDynamicLoaded, told apart by their tag.
 */
package com.sydatra.ttcc.ui.activity.dynamic;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.adapter.HeaderDynamicinfoWrapper;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseArrayBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.DynamicBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.bean.RecordingItem;
import com.sydatra.ttcc.eventmessage.EvBusUtils;
import com.sydatra.ttcc.ui.activity.BigImageActivity;
import com.sydatra.ttcc.ui.activity.PlayVideoActivity;
import com.sydatra.ttcc.ui.activity.rongyun.ChartActivity;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sunfusheng.GlideImageView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import unnamed.AppVersionUtil;
import unnamed.ApiClient;
import unnamed.AudioPlayer;
import unnamed.BaseDialog;
import unnamed.DateFormatter;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogHolder4;
import unnamed.Disposable;
import unnamed.DynamicPresenter;
import unnamed.DynamicView;
import unnamed.FormatUtils;
import unnamed.Observer;
import unnamed.PackageUtils;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.ShareKeys;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserActions;

/**
 * Reached through RouterHub at this path. RouterHub.inject in onCreate copies the caller's
 * "dynamic_id" extra into dynamicId before anything else runs.
 */
@Route(path = "/ui/dynamic/DynamicInfoActivity")
public class DynamicInfoActivity extends BaseMvpActivity<DynamicPresenter> implements DynamicView {
    /**
     * The post id used by buildDetailModel and requestComments. It keeps this default when the
     * launching intent has no "dynamic_id" extra.
     */
    @Autowired(name = "dynamic_id")
    public String dynamicId = "";
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.iv_select_img)
    public ImageView ivSelectImg;
    @BindView(R.id.iv_delete_img)
    public ImageView ivDeleteImg;
    @BindView(R.id.tv_pic_state)
    public TextView tvPicState;
    @BindView(R.id.rl_pic_layout)
    public RelativeLayout rlPicLayout;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.iv_pic_icon)
    public ImageView ivPicIcon;
    @BindView(R.id.btn_send)
    public TextView btnSend;
    /**
     * The adapter holds the comment rows plus the header view made by bindDynamicView. dynamicList
     * is the same list object handed to it by setDatas, so page-1 reloads clear and refill that
     * shared list in place.
     */
    public HeaderDynamicinfoWrapper headerAdapter;
    public List<DynamicBean> dynamicList;
    /**
     * Comment page number, starting at 1. Refreshes and successful actions reset it to 1,
     * load-more raises it, and an empty or failed later page lowers it again.
     */
    public int currentPage = 1;//当前第几页
    /**
     * Null until the first tag-1 detail success. bindDynamicView, sendComment, the action helpers
     * and showShareDialog read it without a null check, so they must run only after the post has
     * loaded.
     */
    public DynamicBean dynamicBean;

    /**
     * Inflated on the first bind only. Its tag holds the matching ViewHolder, so later binds reuse
     * the same views instead of adding a second header.
     */
    public View headerView;
    /**
     * One shared player instance taken from AudioPlayer.getInstance. isPlaying is the single
     * play/pause flag for both voice areas, so starting one area while the other plays pauses
     * instead of switching.
     */
    public AudioPlayer voicePlayer;

    public boolean isPlaying = false;
    public LoginBean loginBean;

    /**
     * Chosen when the enroll button is tapped and read only when the tag-7 enroll reply succeeds,
     * as the chat's opening text.
     */
    public String greetingMessage = "";
    /**
     * Seven entries. The random pick in the enroll handler scales Math.random by 7, so its index
     * runs from 0 to 6.
     */
    public String[] greetingMessages = {"你好！我关注你好久了，可以相互了解一下么？",
            "你好！我很喜欢你这样性格的，能一起交流一下么？",
            "你好！你终于来了，等你好久了！",
            "你好！我对你很有好感，可以一起交流一下么？",
            "嘿！原来是你啊，还记得我么？",
            "哇！这么好看的不撩一下都不好意思啊！",
            "你好！找你好久了，看到回复一下哦？"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_info_layout;
    }

    /**
     * Created on the UI thread with the default looper, so callbacks from other threads can post
     * here to touch views. Message 11 rebinds the header from dynamicBean, and message 14 re-sets
     * the adapter from dynamicList. Both then broadcast the bean with code 1120. Other message
     * codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 11:
                    bindDynamicView();
                    EvBusUtils.postMsg(dynamicBean, 1120);
                    break;
                case 14:
                    headerAdapter.setDatas(dynamicList);
                    EvBusUtils.postMsg(dynamicBean, 1120);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sets up the title bar, the presenter, the player, the list and its adapter, and the
     * adapter's callbacks. loginBean is read once here and then used for every signed request. The
     * adapter gets the shared dynamicList before the header exists, since bindDynamicView adds the
     * header later.
     */
    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("动态详情");
        ivPicIcon.setVisibility(View.GONE);
        presenter = new DynamicPresenter();
        presenter.attachView(this);
        voicePlayer = AudioPlayer.getInstance();
        recyclerView.setLayoutManager(new LinearLayoutManager(asBaseActivity()));
        loginBean = UserActions.getInstance().getLoginBean();
        dynamicList = new ArrayList<>();
        headerAdapter = new HeaderDynamicinfoWrapper(this);
        headerAdapter.setDatas(dynamicList);
        recyclerView.setAdapter(headerAdapter);
        // Deleting a comment only lowers the local count and rebinds the header through message
        // 11. The comment list itself is not reloaded here.
        headerAdapter.setDeleteListener(new HeaderDynamicinfoWrapper.OnDeleteListener() {
            @Override
            public void onItemDeleted(int id) {
                dynamicBean.setCommentNum(dynamicBean.getCommentNum() - 1);
                messageHandler.sendEmptyMessage(11);
            }
        });

        //点踩
        headerAdapter.setDiancaiListener(new HeaderDynamicinfoWrapper.OnDiancaiClickListener() {
            @Override
            public void onDiancaiClick(int id) {
                handleLikeOrDislike(id, 2);
            }
        });
        //点赞
        headerAdapter.setDianzanListener(new HeaderDynamicinfoWrapper.OnDianzanClickListener() {
            @Override
            public void onDianzanClick(int id) {

                handleLikeOrDislike(id, 1);
            }
        });
        // A pull to refresh resets to page 1 and reloads both the comments and the post. Load-more
        // asks for the next page. For example, page 2 becomes 3, and if page 3 comes back empty,
        // onDynamicListLoaded steps back to 2.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                requestComments();
                presenter.getDynamicInfo(buildDetailModel());

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
                requestComments();
            }
        });
    }

    /**
     * 绑定动态数据到视图
     */
    @SuppressLint({"CheckResult", "AutoDispose"})
    public final void bindDynamicView() {
        // Requires dynamicBean to be loaded. It may be called again after any local change,
        // because each call rewrites texts, visibilities and click listeners on the same reused
        // views.
        ViewHolder viewHolder;
        if (headerView == null) {
            headerView = LayoutInflater.from(asBaseActivity()).inflate(R.layout.item_dynamic_layout, null);
            viewHolder = new ViewHolder(headerView);
            headerView.setTag(viewHolder);
            headerAdapter.addHeaderView(headerView);
        } else {
            viewHolder = (ViewHolder) headerView.getTag();
        }

        // Lets the post text run to 99 lines on this detail page.
        viewHolder.tvDyContent.setMaxLines(99);//文本最大行数

        // Replaced on every bind so the callback uses the current holder. When playback ends, it
        // clears isPlaying and restores the play icon and full duration for the voice area
        // matching the post type. getCardVoiceTime must hold a decimal integer because
        // Integer.parseInt reads it.
        voicePlayer.setCompletionListener(new AudioPlayer.CompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlaying = false;
                if (dynamicBean != null) {
                    if (dynamicBean.getTrendsType() == 3) {
                        viewHolder.tvCardVoiceTime.setText(AudioPlayer.formatTime(Integer.parseInt(dynamicBean.getCardVoiceTime())));
                        viewHolder.ivCardPlayIcon.setImageResource(R.mipmap.bofangyinyue);
                    } else {
                        viewHolder.tvVoiceTime.setText(AudioPlayer.formatTime(dynamicBean.getMultimediaTime()));
                        viewHolder.ivPlayIcon.setImageResource(R.mipmap.bofangyinyue);
                    }

                }
            }
        });
        // Sets the base visibility of the card, voice, red-packet, video, picture and text blocks.
        // Checks further down override some of them, so this call must stay first. For example, a
        // type-1 post with multimediaType 2 but an empty voice URL ends with clVoiceLayout hidden
        // by the voice-length check.
        applyLayoutByType(viewHolder, dynamicBean.getTrendsType(), dynamicBean.getMultimediaType());
        headerAdapter.setCommentMode(dynamicBean.getTrendsType());
        viewHolder.tvPinglunNum.setVisibility(View.VISIBLE);
        // A count of 3 shows the "all comments (3)" text. Zero or less shows the no-comments text.
        if (dynamicBean.getCommentNum() > 0) {
            viewHolder.tvPinglunNum.setText("所有评论 (" + dynamicBean.getCommentNum() + ")");
        } else {
            viewHolder.tvPinglunNum.setText("暂无评论");
        }

        //如果是红包动态
        if (dynamicBean.getTrendsType() == 4) {
            viewHolder.civDyHeader.loadCircle(R.mipmap.logo_icon);
            setTextView(viewHolder.tvName, "奔现红包");
            setTextView(viewHolder.tvDyContent, "");
            viewHolder.tvUserTag.setVisibility(View.GONE);
            viewHolder.tvAge.setVisibility(View.GONE);
            viewHolder.tvCardNumUser.setVisibility(View.GONE);
            viewHolder.tvAgeBoy.setVisibility(View.GONE);
            // A createTime of 0 leaves the time view unchanged. Otherwise the value divided by
            // 1000 is formatted, so 5000 is passed as 5.
            if (dynamicBean.getCreateTime() != 0L) {
                String time = DateFormatter.formatTime(dynamicBean.getCreateTime() / 1000);
                setTextView(viewHolder.tvDyTime, "" + time);
            }

            // The animated view needs both isGet == 1 and redState == 1. Any other combination
            // shows the static icon.
            if (dynamicBean.getIsGet() == 1 && dynamicBean.getRedState() == 1) {
                setViewVisibility(viewHolder.gifView, View.VISIBLE);
                setViewVisibility(viewHolder.givEgeIcon, View.GONE);
            } else {
                setViewVisibility(viewHolder.gifView, View.GONE);
                setViewVisibility(viewHolder.givEgeIcon, View.VISIBLE);
            }
        } else {
            // Card posts (type 3) fill the card block. tvDyContent first follows otherInfo, but
            // setVisibilityByFlag then sets its final state from isMe: visible only when isMe is
            // 1.
            if (dynamicBean.getTrendsType() == 3) { //动态头部标签显示
                if (TextUtils.isEmpty(dynamicBean.getOtherInfo())) {
                    setViewVisibility(viewHolder.tvDyContent, View.GONE);
                } else {
                    setViewVisibility(viewHolder.tvDyContent, View.VISIBLE);
                    setTextView(viewHolder.tvDyContent, dynamicBean.getOtherInfo());
                }

                setVisibilityByFlag(dynamicBean.getIsMe(), viewHolder.tvDyContent);

                setViewVisibility(viewHolder.tvCardNumUser, View.VISIBLE);
                setTextView(viewHolder.tvCardNumUser, "已报名数 " + dynamicBean.getEnrollTimes());
                // Empty card fields fall back to fixed placeholder texts, so no card tag is ever
                // left blank.
                setTextView(viewHolder.rtvMeType, TextUtils.isEmpty(dynamicBean.getMyType()) ? "保密" : dynamicBean.getMyType());
                setTextView(viewHolder.rtvLikeType, TextUtils.isEmpty(dynamicBean.getLikeType()) ? "保密" : dynamicBean.getLikeType());
                setTextView(viewHolder.rtvJineng, TextUtils.isEmpty(dynamicBean.getMakeFiendSkill()) ? "联系我" : dynamicBean.getMakeFiendSkill());
                setTextView(viewHolder.rtvAdress, TextUtils.isEmpty(dynamicBean.getCardSite()) ? "保密" : dynamicBean.getCardSite());
                setTextView(viewHolder.rtvTimeCard, TextUtils.isEmpty(dynamicBean.getActivityTime()) ? "一整天" : dynamicBean.getActivityTime());
                // The card image falls back to the poster's head image when cardImg is empty. The
                // same query suffix is added to whichever URL is used. The enlarged view below
                // opens the plain URL without it.
                viewHolder.givCardIcon.load(TextUtils.isEmpty(dynamicBean.getCardImg()) ? dynamicBean.getHeadImage() + "?imageView2/3/q/70" : dynamicBean.getCardImg() + "?imageView2/3/q/70");
                viewHolder.givCardIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BigImageActivity.startWithTransition(DynamicInfoActivity.this,
                                TextUtils.isEmpty(dynamicBean.getCardImg()) ? dynamicBean.getHeadImage() : dynamicBean.getCardImg(), viewHolder.givCardIcon);
                    }
                });
                // The enroll button is hidden on the user's own card. This compares the freshly
                // read login user with the post owner.
                if (UserActions.getInstance().getLoginBean().getAppUser().getId().equals(dynamicBean.getUserId())) {
                    setViewVisibility(viewHolder.tvBaoming, View.GONE);
                } else {
                    setViewVisibility(viewHolder.tvBaoming, View.VISIBLE);
                }

                // The voice row appears only when cardVoice is non-empty. Its duration text comes
                // from parsing cardVoiceTime as an integer of seconds for formatTime.
                if (!TextUtils.isEmpty(dynamicBean.getCardVoice())) {
                    setViewVisibility(viewHolder.llYuyinLayouts, View.VISIBLE);
                    setTextView(viewHolder.tvCardVoiceTime, AudioPlayer.formatTime(Integer.parseInt(dynamicBean.getCardVoiceTime())));
                } else {
                    setViewVisibility(viewHolder.llYuyinLayouts, View.GONE);
                }

                // isEnroll 0 shows the enroll label and background. Any other value shows the
                // enrolled label and background.
                if (dynamicBean.getIsEnroll() == 0) {
                    setTextView(viewHolder.tvBaoming, "报名");
                    viewHolder.tvBaoming.setBackgroundResource(R.mipmap.baominganniu);
                } else {
                    setTextView(viewHolder.tvBaoming, "已报名");
                    viewHolder.tvBaoming.setBackgroundResource(R.mipmap.yibaoming);
                }
                viewHolder.tvBaoming.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping your own card, or a card with a null owner id, gives a toast.
                        // Tapping a card you have already enrolled on does nothing. Only a first
                        // enrollment shows progress and sends a request.
                        if (dynamicBean.getUserId() != null && !dynamicBean.getUserId().equals(loginBean.getAppUser().getId())) {
                            if (dynamicBean.getIsEnroll() == 0) {
                                UiDialogUtils.showProgressDialogWithMessage(DynamicInfoActivity.this, "报名中...");
                                if (TextUtils.isEmpty(dynamicBean.getMakeFiendSkill())) {
                                    // Math.random() is below 1, so the index is 0 to 6. For
                                    // example, 0.5 × 7 = 3.5, which gives index 3. Cards with a
                                    // skill set get a greeting built around that skill instead.
                                    int index = (int) (Math.random() * 7 + 0);
                                    greetingMessage = greetingMessages[index];
                                } else {
                                    greetingMessage = "你好！你比较喜欢" + dynamicBean.getMakeFiendSkill() + "吗？我们可以一起交流一下么？";
                                }
                                // Asks UserActions to load the card owner's info before the enroll
                                // request is sent.
                                UserActions.loadUserInfo(dynamicBean.getUserId(), null, true);
                                BaseModel baseModel = new BaseModel();
                                baseModel.setAppVersion(AppVersionUtil.getAppVersion(asBaseActivity()));
                                baseModel.setMobile(2);
                                baseModel.setCareId(dynamicBean.getUserId());
                                baseModel.setUserId(loginBean.getAppUser().getId());
                                baseModel.setToken(loginBean.getAppUser().getToken());
                                // The signature covers the current user's id followed by the card
                                // owner's id. The presenter's reply comes back to onDynamicLoaded
                                // as tag 7.
                                baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + dynamicBean.getUserId()));
                                presenter.signUp(baseModel);
                            }
                        } else {
                            UiDialogUtils.showToast("自己不能报名自己哦！");
                        }
                    }
                });

                viewHolder.llYuyinLayouts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View onClick) {
                    }
                });
            } else {
                setTextView(viewHolder.tvDyContent, dynamicBean.getContent());
            }
            // Non-card posts show their content text. Every post type except red packets then gets
            // its VIP badge, time, avatar and sex-dependent age or auth tag.
            FormatUtils.bindVipIcon(dynamicBean.getVipState(), dynamicBean.getVipLv(), viewHolder.tvVipStataDy);

            if (dynamicBean.getCreateTime() != 0L) {
                String time = DateFormatter.formatTime(dynamicBean.getCreateTime() / 1000 + "");
                setTextView(viewHolder.tvDyTime, time);
            }
            viewHolder.civDyHeader.loadCircle(dynamicBean.getHeadImage());

            // Sex 1 shows tvAgeBoy and hides the auth tag. Any other value shows tvAge, and
            // isAuth2 picks the tag: 2 gives the "real" label, 1 gives the video-verified label,
            // anything else hides the tag.
            if (dynamicBean.getSex() == 1) {
                setViewVisibility(viewHolder.tvAgeBoy, View.VISIBLE);
                setViewVisibility(viewHolder.tvAge, View.GONE);
                setViewVisibility(viewHolder.tvUserTag, View.GONE);
                setTextView(viewHolder.tvAgeBoy, dynamicBean.getAge() + "");
            } else {
                setViewVisibility(viewHolder.tvAgeBoy, View.GONE);
                setViewVisibility(viewHolder.tvAge, View.VISIBLE);
                setTextView(viewHolder.tvAge, dynamicBean.getAge() + "");
                if (dynamicBean.getIsAuth2() == 2) {
                    setViewVisibility(viewHolder.tvUserTag, View.VISIBLE);
                    viewHolder.tvUserTag.setText("真实");
                    viewHolder.tvUserTag.setBackgroundResource(R.drawable.shape_violet_bg);
                } else if (dynamicBean.getIsAuth2() == 1) {
                    setViewVisibility(viewHolder.tvUserTag, View.VISIBLE);
                    viewHolder.tvUserTag.setText("视频认证");
                    viewHolder.tvUserTag.setBackgroundResource(R.drawable.shape_orange_bg);
                } else {
                    setViewVisibility(viewHolder.tvUserTag, View.GONE);
                }
            }
        }
        if (dynamicBean.getTrendsType() != 4) {
            setTextView(viewHolder.tvName,dynamicBean.getNick());
        }
        // The site line is shown only for non-card posts with a site set. Card posts show their
        // place in rtvAdress instead.
        if (!TextUtils.isEmpty(dynamicBean.getSite()) && dynamicBean.getTrendsType() != 3) { //生活地址
            setViewVisibility(viewHolder.tvAdress, View.VISIBLE);
            setTextView(viewHolder.tvAdress, dynamicBean.getSite());
        } else {
            setViewVisibility(viewHolder.tvAdress, View.GONE);
        }

        //动态底部
        viewHolder.ivBowseIcon.setImageResource(R.mipmap.toubi_gray);
        viewHolder.tvMoreText.setVisibility(View.GONE);
        // The counter next to the coin icon shows coinNum. tvNoNum shows the comment count, not a
        // dislike count.
        setTextView(viewHolder.tvBrowseNum, dynamicBean.getCoinNum() + "");
        setTextView(viewHolder.tvLikeNum, dynamicBean.getLaudCount() + "");
        setTextView(viewHolder.tvNoNum, dynamicBean.getCommentNum() + "");

        // Picture visibility is decided here by image1 alone, overriding applyLayoutByType. Slots
        // 2 and 3 each show or hide their image together with its card. A fourth image only
        // reveals tvMorePic, and it is reachable through the preview list.
        if (TextUtils.isEmpty(dynamicBean.getImage1())) {
            setViewVisibility(viewHolder.llPicLayout, View.GONE);
        } else {
            setViewVisibility(viewHolder.llPicLayout, View.VISIBLE);
            setVisibilityByFlag(dynamicBean.getImage1IsMe(), viewHolder.tvImageStata1);
            viewHolder.givPic1.load(dynamicBean.getImage1());

            if (!TextUtils.isEmpty(dynamicBean.getImage2())) {
                setViewVisibility(viewHolder.givPic2, View.VISIBLE);
                viewHolder.givPic2.load(dynamicBean.getImage2());
                setVisibilityByFlag(dynamicBean.getImage2IsMe(), viewHolder.tvImageStata2);
                viewHolder.cvCardLayout2.setVisibility(View.VISIBLE);
            } else {
                setViewVisibility(viewHolder.givPic2, View.GONE);
                viewHolder.cvCardLayout2.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(dynamicBean.getImage3())) {
                setViewVisibility(viewHolder.givPic3, View.VISIBLE);
                viewHolder.givPic3.load(dynamicBean.getImage3());
                setVisibilityByFlag(dynamicBean.getImage3IsMe(), viewHolder.tvImageStata3);
                viewHolder.cvCardLayout3.setVisibility(View.VISIBLE);
            } else {
                setViewVisibility(viewHolder.givPic3, View.GONE);
                viewHolder.cvCardLayout3.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(dynamicBean.getImage4())) {
                setViewVisibility(viewHolder.tvMorePic, View.VISIBLE);
            } else {
                setViewVisibility(viewHolder.tvMorePic, View.GONE);
            }
        }

        // The preview index counts only the filled slots before the tapped one, because
        // buildImageMediaList skips empty slots. For example, if only image1 and image3 are set,
        // the third image sits at index 1 of that list.
        viewHolder.givPic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiDialogUtils.openImagePreview(DynamicInfoActivity.this, 0, buildImageMediaList());
            }
        });

        viewHolder.givPic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiDialogUtils.openImagePreview(DynamicInfoActivity.this, 1, buildImageMediaList());
            }
        });

        viewHolder.givPic3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiDialogUtils.openImagePreview(DynamicInfoActivity.this, TextUtils.isEmpty(dynamicBean.getImage2()) ? 1 : 2, buildImageMediaList());
            }
        });

        // Action 0 and 1 pick the like icon. Any other value, such as 2 for disliked, keeps
        // whatever icon the view already shows.
        switch (dynamicBean.getAction()) {
            case 0:
                viewHolder.ivLikeIcon.setImageResource(R.mipmap.dianzan_pl);
                break;
            case 1:
                viewHolder.ivLikeIcon.setImageResource(R.mipmap.dianzan1_pl);
                break;
        }

        viewHolder.llDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likes on your own post are refused before any request goes out.
                if (loginBean.getAppUser().getId().equals(dynamicBean.getUserId())) {
                    showToast("自己不能给自己点赞哦！");
                    return;
                }
                if (dynamicBean.getAction() == 0) { //未点赞
                    // The icon flips at once, before the server answers. onError changes no state
                    // and only rebinds, which sets the icon back from the unchanged action.
                    viewHolder.ivLikeIcon.setImageResource(R.mipmap.dianzan1_pl);
                    UserActions.likeTrends(dynamicBean.getId(), "1", new UserActions.ActionCallback() {
                        @Override
                        public void onSuccess() {

                            // On success, for example, action 0 with 5 likes becomes action 1 with
                            // 6. The onFail branch applies the same local change.
                            dynamicBean.setAction(1);
                            dynamicBean.setLaudCount(dynamicBean.getLaudCount() + 1);
                            messageHandler.sendEmptyMessage(11);
                        }

                        @Override
                        public void onError() {
                            messageHandler.sendEmptyMessage(11);
                        }

                        @Override
                        public void onFail() {
                            dynamicBean.setAction(1);
                            dynamicBean.setLaudCount(dynamicBean.getLaudCount() + 1);
                            messageHandler.sendEmptyMessage(11);
                        }
                    });
                } else if (dynamicBean.getAction() == 1) {
                    // Unliking mirrors liking. The count is lowered only while it is above zero,
                    // so a count of 0 stays 0 instead of going negative.
                    viewHolder.ivLikeIcon.setImageResource(R.mipmap.dianzan_pl);
                    UserActions.unlikeTrends(dynamicBean.getId(), "1", new UserActions.ActionCallback() {
                        @Override
                        public void onSuccess() {

                            dynamicBean.setAction(0);
                            //点赞数大于零时执行自减
                            if (dynamicBean.getLaudCount() > 0) {
                                dynamicBean.setLaudCount(dynamicBean.getLaudCount() - 1);
                            }
                            messageHandler.sendEmptyMessage(11);
                        }

                        @Override
                        public void onError() {
                            messageHandler.sendEmptyMessage(11);
                        }

                        @Override
                        public void onFail() {
                            dynamicBean.setAction(0);
                            //点赞数大于零时执行自减
                            if (dynamicBean.getLaudCount() > 0) {
                                dynamicBean.setLaudCount(dynamicBean.getLaudCount() - 1);
                            }
                            messageHandler.sendEmptyMessage(11);
                        }
                    });
                } else if (dynamicBean.getAction() == 2) {
                    UiDialogUtils.showToast("已经点踩不能点赞");
                    messageHandler.sendEmptyMessage(11);
                }
            }
        });

        viewHolder.civDyHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar opens the other-user profile only for non-red-packet posts by someone
                // other than the current user. Other taps do nothing.
                if (dynamicBean.getTrendsType() != 4) { //不是红包动态
                    if (dynamicBean.getUserId() != null && !dynamicBean.getUserId().equals(UserActions.getInstance().getLoginBean().getAppUser().getId())) {
                        RouterHub.getInstance().build("/ui/user/OtherInfoActivity2")
                                .withString("targeId", dynamicBean.getUserId())
                                .navigation();
                    }
                }
            }
        });

        viewHolder.llDashangLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // handleReward chooses between the coin page for your own post and a tip for
                // someone else's.
                handleReward(dynamicBean.getUserId(), dynamicBean.getId(), dynamicBean.getCoinNum());
            }
        });
        // The voice block shows only when the voice URL has at least five characters. Its label
        // shows multimediaTime formatted by AudioPlayer.
        if (!TextUtils.isEmpty(dynamicBean.getVoice()) && dynamicBean.getVoice().length() >= 5) {
            setViewVisibility(viewHolder.clVoiceLayout, View.VISIBLE);
            setTextView(viewHolder.tvVoiceTime, AudioPlayer.formatTime(dynamicBean.getMultimediaTime()));
        } else {
            setViewVisibility(viewHolder.clVoiceLayout, View.GONE);
        }

        viewHolder.clVoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both voice areas toggle through playVoice with their own icon, time view, URL
                // and length. The card area parses cardVoiceTime on every tap.
                playVoice(viewHolder.ivPlayIcon, viewHolder.tvVoiceTime, dynamicBean.getVoice(), dynamicBean.getMultimediaTime());
            }
        });

        viewHolder.llYuyinLayouts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVoice(viewHolder.ivCardPlayIcon, viewHolder.tvCardVoiceTime, dynamicBean.getCardVoice(), Integer.parseInt(dynamicBean.getCardVoiceTime()));
            }
        });

        // The video block follows the same five-character rule. Its thumbnail is requested by
        // adding a frame query to the video URL, and a tap opens PlayVideoActivity with the URL,
        // owner id and content.
        if (!TextUtils.isEmpty(dynamicBean.getVideo()) && dynamicBean.getVideo().length() >= 5) {
            setViewVisibility(viewHolder.clDyVideoLayout, View.VISIBLE);
            viewHolder.givVideoPic.load(dynamicBean.getVideo() + "?vframe/jpg/offset/1");
        } else {
            setViewVisibility(viewHolder.clDyVideoLayout, View.GONE);
        }

        viewHolder.clDyVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayVideoActivity.startVideoDetailed(DynamicInfoActivity.this,
                        dynamicBean.getVideo(), dynamicBean.getUserId(), dynamicBean.getContent());
            }
        });
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // dynamicId comes from the route's "dynamic_id" extra; onResume's request reads it
        RouterHub.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared player only while this page is playing. A paused player is left alone.
        if (isPlaying) {
            voicePlayer.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the post on every resume, including the first one after onCreate. A successful
        // reply rebinds the header and restarts comments at page 1.
        presenter.getDynamicInfo(buildDetailModel());
    }

    @Override
    public void onRequestStart() {
        // Ends any pull-to-refresh or load-more animation and closes the progress dialog. It does
        // this only once the refresh layout is bound.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            UiDialogUtils.dismissProgressDialog();
        }
    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public void onBannersLoaded(BaseObjectBean<List<BaseArrayBean.BannerBean>> baseObjectBean) {

    }

    @Override
    public void onDynamicListLoaded(BaseObjectBean<List<DynamicBean>> baseObjectBean) {
        // Replies are dropped when null or when tvTopTitle is no longer bound.
        if (baseObjectBean == null || tvTopTitle == null) return;
        if (baseObjectBean.getStatus() == 200 && baseObjectBean.getData() != null) {
            // Page 1 replaces the shared list, and later pages append to it and to the adapter. A
            // non-200 status or null data on a later page shows the "all loaded" toast. On page 1
            // it is silent. An empty or failed later page steps currentPage back.
            if (currentPage == 1) {
                dynamicList.clear();
                dynamicList.addAll(baseObjectBean.getData());
                headerAdapter.setDatas(dynamicList);
            } else {
                dynamicList.addAll(baseObjectBean.getData());
                headerAdapter.appendDatas(baseObjectBean.getData());
                if (baseObjectBean.getData().isEmpty()) {
                    currentPage--;
                }
            }
        } else if (currentPage != 1) {
            currentPage--;
            showToast("已加载全部评论");
        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onDynamicLoaded(BaseObjectBean<DynamicBean> baseObjectBean) {
        if (baseObjectBean == null || tvTopTitle == null) return;
        // Status 402 is checked before the tag, so any request can end the session. It clears
        // stored prefs and login info, logs out of RongIM, opens the login route and closes this
        // page.
        if (baseObjectBean.getStatus() == 402) {  //token失效
            UiDialogUtils.showToast("token失效，请重新登录");
            PrefsStore.clear();
            PrefsStore.saveLoginInfo(null);
            RongIM.getInstance().logout();
            RouterHub.getInstance().build("/ui/user/LoginNewActivity").navigation();
            finish();
            return;
        }
        switch (baseObjectBean.getTag()) {
            case 1: //动态详情
                if (baseObjectBean.getStatus() == 200) {
                    // Stores the loaded post's id and type in PrefsStore, then binds the header
                    // and restarts comments at page 1.
                    dynamicBean = baseObjectBean.getData();
                    PrefsStore.putValue("dynamic_id",dynamicBean.getId());
                    PrefsStore.putValue("dynamic_type",dynamicBean.getTrendsType());
                    bindDynamicView();//绑定动态数据
                    currentPage = 1;
                    requestComments();
                }
                break;
            case 3: //评论
                if (baseObjectBean.getStatus() == 200) {
                    showToast("评论成功");
                    currentPage = 1;
                    requestComments();
                    etContent.setText("");
                    // After a successful comment, page 1 is reloaded and the header count is
                    // raised locally. Message 11 then rebinds and broadcasts the bean.
                    dynamicBean.setCommentNum(dynamicBean.getCommentNum() + 1);
                    messageHandler.sendEmptyMessage(11);

                } else {
                    showToast(baseObjectBean.getMsg());
                }
                break;
            case 4: //点赞点踩
                // Tags 4 and 5 answer comment like/dislike and their cancel. Success reloads page
                // 1 so the rows show their new action state.
                if (baseObjectBean.getStatus() == 200) {
                    showToast("操作成功");
                    currentPage = 1;
                    requestComments();
                } else {
                    showToast(baseObjectBean.getMsg());
                }
                break;
            case 5: //取消点赞点踩
                if (baseObjectBean.getStatus() == 200) {
                    showToast("取消成功");
                    currentPage = 1;
                    requestComments();
                } else {
                    showToast(baseObjectBean.getMsg());
                }
                break;

            // A successful tag-7 response marks the card enrolled, rebinds, broadcasts the bean and
            // opens the chat. The chat is prefilled with the greeting picked at click time.
            case 7: //报名
                // Success sets isEnroll to 1 before rebinding, so the button changes to the
                // enrolled label, and then opens the chat with the owner.
                if (baseObjectBean.getStatus() == 200) {
                    UiDialogUtils.showToast("报名成功");
                    dynamicBean.setIsEnroll(1);
                    bindDynamicView();
                    EvBusUtils.postMsg(dynamicBean, 1120);
                    ChartActivity.startChat(asBaseActivity(), dynamicBean.getUserId(), dynamicBean.getNick(), "0", greetingMessage);
                } else {
                    UiDialogUtils.showToast(baseObjectBean.getMsg());
                }
                break;
            case 12: //打赏
                if (baseObjectBean.getStatus() == 200) {
                    UiDialogUtils.showToast("打赏成功");
                    // Adds 20 locally, matching the fixed "20" that sendTip sends. Status 405
                    // offers a dialog leading to the recharge route.
                    dynamicBean.setCoinNum(dynamicBean.getCoinNum() + 20);
                    bindDynamicView();
                    EvBusUtils.postMsg(dynamicBean, 1120);
                } else if (baseObjectBean.getStatus() == 405) {
                    UiDialogUtils.showTwoButtonDialog(asBaseActivity(), "温馨提示", "您当前钻石余额不足，是否去充值",
                            "取消", "充值", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RouterHub.getInstance().build("/ui/user/GifListActivity").navigation();
                                }
                            });
                } else {
                    UiDialogUtils.showToast(baseObjectBean.getMsg());
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                showShareDialog();
                break;

            case R.id.btn_send:
                // Blank comments are refused with a toast before the progress dialog opens.
                // sendComment reads the text again when it builds the request.
                if (TextUtils.isEmpty(etContent.getText())) {
                    showToast("评论不能为空哦！");
                    return;
                }
                UiDialogUtils.showProgressDialogWithMessage(asBaseActivity(), "正在提交...");
                sendComment();
                break;
            default:
                break;
        }

    }

    /**
     * 发表评论
     */
    public final void sendComment() {
        // Builds the comment request for the loaded post. The reply is handled in onDynamicLoaded
        // under tag 3.
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setContent(etContent.getText().toString());
        baseModel.setParentId("0");
        baseModel.setMobile(2);
        baseModel.setCardId(dynamicBean.getUserId());
        baseModel.setAppVersion(AppVersionUtil.getAppVersion(asBaseActivity()));
        // Card posts (type 3) sign only the user id. Other posts sign the user id followed by the
        // post id.
        if (dynamicBean.getTrendsType() == 3) {
            baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        } else {
            baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + dynamicBean.getId()));
        }
        baseModel.setTrendsId(dynamicBean.getId());
        baseModel.setTrendId(dynamicBean.getId());
        baseModel.setSuperId("0");
        baseModel.setType(dynamicBean.getTrendsType() + "");
        baseModel.setToken(loginBean.getAppUser().getToken());
        presenter.addComment(baseModel);
    }

    /**
     * 举报动态
     *
     * @param dynamicId 动态id
     */
    @SuppressLint("AutoDispose")
    public final void reportDynamic(String dynamicId) {
        // Signs the user id followed by the post id and sends the complaint with the fixed
        // category "7". Only a 200 reply shows the thank-you dialog. Other replies and errors show
        // nothing.
        String userId = loginBean.getAppUser().getId();
        ApiClient.getInstance().api().complainTrends(SignUtils.sign(userId + dynamicId), loginBean.getAppUser().getToken(), dynamicId, "7", userId)
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean baseObjectBean) {
                        if (baseObjectBean != null && baseObjectBean.getStatus() == 200) {
                            DialogHelper.getInstance().showHintDialogWithLink(DynamicInfoActivity.this,
                                    "非常感谢您的投诉，我们会尽快核实您的投诉信息", "知道了");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 评论点赞、点踩
     *
     * @param parentId 评论Id
     * @param position 点赞、点踩 评论位置
     * @param action   1：点赞 2：点踩
     */
    public final void sendCommentAction(String parentId, int position, int action) {
        // Sends a new like (action 1) or dislike (action 2) for one comment, with the comment id
        // in commentId. The reply is handled in onDynamicLoaded.
        UiDialogUtils.showProgressDialogWithMessage(asBaseActivity(), "操作中...");
        BaseModel baseModel = new BaseModel();
        baseModel.setAction(action + "");
        baseModel.setAppVersion(AppVersionUtil.getAppVersion(asBaseActivity()));
        baseModel.setMobile(2);
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setTrendId(dynamicBean.getId());
        baseModel.setType(dynamicBean.getTrendsType() + "");
        baseModel.setCommentId(parentId);
        presenter.like(baseModel);
    }

    /**
     * 取消评论点赞、点踩
     *
     * @param parentId  评论Id
     * @param position  点赞、点踩 评论位置
     * @param likeOrTre 1：点赞 2：点踩
     */
    public final void sendLaudAction(String parentId, int position, int likeOrTre) {
        // Cancels a comment's existing like or dislike. The action value tells the server which
        // one is being removed.
        UiDialogUtils.showProgressDialogWithMessage(asBaseActivity(), "操作中...");
        BaseModel baseModel = new BaseModel();
        baseModel.setAction(likeOrTre + "");
        baseModel.setAppVersion(PackageUtils.getVersionCode(asBaseActivity()) + "");
        baseModel.setMobile(2);
        baseModel.setTrendId(dynamicBean.getId());
        baseModel.setType(dynamicBean.getTrendsType() + "");
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setCommentId(parentId);

        presenter.cancelLike(baseModel);

    }

    /**
     * 打赏
     */
    public final void sendTip(String money, String trendsId) {
        // money must be a decimal integer string, since Integer.parseInt reads it. Callers here
        // pass "20", which becomes a price of 20. The signature covers the user id followed by
        // trendsId.
        asBaseActivity();

        UiDialogUtils.showProgressDialogWithMessage(asBaseActivity(), "正在投币...");
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + trendsId));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setUserId(loginBean.getAppUser().getId());
        asBaseActivity();
        baseModel.setAppVersion(AppVersionUtil.getAppVersion(asBaseActivity()));
        baseModel.setMobile(2);
        baseModel.setTrendsId(trendsId);
        baseModel.setPrice(Integer.parseInt(money));
        presenter.addCoin(baseModel);

    }

    /**
     * 打赏弹窗
     *
     * @param trendsId 动态ID
     */
    public final void showTipDialog(String trendsId) {
        // When the tip dialog is confirmed with its checkbox ticked, "dashang_no_tis" is stored as
        // 1, and later tips in handleReward skip this dialog. Confirming always sends a tip of 20.
        DialogHelper.getInstance().showActivityPriceDialog(asBaseActivity(), new DialogClickListener() {
            @Override
            public void onViewClick(DialogHolder4 holder, View view, BaseDialog baseDialog) {
                switch (view.getId()) {
                    case R.id.iv_dialog_close:
                        baseDialog.dismiss();
                        break;
                    case R.id.btn_dialog_sure:

                        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_no_tis);
                        if (checkBox.isChecked()) {
                            PrefsStore.putValue("dashang_no_tis", 1);
                        }
                        sendTip("20",trendsId);

                        baseDialog.dismiss();
                        break;
                    default:

                        break;
                }
            }
        });
    }

    /**
     * 构建图片Media列表
     */
    public final List<LocalMedia> buildImageMediaList() {
        // Returns null when no post is loaded. Otherwise it lists image1 to image4 in order and
        // skips empty slots. For example, if only image1 and image4 are set, the list has two
        // entries.
        List<LocalMedia> imageMediaList = null;
        if (dynamicBean == null) return imageMediaList;
        imageMediaList = new ArrayList<>();

        if (!TextUtils.isEmpty(dynamicBean.getImage1())) {
            imageMediaList.add(createLocalMedia(dynamicBean.getImage1() + ""));
        }
        if (!TextUtils.isEmpty(dynamicBean.getImage2())) {
            imageMediaList.add(createLocalMedia(dynamicBean.getImage2() + ""));
        }
        if (!TextUtils.isEmpty(dynamicBean.getImage3())) {
            imageMediaList.add(createLocalMedia(dynamicBean.getImage3() + ""));
        }
        if (!TextUtils.isEmpty(dynamicBean.getImage4())) {
            imageMediaList.add(createLocalMedia(dynamicBean.getImage4() + ""));
        }
        return imageMediaList;
    }

    /**
     * position must be a valid index into dynamicList. For action 1 (liked), tapping like cancels
     * it and tapping dislike gives a toast. Action 2 (disliked) works the other way round. Any
     * other value sends the tapped action as new.
     */
    public final void handleLikeOrDislike(int position, int action) {
        if (dynamicList.get(position).getAction() == 1) {// 如果是已点赞
            if (action == 1) {// 取消点赞
                sendLaudAction(dynamicList.get(position).getId(), position, action);
            } else {
                showToast("您已经点赞了哦");
            }
        } else if (dynamicList.get(position).getAction() == 2) {// 如果是已点踩
            if (action == 2) {// 取消点踩
                sendLaudAction(dynamicList.get(position).getId(), position, action);
            } else {
                showToast("您已经点踩了哦");
            }
        } else {// 未点赞或点踩
            sendCommentAction(dynamicList.get(position).getId(), position, action);

        }
    }

    /**
     * Request for the post itself. It signs the user id followed by dynamicId and sends dynamicId
     * as the trend id.
     */
    public final BaseModel buildDetailModel() {
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + dynamicId));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setAppVersion(AppVersionUtil.getAppVersion(asBaseActivity()));
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setMobile(2);
        baseModel.setTrendId(dynamicId);
        return baseModel;
    }

    /**
     * 请求评论数据
     */
    public final void requestComments() {
        // Asks for 20 comments on currentPage. The owner id and post type are added only once
        // dynamicBean has loaded, and the owner id only when it is not null.
        BaseModel baseModel = new BaseModel();
        baseModel.setPageSize(20);
        baseModel.setPage(currentPage);
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setAppVersion(AppVersionUtil.getAppVersion(asBaseActivity()));
        baseModel.setMobile(2);
        baseModel.setTrendsId(dynamicId);
        if (dynamicBean != null) {
            if (dynamicBean.getUserId() != null) {
                baseModel.setCardId(dynamicBean.getUserId());
            }
            baseModel.setType(dynamicBean.getTrendsType() + "");
        }
        presenter.getCommentData(baseModel);
    }

    /**
     * 构造 LocalMedia  视频路径或图片路径
     */
    public final LocalMedia createLocalMedia(String mediaUrl) {
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(mediaUrl);
        return localMedia;
    }

    /**
     * 分享弹窗
     */
    public final void showShareDialog() {
        // Requires a loaded post with a non-null owner id. Your own post opens the share dialog
        // directly, as a card share for type 3 or a post share otherwise. Others' posts first
        // offer share, complain or cancel.
        if (dynamicBean.getUserId().equals(UserActions.getInstance().getLoginBean().getAppUser().getId())) {  //自己的动态
            if (dynamicBean.getTrendsType() == 3) {
                DialogHelper.getInstance().showShareDialog(asBaseActivity(), "找你好久啦!这是我的名片",
                        "你可以通过我的昵称和名片ID搜索到我,我在项圈等你哦！", ShareKeys.USER_CARD_PREFIX + dynamicBean.getUserId(),
                        dynamicBean.getHeadImage());
            } else {
                DialogHelper.getInstance().showShareDialog(this, "来自" + dynamicBean.getNick() + "的项圈动态",
                        dynamicBean.getContent(), ShareKeys.DYNAMIC_PREFIX + dynamicBean.getId(), dynamicBean.getImage1());
            }

        } else {
            DialogHelper.getInstance().showSelectTypeDialog(asBaseActivity(), "", "分享", "投诉"
                    , "", "取消", new DialogClickListener() {
                        @Override
                        public void onViewClick(DialogHolder4 holder, View view, BaseDialog baseDialog) {
                            switch (view.getId()) {
                                case R.id.tv_content_1: // 分享
                                    if (dynamicBean.getTrendsType() == 3) {
                                        DialogHelper.getInstance().showShareDialog(asBaseActivity(), "找你好久啦!这是我的名片",
                                                "你可以通过我的昵称和名片ID搜索到我,我在项圈等你哦！", ShareKeys.USER_CARD_PREFIX + dynamicBean.getUserId(),
                                                dynamicBean.getHeadImage());
                                    } else {
                                        DialogHelper.getInstance().showShareDialog(asBaseActivity(), "来自" + dynamicBean.getNick() + "的项圈动态",
                                                dynamicBean.getContent(), ShareKeys.DYNAMIC_PREFIX + dynamicBean.getId(), dynamicBean.getImage1());
                                    }
                                    break;
                                case R.id.tv_content_2: // 投诉
                                    // A complaint needs a second confirmation before reportDynamic
                                    // sends it.
                                    UiDialogUtils.showTwoButtonDialog(asBaseActivity(), "提示"
                                            , "您确定要投诉这条动态么？", "算了吧", "确定",
                                            null, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    reportDynamic(dynamicBean.getId());
                                                }
                                            });
                                    break;
                                case R.id.tv_cancel:
                                    baseDialog.dismiss();
                                    break;
                            }
                        }
                    });
        }

    }

    /**
     * 播放语音
     *
     * @param playIcon 播放状态图标
     * @param tvTime   语音时长
     */
    public final void playVoice(ImageView playIcon, TextView tvTime, String voiceUrl, int time) {
        // Toggles on isPlaying. When idle, it plays the URL with the given length, shows the pause
        // icon and starts the countdown on tvTime. When playing, it pauses and shows the play
        // icon. The next tap starts the item again through playItem.
        if (!isPlaying) {
            RecordingItem recordingItem = new RecordingItem();
            recordingItem.setFilePath(voiceUrl);
            recordingItem.setLength(time);
            voicePlayer.playItem(recordingItem);
            isPlaying = true;
            playIcon.setImageResource(R.mipmap.zanting);

            AudioPlayer.startCountdown(tvTime, time);
        } else {
            voicePlayer.pause();
            isPlaying = false;

            playIcon.setImageResource(R.mipmap.bofangyinyue);
        }
    }

    /**
     * For your own post it opens CoinActivity with the post id, owner id and current coin count.
     * For others' posts it either tips 20 at once, when the no-reminder flag is 1, or shows the
     * tip dialog.
     */
    public final void handleReward(String userId, String trendsId, int coinNum) {
        if (userId.equals(loginBean.getAppUser().getId())) {
            asBaseActivity();
            CoinActivity.start(asBaseActivity(), trendsId, userId, coinNum);
        } else {
            if ((int) PrefsStore.getValue("dashang_no_tis", 0) == 1) { //不再提醒
                sendTip("20",trendsId);
            } else {
                showTipDialog(trendsId);
            }
        }

    }

    /**
     * 按动态类型和多媒体类型切换各内容布局的显示
     */
    public final void applyLayoutByType(ViewHolder viewHolder, int trendsType, int multimediaType) {
        // Types 1 and 2 choose by multimediaType: 1 for video, 2 for voice, and anything else for
        // pictures, each with the text shown. Type 3 shows only the card block, and type 4 only
        // the red-packet block. Any other type leaves all six views as they were.
        if (trendsType == 1 || trendsType == 2) {
            if (multimediaType == 1) {
                setViewVisibility(viewHolder.llCardLayout, View.GONE);
                setViewVisibility(viewHolder.clVoiceLayout, View.GONE);
                setViewVisibility(viewHolder.llEgeLayout, View.GONE);
                setViewVisibility(viewHolder.clDyVideoLayout, View.VISIBLE);
                setViewVisibility(viewHolder.llPicLayout, View.GONE);
                setViewVisibility(viewHolder.tvDyContent, View.VISIBLE);
            } else if (multimediaType == 2) {
                setViewVisibility(viewHolder.llCardLayout, View.GONE);
                setViewVisibility(viewHolder.clVoiceLayout, View.VISIBLE);
                setViewVisibility(viewHolder.llEgeLayout, View.GONE);
                setViewVisibility(viewHolder.clDyVideoLayout, View.GONE);
                setViewVisibility(viewHolder.llPicLayout, View.GONE);
                setViewVisibility(viewHolder.tvDyContent, View.VISIBLE);
            } else {
                setViewVisibility(viewHolder.llCardLayout, View.GONE);
                setViewVisibility(viewHolder.clVoiceLayout, View.GONE);
                setViewVisibility(viewHolder.llEgeLayout, View.GONE);
                setViewVisibility(viewHolder.clDyVideoLayout, View.GONE);
                setViewVisibility(viewHolder.llPicLayout, View.VISIBLE);
                setViewVisibility(viewHolder.tvDyContent, View.VISIBLE);
            }
        } else if (trendsType == 3) {
            setViewVisibility(viewHolder.llCardLayout, View.VISIBLE);
            setViewVisibility(viewHolder.clVoiceLayout, View.GONE);
            setViewVisibility(viewHolder.llEgeLayout, View.GONE);
            setViewVisibility(viewHolder.clDyVideoLayout, View.GONE);
            setViewVisibility(viewHolder.llPicLayout, View.GONE);
            setViewVisibility(viewHolder.tvDyContent, View.GONE);
        } else if (trendsType == 4) {
            setViewVisibility(viewHolder.llCardLayout, View.GONE);
            setViewVisibility(viewHolder.clVoiceLayout, View.GONE);
            setViewVisibility(viewHolder.llEgeLayout, View.VISIBLE);
            setViewVisibility(viewHolder.clDyVideoLayout, View.GONE);
            setViewVisibility(viewHolder.llPicLayout, View.GONE);
            setViewVisibility(viewHolder.tvDyContent, View.GONE);
        }
    }

    /**
     * Returns this activity typed as BaseActivity, for helpers that take that type.
     */
    public final BaseActivity asBaseActivity() {
        return this;
    }

    /**
     * A flag of 1 makes the view visible. Any other value hides it with GONE.
     */
    public final void setVisibilityByFlag(int flag, View view) {
        if (flag == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public final void setTextView(TextView textView, String value) {
        textView.setText(value);
    }

    public final void setViewVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * Holder for the inflated post header. Its constructor binds these fields through ButterKnife
     * under the given root, and the activity caches it in the header view's tag.
     */
    public static class ViewHolder {
        @BindView(R.id.rl_header_line_bg)
        public RoundRelativeLayout rlHeaderLineBg;
        @BindView(R.id.civ_dy_header)
        public GlideImageView civDyHeader;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_dy_time)
        public TextView tvDyTime;
        @BindView(R.id.tv_age)
        public TextView tvAge;
        @BindView(R.id.tv_age_boy)
        public TextView tvAgeBoy;
        @BindView(R.id.tv_to_chart)
        public TextView tvToChart;
        @BindView(R.id.tv_dy_content)
        public TextView tvDyContent;
        @BindView(R.id.cv_card_layout2)
        public CardView cvCardLayout2;
        @BindView(R.id.cv_card_layout3)
        public CardView cvCardLayout3;
        @BindView(R.id.tv_image_stata1)
        public TextView tvImageStata1;
        @BindView(R.id.tv_image_stata2)
        public TextView tvImageStata2;
        @BindView(R.id.tv_image_stata3)
        public TextView tvImageStata3;
        @BindView(R.id.gif_view)
        public GifImageView gifView;
        @BindView(R.id.giv_ege_icon)
        public GlideImageView givEgeIcon;
        @BindView(R.id.ll_ege_layout)
        public LinearLayout llEgeLayout;
        @BindView(R.id.giv_card_icon)
        public GlideImageView givCardIcon;
        @BindView(R.id.rtv_me_type)
        public RoundTextView rtvMeType;
        @BindView(R.id.rtv_like_type)
        public RoundTextView rtvLikeType;
        @BindView(R.id.rtv_jineng)
        public RoundTextView rtvJineng;
        @BindView(R.id.rtv_time_card)
        public RoundTextView rtvTimeCard;
        @BindView(R.id.rtv_adress)
        public RoundTextView rtvAdress;
        @BindView(R.id.tv_card_voice_time)
        public TextView tvCardVoiceTime;
        @BindView(R.id.ll_yuyin_layouts)
        public LinearLayout llYuyinLayouts;
        @BindView(R.id.ll_card_layout)
        public LinearLayout llCardLayout;

        @BindView(R.id.giv_video_pic)
        public GlideImageView givVideoPic;
        @BindView(R.id.cl_dy_video_layout)
        public ConstraintLayout clDyVideoLayout;

        @BindView(R.id.giv_pic1)
        public GlideImageView givPic1;
        @BindView(R.id.giv_pic2)
        public GlideImageView givPic2;
        @BindView(R.id.giv_pic3)
        public GlideImageView givPic3;
        @BindView(R.id.tv_more_pic)
        public RoundTextView tvMorePic;
        @BindView(R.id.ll_pic_layout)
        public LinearLayout llPicLayout;



        @BindView(R.id.tv_voice_time)
        public TextView tvVoiceTime;
        @BindView(R.id.cl_voice_layout)
        public ConstraintLayout clVoiceLayout;




        @BindView(R.id.tv_adress)  //动态来自地区
        public TextView tvAdress;
        @BindView(R.id.tv_vip_stata_dy)
        public TextView tvVipStataDy;
        @BindView(R.id.tv_shanchu)
        public TextView tvShanchu;
        @BindView(R.id.iv_bowse_icon)
        public ImageView ivBowseIcon;
        @BindView(R.id.iv_card_play_icon)
        public ImageView ivCardPlayIcon;
        @BindView(R.id.iv_play_icon)
        public ImageView ivPlayIcon;
        @BindView(R.id.tv_browse_num)
        public TextView tvBrowseNum;
        @BindView(R.id.tv_baoming)
        public TextView tvBaoming;
        @BindView(R.id.tv_card_num_user)
        public TextView tvCardNumUser;
        @BindView(R.id.ll_dashang_layout)
        public LinearLayout llDashangLayout;



        @BindView(R.id.iv_like_icon)
        public ImageView ivLikeIcon;
        @BindView(R.id.tv_like_num)
        public TextView tvLikeNum;
        @BindView(R.id.ll_dianzan)
        public LinearLayout llDianzan;
        @BindView(R.id.iv_no_icon)
        public ImageView ivNoIcon;
        @BindView(R.id.tv_no_num)
        public TextView tvNoNum;
        @BindView(R.id.ll_diancai)
        public LinearLayout llDiancai;
        @BindView(R.id.tv_more_text)
        public TextView tvMoreText;
        @BindView(R.id.tv_pinglun_num)
        public TextView tvPinglunNum;
        @BindView(R.id.tv_user_tag)
        public TextView tvUserTag;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
