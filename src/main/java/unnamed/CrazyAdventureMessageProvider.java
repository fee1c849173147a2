/*
 * Renders the adventure chat card in the Rong IM message list, whose media is a voice clip (type
 * 2), a video (3) or a photo (4). Binding sets the card's side, whether the accept and reject
 * buttons and the fee line show, and whether the card takes taps. Each of these is decided from
 * the message's local extra string and the "state" and "giftMoney" entries of its expansion map.
 * Tapping plays the voice through the AudioPlayer singleton, opens a video player or previews the
 * photo. Accept and reject post a status event on the default EventBus, and lastPlayedUrl with
 * playing tracks the clip across rebinds.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.RecordingItem;
import com.sydatra.ttcc.eventmessage.CrazyAdventureModifyStatusEvent;
import com.sydatra.ttcc.im.message.CrazyAdventureMessage;
import com.sydatra.ttcc.ui.activity.PlayVideoActivity;
import com.luck.picture.lib.entity.LocalMedia;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

/**
 * 大冒险消息
 */
public class CrazyAdventureMessageProvider extends BaseMessageItemProvider<CrazyAdventureMessage> {

    /**
     * Overwritten from the parent view each time a holder is created, so it holds the most recent
     * parent's context.
     */
    public Context context;
    //当前播放的语音地址
    public static String lastPlayedUrl;
    /**
     * Per provider instance, true from playVoice until the completion listener or a stop tap
     * clears it; read at tap time to choose between start, stop and switch.
     */
    public boolean playing = false;

    /**
     * Turns off the base config's bubble and read state, so the inflated card layout draws its own
     * background.
     */
    public CrazyAdventureMessageProvider() {
        mConfig.showContentBubble = false;//设置是否显示内容气泡
        mConfig.showReadState = false;//设置是否显示已读状态
    }

