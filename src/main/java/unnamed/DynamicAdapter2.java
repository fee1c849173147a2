/*
 * Binds each DynamicBean to a feed row in a recycler list. convert first sets block visibility
 * from trendsType and multimediaType, then fills avatar, age, text, time, comment count, first
 * image and video cover, and attaches click handlers. Several handlers check the global popup flag
 * first and show a dialog instead of acting when it equals 1. Like and reward taps go by position
 * to the optional actionListener, and voice-card taps are posted as a RecordingItem event.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.bean.DynamicBean;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.RecordingItem;
import com.sydatra.ttcc.eventmessage.EvBusUtils;
import com.sydatra.ttcc.ui.activity.PlayVideoActivity;
import com.sydatra.ttcc.ui.activity.rongyun.ChartActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter2 extends BaseRecyclerAdapter<DynamicBean> {

    /**
     * Set from outside; while it is null, like and reward taps do nothing.
     */
    public DynamicActionListener actionListener;

    public DynamicAdapter2(List<DynamicBean> data) {
        super(data);
    }


    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_zone_dynamic;
    }

    /**
     * Rows are recycled, so most conditions below set visibility in both directions and reset
     * views left over from the previous bean.
     */
    @Override
    public void convert(ViewHolder holder, final int position, final DynamicBean bean) {
        // Runs before the bindings below, which can override it: for trendsType 1 with
        // multimediaType 1 it shows the video block, but the video check further down hides it
        // again when the video string is shorter than five characters.
        updateLayoutByType(holder, bean.getTrendsType(), bean.getMultimediaType());
        setViewVisibility(holder.getView(R.id.rl_header_line_bg), View.VISIBLE);
        ImageLoader.INSTANCE.loadAvatarSmall(bean.getHeadImage(), (ImageView) holder.getView(R.id.civ_dy_header));
        // Sex 1 puts the age in tv_age_boy; any other value, including 0, uses tv_age, so one age
        // view is visible.
        if (bean.getSex() == 1) {
            setViewVisibility(holder.getView(R.id.tv_age_boy), View.VISIBLE);
            setViewVisibility(holder.getView(R.id.tv_age), View.GONE);
            setTextSafe(holder.getView(R.id.tv_age_boy), bean.getAge()+"");
        } else {
            setViewVisibility(holder.getView(R.id.tv_age_boy), View.GONE);
            setViewVisibility(holder.getView(R.id.tv_age), View.VISIBLE);
            setTextSafe(holder.getView(R.id.tv_age), bean.getAge()+"");
        }

        FormatUtils.bindBadge(bean.getScoreLv(),bean.getIsAuth2(), (TextView) holder.getView(R.id.tv_user_tag), bean.getSex());
        // For trendsType 3 the text comes from otherInfo instead of content, and the voice layout
        // and card number view are shown.
        if (bean.getTrendsType() == 3) {
            setViewVisibility(holder.getView(R.id.ll_yuyin_layouts), View.VISIBLE);
            setViewVisibility(holder.getView(R.id.tv_card_num_user), View.VISIBLE);
            if (TextUtils.isEmpty(bean.getOtherInfo())) {
                setViewVisibility(holder.getView(R.id.tv_dy_content), View.GONE);
            } else {
                setViewVisibility(holder.getView(R.id.tv_dy_content), View.VISIBLE);
                setTextSafe(holder.getView(R.id.tv_dy_content), bean.getOtherInfo());
            }
            holder.getView(R.id.ll_yuyin_layouts).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the global config exists and isPopup is 1, a dialog replaces the
                    // action; the avatar, chat and video taps use the same check.
                    if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                        DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) context);
                        return;
                    }
                    ViewAnimations.pulseSmall(holder.getView(R.id.ll_yuyin_layouts));
                    RecordingItem recordingItem = new RecordingItem();
                    // parseInt throws NumberFormatException when cardVoiceTime is null or not an
                    // integer, and the event is then not posted.
                    recordingItem.setLength(Integer.parseInt(bean.getCardVoiceTime()));
                    recordingItem.setFilePath(bean.getCardVoice());
                    recordingItem.setUserHeader(bean.getHeadImage());
                    recordingItem.setId(position);
                    // The adapter position becomes the recording id, so the receiver of event code
                    // 130 can tell which row was tapped.
                    EvBusUtils.postMsg(recordingItem, 130);
                }
            });
        } else {
            setViewVisibility(holder.getView(R.id.ll_yuyin_layouts), View.GONE);
            setViewVisibility(holder.getView(R.id.tv_card_num_user), View.GONE);

            if (TextUtils.isEmpty(bean.getContent())) {
                setViewVisibility(holder.getView(R.id.tv_dy_content), View.GONE);
            } else {
                setViewVisibility(holder.getView(R.id.tv_dy_content), View.VISIBLE);
                setTextSafe(holder.getView(R.id.tv_dy_content), bean.getContent());
            }
        }
        setTextSafe(holder.getView(R.id.tv_name), bean.getNick());

        holder.getView(R.id.rl_header_line_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) context);
                    return;
                }
                // Rows of trendsType 4 open no profile; all others route with the bean's userId
                // under the key targeId.
                if (bean.getTrendsType() != 4) {
                    RouterHub.getInstance()
                            .build("/ui/user/OtherInfoActivity2")
                            .withString("targeId", bean.getUserId())
                            .navigation();
                }
            }
        });

        holder.getView(R.id.tv_to_chart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) context);
                    return;
                }
                ChartActivity.startChat(context, bean.getUserId(),bean.getNick(),  "0", "");

            }
        });
        // A createTime of 0 clears the time text instead of formatting it.
        if (bean.getCreateTime() == 0) {
            setTextSafe(holder.getView(R.id.tv_dy_time), "");
        } else {
            setTextSafe(holder.getView(R.id.tv_dy_time), DateFormatter.formatTime(bean.getCreateTime()));
        }

        setTextSafe(holder.getView(R.id.tv_no_num), bean.getCommentNum()+"");

        // Only image1 is shown in the row, but tapping it previews every non-empty image, starting
        // at index 0.
        if (!TextUtils.isEmpty(bean.getImage1())) {
            setViewVisibility(holder.getView(R.id.giv_pic1), View.VISIBLE);
            ImageLoader.INSTANCE.loadImage(bean.getImage1(), (ImageView) holder.getView(R.id.giv_pic1));
        } else {
            setViewVisibility(holder.getView(R.id.giv_pic1), View.GONE);
        }

        holder.getView(R.id.giv_pic1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiDialogUtils.openImagePreview(context, 0, buildMediaList(bean));
            }
        });

        holder.getView(R.id.ll_dianzan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onLike(position);
                }
            }
        });


        // The video string must be non-empty and at least five characters; the cover is loaded
        // from the same string with ?vframe/jpg/offset/1 appended.
        if (!TextUtils.isEmpty(bean.getVideo()) && bean.getVideo().length() >= 5) {
            setViewVisibility(holder.getView(R.id.cl_dy_video_layout), View.VISIBLE);
            loadImage(holder.getView(R.id.giv_video_pic), bean.getVideo() + "?vframe/jpg/offset/1");
        } else {
            setViewVisibility(holder.getView(R.id.cl_dy_video_layout), View.GONE);
        }

        holder.getView(R.id.giv_video_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) context);
                    return;
                }
                PlayVideoActivity.startVideoDetailed((BaseActivity) context, bean.getVideo(), bean.getUserId(), bean.getContent());
            }
        });

        // Like the like tap, this passes only the position, so the listener has to look up the
        // bean itself.
        holder.getView(R.id.ll_dashang_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onReward(position);
                }
            }
        });
    }

    /**
     * trendsType 1 or 2 shows text plus video for multimediaType 1, text only for 2, and pictures
     * for any other value. trendsType 4 shows only ll_ege_layout. Other types, such as 3, leave
     * all four views as they were.
     */
    public final void updateLayoutByType(ViewHolder holder, int trendsType, int multimediaType) {
        if (trendsType == 1 || trendsType == 2) {
            if (multimediaType == 1) {
                setViewVisibility(holder.getView(R.id.ll_ege_layout), View.GONE);
                setViewVisibility(holder.getView(R.id.cl_dy_video_layout), View.VISIBLE);
                setViewVisibility(holder.getView(R.id.ll_pic_layout), View.GONE);
                setViewVisibility(holder.getView(R.id.tv_dy_content), View.VISIBLE);
            } else if (multimediaType == 2) {
                setViewVisibility(holder.getView(R.id.ll_ege_layout), View.GONE);
                setViewVisibility(holder.getView(R.id.cl_dy_video_layout), View.GONE);
                setViewVisibility(holder.getView(R.id.ll_pic_layout), View.GONE);
                setViewVisibility(holder.getView(R.id.tv_dy_content), View.VISIBLE);
            } else {
                setViewVisibility(holder.getView(R.id.ll_ege_layout), View.GONE);
                setViewVisibility(holder.getView(R.id.cl_dy_video_layout), View.GONE);
                setViewVisibility(holder.getView(R.id.ll_pic_layout), View.VISIBLE);
                setViewVisibility(holder.getView(R.id.tv_dy_content), View.VISIBLE);
            }
        } else if (trendsType == 4) {
            setViewVisibility(holder.getView(R.id.ll_ege_layout), View.VISIBLE);
            setViewVisibility(holder.getView(R.id.cl_dy_video_layout), View.GONE);
            setViewVisibility(holder.getView(R.id.ll_pic_layout), View.GONE);
            setViewVisibility(holder.getView(R.id.tv_dy_content), View.GONE);
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Collects image1 to image4 in order and skips null or empty ones; with only image1 and image3
     * set, the list has two entries and index 0 is image1.
     */
    public final List<LocalMedia> buildMediaList(DynamicBean bean) {
        List<LocalMedia> mediaList = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getImage1())) {
            LocalMedia media = new LocalMedia();
            media.setPath("" + bean.getImage1());
            mediaList.add(media);
        }
        if (!TextUtils.isEmpty(bean.getImage2())) {
            LocalMedia media = new LocalMedia();
            media.setPath("" + bean.getImage2());
            mediaList.add(media);
        }
        if (!TextUtils.isEmpty(bean.getImage3())) {
            LocalMedia media = new LocalMedia();
            media.setPath("" + bean.getImage3());
            mediaList.add(media);
        }
        if (!TextUtils.isEmpty(bean.getImage4())) {
            LocalMedia media = new LocalMedia();
            media.setPath("" + bean.getImage4());
            mediaList.add(media);
        }
        return mediaList;
    }
    /**
     * Both callbacks receive the adapter position of the tapped row.
     */
    public interface DynamicActionListener {
        void onLike(int position);
        void onReward(int position);
    }
}
