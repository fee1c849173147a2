/*
 * Shows a list of comment beans in a RecyclerView, with optional header, footer and empty views
 * placed around the rows. getItemCount and getItemViewType decide what sits at each position,
 * onCreateViewHolder picks or inflates the view, and onBindViewHolder fills comment rows after
 * adjustPosition maps the position to a list index. Clicks on the two icons go to listeners set by
 * the host. A delete click goes through a confirmation dialog and deleteComment, and then removes
 * the bean from the list and notifies deleteListener. The list is shared state that setDatas,
 * appendDatas and the delete result all change.
 */
package com.sydatra.ttcc.adapter;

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
import com.sydatra.ttcc.ui.activity.dynamic.ReplyCommentActivity;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.AppVersionUtil;
import unnamed.DateFormatter;
import unnamed.Disposable;
import unnamed.ImageLoader2;
import unnamed.Observer;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.SchedulerProvider;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserActions;

/**
 * The four view types are plain int fields (0, 1, 2, 3). They must stay distinct, because
 * getItemViewType returns them and onCreateViewHolder tells the views apart only by comparing
 * against them.
 */
public class HeaderDynamicinfoWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public BaseActivity activity;
    /**
     * setDatas copies into this list rather than keeping the caller's list, as long as this field
     * is not null.
     */
    public List<DynamicBean> dataList = new ArrayList();
    /**
     * Selects the delete request: 3 uses the alternative endpoint, anything else the default one.
     */
    public int commentMode = 1;
    public OnDianzanClickListener dianzanListener;
    public OnDiancaiClickListener diancaiListener;
    public OnDeleteListener deleteListener;
    public int itemType = 0;
    public View headerView;
    public int headerType = 1;
    public View footerView;
    public int footerType = 2;
    public View emptyView;
    public int emptyType = 3;
    /**
     * With a header set, adapter position 1 maps to list index 0. The footer is always last, so it
     * needs no shift here.
     */
    public final int adjustPosition(int i) {
        return headerView != null ? i - 1 : i;
    }

    /**
     * Receives an adapter position, meaning the list index plus one when a header is set.
     */
    public interface OnDeleteListener {
         void onItemDeleted(int position);
    }

    /**
     * Receives the list index captured at bind time, without the header offset.
     */
    public interface OnDianzanClickListener {
         void onDianzanClick(int position);
    }

    public interface OnDiancaiClickListener {
         void onDiancaiClick(int position);
    }

    /**
     * deleteComment's observer forwards onNext to onSuccess, onComplete to onComplete and onError
     * to onError.
     */
    public interface RequestCallback {
         void onSuccess(BaseObjectBean<BaseBean> response);

         void onComplete();

         void onError(Throwable error);
    }

    /**
     * The activity is used for inflating rows, loading images, showing dialogs and reading the app
     * version.
     */
    public HeaderDynamicinfoWrapper(BaseActivity baseActivity ) {
        this.activity = baseActivity;
    }

    /**
     * One instance is created per bind, and it carries the bean of the row it was bound to.
     */
    private class DeleteClickListener implements View.OnClickListener {
        private final DynamicBean bean;
        private final HeaderDynamicinfoWrapper wrapper;
        private final int position;

        private DeleteClickListener(HeaderDynamicinfoWrapper wrapper,  DynamicBean data, int index) {
            this.wrapper = wrapper;
            this.bean = data;
            this.position = index;
        }

        @Override
        public void onClick( View view) {
             // DeleteConfirmListener is passed as the listener after the null one, and it is what
             // starts the request.
             UiDialogUtils.showTwoButtonDialog(wrapper.activity, "温馨提示", "您确定要删除该条评论么？", "取消", "确定", null, new DeleteConfirmListener(this));
        }

        private class DeleteConfirmListener implements View.OnClickListener {
            private final DeleteClickListener clickListener;

            private DeleteConfirmListener(DeleteClickListener listener) {
                this.clickListener = listener;
            }

            @Override
            public void onClick( View view) {
                 // The progress dialog opened here is closed by DeleteResultCallback's onComplete
                 // or onError.
                 UiDialogUtils.showProgressDialogWithMessage(clickListener.wrapper.activity, "正在删除...");
                 // commentMode, read at this moment, decides which delete endpoint is called.
                 clickListener.wrapper.deleteComment(clickListener.bean.getId(), clickListener.bean.getTrendsId(), clickListener.bean.getCardId(), new DeleteResultCallback(this));
            }

            private class DeleteResultCallback implements RequestCallback {
                private final DeleteConfirmListener confirmListener;

                private DeleteResultCallback(DeleteConfirmListener listener) {
                    this.confirmListener = listener;
                }

                @Override
                public void onSuccess( BaseObjectBean<BaseBean> result) {
                    // A status of 200 counts as success. Any other status only shows the server
                    // message and leaves the list unchanged.
                    if (result.getStatus() == 200) {
                        // The row is looked up by its bean when the result arrives, because the
                        // position captured at bind time may no longer match. The full refresh
                        // rebinds every row, so the positions captured by other rows are renewed.
                        int index = confirmListener.clickListener.wrapper.dataList.indexOf(confirmListener.clickListener.bean);
                        if (index >= 0) {
                            confirmListener.clickListener.wrapper.dataList.remove(index);
                        }
                        confirmListener.clickListener.wrapper.notifyDataSetChanged();
                        UiDialogUtils.showToast("删除成功");
                        if (index >= 0 && confirmListener.clickListener.wrapper.deleteListener != null) {
                            // The index is turned back into an adapter position. For example, with
                            // a header, list index 2 becomes 3. The listener is skipped when the
                            // bean was no longer in the list.
                            confirmListener.clickListener.wrapper.deleteListener.onItemDeleted(index + (confirmListener.clickListener.wrapper.headerView != null ? 1 : 0));
                        }
                    } else {
                        // The progress dialog is not closed here. That is left to onComplete.
                        UiDialogUtils.showToast(result.getMsg());
                    }
                }

                @Override
                public void onError( Throwable error) {
                    UiDialogUtils.dismissProgressDialog();
                    UiDialogUtils.showToast("删除失败：服务器繁忙");
                }

                @Override
                public void onComplete() {
                    UiDialogUtils.dismissProgressDialog();
                }
            }
        }
    }

    /**
     * The header takes position 0, and adjustPosition then shifts every row down by one.
     */
    public void addHeaderView( View view) {
        this.headerView = view;
        notifyItemInserted(0);
    }

    @Override
    public int getItemCount() {
        // For example, with no data plus empty, header and footer views, the count is 3. With 5
        // beans plus header and footer, it is 7, because the empty view only counts while the list
        // is empty.
        int count =  dataList.size();
        if (emptyView != null && count == 0) {
            count++;
        }
        if (headerView != null) {
            count++;
        }
        if (footerView != null) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The order of checks matters. With header, footer and empty views and no data, position 0
        // is the header, 2 is the footer and 1 falls through to the empty type.
        if (headerView != null && position == 0) {
            return headerType;
        } else if (footerView != null && position == getItemCount() - 1) {
            return footerType;
        } else if (emptyView != null && dataList.size() == 0) {
            return emptyType;
        } else {
            return itemType;
        }
    }

    @Override
    public void onAttachedToRecyclerView( RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
         // The layout manager is read at attach time. If it is not a GridLayoutManager then, no
         // span lookup is set, and any existing lookup on a grid manager is replaced.
         RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
             GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // the header spans the whole row
                    return getItemViewType(position) == headerType ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // This local shadows the itemType field. Header, footer and empty holders have no bound
        // row fields, so they must return here.
        int itemType = getItemViewType(position);
        if (itemType == headerType || itemType == footerType || itemType == emptyType) {
            return;
        }
        // finalI is the list index. The icon listeners capture it, while delete works from the
        // bean itself.
        final int finalI =  adjustPosition(position);
        final ViewHolder holder1 = (ViewHolder) holder;
        final  com.sydatra.ttcc.bean.DynamicBean  bean = dataList.get(finalI);
        holder1.civHeader.loadCircle(dataList.get(finalI).getUserheads());
        setViewText(holder1.tvName, bean.getNick());
        // Only sex 1 shows tvAgeBoy. Every other value, 0 included, shows tvAge instead. The
        // values 0 and 8 are the visibility codes understood by setViewVisibility.
        if (bean.getSex() == 1) {
            setViewVisibility(holder1.tvAgeBoy, 0);
            setViewVisibility(holder1.tvAge, 8);
            setViewText(holder1.tvAgeBoy, bean.getAge() + "");
        } else {
            setViewVisibility(holder1.tvAgeBoy, 8);
            setViewVisibility(holder1.tvAge, 0);
            setViewText(holder1.tvAge, bean.getAge() + "");
        }
        // Action values 1 and 2 each pick their own icon pair, and every other value falls to the
        // last pair.
        if (bean.getAction() == 1) {
            holder1.ivDianzanIcon.setImageResource( R.mipmap.dianzan1_pl);
            holder1.ivDiancaiIcon.setImageResource( R.mipmap.diancai1_pl);
        } else  if (bean.getAction() == 2) {
            holder1.ivDianzanIcon.setImageResource( R.mipmap.dianzan_pl);
            holder1.ivDiancaiIcon.setImageResource( R.mipmap.diancai_pl);
        }else {
            holder1.ivDianzanIcon.setImageResource( R.mipmap.dianzan_pl);
            holder1.ivDiancaiIcon.setImageResource( R.mipmap.diancai1_pl);
        }
        // Holders are reused, so both branches are needed to reset the image's visibility. A null
        // or empty image hides it.
        if (!TextUtils.isEmpty(bean.getImg())) {
            ImageLoader2.getInstance().loadImage( activity,  holder1.ivCommentImage, bean.getImg());
            holder1.ivCommentImage.setVisibility(View.VISIBLE);
        } else {
            holder1.ivCommentImage.setVisibility(View.GONE);
        }
        holder1.tvDianzanNum.setText(bean.getLaudCount() + "");
        holder1.tvDiancaiNum.setText(bean.getStampCount() + "");
        // The delete text is shown only when the bean's userId equals the logged-in user's id,
        // which is read from UserActions. A null bean userId would throw here.
        if (bean.getUserId().equals(UserActions.getInstance().getLoginBean().getAppUser().getId())) {
            setViewVisibility(holder1.tvDelete, 0);
        } else {
            setViewVisibility(holder1.tvDelete, 8);
        }
        // A positive reply count is shown in the label. Zero or a negative count shows the plain
        // reply text.
        if (bean.getReplyNum() > 0) {
            setViewText(holder1.tvHuifu, "查看" + bean.getReplyNum() + "条回复");
        } else {
            setViewText(holder1.tvHuifu, "回复");
        }
        if (bean.getCreateTime() != 0) {
            // The creation time is divided by 1000 and passed as a string, so 1500000 becomes
            // "1500". A time of 0 gives an empty label.
            String formatTime =  DateFormatter.formatTime(bean.getCreateTime() / 1000 + "");
            setViewText(holder1.tvAddTime, formatTime);
        } else {
            setViewText(holder1.tvAddTime, "");
        }
        holder1.civHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                // This check reads the logged-in id from PrefsStore, not UserActions. A tap on
                // one's own avatar does nothing.
                if (!PrefsStore.getLoginInfo().getAppUser().getId().equals(bean.getUserId())) {
                    RouterHub.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", bean.getUserId()).navigation();
                }
            }
        });
        setViewText(holder1.tvContent, bean.getContent());
        holder1.tvHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                ReplyCommentActivity.launch(activity, bean);
            }
        });
        // Nothing happens when no listener is set. The index passed is the one captured at this
        // bind.
        holder1.ivDiancaiIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                if (diancaiListener != null) {
                    diancaiListener.onDiancaiClick(finalI);
                }
            }
        });
        holder1.ivDianzanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                if (dianzanListener != null) {
                    dianzanListener.onDianzanClick(finalI);
                }
            }
        });
        // Each bind replaces the previous listener, so a reused holder always deletes its current
        // bean.
        holder1.tvDelete.setOnClickListener(new DeleteClickListener(this, bean, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The stored header, empty and footer views are wrapped as they are. Only comment rows are
        // inflated.
        if (viewType == headerType) {
            return new ViewHolder(headerView);
        } else if (viewType == emptyType) {
            return new ViewHolder(emptyView);
        } else if (viewType == footerType) {
            return new ViewHolder(footerView);
        }
        // attachToRoot is false because RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_pinglun_layout, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * A null list adds nothing, but the adapter is still refreshed.
     */
    public void appendDatas( List<DynamicBean> dataList) {
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * The argument must not be null while this.dataList is non-null, because ArrayList.addAll
     * throws on null.
     */
    public void setDatas( List<DynamicBean> dataList) {
        if (this.dataList != null) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
        } else {
            this.dataList = dataList;
        }
        notifyDataSetChanged();
    }

    /**
     * This is an inner class so the constructor can compare its view against the adapter's
     * headerView, footerView and emptyView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView( R.id.iv_comment_image)
        public ImageView ivCommentImage;
        @BindView( R.id.iv_header)
        public GlideImageView civHeader;
        @BindView( R.id.tv_user_sex_boy)
        public TextView tvAgeBoy;
        @BindView( R.id.tv_delete)
        public TextView tvDelete;
        @BindView( R.id.iv_diancai_icon)
        public ImageView ivDiancaiIcon;
        @BindView( R.id.iv_dianzan_icon)
        public ImageView ivDianzanIcon;
        @BindView( R.id.tv_diancai_num)
        public TextView tvDiancaiNum;
        @BindView( R.id.tv_dianzan_num)
        public TextView tvDianzanNum;
        @BindView( R.id.tv_time)
        public TextView tvAddTime;
        @BindView( R.id.tv_huifu)
        public TextView tvHuifu;
        @BindView( R.id.tv_content)
        public TextView tvContent;
        @BindView( R.id.tv_user_name)
        public TextView tvName;
        @BindView( R.id.tv_user_sex_gril)
        public TextView tvAge;

        public ViewHolder( View itemView) {
            super(itemView);
            // The header, footer and empty views are not bound, so their row fields stay null.
            // onBindViewHolder returns early for them and never reads them.
            if (itemView == headerView || itemView == footerView || itemView == emptyView) {
                return;
            }
            // This loads HeaderDynamicinfoWrapper$ViewHolder_ViewBinding, which fills the fields
            // below.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views that are null or not a TextView are silently ignored.
     */
    public  void setViewText( View view,  String text) {
        if (view instanceof TextView) {
             TextView textView = (TextView) view;
            textView.setText(text);
        }
    }

    /**
     * Takes the raw Android codes: 0 for VISIBLE, 4 for INVISIBLE and 8 for GONE. Any other value,
     * and a null view, change nothing.
     */
    public  void setViewVisibility( View view,  int visibility) {
        if (view == null) {
            return;
        }
        switch (visibility) {
            case 0:
                view.setVisibility(View.VISIBLE);
                return;
            case 4:
                view.setVisibility(View.INVISIBLE);
                return;
            case 8:
                view.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    /**
     * Each setter replaces the previous listener. Passing null turns the clicks off.
     */
    public void setDianzanListener( OnDianzanClickListener listener) {
        this.dianzanListener = listener;
    }

    public void setDiancaiListener( OnDiancaiClickListener listener) {
        this.diancaiListener = listener;
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * The request carries the comment, trends and card ids, plus a sign computed from the
     * logged-in user id, that user's token, the app version and a mobile value of 2. Both branches
     * forward results to the callback in the same way.
     */
    public final void deleteComment(String commentId, String trendsId, String cardId, RequestCallback callback) {
        BaseModel model = new BaseModel();
        model.setCommontId(commentId);
        model.setSign( SignUtils.sign(UserActions.getInstance().getLoginBean().getAppUser().getId()));
        model.setToken(UserActions.getInstance().getLoginBean().getAppUser().getToken());
        model.setTrendsId(trendsId);
        model.setCardId(cardId);
        model.setMobile(2);
        model.setAppVersion(AppVersionUtil.getAppVersion(activity));
        model.setUserId(UserActions.getInstance().getLoginBean().getAppUser().getId());
        // Only the value 3 picks deleteCardComment. Every other mode, the default 1 included, uses
        // deleteTrendsComment.
        if (commentMode == 3) {
            ApiClient.getInstance().getApiService().deleteCardComment(model)
                    .compose(SchedulerProvider.applySchedulers())
                    .subscribe(new Observer<BaseObjectBean<BaseBean>>() {
                        @Override
                        public void onSubscribe( Disposable disposable) {
                        }

                        @Override
                        public void onNext( BaseObjectBean<BaseBean> data) {
                            callback.onSuccess(data);
                        }

                        @Override
                        public void onComplete() {
                            callback.onComplete();
                        }

                        @Override
                        public void onError( Throwable throwable) {
                            callback.onError(throwable);
                        }

                    });
        } else {
            ApiClient.getInstance().getApiService().deleteTrendsComment(model)
                    .compose(SchedulerProvider.applySchedulers())
                    .subscribe(new Observer<BaseObjectBean<BaseBean>>() {
                        @Override
                        public void onSubscribe(Disposable  disposable) {
                        }

                        @Override
                        public void onNext( BaseObjectBean<BaseBean> data) {
                            callback.onSuccess(data);
                        }

                        @Override
                        public void onComplete() {
                            callback.onComplete();
                        }

                        @Override
                        public void onError( Throwable throwable) {
                            callback.onError(throwable);
                        }
                    });
        }
    }

    /**
     * This only takes effect on later deletes, because deleteComment reads commentMode when each
     * request starts.
     */
    public void setCommentMode(int mode) {
        this.commentMode = mode;
    }
}