    /**
     * 创建消息 view Holder
     */
    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        // Passing false leaves attaching to the list adapter, while the parent still resolves the
        // layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_item_crazy_adventure, viewGroup,
            false);
        return new ViewHolder(context, view);
    }

    /**
     * 绑定消息数据
     */
    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder,
        CrazyAdventureMessage crazyAdventureMessage, UiMessage uiMessage, int i, List<UiMessage> list,
        IViewProviderListener<UiMessage> iViewProviderListener) {
        ConstraintLayout llRedpaperBg = holder.getView(R.id.ll_redpaper_bg);
        // The cast requires the card's parent in the layout to be a LinearLayout, or binding
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)llRedpaperBg.getLayoutParams();
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            layoutParams.gravity = Gravity.RIGHT;
        } else {
            layoutParams.gravity = Gravity.LEFT;
        }
        llRedpaperBg.setLayoutParams(layoutParams);
        // Buttons show only when all three hold: no extra, no "state" key, and a received message.
        // For example, a received message whose expansion is {"state":"1"} hides them.
        if (TextUtils.isEmpty(uiMessage.getExtra()) && (uiMessage.getMessage().getExpansion() == null
            || !uiMessage.getMessage().getExpansion().containsKey("state"))
            && uiMessage.getMessageDirection() != Message.MessageDirection.SEND) {
            holder.getView(R.id.ll_btn).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_btn).setVisibility(View.GONE);
        }
        // 控制卡片是否可以点击
        if (TextUtils.isEmpty(uiMessage.getExtra()) && (uiMessage.getMessage().getExpansion() == null
            || !uiMessage.getMessage().getExpansion().containsKey("state"))) {
            holder.getView(R.id.ll_redpaper_bg).setEnabled(true);
        } else {
            // A disabled view does not fire its click listener, so once answered the card no
            // longer plays or opens its media.
            holder.getView(R.id.ll_redpaper_bg).setEnabled(false);
        }
        // Example: expansion {"state":"1","giftMoney":"5"} with a logged-in user whose sex is 2
        // shows "+5元"; any other state, an empty giftMoney or another sex value hides the line.
        if (uiMessage.getMessage().getExpansion() != null
            && uiMessage.getMessage().getExpansion().containsKey("state")
            && TextUtils.equals(uiMessage.getMessage().getExpansion().get("state"), "1")
            && !TextUtils.isEmpty(uiMessage.getMessage().getExpansion().get("giftMoney"))
            && PrefsStore.getLoginInfo().getAppUser().getSex() == 2) {//领取成功且带有礼金时显示

            holder.getView(R.id.ll_fee).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_fee,
                String.format("+%s元",
                    uiMessage.getMessage().getExpansion().get("giftMoney")));
        } else {
            holder.getView(R.id.ll_fee).setVisibility(View.GONE);
        }
        // True when answered, meaning extra is set or a "state" key exists, the reverse of the
        // test above; it picks the rounded image load for video and photo.
        boolean isReceive = !TextUtils.isEmpty(uiMessage.getExtra());
        if (uiMessage.getMessage().getExpansion() != null
            && uiMessage.getMessage().getExpansion().containsKey("state")) {
            isReceive = true;
        }
        // There is no default branch, so any other play type leaves the media views and title as a
        // recycled holder last had them.
        switch (crazyAdventureMessage.getPlayType()) {
            case 2://语音
                holder.getView(R.id.iv_img).setVisibility(View.GONE);
                holder.getView(io.rong.callkit.R.id.iv_play).setVisibility(View.GONE);
                holder.getView(R.id.ll_voice).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_release_info,
                    buildTitleSpan(holder.getContext(), crazyAdventureMessage.getSendNick(), "发布了语音领取红包"));
                // The duration is not reset while this clip is the one playing. This keeps a
                // running countdown from being overwritten on
                // rebind.
                if (!TextUtils.equals(lastPlayedUrl, crazyAdventureMessage.getMediaUrl()) || !playing) {//未播放状态
                    holder.setText(R.id.tv_voice_time, crazyAdventureMessage.getMediaLength() + "");
                }
                break;
            case 3://视频
                // The rounded-load arguments 20 and 50 are passed through as given.
                if (isReceive) {
                    ImageLoader.INSTANCE.loadRoundedImage(crazyAdventureMessage.getMediaUrl(),
                        (ImageView)holder.getView(R.id.iv_img), 20, 50);
                } else {
                    ImageLoader.INSTANCE.loadImage(crazyAdventureMessage.getMediaUrl(),
                        (ImageView)holder.getView(R.id.iv_img));
                }
                holder.getView(io.rong.callkit.R.id.iv_play).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_voice).setVisibility(View.GONE);
                holder.getView(R.id.iv_img).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_release_info,
                    buildTitleSpan(holder.getContext(), crazyAdventureMessage.getSendNick(), "发布了视频领取红包"));
                break;
            case 4://图片
                if (isReceive) {
                    ImageLoader.INSTANCE.loadRoundedImage(crazyAdventureMessage.getMediaUrl(),
                        (ImageView)holder.getView(R.id.iv_img), 20, 50);
                } else {
                    ImageLoader.INSTANCE.loadImage(crazyAdventureMessage.getMediaUrl(),
                        (ImageView)holder.getView(R.id.iv_img));
                }
                holder.getView(io.rong.callkit.R.id.iv_play).setVisibility(View.GONE);
                holder.getView(R.id.ll_voice).setVisibility(View.GONE);
                holder.getView(R.id.iv_img).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_release_info,
                    buildTitleSpan(holder.getContext(), crazyAdventureMessage.getSendNick(), "发布了照片领取红包"));
                break;
        }
        // Set again on every bind, so the lambda captures this message and holder; playing and
        // lastPlayedUrl are read only when the tap happens.
        holder.getView(R.id.ll_redpaper_bg).setOnClickListener(v -> {
            switch (crazyAdventureMessage.getPlayType()) {
                case 2://语音
                    // Three cases: nothing playing starts this clip; this clip playing stops it;
                    // another clip playing switches to this one, since playVoice stops the player
                    // first.
                    if (!playing) {//未播放
                        playVoice(crazyAdventureMessage, (TextView)holder.getView(R.id.tv_voice_time),
                            (ImageFilterView)holder.getView(R.id.iv_voice));
                    } else {//播放中
                        if (TextUtils.equals(lastPlayedUrl, crazyAdventureMessage.getMediaUrl())) {//中断播放
                            AudioPlayer.getInstance().stop();
                            playing = false;
                        } else {
                            playVoice(crazyAdventureMessage, (TextView)holder.getView(R.id.tv_voice_time),
                                (ImageFilterView)holder.getView(R.id.iv_voice));
                        }
                    }
                    break;
                case 3://视频
                    // Resolves the stored media URL into a path before the video screen opens.
                    PlayVideoActivity.startVideo(holder.getContext(),
                        FilePathUtils.resolvePath(crazyAdventureMessage.getMediaUrl()));
                    break;
                case 4://图片
                    // Wraps the single photo in a one-item list so the preview opens at index 0.
                    List<LocalMedia> medias = new ArrayList<>();
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(FilePathUtils.resolvePath(crazyAdventureMessage.getMediaUrl()));
                    medias.add(localMedia);
                    UiDialogUtils.openImagePreview(holder.getContext(), 0, medias);
                    break;
            }
        });
        // Posts status 2 with the message id, media id, rid, play type, message UId and the
        // position i captured at bind time.
        holder.getView(R.id.tv_reject).setOnClickListener(v -> {//页面点击拒绝，传递事件
            EventBus.getDefault()
                .post(new CrazyAdventureModifyStatusEvent(uiMessage.getMessageId(), 2, crazyAdventureMessage.getMediaId(),
                    crazyAdventureMessage.getRid(), crazyAdventureMessage.getPlayType(),
                    uiMessage.getMessage().getUId(), i));

        });

        // Same event as reject, with status 1 for accept.
        holder.getView(R.id.tv_agree).setOnClickListener(v -> {//页面点击领取，传递事件
            EventBus.getDefault()
                .post(new CrazyAdventureModifyStatusEvent(uiMessage.getMessageId(), 1, crazyAdventureMessage.getMediaId(),
                    crazyAdventureMessage.getRid(), crazyAdventureMessage.getPlayType(),
                    uiMessage.getMessage().getUId(), i));
        });

    }

    /**
     * Colours the nick with R.color.rj_color and appends the content straight after it with no
     * separator. For nick "X" and content "发布了照片领取红包" the text is "X发布了照片领取红包", with only "X"
     * coloured; an empty or null nick gives the plain content.
     */
    public final SpannableStringBuilder buildTitleSpan(Context context, String nickName, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(nickName)) {
            SpannableString titleSpan = new SpannableString(nickName);
            titleSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.rj_color)), 0,
                nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(titleSpan);
        }
        builder.append(content);
        return builder;
    }

    @Override
    public Spannable getSummarySpannable(Context context, CrazyAdventureMessage crazyAdventureMessage) {
        // The conversation summary is the same fixed text for every message of this type.
        return new SpannableString("[大冒险消息]");
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // The message list routes only CrazyAdventureMessage content to this provider.
        return messageContent instanceof CrazyAdventureMessage;
    }

    @Override
    public boolean onItemClick(ViewHolder viewHolder, CrazyAdventureMessage crazyAdventureMessage, UiMessage uiMessage,
        int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returns false, so no item click is consumed here; card taps go through the listener set
        // during bind.
        return false;
    }

    /**
     * Stops any clip first so the singleton plays one at a time, then plays the resolved path with
     * the message's length. It marks this URL as playing, starts a countdown in the time view and
     * runs the voice animation until completion resets them.
     */
    public final void playVoice(CrazyAdventureMessage crazyadventureMessage, TextView timeTextView,
        ImageFilterView voiceImageView) {
        AudioPlayer audioPlayer = AudioPlayer.getInstance();
        audioPlayer.stop();
        // Requires the voice icon's background to be an AnimationDrawable; another drawable type
        // throws ClassCastException here.
        AnimationDrawable voiceAnimation = ((AnimationDrawable)voiceImageView.getBackground());
        // Set on the shared singleton, so it replaces the listener registered for any earlier
        // card; on completion only this card's icon and time text are restored.
        audioPlayer.setCompletionListener(new AudioPlayer.CompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                playing = false;
                voiceAnimation.stop();
                voiceImageView.setImageResource(io.rong.callkit.R.drawable.rc_voice_receive_play3);
                timeTextView.setText(crazyadventureMessage.getMediaLength() + "");
            }
        });
        RecordingItem recordingItem = new RecordingItem();
        recordingItem.setFilePath(FilePathUtils.resolvePath(crazyadventureMessage.getMediaUrl()));
        recordingItem.setLength(crazyadventureMessage.getMediaLength());
        audioPlayer.playItem(recordingItem);
        // Set after playItem, so a tap during this call still sees the previous state.
        playing = true;
        lastPlayedUrl = crazyadventureMessage.getMediaUrl();
        // 语音时长倒计时
        AudioPlayer.getInstance().startCountdownText(timeTextView, crazyadventureMessage.getMediaLength());
        // Clearing the foreground image uncovers the animated background; the completion listener
        // puts the static play icon back.
        voiceImageView.setImageDrawable(null);
        voiceAnimation.start();
    }

}
