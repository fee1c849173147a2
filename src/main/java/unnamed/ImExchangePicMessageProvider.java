/*
 * Renders a picture-exchange chat message inside a conversation list and handles taps on it.
 * onCreateMessageContentViewHolder inflates the item layout and keeps its Context.
 * bindMessageContentViewHolder then shows the picture either revealed or locked, with a send or
 * receive panel in the locked case. Tapping the label posts an event for other code to act on, and
 * tapping the picture opens a one-item preview.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.eventmessage.IMExchangePicEvent;
import com.sydatra.ttcc.im.message.ImExchangePicMessage;
import com.luck.picture.lib.entity.LocalMedia;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

public class ImExchangePicMessageProvider extends BaseMessageItemProvider<ImExchangePicMessage> {

    public Context context;
    public ImExchangePicMessageProvider() {
        // Turns off the read-state mark and the content bubble for items of this type.
        MessageItemProviderConfig mConfig =  this.mConfig;
        mConfig.showReadState = false;
        mConfig.showContentBubble = false;
    }


    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ImExchangePicMessage content, UiMessage dataBean, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Both panels are hidden first because a reused holder may still show the panel from an
        // earlier message.
        holder.getView(R.id.ll_exchange_receive).setVisibility(View.GONE);
        holder.getView(R.id.ll_exchange_send).setVisibility(View.GONE);
        // Because && binds tighter than ||, the picture counts as revealed either when the message
        // expansion has state "1" or when the content state is 1.
        if(dataBean.getMessage().getExpansion()!=null&&dataBean.getMessage().getExpansion().containsKey("state")&&TextUtils.equals(dataBean.getMessage().getExpansion().get("state"),"1")||content.getState()==1){
            holder.getView(R.id.iv_img).setEnabled(true);
            ImageLoader.INSTANCE.loadImage(content.getSendExchangeUrl(), (ImageView) holder.getView(R.id.iv_img));
        }else{
            // A disabled view does not run its click listener, so the preview below opens only for
            // a revealed picture.
            holder.getView(R.id.iv_img).setEnabled(false);
            ImageLoader.INSTANCE.loadRoundedImage(content.getSendExchangeUrl(), (ImageView) holder.getView(R.id.iv_img),20,50);

            // In the locked case the sender sees the send panel, and the receiver sees the receive
            // panel with the sender's avatar.
            if(dataBean.getMessageDirection() == Message.MessageDirection.SEND){
                holder.getView(R.id.ll_exchange_send).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.ll_exchange_receive).setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.loadImage(content.getSendIcon(), (ImageView) holder.getView(R.id.iv_avatar));
            }
        }

        holder.getView(R.id.tv_pic).setOnClickListener(v->{
            // Carries the list position and the message UID so that a subscriber can find the
            // message.
            EventBus.getDefault().post(new IMExchangePicEvent(position, dataBean.getMessage().getUId()));
        });


        holder.getView(R.id.iv_img).setOnClickListener(v->{
            String url = "";
            // A sent message previews the URL stored under the expansion key receivedExchangeUrl
            // and does nothing if there is no expansion; a received message previews the sender's
            // exchange URL.
            if(dataBean.getMessageDirection() == Message.MessageDirection.SEND){
                if(dataBean.getMessage().getExpansion()==null) return;
                url = dataBean.getMessage().getExpansion().get("receivedExchangeUrl");
            }else{
                url = content.getSendExchangeUrl();
            }
            List<LocalMedia>localMedia = new ArrayList<>();
            LocalMedia media = new LocalMedia();
            url = FilePathUtils.resolvePath(url);
            media.setPath(url);
            localMedia.add(media);
            UiDialogUtils.openImagePreview(holder.getContext(),0,localMedia);
        });
    }

    @Override
    public Spannable getSummarySpannable(Context context, ImExchangePicMessage imExchangePicMessage) {
        return new SpannableString("交换此刻");
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return (messageContent instanceof ImExchangePicMessage);
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.im_item_exchange_pic,viewGroup,false);
        return new ViewHolder(context,view);
    }

    @Override
    public boolean onItemClick(ViewHolder viewHolder, ImExchangePicMessage imExchangePicMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }
}
