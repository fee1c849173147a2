/*
 * Renders RedPackMessage items in a RongCloud conversation list. The item is aligned by message
 * direction, and the play type picks the localized type label and the release line. The release
 * line starts with the sender's nickname in a highlight color. Tapping a received item posts a
 * CrazyAdventureEvent on the default EventBus. The same play-type mapping produces a bracketed
 * summary for conversation previews, and any unknown type falls back to a fixed label.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.eventmessage.CrazyAdventureEvent;
import com.sydatra.ttcc.im.message.RedPackMessage;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class RedPackMessageProvider extends BaseMessageItemProvider<RedPackMessage> {
    /**
     * Starts as null and is set from the parent's context each time a view holder is created, so
     * it holds whichever context was used last.
     */
    public Context hostContext;

    public RedPackMessageProvider() {
        // Hides read receipts and the standard content bubble, because the red-pack layout draws
        // its own background.
        mConfig.showReadState = false;
        mConfig.showContentBubble = false;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, RedPackMessage content,
                                                UiMessage message, int position, List<UiMessage> messages, IViewProviderListener<UiMessage> listener) {
        LinearLayout ll_redpaper_bg = holder.getView(R.id.ll_redpaper_bg);
        // The cast requires the background view's parent to be a LinearLayout; any other parent
        // type throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_redpaper_bg.getLayoutParams();
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            layoutParams.gravity = Gravity.RIGHT;
        } else {
            layoutParams.gravity = Gravity.LEFT;
        }
        // Gravity has to be set on every bind because recycled holders keep the alignment from
        // their previous message.
        ll_redpaper_bg.setLayoutParams(layoutParams);
        holder.setText(io.rong.callkit.R.id.tv_content, content.getContent());
        // Only play types 2, 3 and 4 set the type and release texts. Other values clear these
        // views.
        switch (content.getPlayType()) {
            case 2:
                holder.setText(R.id.tv_adventure_type, holder.getContext().getString(R.string.crazy_adventure_voice));
                // Example: nick "Ann" produces "Ann" in the highlight color followed directly by
                // the suffix; an empty nick leaves only the suffix.
                holder.setText(R.id.tv_release_info, buildReleaseText(holder.getContext(), content.getNick(), "发布了语音红包，发送语音判断完成即可领取"));
                break;
            case 3:
                holder.setText(R.id.tv_adventure_type, holder.getContext().getString(R.string.crazy_adventure_video));
                holder.setText(R.id.tv_release_info, buildReleaseText(holder.getContext(), content.getNick(), "发布了视频红包，发送视频判断完成即可领取"));
                break;
            case 4:
                holder.setText(R.id.tv_adventure_type, holder.getContext().getString(R.string.crazy_adventure_photo));
                holder.setText(R.id.tv_release_info, buildReleaseText(holder.getContext(), content.getNick(), "发布了照片红包，发送照片判断完成即可领取"));
                break;
            default:
                holder.setText(R.id.tv_adventure_type, "");
                holder.setText(R.id.tv_release_info, "");
                break;
        }
        // The listener is replaced on every bind so that it captures this message and content.
        // Sent items get a listener that does nothing, and received items post the play type and
        // rid.
        holder.getView(R.id.ll_redpaper_bg).setOnClickListener(v -> {
            // item 监听
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                // 发布疯狂冒险
                EventBus.getDefault().post(new CrazyAdventureEvent(content.getPlayType(), content.getRid()));
            }
        });
    }

    @Override
    public boolean onItemClick(ViewHolder holder, RedPackMessage content, UiMessage message, int position, List<UiMessage> messages, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Selects this provider for any content that is a RedPackMessage, including subclasses.
        return messageContent instanceof RedPackMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int viewType) {
        hostContext = group.getContext();
        // Inflating with attachToRoot false leaves attaching the view to the list adapter.
        View view = LayoutInflater.from(hostContext).inflate(R.layout.item_redpager_message, group, false);
        return new ViewHolder(hostContext, view);
    }

    @Override
    public Spannable getSummarySpannable(Context context, RedPackMessage content) {
        // Same play-type mapping as in binding, but an unknown type gets a fixed label instead of
        // an empty string.
        String typeText;
        switch (content.getPlayType()) {
            case 2:
                typeText = context.getString(R.string.crazy_adventure_voice);
                break;
            case 3:
                typeText = context.getString(R.string.crazy_adventure_video);
                break;
            case 4:
                typeText = context.getString(R.string.crazy_adventure_photo);
                break;
            default:
                typeText = "红包消息";
                break;
        }
        // Example: play type 3 yields "[" + the crazy_adventure_video string + "]".
        return new SpannableString(String.format("[%s]", typeText));
    }

    /**
     * Builds a fresh builder on each call. The colored span covers exactly the nickname
     * characters, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text added at either edge, such as the
     * suffix, uncolored.
     */
    public final SpannableStringBuilder buildReleaseText(Context context, String nick, String suffix) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null or empty nick adds nothing, so the result begins directly with the suffix.
        if (!TextUtils.isEmpty(nick)) {
            SpannableString nickSpan = new SpannableString(nick);
            nickSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.rj_color)), 0,
                    nick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(nickSpan);

        }
        builder.append(suffix);
        return builder;
    }
}
