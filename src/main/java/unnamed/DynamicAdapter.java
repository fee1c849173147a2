/*
 * Binds each DynamicBean into one recycled row of item_dynamic_layout. It picks the visible
 * sections from trendsType and multimediaType, then fills the header, text, card fields, images,
 * voice, video and counters from the bean. convert first calls setContentLayouts to set the base
 * visibility of six sections, and later steps override several of them from the data. Click
 * handlers are attached again on every bind and capture that bind's itemPosition. Most handlers
 * first check the global popup flag and show a dialog instead of acting. Callers supply behaviour
 * through the four listener interfaces and tune rendering with viewMode and playingId.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.bean.DynamicBean;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.RecordingItem;
import com.sydatra.ttcc.bean.RxEgeMsg;
import com.sydatra.ttcc.eventmessage.EvBusUtils;
import com.sydatra.ttcc.ui.activity.BigImageActivity;
import com.sydatra.ttcc.ui.activity.PlayVideoActivity;
import com.sydatra.ttcc.ui.activity.dynamic.EgeInfoActivity;
import com.sydatra.ttcc.ui.activity.rongyun.ChartActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * All per-row work happens in convert, which overrides the base adapter's hook. Rows are recycled,
 * so each step sets a view to visible or gone rather than only switching it on.
 */
public class DynamicAdapter extends BaseRecyclerAdapter<DynamicBean> {
    //为1时显示删除按钮
    public int viewMode=4;

    /**
     * The four listener fields may stay null. Each click handler checks for null and then does
     * nothing.
     */
    public LikeListener likeListener;

    public SignUpListener signUpListener;

    public DeleteListener deleteListener;

    public RewardListener rewardListener;

    /**
     * Both voice handlers read this field at click time, not at bind time. A value stored with
     * setPlayingId therefore reaches rows that are already bound on their next click.
     */
    public int playingId=0;
    public DynamicAdapter( List<DynamicBean> data) {
        super(data);
    }


    public void setPlayingId(int playingId) {
        this.playingId = playingId;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemLayoutId() {
        // Every trendsType shares this one layout, so every view id looked up in convert must
        // exist in it.
        return R.layout.item_dynamic_layout;
    }

    public void setSignUpListener(SignUpListener signUpListener) {
        this.signUpListener = signUpListener;
    }

    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }


    /**
     * Empty image fields are skipped, so the list is compacted. If image2 is empty and image3 is
     * set, image3 lands at index 1. The preview indexes passed by the click handlers below
     * refer to positions in this compacted list.
     */
    public final List<LocalMedia> buildMediaList(DynamicBean dynamicBean) {
        // The fields are checked in fixed order image1 to image4, and each non-empty one is
        // appended.
        List<LocalMedia> list = new ArrayList<>();
        if (!TextUtils.isEmpty(dynamicBean.getImage1())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(dynamicBean.getImage1() + "");
            list.add(localMedia);
        }

        if (!TextUtils.isEmpty(dynamicBean.getImage2())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(dynamicBean.getImage2() + "");
            list.add(localMedia);
        }

        if (!TextUtils.isEmpty(dynamicBean.getImage3())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(dynamicBean.getImage3() + "");
            list.add(localMedia);
        }


        if (!TextUtils.isEmpty(dynamicBean.getImage4())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(dynamicBean.getImage4() + "");
            list.add(localMedia);
        }

        // All four fields empty gives an empty list. A new list is built on each call, so a
        // preview click sees the bean's current image values.
        return list;
    }

