/*
 * RecyclerView adapter that lists reply rows of DynamicBean, with an optional header, footer and
 * empty view that each take one extra adapter position around the data. getItemCount,
 * getItemViewType and toDataPosition together map adapter positions to data indexes: with a
 * header, position 0 is the header and position p shows datas.get(p - 1). Each bound row shows
 * avatar, nick, age by sex, like and dislike state and counts, content and time. For the logged-in
 * user's own replies it also shows a delete text that starts the confirm dialog, then
 * sendReplyRequest, then the DeleteCallback. Like and dislike clicks go to caller-set listeners
 * with the data index.
 */
package com.sydatra.ttcc.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.DynamicBean;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.AppVersionUtil;
import unnamed.DateFormatter;
import unnamed.Disposable;
import unnamed.Observer;
import unnamed.RouterHub;
import unnamed.SchedulerProvider;
import unnamed.SignUtils;
import unnamed.UserActions;

public class HeaderReplyWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public BaseActivity activity;
    public View headerView;
    public View footerView;
    public View emptyView;

    /**
     * Rows the adapter shows; setDatas refills this same list and a successful delete removes from
     * it directly.
     */
    public List<DynamicBean> datas = new ArrayList<>();
    /**
     * View type for a data row; it must differ from headerType, footerType and emptyType, since
     * getItemViewType and onCreateViewHolder compare against all four.
     */
    public int itemType = 0;

    //头部，底部，空部局类型
    public int headerType = 1;
    public int footerType = 2;
    public int emptyType = 3;
    /**
     * Chooses the delete endpoint in sendReplyRequest: 3 uses deleteCardComment, any other value
     * deleteTrendsComment.
     */
    public int mode = 1;

    public HeaderReplyWrapper(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * These static accessors let the separate listener classes reach the wrapper's fields and its
     * delete request.
     */
    public static DislikeListener getDislikeListener(HeaderReplyWrapper wrapper) {
        return wrapper.dislikeListener;
    }

    public static LikeListener getLikeListener(HeaderReplyWrapper wrapper) {
        return wrapper.likeListener;
    }

    public static BaseActivity getActivity(HeaderReplyWrapper wrapper) {
        return wrapper.activity;
    }

    public static List<DynamicBean> getDatas(HeaderReplyWrapper wrapper) {
        return wrapper.datas;
    }

    public static int getHeaderType(HeaderReplyWrapper wrapper) {
        return wrapper.headerType;
    }

    public static void deleteReply(HeaderReplyWrapper wrapper, String commontId, String trendsId, String cardId, ReplyCallback callback) {
        wrapper.sendReplyRequest(commontId, trendsId, cardId, callback);
    }

    public static View getHeaderView(HeaderReplyWrapper wrapper) {
        return wrapper.headerView;
    }

    public void setDislikeListener(DislikeListener dislikeListener) {
        this.dislikeListener = dislikeListener;
    }

    public void setLikeListener(LikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public DislikeListener dislikeListener;
    public LikeListener likeListener;

    public interface DislikeListener {
        public void onDislike(int position);
    }

    public interface LikeListener {
        public void onLike(int position);
    }


    /**
     * The view must be a GlideImageView for the cast to succeed; nothing is loaded when activity
     * is null.
     */
    public void loadImage(View imageView, String url) {
        if (activity != null) {
            ((GlideImageView) imageView).loadCircle(url);
        }
    }

    /**
     * visibility
     */
    public void setViewVisibility(View view, int visibility) {
        // Only VISIBLE, GONE and INVISIBLE are applied; any other value, or a null view, leaves
        // the view unchanged.
        if (view != null) {
            switch (visibility) {
                case View.VISIBLE:
                    view.setVisibility(View.VISIBLE);
                    break;

                case View.GONE:
                    view.setVisibility(View.GONE);
                    break;

                case View.INVISIBLE:
                    view.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    public void setTextValue(View view, String value) {
        // Views that are not TextViews, and null, are ignored.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setText(value);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }


    /**
     * 返回包含头部、底部和空布局的条目总数
     */
    @Override
    public int getItemCount() {
        // Example: header and footer set with 3 replies gives 1 + 3 + 1 = 5. With no replies and
        // an empty view set, dataCount is 1 so the empty view takes one position; with no replies
        // and no empty view it is 0.
        int headerCount = headerView == null ? 0 : 1;
        int footerCount = footerView == null ? 0 : 1;
        int dataCount = datas.size() == 0 && emptyView != null ? 1 : datas.size();//没数据时加载空布局

        return headerCount + dataCount + footerCount;
    }


    /**
     * 由于添加了Header，这里需要进行简单的逻辑处理
     */
    @Override
    public int getItemViewType(int position) {
        // Checks run in this order: header at 0, footer at the last position, then the empty view.
        // Example with header, footer, empty view and no data: count is 3, so 0 is header, 2 is
        // footer and 1 is empty.
        if (headerView != null && position == 0) {
            return headerType;
        }
        if (footerView != null && position == getItemCount() - 1) {
            return footerType;
        }
        if (emptyView != null && datas.size() == 0) {
            return emptyType;
        }
        return itemType;
    }

    /**
     * 由于添加了Header，所以这里需要处理跨列的问题
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    // Only the header spans all columns; footer, empty view and rows take one
                    // column each.
                    return viewType == headerType ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * 因为添加了Header和Footer，所以这里需要取巧处理了
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // Header, footer and empty holders were left unbound in the ViewHolder constructor, so
        // they return here before the cast to ViewHolder and the field use.
        if (itemViewType == headerType || itemViewType == footerType || itemViewType == emptyType) {
            return;
        }
        // Example: with a header, adapter position 3 reads datas index 2; without one it reads
        // index 3.
        final int dataPosition = toDataPosition(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        final DynamicBean item = datas.get(dataPosition);
        loadImage(viewHolder.civHeader, datas.get(dataPosition).getUserheads());
        setTextValue(viewHolder.tvName, item.getNick());
        // Sex 1 shows tvAgeBoy; any other value, including 0, shows tvAge. Both views are set each
        // time because holders are reused.
        if (item.getSex() == 1) {
            setViewVisibility(viewHolder.tvAgeBoy, View.VISIBLE);
            setViewVisibility(viewHolder.tvAge, View.GONE);
            setTextValue(viewHolder.tvAgeBoy, "" + item.getAge());
        } else {
            setViewVisibility(viewHolder.tvAgeBoy, View.GONE);
            setViewVisibility(viewHolder.tvAge, View.VISIBLE);
            setTextValue(viewHolder.tvAge, "" + item.getAge());
        }

        // Action 1 sets dianzan1_pl and diancai1_pl, 2 sets dianzan_pl and diancai_pl, and any
        // other value sets dianzan_pl with diancai1_pl. Both icons are reset on every bind so a
        // reused holder does not keep old state.
        if (item.getAction() == 1) {
            viewHolder.ivDianzanIcon.setImageResource(R.mipmap.dianzan1_pl);
            viewHolder.ivDiancaiIcon.setImageResource(R.mipmap.diancai1_pl);
        } else if (item.getAction() == 2) {
            viewHolder.ivDianzanIcon.setImageResource(R.mipmap.dianzan_pl);
            viewHolder.ivDiancaiIcon.setImageResource(R.mipmap.diancai_pl);
        } else {
            viewHolder.ivDianzanIcon.setImageResource(R.mipmap.dianzan_pl);
            viewHolder.ivDiancaiIcon.setImageResource(R.mipmap.diancai1_pl);
        }

        viewHolder.tvDianzanNum.setText(item.getLaudCount() + "");
        viewHolder.tvDiancaiNum.setText(item.getStampCount() + "");
        // Only the logged-in user's own replies show tvHuifu, as delete text colored #E22B60; for
        // others it is hidden. Both branches set visibility because holders are recycled.
        if (UserActions.getInstance().getLoginBean().getAppUser().getId().equals(item.getUserId())) {
            setViewVisibility(viewHolder.tvHuifu, View.VISIBLE);
            setTextValue(viewHolder.tvHuifu, "删除");
            viewHolder.tvHuifu.setTextColor(Color.parseColor("#E22B60"));
        } else {
            setViewVisibility(viewHolder.tvHuifu, View.GONE);
        }

        String content = "";
        // With no reply nick the content is set as plain text. Otherwise nick and content are
        // HTML-escaped before being wrapped in font tags, so markup in either shows literally, and
        // a null content shows as "null".
        if (TextUtils.isEmpty(item.getReplyNick())) {
            content = item.getContent();
            setTextValue(viewHolder.tvContent, content);
        } else {
            content = "回复 <font color=\"#FF83FA\">" + TextUtils.htmlEncode(item.getReplyNick()) + "</font>:<font color=\"#999999\">" + TextUtils.htmlEncode(item.getContent() == null ? "null" : item.getContent()) + "</font>";
            viewHolder.tvContent.setText(Html.fromHtml(content));
        }

        // createTime is divided by 1000 before formatting, so 1500000 is passed as "1500". When it
        // is 0 the time text is cleared.
        if (item.getCreateTime() != 0L) {
            String time = DateFormatter.formatTime("" + item.getCreateTime() / 1000);
            setTextValue(viewHolder.tvAddTime, "" + time);
        } else {
            setTextValue(viewHolder.tvAddTime, "");
        }

        // Tapping the avatar opens the user page only for other users; the user's own avatar does
        // nothing.
        viewHolder.civHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!item.getUserId().equals(UserActions.getInstance().getLoginBean().getAppUser().getId())) {
                    RouterHub.getInstance().build("/ui/user/OtherInfoActivity2")
                            .withString("targeId", item.getUserId())
                            .navigation();
                }
            }
        });

        // Listeners receive dataPosition as it was at bind time, not the holder's current adapter
        // position.
        viewHolder.ivDiancaiIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeListener != null) {
                    dislikeListener.onDislike(dataPosition);
                }
            }
        });

        viewHolder.ivDianzanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeListener != null) {
                    likeListener.onLike(dataPosition);
                }

            }
        });

        // The delete listener gets the bean and its data index; it can only be clicked where
        // tvHuifu is visible, on the user's own replies.
        viewHolder.tvHuifu.setOnClickListener(new HeaderReplyWrapper$ShowDeleteDialogListener(this, item, dataPosition));
    }

    /**
     * Non-static so the constructor can compare itemView with the adapter's header, footer and
     * empty views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        public ImageView civHeader;
        @BindView(R.id.tv_user_name)
        public TextView tvName;
        @BindView(R.id.tv_user_sex_gril)
        public TextView tvAge;
        @BindView(R.id.tv_user_sex_boy)
        public TextView tvAgeBoy;

        @BindView(R.id.tv_time)
        public TextView tvAddTime;

        @BindView(R.id.tv_huifu)
        public TextView tvHuifu;

        @BindView(R.id.tv_content)
        public TextView tvContent;

        @BindView(R.id.iv_diancai_icon)
        public ImageView ivDiancaiIcon;

        @BindView(R.id.iv_dianzan_icon)
        public ImageView ivDianzanIcon;

        @BindView(R.id.tv_diancai_num)
        public TextView tvDiancaiNum;

        @BindView(R.id.tv_dianzan_num)
        public TextView tvDianzanNum;

        public ViewHolder(View itemView) {
            super(itemView);
            // The header, footer and empty views are not bound, so their row fields stay null.
            // onBindViewHolder returns early for them and never reads them.
            if (itemView == headerView || itemView == footerView || itemView == emptyView) {
                return;
            }
            // ButterKnife.bind fills the @BindView fields through
            // HeaderReplyWrapper$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Subtracts one when a header exists. Footer and empty positions never reach here because
     * onBindViewHolder returns first.
     */
    public final int toDataPosition(int position) {
        int dataPosition = position;
        if (headerView != null) {
            dataPosition = position - 1;//dataPosition为真实数据的位置索引
        }
        return dataPosition;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header, empty and footer each wrap their single shared view; the ViewHolder constructor
        // skips binding for them.
        if (viewType == headerType) {
            return new HeaderReplyWrapper.ViewHolder(headerView);
        }
        if (viewType == emptyType) {
            return new HeaderReplyWrapper.ViewHolder(emptyView);
        }
        if (viewType == footerType) {
            return new HeaderReplyWrapper.ViewHolder(footerView);
        }

        // Rows inflate item_pinglun_layout with parent for layout params but are not attached; the
        // RecyclerView attaches them.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_pinglun_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }


    /**
     * 设置数据
     */
    public void setDatas(List<DynamicBean> datas) {
        // The existing list object is kept and refilled, so the caller's list is not retained and
        // later changes to it do not reach the adapter.
        if (this.datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        } else {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    //删除回复（从服务器删除）
    public final void sendReplyRequest(String commontId, String trendsId, String cardId, final ReplyCallback callback) {
        // Both endpoints take the same body: comment id, a sign over the user id, token, trends
        // id, app version, mobile set to 2, card id and user id.
        BaseModel baseModel = new BaseModel();
        baseModel.setCommontId(commontId);
        baseModel.setSign(SignUtils.sign(UserActions.getInstance().getLoginBean().getAppUser().getId()));
        baseModel.setToken(UserActions.getInstance().getLoginBean().getAppUser().getToken());
        baseModel.setTrendsId(trendsId);
        baseModel.setAppVersion(AppVersionUtil.getAppVersion(activity));
        baseModel.setMobile(2);
        baseModel.setCardId(cardId);
        baseModel.setUserId(UserActions.getInstance().getLoginBean().getAppUser().getId());
        // Both branches forward onNext, onError and onComplete to callback unchanged; the
        // Disposable from onSubscribe is not kept.
        if (mode == 3) {
            ApiClient.getInstance().getApiService().deleteCardComment(baseModel)
                    .compose(SchedulerProvider.applySchedulers())
                    .subscribe(new Observer<BaseObjectBean<BaseBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseObjectBean<BaseBean> baseBean) {
                            callback.onSuccess(baseBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            callback.onError(e);
                        }

                        @Override
                        public void onComplete() {
                            callback.onComplete();
                        }
                    });
        } else {
            ApiClient.getInstance().getApiService().deleteTrendsComment(baseModel)
                    .compose(SchedulerProvider.applySchedulers())
                    .subscribe(new Observer<BaseObjectBean<BaseBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseObjectBean<BaseBean> baseBean) {
                            callback.onSuccess(baseBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            callback.onError(e);
                        }

                        @Override
                        public void onComplete() {
                            callback.onComplete();
                        }
                    });
        }
    }

    /**
     * onSuccess receives the response body whatever its status, so the implementer checks
     * getStatus; onError or onComplete then ends the call.
     */
    public interface ReplyCallback {
        void onSuccess(BaseObjectBean<BaseBean> baseBean);

        void onError(Throwable e);

        void onComplete();
    }

}
