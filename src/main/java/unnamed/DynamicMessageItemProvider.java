/*
 * Renders a chat list item for DynamicInfoMessage content: a text line, up to four images or a
 * video preview, and two action icons. The framework uses isMessageViewType to pick this provider,
 * onCreateMessageContentViewHolder inflates the layout and records its context, and
 * bindMessageContentViewHolder fills the views for each message. That recorded context field is
 * shared by every binding and by the click listeners, which cast it to Activity to open a
 * full-size image or the video player. Touches on the two icons post an RxDynamic event that
 * carries the message and its id.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sydatra.ttcc.bean.RxDynamic;
import com.sydatra.ttcc.eventmessage.EvBusUtils;
import com.sydatra.ttcc.ui.activity.BigImageActivity;
import com.sydatra.ttcc.ui.activity.PlayVideoActivity;
import com.sydatra.ttcc.ui.activity.group.DynamicInfoMessage;

import io.rong.callkit.R;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class DynamicMessageItemProvider extends  BaseMessageItemProvider<DynamicInfoMessage> {
    /**
     * Set each time a view holder is created and read during binding. Through getContext it is
     * also read when a click happens, so listeners use the context current at click time rather
     * than at bind time.
     */
    public Context context;

    /**
     * Adjusts the inherited mConfig: read state and portrait are shown, content is centred
     * horizontally, and no bubble is drawn around the custom layout.
     */
    public DynamicMessageItemProvider() {
        this.mConfig.showReadState = true;
        MessageItemProviderConfig config =  this.mConfig;
        config.centerInHorizontal = true;
        config.showPortrait = true;
        config.showContentBubble = false;
    }

    /**
     * Static accessor the anonymous listeners use to reach the provider's context field; it
     * returns null until a view holder has been created.
     */
    public static Context getContext(DynamicMessageItemProvider provider) {
        return provider.context;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // instanceof is false for null, so null content never selects this provider.
        if (messageContent instanceof DynamicInfoMessage) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, so the view comes back unattached for the returned
        // holder to own.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(com.sydatra.ttcc.R.layout.item_dynamic_message_layout, viewGroup, false);
        // Every Activity cast later in this class depends on this being an Activity context.
        this.context = viewGroup.getContext();
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public Spannable getSummarySpannable(Context context, DynamicInfoMessage messageContent) {
        // Concatenating with an empty string turns null content into the text "null"; other
        // content passes through unchanged.
        Spannable data = new SpannableString("" + messageContent.getContent());
        return data;
    }

    @Override
    public void bindMessageContentViewHolder(final ViewHolder viewHolder, final ViewHolder viewHolder2, final DynamicInfoMessage message, final UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage>iViewProviderListener) {
        if ( uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
        }
        viewHolder.setText(R.id.tv_content, message.getContent());
        // With a video URL, the play icon is shown and a preview is loaded into the first image
        // slot from the video URL plus a fixed query suffix. A non-empty image1 loaded below then
        // replaces that preview in the same view.
        if (!TextUtils.isEmpty(message.getVideo())) {
            viewHolder.getView(com.sydatra.ttcc.R.id.iv_play_video_icon).setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().loadImage((Activity) context, (ImageView) viewHolder.getView(com.sydatra.ttcc.R.id.iv_iamge1), message.getVideo() + "?vframe/jpg/offset/1");
        } else  {
            viewHolder.getView(com.sydatra.ttcc.R.id.iv_play_video_icon).setVisibility(View.GONE);
        }
        // The label tv_ivisme1 shows only when getImage1IsMe equals "1". That getter must be
        // non-null whenever image1 is set, because equals is called on it.
        if (message.getImage1() != null &&  !TextUtils.isEmpty(message.getImage1())) {
            ImageLoader2.getInstance().loadImage((Activity) context, (ImageView) viewHolder.getView(com.sydatra.ttcc.R.id.iv_iamge1), message.getImage1());
            if (message.getImage1IsMe().equals("1")) {
                viewHolder.getView(com.sydatra.ttcc.R.id.tv_ivisme1).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getView(com.sydatra.ttcc.R.id.tv_ivisme1).setVisibility(View.GONE);
            }
        }
        // This listener is set even when there is no image. With no video it opens image1
        // full-size if there is one, and otherwise it plays the video.
        viewHolder.getView(com.sydatra.ttcc.R.id.iv_iamge1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiDialogUtils.logWarning("1111");
                if (TextUtils.isEmpty(message.getVideo()) && TextUtils.isEmpty(message.getImage1())) {
                    return;
                }
                if (TextUtils.isEmpty(message.getVideo())) {
                    // The tapped view is passed along with the image URL so the full-size screen
                    // can start from it.
                    BigImageActivity.startWithTransition((Activity) getContext(DynamicMessageItemProvider.this), message.getImage1(), viewHolder.getView(com.sydatra.ttcc.R.id.iv_iamge1));
                } else {
                    UiDialogUtils.logWarning("00000");
                    PlayVideoActivity.startVideo(getContext(DynamicMessageItemProvider.this), message.getVideo());
                }
            }
        });
        // Slots two to four follow one pattern: load the image, show the label only when the IsMe
        // flag equals "1", and open the image full-size on tap. Each IsMe getter must be non-null
        // when its image is set.
        if (message.getImage2() != null &&  !TextUtils.isEmpty(message.getImage2())){
            ImageLoader2.getInstance().loadImage((Activity) context, (ImageView) viewHolder.getView(com.sydatra.ttcc.R.id.iv_iamge2), message.getImage2());
            if (message.getImage2IsMe().equals("1")) {
                viewHolder.getView(com.sydatra.ttcc.R.id.tv_ivisme2).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getView(com.sydatra.ttcc.R.id.tv_ivisme2).setVisibility(View.GONE);
            }
            viewHolder.getView(com.sydatra.ttcc.R.id.iv_iamge2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BigImageActivity.startWithTransition((Activity) getContext(DynamicMessageItemProvider.this), message.getImage2(), viewHolder.getView(com.sydatra.ttcc.R.id.iv_iamge2));
                }
            });
        } else {
            ((ImageView) viewHolder.getView(com.sydatra.ttcc.R.id.iv_iamge2)).setImageDrawable(null);
            // Together with the drawable cleared above, hiding the label and removing the listener
            // stop a recycled view from showing or opening an image from a previously bound
            // message.
            viewHolder.getView(com.sydatra.ttcc.R.id.tv_ivisme2).setVisibility(View.GONE);
            viewHolder.getView(com.sydatra.ttcc.R.id.iv_iamge2).setOnClickListener(null);
        }
        // Same handling as the second slot, applied to image3 and its views.
        if (message.getImage3() != null &&  !TextUtils.isEmpty(message.getImage3())){
            ImageLoader2.getInstance().loadImage((Activity) context, (ImageView) viewHolder.getView(com.sydatra.ttcc.R.id.iv_iamge3), message.getImage3());
            if (message.getImage3IsMe().equals("1")) {
                viewHolder.getView(com.sydatra.ttcc.R.id.tv_ivisme3).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getView(com.sydatra.ttcc.R.id.tv_ivisme3).setVisibility(View.GONE);
            }
            viewHolder.getView(com.sydatra.ttcc.R.id.iv_iamge3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BigImageActivity.startWithTransition((Activity) getContext(DynamicMessageItemProvider.this), message.getImage3(), viewHolder.getView(com.sydatra.ttcc.R.id.iv_iamge3));

                }
            });
        } else {
            ((ImageView) viewHolder.getView(com.sydatra.ttcc.R.id.iv_iamge3)).setImageDrawable(null);
            viewHolder.getView(com.sydatra.ttcc.R.id.tv_ivisme3).setVisibility(View.GONE);
            viewHolder.getView(com.sydatra.ttcc.R.id.iv_iamge3).setOnClickListener(null);
        }
        // Same handling again, for image4 and its views.
        if (message.getImage4() != null &&  !TextUtils.isEmpty(message.getImage4())){
            ImageLoader2.getInstance().loadImage((Activity) context, (ImageView) viewHolder.getView(com.sydatra.ttcc.R.id.iv_iamge4), message.getImage4());
            if (message.getImage4IsMe().equals("1")) {
                viewHolder.getView(com.sydatra.ttcc.R.id.tv_ivisme4).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getView(com.sydatra.ttcc.R.id.tv_ivisme4).setVisibility(View.GONE);
            }
            viewHolder.getView(com.sydatra.ttcc.R.id.iv_iamge4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BigImageActivity.startWithTransition((Activity) getContext(DynamicMessageItemProvider.this), message.getImage4(), viewHolder.getView(com.sydatra.ttcc.R.id.iv_iamge4));
                }
            });
        } else {
            ((ImageView) viewHolder.getView(com.sydatra.ttcc.R.id.iv_iamge4)).setImageDrawable(null);
            viewHolder.getView(com.sydatra.ttcc.R.id.tv_ivisme4).setVisibility(View.GONE);
            viewHolder.getView(com.sydatra.ttcc.R.id.iv_iamge4).setOnClickListener(null);
        }
        // This posts only on the up event that ends a touch. Returning false leaves
        // the touch unconsumed, so the view still handles it.
        viewHolder.getView(com.sydatra.ttcc.R.id.iv_dianzan).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() != MotionEvent.ACTION_UP) {
                    return false;
                }
                RxDynamic rxDynamic = new RxDynamic();
                rxDynamic.setMessage(uiMessage);
                rxDynamic.setTid(message.getId());
                // Code 1949 marks this icon's event, and receivers are reached through EvBusUtils.
                EvBusUtils.postMsg(rxDynamic, 1949);
                return false;
            }
        });
        // Same flow as the iv_dianzan handler: it builds the same RxDynamic and differs only in
        // posting code 1950.
        viewHolder.getView(com.sydatra.ttcc.R.id.iv_dashang).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() != MotionEvent.ACTION_UP) {
                    return false;
                }
                RxDynamic rxDynamic = new RxDynamic();
                rxDynamic.setMessage(uiMessage);
                rxDynamic.setTid(message.getId());
                EvBusUtils.postMsg(rxDynamic, 1950);
                return false;
            }
        });
    }


    /**
     * Returns false for every item tap without acting; taps are handled by the listeners set on
     * single views during binding.
     */
    @Override
    public boolean onItemClick(ViewHolder viewHolder, DynamicInfoMessage message, UiMessage uiMessage, int i, List<UiMessage>list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }
}
