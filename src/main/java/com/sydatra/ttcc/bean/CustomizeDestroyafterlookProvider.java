/*
 * Renders the custom burn-after-reading message in an IMKit chat list. The message list uses
 * isMessageViewType to claim DestroyAfterLookMessage content, creates a holder from
 * item_destroymsg_layout, and then binds it. Binding picks the label, text colour, icon and
 * background from two things: the message type, and whether the UiMessage extra marks the message
 * as read. A tap on the bubble posts an RxDestroyMsg on the event bus; the list's own item click
 * does nothing.
 */
package com.sydatra.ttcc.bean;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.eventmessage.EvBusUtils;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * @Note 阅后即焚的消息类型
 */
public class CustomizeDestroyafterlookProvider extends BaseMessageItemProvider<DestroyAfterLookMessage> {
    /**
     * Set from the parent group each time a holder is created and read only inside
     * onCreateMessageContentViewHolder, so each new holder overwrites it.
     */
    public Context mContext;

    /**
     * Turns on the inherited mConfig flag so IMKit shows read status beside these messages.
     */
    public CustomizeDestroyafterlookProvider() {
        mConfig.showReadState = true;
    }

    /**
     * Inflates with attachToRoot false because the list adapter adds the returned view to the
     * parent itself.
     */
    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int viewType) {
        View view;
        mContext = group.getContext();
        view = LayoutInflater.from(mContext).inflate(R.layout.item_destroymsg_layout, group, false);
        return new ViewHolder(mContext, view);
    }

    /**
     * Read state comes only from the UiMessage extra being exactly "isRead", and a null or any
     * other extra gets the unread look. Type 1 gets photo text, 2 voice and 3 video. Any other
     * type value sets no label in either branch, and no background in the unread branch.
     */
    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, final DestroyAfterLookMessage destroyMessage, final UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        boolean isSend = uiMessage.getMessageDirection().equals(Message.MessageDirection.SEND);
        // The null check comes first so equals is never called on a missing extra.
        if (uiMessage.getExtra() != null && uiMessage.getExtra().equals("isRead")) {
            // Read messages use one background and one icon for every type, with grey text; only
            // the label changes per type.
            holder.getView(R.id.ll_redpaper_bg).setBackgroundResource(R.mipmap.yuehouyifen_read);

            if (destroyMessage.getType() == 1) {
                holder.setText(R.id.tv_yuehoujifen_txt, "照片已查看");
            } else if (destroyMessage.getType() == 2) {
                holder.setText(R.id.tv_yuehoujifen_txt, "语音已查看");
            } else if (destroyMessage.getType() == 3) {
                holder.setText(R.id.tv_yuehoujifen_txt, "视频已查看");
            }

            holder.setTextColor(R.id.tv_yuehoujifen_txt, Color.parseColor("#999999"));
            holder.setImageResource(R.id.iv_yuehoujifen_icon, R.mipmap.yuehouyifen_read_icon);

        } else {
            // Unread look: white text and the unread icon, then a per-type label and background;
            // types 2 and 3 share the voice background.
            holder.setTextColor(R.id.tv_yuehoujifen_txt, Color.parseColor("#ffffff"));
            holder.setImageResource(R.id.iv_yuehoujifen_icon, R.mipmap.yuehoujifentubiao);

            if (destroyMessage.getType() == 1) {
                holder.setText(R.id.tv_yuehoujifen_txt, "照片只能看一次");
                holder.getView(R.id.ll_redpaper_bg).setBackgroundResource(R.mipmap.yuehoujifen_pic);
            } else if (destroyMessage.getType() == 2) {
                holder.setText(R.id.tv_yuehoujifen_txt, "语音只能看一次");
                holder.getView(R.id.ll_redpaper_bg).setBackgroundResource(R.mipmap.yuehoujifen_yuyin);
            } else if (destroyMessage.getType() == 3) {
                holder.setText(R.id.tv_yuehoujifen_txt, "视频只能看一次");
                holder.getView(R.id.ll_redpaper_bg).setBackgroundResource(R.mipmap.yuehoujifen_yuyin);
            }

        }
        // A new listener is set on every bind and replaces the one from whatever message this
        // recycled holder showed before, so the captured destroyMessage and uiMessage match the
        // bubble on screen.
        holder.getView(R.id.ll_redpaper_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Packs the message's rid and userid plus the UiMessage itself into an
                // RxDestroyMsg and posts it under event code 782; subscribers to that code decide
                // what happens next.
                RxDestroyMsg rxDestroyMsg = new RxDestroyMsg();
                rxDestroyMsg.setRid(destroyMessage.getRid());
                rxDestroyMsg.setMessage(uiMessage);
                rxDestroyMsg.setUserid(destroyMessage.getUserid());
                EvBusUtils.postMsg(rxDestroyMsg, 782);
            }
        });
    }


    /**
     * Conversation previews show the same fixed text for every message of this type, whatever its
     * content or type.
     */
    @Override
    public Spannable getSummarySpannable(Context context, DestroyAfterLookMessage destroyAfterLookMessage) {
        return new SpannableString("阅后即焚消息");
    }

    //点击事件
    @Override
    public boolean onItemClick(ViewHolder viewHolder, DestroyAfterLookMessage destroyAfterLookMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Row clicks are not acted on here; taps are handled by the bubble's own listener set in
        // bindMessageContentViewHolder.
        return false;
    }

    /**
     * Claims only DestroyAfterLookMessage content; a null argument fails instanceof and returns
     * false.
     */
    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        if (messageContent instanceof DestroyAfterLookMessage) {
            return true;
        } else {
            return false;
        }
    }


}
