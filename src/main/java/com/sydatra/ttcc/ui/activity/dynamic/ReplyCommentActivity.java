/*
 * Shows one comment with its replies, and lets the user post a reply and like or dislike replies.
 * initView reads the comment from the "pinglundata" extra, attaches a DynamicPresenter and calls
 * setupViews, which fills the header and asks for the first page of replies. Every request is a
 * BaseModel built from the logged-in user's id and token plus the "dynamic_type" preference.
 * Answers come back through onDynamicListLoaded for reply pages and onDynamicLoaded for posting
 * and reactions. The shared page field picks which page is asked for, and a successful action
 * resets it to 1.
 */
package com.sydatra.ttcc.ui.activity.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.adapter.HeaderReplyWrapper;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseArrayBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.DynamicBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.eventmessage.EvBusUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppVersionUtil;
import unnamed.DateFormatter;
import unnamed.DynamicPresenter;
import unnamed.DynamicView;
import unnamed.ImageLoader2;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserActions;

public class ReplyCommentActivity extends BaseMvpActivity<DynamicPresenter> implements DynamicView {
    /**
     * Shows replyList; setupViews gives it the list and a display mode taken from the
     * "dynamic_type" preference.
     */
    public HeaderReplyWrapper adapter;
    /**
     * One-based page of replies: refresh and successful actions set it to 1, load-more raises it,
     * and an empty or failed later page steps it back by one.
     */
    public int page = 1;
    /**
     * The comment being replied to, read from the "pinglundata" extra; its id is sent as the
     * comment id when listing and as the parent id when posting.
     */
    public DynamicBean mPinglunBean;
    /**
     * Backing list shared with the adapter: page 1 replaces its contents, later pages append, and
     * toggleReaction reads items by adapter position.
     */
    public List<DynamicBean> replyList;
    /**
     * Stays "0" until setupViews copies the comment's id; it is sent as superId with each new
     * reply.
     */
    public String parentId = "0";
    /**
     * Logged-in user, whose id and token go into every request built here.
     */
    public LoginBean loginBean;

    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_header)
    public ImageView ivHeader;
    @BindView(R.id.cv_header_tag)
    public CardView cvHeaderTag;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_user_sex_gril)
    public TextView tvUserSexGril;
    @BindView(R.id.tv_user_sex_boy)
    public TextView tvUserSexBoy;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_huifu)
    public TextView tvHuifu;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.btn_send)
    public Button btnSend;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.ll_rp_tag)
    public LinearLayout llRpTag;
    @BindView(R.id.tv_diancai_num)
    public TextView tvDiancaiNum;
    @BindView(R.id.iv_diancai_icon)
    public ImageView ivDiancaiIcon;
    @BindView(R.id.tv_dianzan_num)
    public TextView tvDianzanNum;
    @BindView(R.id.iv_dianzan_icon)
    public ImageView ivDianzanIcon;


    @Override
    public int getLayoutId() {
        return R.layout.activity_reply_comment;
    }

    @Override
    public void initView() {
        // This is null when the extra is missing, and setupViews then leaves the header unfilled.
        mPinglunBean = (DynamicBean) getIntent().getSerializableExtra("pinglundata");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loginBean = UserActions.getInstance().getLoginBean();
        // The reaction counts and icons are hidden on the header comment.
        tvDiancaiNum.setVisibility(View.GONE);
        tvDianzanNum.setVisibility(View.GONE);
        ivDiancaiIcon.setVisibility(View.GONE);
        ivDianzanIcon.setVisibility(View.GONE);
        // The presenter must be attached before setupViews, because setupViews sends the first
        // reply-list request at once.
        presenter = new DynamicPresenter();
        presenter.attachView(this);
        setupViews();
    }

    public void setupViews() {
        replyList = new ArrayList<>();
        adapter = new HeaderReplyWrapper(this);
        adapter.setMode((Integer) PrefsStore.getValue("dynamic_type", 0));
        // The adapter gets the same list object that onDynamicListLoaded later fills, so appending
        // and then notifying is enough for later pages.
        adapter.setDatas(replyList);
        recyclerView.setAdapter(adapter);

        if (mPinglunBean != null) {
            ImageLoader2.getInstance().loadImage(this, ivHeader, mPinglunBean.getUserheads());
            tvContent.setText(mPinglunBean.getContent());
            tvHuifu.setVisibility(View.GONE);
            tvUserName.setText(mPinglunBean.getNick());
            tvTitle.setText("回复" + mPinglunBean.getNick());
            // Integer division by 1000, so 12,345 becomes 12; the result is passed to
            // DateFormatter as a decimal string.
            long timestamp = mPinglunBean.getCreateTime() / 1000L;
            String date = DateFormatter.formatTime(timestamp + "");
            tvTime.setText(date);
            // From here on a new reply is posted under this comment's id.
            parentId = mPinglunBean.getId();
            // A value of 1 shows the first badge, and any other value, 0 included, shows the
            // second; both show the age as text.
            if (mPinglunBean.getSex() == 1) {
                tvUserSexBoy.setVisibility(View.VISIBLE);
                tvUserSexGril.setVisibility(View.GONE);
                tvUserSexBoy.setText(mPinglunBean.getAge() + "");
            } else {
                tvUserSexBoy.setVisibility(View.GONE);
                tvUserSexGril.setVisibility(View.VISIBLE);
                tvUserSexGril.setText(mPinglunBean.getAge() + "");
            }
        }

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over at page 1 so that the response replaces the list instead of
                // being appended.
                page = 1;
                requestReplyList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If the next page comes back empty, onDynamicListLoaded undoes this increment.
                page++;
                requestReplyList();
            }
        });
        // First load, with page still 1.
        requestReplyList();

        adapter.setDislikeListener(new HeaderReplyWrapper.DislikeListener() {
            @Override
            public void onDislike(int position) {
                // Dislike is sent as status 2 and like as status 1; toggleReaction compares these
                // against each reply's action.
                toggleReaction(position, 2);
            }
        });

        adapter.setLikeListener(new HeaderReplyWrapper.LikeListener() {
            @Override
            public void onLike(int position) {
                toggleReaction(position, 1);
            }
        });
    }

    /**
     * Builds a 20-per-page request for the current page of replies to mPinglunBean and hands it to
     * the presenter. It reads mPinglunBean and loginBean directly, so both must already be set
     * when it runs.
     */
    public final void requestReplyList() {
        int type = (int) PrefsStore.getValue("dynamic_type", 0);
        BaseModel model = new BaseModel();
        model.setPageSize(20);
        model.setPage(page);
        model.setAppVersion(AppVersionUtil.getAppVersion(this));
        model.setMobile(2);
        // The signed text is the user id followed directly by the comment id, so ids "7" and "42"
        // sign "742".
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId() + mPinglunBean.getId()));
        model.setToken(loginBean.getAppUser().getToken());
        model.setUserId(loginBean.getAppUser().getId());
        // The comment id is set both here and as commentId below.
        model.setCommontId(mPinglunBean.getId());
        model.setType(type + "");
        model.setCommentId(mPinglunBean.getId());
        presenter.getDynamicCommentData(model);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onDynamicListLoaded(BaseObjectBean<List<DynamicBean>> response) {
        // The unbind step sets tvContent to null, so responses arriving after the bindings are
        // cleared are dropped.
        if (response == null || tvContent == null) return;
        // Only tag 2 is handled here; every other tag is ignored.
        switch (response.getTag()) {
            case 2:
                if (response.getStatus() == 200) {
                    if (response.getData() != null) {
                        // Page 1 replaces the contents and hands the list to the adapter again,
                        // while later pages append and refresh the existing adapter.
                        if (page == 1) {
                            replyList.clear();
                            replyList.addAll(response.getData());
                            adapter.setDatas(replyList);
                        } else {
                            replyList.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                        }
                        // An empty page ends the same way as null data or a non-200 status. A
                        // later page steps the page back and shows a toast, while page 1 changes
                        // the input hint. No server message is shown.
                        if (response.getData().size() < 1) {
                            if (page != 1) {
                                page--;
                                showToast("\u5df2\u52a0\u8f7d\u5168\u90e8\u56de\u590d");
                                return;
                            } else {
                                etContent.setHint("\u76ee\u524d\u8fd8\u6ca1\u6709\u4eba\u56de\u590d,\u8d76\u7d27\u62a2\u4e2a\u6c99\u53d1\u5427");
                                return;
                            }
                        }
                        // A non-empty page ends here after the list update.
                        return;
                    }
                    // Status 200 with null data ends up here.
                    if (page != 1) {
                        page--;
                        showToast("\u5df2\u52a0\u8f7d\u5168\u90e8\u56de\u590d");
                        return;
                    } else {
                        etContent.setHint("\u76ee\u524d\u8fd8\u6ca1\u6709\u4eba\u56de\u590d,\u8d76\u7d27\u62a2\u4e2a\u6c99\u53d1\u5427");
                        return;
                    }
                }
                // Any non-200 status ends up here.
                if (page != 1) {
                    page--;
                    showToast("\u5df2\u52a0\u8f7d\u5168\u90e8\u56de\u590d");
                    return;
                } else {
                    etContent.setHint("\u76ee\u524d\u8fd8\u6ca1\u6709\u4eba\u56de\u590d,\u8d76\u7d27\u62a2\u4e2a\u6c99\u53d1\u5427");
                    return;
                }
            default:
                return;
        }
        
    }

    @Override
    public void onBannersLoaded(BaseObjectBean<List<BaseArrayBean.BannerBean>> response) {
    }

    @Override
    public void onDynamicLoaded(BaseObjectBean<DynamicBean> response) {
        // Same guard as the list handler: late responses after unbinding are dropped.
        if (response == null || tvContent == null) return;
        switch (response.getTag()) {
            // On success this shows a toast, reloads from page 1, empties the input and posts an
            // event; on failure the server message is shown and the typed text is kept.
            case 3:
                if (response.getStatus() == 200) {
                    showToast("\u8bc4\u8bba\u6210\u529f");
                    page = 1;
                    requestReplyList();
                    etContent.setText("");
                    // For comment id "42" the event text is "reply_success|42", sent with code
                    // 1002.
                    EvBusUtils.postMsg("reply_success|" + mPinglunBean.getId(), 1002);
                } else {
                    showToast(response.getMsg());
                }
                return;
            case 4:
                if (response.getStatus() == 200) {
                    showToast("\u64cd\u4f5c\u6210\u529f");
                    // This reloads from page 1, like tag 3.
                    page = 1;
                    requestReplyList();
                } else {
                    showToast(response.getMsg());
                }
                return;
            // On success this reloads from page 1 as well, with a different toast.
            case 5:
                if (response.getStatus() == 200) {
                    showToast("\u53d6\u6d88\u6210\u529f");
                    page = 1;
                    requestReplyList();
                } else {
                    showToast(response.getMsg());
                }
                return;
            default:
                return;
        }
        
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onRequestStart() {
        // This ends the refresh and load-more animations and dismisses the progress dialog at
        // request end. It is skipped once the bindings are cleared.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            UiDialogUtils.dismissProgressDialog();
        }
    }

    @Override
    public void onRequestComplete() {
    }

    /**
     * The bean goes under the same "pinglundata" key that initView reads back as a Serializable.
     */
    public static void launch(Context context, DynamicBean bean) {
        Intent intent = new Intent(context, ReplyCommentActivity.class);
        intent.putExtra("pinglundata", bean);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_close, R.id.iv_header, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_header:
                // Opens the profile route for the comment's author, whose user id is passed under
                // the "targeId" key.
                RouterHub.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", mPinglunBean.getUserId()).navigation();
                break;
            case R.id.btn_send:
                // TextUtils.isEmpty is true only for zero-length text, so text made only of spaces
                // is still sent.
                if (TextUtils.isEmpty(etContent.getText())) {
                    showToast("内容不能为空哦！");
                } else {
                    // The dialog stays up until onRequestStart dismisses it.
                    UiDialogUtils.showProgressDialogWithMessage(this, "正在提交...");
                    sendCommentAction();
                }
                break;
        }
    }

    /**
     * Builds the new reply from the input text and the comment's trend and card ids, then sends it
     * through presenter.addComment; the answer is handled under tag 3.
     */
    public final void sendCommentAction() {
        int type = (int) PrefsStore.getValue("dynamic_type", 0);
        BaseModel model = new BaseModel();
        model.setUserId(loginBean.getAppUser().getId());
        model.setContent(etContent.getText().toString());
        model.setParentId(mPinglunBean.getId());
        // Type 3 signs the user id alone; other types sign the user id followed by the trend id,
        // so "7" and "9" sign "79".
        if (type == 3) {
            model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        } else {
            model.setSign(SignUtils.sign(loginBean.getAppUser().getId() + mPinglunBean.getTrendsId()));
        }
        model.setTrendsId(mPinglunBean.getTrendsId());
        // Once setupViews has run, superId holds the same value as the parent id set above.
        model.setSuperId(parentId);
        model.setType(type + "");
        model.setAppVersion(AppVersionUtil.getAppVersion(this));
        model.setMobile(2);
        // The trend id comes from the "dynamic_id" preference, with "1" as the default.
        model.setTrendId(PrefsStore.getValue("dynamic_id", "1").toString());
        model.setCardId(mPinglunBean.getCardId());
        model.setToken(loginBean.getAppUser().getToken());
        presenter.addComment(model);
    }

    // Repeating the current reaction cancels it; switching to the other one is refused.
    public final void toggleReaction(int position, int status) {
        // A reply's action of 1 or 2 is its current reaction, and any other value means it has
        // none. For example, action 1 with status 2 shows a toast, while action 0 with status 2
        // sends a new dislike. The position must be a valid index into replyList.
        if (replyList.get(position).getAction() == 1) {
            if (status == 1) {
                cancelReaction(replyList.get(position).getId(), position, status);
            } else {
                showToast("您已经点赞了哦");
            }
        } else if (replyList.get(position).getAction() == 2) {
            if (status == 2) {
                cancelReaction(replyList.get(position).getId(), position, status);
            } else {
                showToast("您已经点踩了哦");
            }
        } else {
            sendCommentRequest(replyList.get(position).getId(), position, status);
        }
    }

    /**
     * Sends a new reaction, with status passed as the action text and a signature over the user id
     * alone, through presenter.like.
     */
    public final void sendCommentRequest(String id, int position, int status) {
        UiDialogUtils.showProgressDialogWithMessage(this, "操作中...");
        int type = (int) PrefsStore.getValue("dynamic_type", 0);
        BaseModel model = new BaseModel();
        model.setAction(status + "");
        model.setAppVersion(AppVersionUtil.getAppVersion(this));
        model.setMobile(2);
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        model.setToken(loginBean.getAppUser().getToken());
        model.setUserId(loginBean.getAppUser().getId());
        model.setType(type + "");
        model.setCommentId(id);
        presenter.like(model);
    }

    /**
     * Builds the same request as sendCommentRequest but sends it through presenter.cancelLike.
     */
    public final void cancelReaction(String id, int position, int status) {
        UiDialogUtils.showProgressDialogWithMessage(this, "操作中...");
        int type = (int) PrefsStore.getValue("dynamic_type", 0);
        BaseModel model = new BaseModel();
        model.setAction(status + "");
        model.setAppVersion(AppVersionUtil.getAppVersion(this));
        model.setMobile(2);
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        model.setToken(loginBean.getAppUser().getToken());
        model.setUserId(loginBean.getAppUser().getId());
        model.setType(type + "");
        model.setCommentId(id);
        presenter.cancelLike(model);
    }
}