    @Override
    public void convert(BaseRecyclerAdapter<DynamicBean>.ViewHolder holder, int itemPosition, DynamicBean data) {


        // This must run first. Later steps in convert set ll_pic_layout, cl_voice_layout,
        // cl_dy_video_layout and tv_dy_content again from the bean's fields, and the later setting
        // wins.
        setContentLayouts(holder, data.getTrendsType(), data.getMultimediaType());


        // trendsType 4 rows show the app logo instead of a user avatar and hide the age, content,
        // header background, card number, badge and VIP views.
        if (data.getTrendsType() == 4) {
            GlideImageView civDyImg = (GlideImageView) holder.getView(R.id.civ_dy_header);
            civDyImg.setImageResource(R.mipmap.logo_icon);
            setViewVisibility(holder.getView(R.id.tv_age_boy), View.GONE);
            setViewVisibility(holder.getView(R.id.tv_dy_content), View.GONE);
            setViewVisibility(holder.getView(R.id.tv_age), View.GONE);
            setViewVisibility(holder.getView(R.id.rl_header_line_bg), View.GONE);
            setViewVisibility(holder.getView(R.id.tv_card_num_user), View.GONE);
            setViewVisibility(holder.getView(R.id.tv_user_tag), View.GONE);
            setViewVisibility(holder.getView(R.id.tv_vip_stata_dy), View.GONE);
            // gif_view shows only when both isGet and redState equal 1; every other combination
            // shows giv_ege_icon. The gif_view click handler below tests the same pair of values.
            if (data.getIsGet() == 1 && data.getRedState() == 1) {
                setViewVisibility(holder.getView(R.id.gif_view), View.VISIBLE);
                setViewVisibility(holder.getView(R.id.giv_ege_icon), View.GONE);
            } else {
                setViewVisibility(holder.getView(R.id.gif_view), View.GONE);
                setViewVisibility(holder.getView(R.id.giv_ege_icon), View.VISIBLE);
            }
        } else {
            // Every non-4 type restores the header background. Without this, a row recycled from a
            // type 4 item would keep it hidden.
            setViewVisibility(holder.getView(R.id.rl_header_line_bg), View.VISIBLE);
            // The suffix is appended to the raw head image URL before it is loaded.
            loadGlideImageView((GlideImageView) holder.getView(R.id.civ_dy_header), data.getHeadImage() + "?imageView2/3/q/70");

            // sex 1 selects tv_age_boy and any other value selects tv_age. The other view is
            // hidden so a recycled row never shows both.
            if (data.getSex() == 1) {
                setViewVisibility(holder.getView(R.id.tv_age_boy), View.VISIBLE);
                setViewVisibility(holder.getView(R.id.tv_age), View.GONE);
                setTextSafe(holder.getView(R.id.tv_age_boy), data.getAge() + "");

            } else {
                setViewVisibility(holder.getView(R.id.tv_age_boy), View.GONE);
                setViewVisibility(holder.getView(R.id.tv_age), View.VISIBLE);
                setTextSafe(holder.getView(R.id.tv_age), data.getAge() + "");
            }


            FormatUtils.bindBadge( data.getScoreLv(), data.getIsAuth2(), (TextView) holder.getView(R.id.tv_user_tag), data.getSex());

            FormatUtils.bindVipIcon(data.getVipState(), data.getVipLv(), (TextView) holder.getView(R.id.tv_vip_stata_dy));


            // Card rows (type 3) take their text from otherInfo instead of content and fill the
            // card fields inside ll_card_layout.
            if (data.getTrendsType() == 3) {

                if (TextUtils.isEmpty(data.getOtherInfo())) {
                    setViewVisibility(holder.getView(R.id.tv_dy_content), View.GONE);
                } else {
                    setViewVisibility(holder.getView(R.id.tv_dy_content), View.VISIBLE);
                    setTextSafe(holder.getView(R.id.tv_dy_content), data.getOtherInfo());
                }

                // tv_card_stata shows only when isMe equals 1, following setViewVisible's rule.
                setViewVisible(data.getIsMe(), holder.getView(R.id.tv_card_stata));

                // Each empty card field is replaced by a fixed fallback text, so the card views
                // never show blank.
                setTextSafe(holder.getView(R.id.rtv_me_type),TextUtils.isEmpty(data.getMyType())?"保密":data.getMyType());
                setTextSafe(holder.getView(R.id.rtv_like_type),TextUtils.isEmpty(data.getLikeType())?"保密":data.getLikeType());
                setTextSafe(holder.getView(R.id.rtv_jineng),TextUtils.isEmpty(data.getMakeFiendSkill())?"联系我":data.getMakeFiendSkill());
                setTextSafe(holder.getView(R.id.rtv_adress),!TextUtils.isEmpty(data.getCardSite())?data.getCardSite():"保密");
                setTextSafe(holder.getView(R.id.rtv_time_card),TextUtils.isEmpty(data.getActivityTime())?"一整天":data.getActivityTime());

                // An empty cardImg falls back to the head image. The same suffix is appended in
                // both cases.
                loadImage(holder.getView(R.id.giv_card_icon), TextUtils.isEmpty(data.getCardImg())?data.getHeadImage() + "?imageView2/3/q/70":data.getCardImg()+"?imageView2/3/q/70");

                holder.getView(R.id.giv_card_icon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BigImageActivity.startWithTransition((Activity) context, TextUtils.isEmpty(data.getCardImg())?data.getHeadImage():data.getCardImg(), holder.getView(R.id.giv_card_icon));

                    }
                });


                // The voice strip shows whenever cardVoice is non-empty. Its duration text comes
                // from cardVoiceTime parsed as an int.
                if (!TextUtils.isEmpty(data.getCardVoice())) {
                    setViewVisibility(holder.getView(R.id.ll_yuyin_layouts), View.VISIBLE);
                    setTextSafe(holder.getView(R.id.tv_card_voice_time), AudioPlayer.formatTime(Integer.parseInt(data.getCardVoiceTime())));
                } else {
                    setViewVisibility(holder.getView(R.id.ll_yuyin_layouts), View.GONE);
                }

                holder.getView(R.id.tv_baoming).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                            DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) context);
                        } else {
                            // A null userId or the current user's own id shows a toast instead of
                            // calling signUpListener.
                            if (data.getUserId() != null && !data.getUserId().equals(UserActions.getInstance().getLoginBean().getAppUser().getId())) {
                                if (signUpListener != null)
                                    signUpListener.onSignUp(itemPosition);
                            } else {
                                UiDialogUtils.showToast("这是您自己的日记哦！");
                            }
                        }
                    }
                });


                //播放语音
                holder.getView(R.id.ll_yuyin_layouts).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                            DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) context);
                        } else {
                            // The order is: pulse the strip, start the countdown on its icon and
                            // time text, then post a RecordingItem with event code 130. The item
                            // carries the parsed duration, the voice path, the head image and the
                            // bind-time position as its id.
                            ViewAnimations.pulseSmall(holder.getView(R.id.ll_yuyin_layouts));

                            AudioPlayer.startCountdownWithIcon(playingId, holder.getView(R.id.ll_yuyin_layouts), (ImageView) holder.getView(R.id.iv_card_play_icon), (TextView) holder.getView(R.id.tv_card_voice_time), Integer.parseInt(data.getCardVoiceTime()) );


                            RecordingItem item = new RecordingItem();
                            item.setLength(Integer.parseInt(data.getCardVoiceTime()));
                            item.setFilePath(data.getCardVoice());
                            item.setUserHeader(data.getHeadImage());
                            item.setId(itemPosition);
                            EvBusUtils.postMsg(item, 130);
                        }
                    }
                });
            } else {
                // Non-card types hide the card voice strip and card number, then show content only
                // when it is non-empty.
                setViewVisibility(holder.getView(R.id.ll_yuyin_layouts), View.GONE);
                setViewVisibility(holder.getView(R.id.tv_card_num_user), View.GONE);
                if (TextUtils.isEmpty(data.getContent())) {
                    setViewVisibility(holder.getView(R.id.tv_dy_content), View.GONE);
                } else {
                    setViewVisibility(holder.getView(R.id.tv_dy_content), View.VISIBLE);
                    setTextSafe(holder.getView(R.id.tv_dy_content), data.getContent());
                }
            }
        }

        // Comparing from the login user's id means a null bean userId compares unequal, so the
        // tv_baoming view stays visible for such rows.
        if (UserActions.getInstance().getLoginBean().getAppUser().getId().equals(data.getUserId())) {
            setViewVisibility(holder.getView(R.id.tv_baoming), View.GONE);
        } else {
            setViewVisibility(holder.getView(R.id.tv_baoming), View.VISIBLE);
        }


        setTextSafe(holder.getView(R.id.tv_name), data.getNick());




        // When isGet and redState are both 1, the click posts an RxEgeMsg with event code 106
        // carrying packetId, isGet and the whole bean. Otherwise it opens EgeInfoActivity for
        // packetId with the value 2.
        holder.getView(R.id.gif_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) context);
                } else {
                    if (data.getIsGet() == 1&&data.getRedState() == 1) {
                        RxEgeMsg msg = new RxEgeMsg();
                        msg.setId(data.getPacketId());
                        msg.setIsGet(data.getIsGet());
                        msg.setDynamicBean(data);
                        EvBusUtils.postMsg(msg, 106);
                    } else {
                        EgeInfoActivity.launch(context, data.getPacketId(),2);
                    }
                }
            }
        });

        //用户个人信息
        holder.getView(R.id.rl_header_line_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) context);
                } else {
                    if(data.getTrendsType() != 4){
                        RouterHub.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", data.getUserId()).navigation();
                    }
                }
            }
        });


        // Unlike gif_view, this icon always opens EgeInfoActivity directly without checking isGet.
        holder.getView(R.id.giv_ege_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) context);
                } else {
                     EgeInfoActivity.launch(context, data.getPacketId(),2);
                }
            }
        });

        //去聊天
        holder.getView(R.id.tv_to_chart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) context);
                } else {
                    ChartActivity.startChat(context, data.getUserId(), data.getNick(), "0", "");
                }
            }
        });


        // action 0 shows the gray like icon and 1 the other icon. Any other value leaves whatever
        // icon the recycled row last had.
        switch (data.getAction()) {
            case 0:
                setImageResource2(holder.getView(R.id.iv_like_icon), R.mipmap.dianzan_gray);
                break;
            case 1:
                setImageResource2(holder.getView(R.id.iv_like_icon), R.mipmap.dianzan);

                break;
        }

        if (viewMode == 1) {
            setViewVisibility(holder.getView(R.id.tv_shanchu), View.VISIBLE);
        } else {
            setViewVisibility(holder.getView(R.id.tv_shanchu), View.GONE);
        }


        // The delete click skips the popup check and calls deleteListener with the bind-time
        // position.
        holder.getView(R.id.tv_shanchu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null)
                    deleteListener.onDelete(itemPosition);
            }
        });


        // createTime is divided by 1000 and turned into a string before DateFormatter formats it.
        setTextSafe(holder.getView(R.id.tv_dy_time), DateFormatter.formatTime(data.getCreateTime() / 1000 + ""));

        setTextSafe(holder.getView(R.id.tv_like_num), data.getLaudCount() + "");
        setTextSafe(holder.getView(R.id.tv_no_num), data.getCommentNum() + "");
        setTextSafe(holder.getView(R.id.tv_browse_num), data.getCoinNum() + "");


        // Card rows show their place in rtv_adress, so tv_adress stays hidden for type 3 even when
        // site is set.
        if (TextUtils.isEmpty(data.getSite()) || data.getTrendsType() == 3) {
            setViewVisibility(holder.getView(R.id.tv_adress), View.GONE);
        } else {
            setViewVisibility(holder.getView(R.id.tv_adress), View.VISIBLE);
            setTextSafe(holder.getView(R.id.tv_adress), data.getSite());

        }

        // The whole picture block depends only on image1. giv_pic2 and giv_pic3 each toggle
        // together with their card layout, and tv_more_pic appears only when image4 is set.
        if (TextUtils.isEmpty(data.getImage1())) {
            setViewVisibility(holder.getView(R.id.ll_pic_layout), View.GONE);
        } else {
            setViewVisibility(holder.getView(R.id.ll_pic_layout), View.VISIBLE);
            loadThumbnail(holder.getView(R.id.giv_pic1), data.getImage1());
            setViewVisible(data.getImage1IsMe(), holder.getView(R.id.tv_image_stata1));

            if (!TextUtils.isEmpty(data.getImage2())) {
                setViewVisibility(holder.getView(R.id.giv_pic2), View.VISIBLE);
                loadThumbnail(holder.getView(R.id.giv_pic2), data.getImage2());
                //如果有第二个
                setViewVisibility(holder.getView(R.id.cv_card_layout2), View.VISIBLE);
                setViewVisible(data.getImage2IsMe(), holder.getView(R.id.tv_image_stata2));

            } else {
                setViewVisibility(holder.getView(R.id.giv_pic2), View.GONE);
                setViewVisibility(holder.getView(R.id.cv_card_layout2), View.GONE);
            }


            if (!TextUtils.isEmpty(data.getImage3())) {
                setViewVisibility(holder.getView(R.id.giv_pic3), View.VISIBLE);
                loadThumbnail(holder.getView(R.id.giv_pic3), data.getImage3());
                //如果有第三个
                setViewVisibility(holder.getView(R.id.cv_card_layout3), View.VISIBLE);
                setViewVisible(data.getImage3IsMe(), holder.getView(R.id.tv_image_stata3));

            } else {
                setViewVisibility(holder.getView(R.id.giv_pic3), View.GONE);
                setViewVisibility(holder.getView(R.id.cv_card_layout3), View.GONE);
            }

            if (!TextUtils.isEmpty(data.getImage4())) {
                setViewVisibility(holder.getView(R.id.tv_more_pic), View.VISIBLE);
            } else {
                setViewVisibility(holder.getView(R.id.tv_more_pic), View.GONE);
            }
        }
        // giv_pic1 is visible only when image1 is non-empty, and image1 is always first in the
        // list, so index 0 is correct.
        holder.getView(R.id.giv_pic1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiDialogUtils.openImagePreview(context,  0, buildMediaList(data));
            }
        });


        // giv_pic2 is visible only when both image1 and image2 are non-empty, so image2 sits at
        // index 1 of the list.
        holder.getView(R.id.giv_pic2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiDialogUtils.openImagePreview(context,  1, buildMediaList(data));
            }
        });

        holder.getView(R.id.giv_pic3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index counts the non-empty fields before image3. With image1 set and image2
                // empty, the index is 1 + 0 = 1, which matches buildMediaList moving image3 to
                // index 1.
                int index = (TextUtils.isEmpty(data.getImage1()) ? 0 : 1) + (TextUtils.isEmpty(data.getImage2()) ? 0 : 1);
                UiDialogUtils.openImagePreview(context, index, buildMediaList(data));
            }
        });

        // The "more" label opens the preview at index 2, or at the last image when fewer exist.
        holder.getView(R.id.tv_more_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<LocalMedia> list = buildMediaList(data);
                // With all four images, size 4 gives index 2. With only image1 and image4, size 2
                // gives index 1.
                UiDialogUtils.openImagePreview(context,  Math.min(2, list.size() - 1), list);
            }
        });


        // The like click passes the bind-time position to likeListener; the icon itself changes
        // only when the row is bound again with a new action value.
        holder.getView(R.id.ll_dianzan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) context);
                } else {
                    if (likeListener != null)
                        likeListener.onClick(itemPosition);
                }
            }
        });

        // A voice value shorter than five characters is treated as absent. For example, a
        // 4-character string hides cl_voice_layout even for an audio post.
        if (TextUtils.isEmpty(data.getVoice()) || data.getVoice().length() < 5) {
            setViewVisibility(holder.getView(R.id.cl_voice_layout), View.GONE);
        } else {
            setViewVisibility(holder.getView(R.id.cl_voice_layout), View.VISIBLE);
            // The duration shown here and passed to the player both come from multimediaTime, not
            // from cardVoiceTime.
            setTextSafe(holder.getView(R.id.tv_voice_time), AudioPlayer.formatTime(data.getMultimediaTime()));

        }


        //播放声音

        holder.getView(R.id.ll_play_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) context);
                } else {
                    // Same sequence as the card voice handler: pulse, countdown, then post a
                    // RecordingItem with code 130 for this row's voice path and multimediaTime.
                    ViewAnimations.pulseSmall(holder.getView(R.id.ll_play_voice));

                    AudioPlayer.startCountdownWithIcon(playingId, holder.getView(R.id.ll_play_voice), (ImageView) holder.getView(R.id.iv_play_icon), (TextView) holder.getView(R.id.tv_voice_time), data.getMultimediaTime());

                    RecordingItem item = new RecordingItem();
                    item.setLength(data.getMultimediaTime());
                    item.setFilePath(data.getVoice());
                    item.setUserHeader(data.getHeadImage());
                    item.setId(itemPosition);
                    EvBusUtils.postMsg(item, 130);
                }
            }
        });


        // The same five-character rule applies to video. This step can hide the layout that
        // setContentLayouts showed for multimediaType 1.
        if (TextUtils.isEmpty(data.getVideo()) || data.getVideo().length() < 5) {
            setViewVisibility(holder.getView(R.id.cl_dy_video_layout), View.GONE);
        } else {
            setViewVisibility(holder.getView(R.id.cl_dy_video_layout), View.VISIBLE);
            // The preview image is loaded from the video URL with a suffix appended.
            loadImage(holder.getView(R.id.giv_video_pic), data.getVideo() + "?vframe/jpg/offset/1");

        }

        holder.getView(R.id.giv_video_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) context);
                } else {
                    // The player gets the raw video URL together with the bean's userId and
                    // content.
                    PlayVideoActivity.startVideoDetailed((BaseActivity) context, data.getVideo(), data.getUserId(), data.getContent());
                }
            }
        });


        // The reward click passes the bind-time position to rewardListener after the popup check.
        holder.getView(R.id.ll_dashang_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) context);
                } else {
                    if (rewardListener != null)
                        rewardListener.onReward(itemPosition);
                }
            }
        });
    }

    /**
     * Only the value 1 shows the view; 0 and any other value hide it. The method serves both
     * isMe-style flags and per-image flags.
     */
    public final void setViewVisible(int image1IsMe, View view) {
        if (image1IsMe == 1) {
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }

    public void setLikeListener(LikeListener likeListener) {
        this.likeListener = likeListener;
    }

    /**
     * Each callback receives the position captured when the row was last bound, not the position
     * at the moment of the click.
     */
    public interface SignUpListener {

        void onSignUp(int itemPosition);
    }

    public interface LikeListener {

        void onClick(int itemPosition);


    }

    public interface DeleteListener {

        void onDelete(int itemPosition);


    }

    public interface RewardListener {

        void onReward(int itemPosition);


    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Stores the mode for the next bind; it does not refresh any rows itself.
     */
    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    /**
     * 修改 显示什么内容
     */
    public final void setContentLayouts(BaseRecyclerAdapter<DynamicBean>.ViewHolder itemViewHolder, int trendsType, int multimediaType) {

        // For trendsType 1 or 2, multimediaType 1 shows video, 2 shows voice and any other value
        // shows pictures. Type 3 shows only the card and type 4 only ll_ege_layout. Any other
        // trendsType leaves all six views as the recycled row had them.
        switch (trendsType) {
            case 1:
            case 2:
                switch (multimediaType) {
                    case 1://视频
                        setViewVisibility(itemViewHolder.getView(R.id.ll_card_layout), View.GONE);
                        setViewVisibility(itemViewHolder.getView(R.id.cl_voice_layout), View.GONE);
                        setViewVisibility(itemViewHolder.getView(R.id.ll_ege_layout), View.GONE);
                        setViewVisibility(itemViewHolder.getView(R.id.cl_dy_video_layout), View.VISIBLE);
                        setViewVisibility(itemViewHolder.getView(R.id.ll_pic_layout), View.GONE);
                        setViewVisibility(itemViewHolder.getView(R.id.tv_dy_content), View.VISIBLE);

                        break;
                    case 2://音频
                        setViewVisibility(itemViewHolder.getView(R.id.ll_card_layout), View.GONE);
                        setViewVisibility(itemViewHolder.getView(R.id.cl_voice_layout), View.VISIBLE);
                        setViewVisibility(itemViewHolder.getView(R.id.ll_ege_layout), View.GONE);
                        setViewVisibility(itemViewHolder.getView(R.id.cl_dy_video_layout), View.GONE);
                        setViewVisibility(itemViewHolder.getView(R.id.ll_pic_layout), View.GONE);
                        setViewVisibility(itemViewHolder.getView(R.id.tv_dy_content), View.VISIBLE);
                        break;
                    default://图片
                        setViewVisibility(itemViewHolder.getView(R.id.ll_card_layout), View.GONE);
                        setViewVisibility(itemViewHolder.getView(R.id.cl_voice_layout), View.GONE);
                        setViewVisibility(itemViewHolder.getView(R.id.ll_ege_layout), View.GONE);
                        setViewVisibility(itemViewHolder.getView(R.id.cl_dy_video_layout), View.GONE);
                        setViewVisibility(itemViewHolder.getView(R.id.ll_pic_layout), View.VISIBLE);
                        setViewVisibility(itemViewHolder.getView(R.id.tv_dy_content), View.VISIBLE);
                        break;

                }
                break;

            case 3:
                setViewVisibility(itemViewHolder.getView(R.id.ll_card_layout), View.VISIBLE);
                setViewVisibility(itemViewHolder.getView(R.id.cl_voice_layout), View.GONE);
                setViewVisibility(itemViewHolder.getView(R.id.ll_ege_layout), View.GONE);
                setViewVisibility(itemViewHolder.getView(R.id.cl_dy_video_layout), View.GONE);
                setViewVisibility(itemViewHolder.getView(R.id.ll_pic_layout), View.GONE);
                setViewVisibility(itemViewHolder.getView(R.id.tv_dy_content), View.GONE);
                break;
            case 4:
                setViewVisibility(itemViewHolder.getView(R.id.ll_card_layout), View.GONE);
                setViewVisibility(itemViewHolder.getView(R.id.cl_voice_layout), View.GONE);
                setViewVisibility(itemViewHolder.getView(R.id.ll_ege_layout), View.VISIBLE);
                setViewVisibility(itemViewHolder.getView(R.id.cl_dy_video_layout), View.GONE);
                setViewVisibility(itemViewHolder.getView(R.id.ll_pic_layout), View.GONE);
                setViewVisibility(itemViewHolder.getView(R.id.tv_dy_content), View.GONE);
                break;
        }


    }
}
