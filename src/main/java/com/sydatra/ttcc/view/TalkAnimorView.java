/*
 * Builds a call banner: it inflates a layout with two avatars, a status label and a name header,
 * then slides the header in. After the header has stayed for 17 seconds, it is faded out and the
 * removeView callback is notified. Only the four-argument constructor builds anything; the
 * AttributeSet constructors leave the view empty and the fields unset. The callback is read only
 * when the fade-out ends, so setRemoveView can be called any time before that.
 */
package com.sydatra.ttcc.view;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.ttcc.R;

import unnamed.ImageLoader;
import unnamed.ViewAnimations;

/**
 * 电话连线View
 */
public class TalkAnimorView extends LinearLayout {
    public String avatarUrl1;

    public String avatarUrl2;

    public int mediaType; //连线类型（语音或视频）

    /**
     * Notified once the header has faded out; while null, nothing is notified.
     */
    public removeView removable;

    public Context context;

    public interface removeView {
        void remove();
    }

    public TalkAnimorView(Context context, String myAvatar, String otherAvatar, int mediaType) {
        super(context);

        // A null context leaves the view empty, without inflating anything.
        if (context == null)
            return;

        this.avatarUrl1 = myAvatar;

        this.avatarUrl2 = otherAvatar;

        this.mediaType = mediaType;

        this.context = context;

        // The fields must be set before buildView, because it reads them to fill the layout.
        buildView();
    }

    @SuppressWarnings("unused")
    public TalkAnimorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TalkAnimorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void buildView() {
        // Inflated with no parent, then attached as a child through addView at the end.
        View view = LayoutInflater.from(context).inflate(R.layout.talk_animor_view, null);
        final ViewHolder2 holder = new ViewHolder2(view);

        loadAvatar(holder.avatar1, avatarUrl1);
        loadAvatar(holder.avatar2, avatarUrl2);

        // A mediaType of 1 selects the video label; any other value gets the voice label.
        if (mediaType == 1) {
            holder.contentText.setText("视频中...");
        } else {
            holder.contentText.setText("语音中...");
        }

        ViewAnimations.slideInFrom(holder.nameHeaderLayout, 300, 100, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Created inside the animation-end callback and bound to that thread's looper;
                // message 10 is delivered once, 17 × 1000 = 17000 ms later.
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // Drops any other pending message 10 before the fade-out starts.
                        removeMessages(10);
                        setLayoutRemove(holder.nameHeaderLayout);
                    }
                };
                handler.sendEmptyMessageDelayed(10, 17 * 1000);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        this.addView(view);
    }


    @SuppressWarnings("unused")
    public static class ViewHolder2 {
        public ViewHolder2(View view) {
            avatar1 = view.findViewById(R.id.iv_user_header1);
            avatar2 = view.findViewById(R.id.iv_user_header2);
            contentText = view.findViewById(R.id.tv_content);
            nameHeaderLayout = view.findViewById(R.id.ll_user_name_header);
        }
        public ImageView avatar1;
        public ImageView avatar2;
        public LinearLayout nameHeaderLayout;
        public TextView contentText;
    }

    @SuppressWarnings("unused")
    public void setRemoveView(removeView removable) {
        this.removable = removable;
    }

    /**
     * 加载头像
     *
     * @param view      加载进的view
     * @param avatarUrl 头像url
     */
    @SuppressWarnings("unused")
    public void loadAvatar(ImageView view, String avatarUrl) {
        ImageLoader.INSTANCE.loadAvatarSmall(avatarUrl, view);
    }

    private void setLayoutRemove(View layout) {
        ViewAnimations.fadeOutUp(layout, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Removing the banner is left to the callback; without one, nothing further
                // happens here.
                if (removable != null)
                    removable.remove();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }
}
