/*
 * Binds each feed post (a DynamicBean) into a recycled list row and wires the row's tap actions.
 * convert fills the chat button, level badge, role tag, labels, media area, time, comment count
 * and location. Rows are reused, so most views get an explicit VISIBLE or GONE on every bind and
 * no setting carries over from an earlier post. Some taps act directly: opening the profile, the
 * image preview or the video player. Others go to the chat, reward and delete listeners that the
 * host registers. When the global config's popup flag is 1, header, chat, video and reward taps
 * show a service dialog instead, while image previews and delete are unaffected.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.bean.DynamicBean;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.ui.activity.PlayVideoActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class DynamicListAdapter extends BaseRecyclerAdapter<DynamicBean> {
    //模式 1 时显示删除按钮
    public int mode = 4;

    public DynamicListAdapter(List<DynamicBean> data) {
        super(data);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_dynamic_new_layout;
    }

    /**
     * Steps run in order, and later steps can undo earlier ones. updateMediaLayout sets the video,
     * picture and content containers from the media type, but the content, image and video checks
     * further down set those same views again from the actual field values.
     */
    @Override
    public void convert(BaseRecyclerAdapter<DynamicBean>.ViewHolder holder, int position, DynamicBean item) {
        //处理 有聊天 和 没有 聊天
        if (PrefsStore.getLoginInfo().getAppUser() == null || (PrefsStore.getLoginInfo().getAppUser().getSex() == 1 && item.getSex() == 1)) {
            // The chat entry is hidden when no user is logged in, or when both the logged-in user
            // and the post's author have sex 1. For example, a viewer with sex 1 sees it on a post
            // whose sex is 2.
            holder.getView(R.id.ll_chat).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_chat).setVisibility(View.VISIBLE);
        }
        //VIP 且 设置隐藏时 隐藏 魅力 或者 财富 值
        if (item.getVipState() > 1 && item.wealthHide == 1) {
            // The badge is hidden only when both conditions hold. A vipState of 2 with wealthHide
            // 1 hides it; a vipState of 1 shows it whatever wealthHide holds.
            holder.getView(R.id.ll_level).setVisibility(View.GONE);
        } else {
            //根据 性别 显示 魅力 或 财富 等级
            if (item.getSex() == 2) {
                ((ImageFilterView) holder.getView(io.rong.callkit.R.id.iv_icon)).setImageResource(R.drawable.ic_list_ml);
                ((TextView) holder.getView(R.id.tv_level)).setText(FormatUtils.formatLevel(item.getSex(), item.wealthOrCharm));
                ((TextView) holder.getView(R.id.tv_level)).setTextColor(context.getResources().getColor(R.color.white));
                holder.getView(R.id.ll_level).setBackgroundResource(R.drawable.shape_round_bg_ml);
            } else {
                ((ImageFilterView) holder.getView(io.rong.callkit.R.id.iv_icon)).setImageResource(R.drawable.ic_list_cf);
                ((TextView) holder.getView(R.id.tv_level)).setText(FormatUtils.formatLevel(item.getSex(), item.wealthOrCharm));
                ((TextView) holder.getView(R.id.tv_level)).setTextColor(context.getResources().getColor(R.color.rj_color));
                holder.getView(R.id.ll_level).setBackgroundResource(R.drawable.shape_round_bg_cf);
            }
            // This is set back to VISIBLE explicitly because a recycled row may have had the badge
            // hidden by an earlier post.
            holder.getView(R.id.ll_level).setVisibility(View.VISIBLE);
        }

        //处理 Top 和 非Top
        if (item.isTop == 2) {
            // Only the value 2 shows the pin tag; 0, 1 or any other value hides it.
            holder.getView(R.id.tv_top).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_top).setVisibility(View.GONE);
        }
        //处理 M  S 角色
        if (TextUtils.isEmpty(item.definition)) {
            holder.getView(R.id.tv_attr).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_attr).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_attr)).setText(item.definition);
            // The match ignores case, so "dom" or "SADO" both produce "S" with its own background.
            // Any other non-empty text, such as "sub", produces "M". The raw text set just above
            // is always replaced by one of these two letters.
            if (TextUtils.equals("Sado".toUpperCase(), item.definition.toUpperCase()) || TextUtils.equals("Dom".toUpperCase(), item.definition.toUpperCase())) {
                ((TextView) holder.getView(R.id.tv_attr)).setText("S");
                holder.getView(R.id.tv_attr).setBackgroundResource(R.drawable.rj_shape_attr_s);
            } else {
                ((TextView) holder.getView(R.id.tv_attr)).setText("M");
                holder.getView(R.id.tv_attr).setBackgroundResource(R.drawable.rj_shape_main_round);
            }
        }
        //处理 离线 和 在线
        if (item.getIsOnline() == 1) {
            // Only exactly 1 counts as online.
            holder.getView(R.id.tv_online).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_online).setVisibility(View.GONE);
        }
        //处理标签
        holder.getView(R.id.tv_tab1).setVisibility(View.GONE);
        holder.getView(R.id.tv_tab2).setVisibility(View.GONE);
        holder.getView(R.id.tv_tab3).setVisibility(View.GONE);
        // All three tags have already been reset to GONE, so a recycled row never keeps tags from
        // a previous post. At most three labels are shown and any further ones are ignored.
        if (!TextUtils.isEmpty(item.getLabel())) {
            // split drops trailing empty pieces. "a,b,c,d" gives four parts, of which "#a", "#b"
            // and "#c" are shown. "a," gives one part, so only "#a" is shown.
            String[] arr = item.getLabel().split(",");
            if (arr.length > 0) {
                holder.getView(R.id.tv_tab1).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_tab1)).setText(String.format("#%s", arr[0]));
            }
            if (arr.length > 1) {
                holder.getView(R.id.tv_tab2).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_tab2)).setText(String.format("#%s", arr[1]));
            }
            if (arr.length > 2) {
                holder.getView(R.id.tv_tab3).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_tab3)).setText(String.format("#%s", arr[2]));
            }
        }
        //处理 模块显隐
        updateMediaLayout(holder, item.getMultimediaType());
        //布局总显
        setViewVisibility(holder.getView(R.id.rl_header_line_bg), View.VISIBLE);
        //加载用户头像
        ImageLoader.INSTANCE.loadAvatarSmall(item.getHeadImage(), ((ImageView) holder.getView(R.id.civ_dy_header)));
        //按性别显示年龄
        if (item.getSex() == 1) {
            // Only sex 1 uses the tv_age_boy view. Every other value, including 0, uses tv_age.
            setViewVisibility(holder.getView(R.id.tv_age_boy), View.VISIBLE);
            setViewVisibility(holder.getView(R.id.tv_age), View.GONE);
            setTextSafe(holder.getView(R.id.tv_age_boy), item.getAge() + "");
        } else {
            setViewVisibility(holder.getView(R.id.tv_age_boy), View.GONE);
            setViewVisibility(holder.getView(R.id.tv_age), View.VISIBLE);
            setTextSafe(holder.getView(R.id.tv_age), item.getAge() + "");
        }
        //隐藏卡号
        setViewVisibility(holder.getView(R.id.tv_card_num_user), View.GONE);

        //标题内容处理逻辑
        if (TextUtils.isEmpty(item.getContent())) {
            setViewVisibility(holder.getView(R.id.tv_dy_content), View.GONE);
        } else {
            setViewVisibility(holder.getView(R.id.tv_dy_content), View.VISIBLE);
            setTextSafe(holder.getView(R.id.tv_dy_content), item.getContent());
        }
        //昵称
        setTextSafe(holder.getView(R.id.tv_name), item.getNick());
        // The listener captures this bind's item, so a tap opens the profile of the user whose
        // post the row currently shows.
        holder.getView(R.id.civ_dy_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) context);
                } else {
                    RouterHub.getInstance().build("/ui/user/OtherInfoActivity2")
                            .withString("targeId", item.getUserId())
                            .navigation();
                }
            }
        });
        //删除区块 单独显示
        if (mode == 1) {
            // Visibility is set on every bind, so changing mode and rebinding toggles the button
            // on existing rows.
            setViewVisibility(holder.getView(R.id.tv_shanchu), View.VISIBLE);
        } else {
            setViewVisibility(holder.getView(R.id.tv_shanchu), View.GONE);
        }
        // The position handed to the delete listener is the one captured at bind time. If the list
        // changes without this row being rebound, the listener receives that older index.
        holder.getView(R.id.tv_shanchu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete(position);
                }
            }
        });
        //处理时间
        if (item.getCreateTime() == 0) {
            // A create time of 0 is treated as missing and shows an empty string rather than a
            // formatted date.
            setTextSafe(holder.getView(R.id.tv_dy_time), "");
        } else {
            // The value is integer-divided by 1000 before formatting, so any remainder below a
            // thousand is dropped.
            setTextSafe(holder.getView(R.id.tv_dy_time), DateFormatter.formatTime(item.getCreateTime() / 1000));
        }
        //底部条处理
        setTextSafe(holder.getView(R.id.tv_no_num), item.getCommentNum() + "");
        // The location view is shown only for a non-empty site. For example, a post with no site
        // leaves no blank gap in the bottom bar.
        if (TextUtils.isEmpty(item.getSite())) {
            setViewVisibility(holder.getView(R.id.tv_adress), View.GONE);
        } else {
            setViewVisibility(holder.getView(R.id.tv_adress), View.VISIBLE);
            setTextSafe(holder.getView(R.id.tv_adress), item.getSite());
        }
        //处理 单张 与 多张 图片
        if (TextUtils.isEmpty(item.getImage1())) {
            // Three cases: no first image hides the whole picture block; a first image with no
            // second one uses the single large card; two or more images use the grid.
            setViewVisibility(holder.getView(R.id.ll_pic_layout), View.GONE);
        } else if (TextUtils.isEmpty(item.getImage2())) {
            // In the single-image case all four grid cards are hidden, and ll_pic_layout keeps
            // whatever visibility updateMediaLayout gave it.
            setViewVisibility(holder.getView(R.id.cv_card_layout_single), View.VISIBLE);

            setViewVisibility(holder.getView(R.id.cv_card_layout1), View.GONE);
            setViewVisibility(holder.getView(R.id.cv_card_layout2), View.GONE);
            setViewVisibility(holder.getView(R.id.cv_card_layout3), View.GONE);
            setViewVisibility(holder.getView(R.id.cv_card_layout4), View.GONE);
            loadThumbnail(holder.getView(R.id.giv_pic_signle), item.getImage1());
            setVisibleIf(item.getImage1IsMe(), holder.getView(R.id.tv_image_stata_single));
        } else {
            // In the grid, each of cards 2 to 4 appears only when its image field is non-empty.
            // Each image's marker view is driven by its IsMe flag through setVisibleIf.
            setViewVisibility(holder.getView(R.id.cv_card_layout_single), View.GONE);
            setViewVisibility(holder.getView(R.id.ll_pic_layout), View.VISIBLE);
            setViewVisibility(holder.getView(R.id.ll_pic_layout), View.VISIBLE);
            loadThumbnail(holder.getView(R.id.giv_pic1), item.getImage1());
            setViewVisibility(holder.getView(R.id.cv_card_layout1), View.VISIBLE);
            setVisibleIf(item.getImage1IsMe(), holder.getView(R.id.tv_image_stata1));

            if (!TextUtils.isEmpty(item.getImage2())) {
                setViewVisibility(holder.getView(R.id.giv_pic2), View.VISIBLE);
                loadThumbnail(holder.getView(R.id.giv_pic2), item.getImage2());

                setViewVisibility(holder.getView(R.id.cv_card_layout2), View.VISIBLE);
                setVisibleIf(item.getImage2IsMe(), holder.getView(R.id.tv_image_stata2));
            } else {
                setViewVisibility(holder.getView(R.id.giv_pic2), View.GONE);
                setViewVisibility(holder.getView(R.id.cv_card_layout2), View.GONE);
            }

            if (!TextUtils.isEmpty(item.getImage3())) {
                setViewVisibility(holder.getView(R.id.giv_pic3), View.VISIBLE);
                loadThumbnail(holder.getView(R.id.giv_pic3), item.getImage3());

                setViewVisibility(holder.getView(R.id.cv_card_layout3), View.VISIBLE);
                setVisibleIf(item.getImage3IsMe(), holder.getView(R.id.tv_image_stata3));
            } else {
                setViewVisibility(holder.getView(R.id.giv_pic3), View.GONE);
                setViewVisibility(holder.getView(R.id.cv_card_layout3), View.GONE);
            }

            if (!TextUtils.isEmpty(item.getImage4())) {
                setViewVisibility(holder.getView(R.id.giv_pic4), View.VISIBLE);
                loadThumbnail(holder.getView(R.id.giv_pic4), item.getImage4());

                setViewVisibility(holder.getView(R.id.cv_card_layout4), View.VISIBLE);
                setVisibleIf(item.getImage4IsMe(), holder.getView(R.id.tv_image_stata4));
            } else {
                setViewVisibility(holder.getView(R.id.giv_pic4), View.GONE);
                setViewVisibility(holder.getView(R.id.cv_card_layout4), View.GONE);
            }
        }
        // These listeners are attached even when their views are hidden, so a tap can only come
        // from a visible image. Each tap rebuilds the preview list from the current item.
        holder.getView(R.id.giv_pic_signle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看大图
                UiDialogUtils.openImagePreview(context, 0, buildMediaList(item));
            }
        });
        holder.getView(R.id.giv_pic1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiDialogUtils.openImagePreview(context, 0, buildMediaList(item));
            }
        });
        // buildMediaList skips empty image fields, so preview indexes count only present images.
        // With images 1 and 2 present, index 1 is image2.
        holder.getView(R.id.giv_pic2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiDialogUtils.openImagePreview(context, 1, buildMediaList(item));
            }
        });
        holder.getView(R.id.giv_pic3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiDialogUtils.openImagePreview(context, 2, buildMediaList(item));
            }
        });
        // Opens the preview at the last entry, which is image4.
        holder.getView(R.id.giv_pic4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fixed index 3 would miss when an earlier image is empty. With images 1, 2 and
                // 4 present (3 empty), the list has size 3 and index 2 holds image4.
                List<LocalMedia> list = buildMediaList(item);
                UiDialogUtils.openImagePreview(context, list.size() - 1, list);
            }
        });
        // Tapping chat passes the whole bound item to the listener. If no listener is registered
        // and the popup flag is not 1, the tap does nothing.
        holder.getView(R.id.ll_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) context);
                } else {
                    if (chatListener != null) {
                        chatListener.onChat(item);
                    }
                }
            }
        });
        //加载视频封面
        if (!TextUtils.isEmpty(item.getVideo()) && item.getVideo().length() >= 5) {
            // The video block is shown only for a non-empty video address of at least 5
            // characters. A 4-character value such as "abcd" hides it.
            setViewVisibility(holder.getView(R.id.cl_dy_video_layout), View.VISIBLE);
            // The cover is loaded from the video address with a fixed query suffix appended, not
            // from a separate cover field.
            loadImage(holder.getView(R.id.giv_video_pic), item.getVideo() + "?vframe/jpg/offset/1");
        } else {
            setViewVisibility(holder.getView(R.id.cl_dy_video_layout), View.GONE);
        }
        holder.getView(R.id.giv_video_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) context);
                } else {
                    // This call and the dialogs above cast the adapter's context to BaseActivity.
                    // Using the adapter from any other kind of context would make the cast throw
                    // on tap.
                    PlayVideoActivity.startVideoDetailed((BaseActivity) context, item.getVideo(), item.getUserId(), item.getContent());
                }
            }
        });
        // Like delete, reward reports the position captured at bind time rather than the item.
        // Hosts must look the item up in the current list themselves.
        holder.getView(R.id.ll_dashang_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) context);
                } else {
                    if (rewardListener != null) {
                        rewardListener.onReward(position);
                    }
                }
            }
        });

    }

    /**
     * Builds one LocalMedia per non-empty image field, in the order image1 to image4, so the list
     * holds zero to four entries. Only the path is set on each entry. A post with images 1 and 3
     * yields two entries: image1 first, then image3.
     */
    public final List<LocalMedia> buildMediaList(DynamicBean item) {
        List<LocalMedia> list = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getImage1())) {
            LocalMedia media = new LocalMedia();
            media.setPath(item.getImage1() + "");
            list.add(media);
        }
        if (!TextUtils.isEmpty(item.getImage2())) {
            LocalMedia media = new LocalMedia();
            media.setPath(item.getImage2() + "");
            list.add(media);
        }
        if (!TextUtils.isEmpty(item.getImage3())) {
            LocalMedia media = new LocalMedia();
            media.setPath(item.getImage3() + "");
            list.add(media);
        }
        if (!TextUtils.isEmpty(item.getImage4())) {
            LocalMedia media = new LocalMedia();
            media.setPath(item.getImage4() + "");
            list.add(media);
        }
        return list;
    }

    /**
     * Only the value 1 shows the view; 0, 2 or any other value hides it.
     */
    public final void setVisibleIf(int show, View view) {
        if (show == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * A null listener means chat taps are ignored. The chat entry itself stays visible regardless.
     */
    public OnChatListener chatListener;

    public void setChatListener(OnChatListener chatListener) {
        this.chatListener = chatListener;
    }

    /**
     * A null listener means reward taps are ignored. It can be set at any time, because the click
     * handler reads the field when the tap happens, not when the row is bound.
     */
    public OnRewardListener rewardListener;

    public void setRewardListener(OnRewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    /**
     * A null listener means delete taps are ignored, even in mode 1 where the button is shown.
     */
    public OnDeleteListener deleteListener;

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }


    public void setEmptyListener(OnEmptyListener emptyListener) {

    }

    /**
     * Type 1 is video, type 2 is text only, and every other value, including 0, is treated as
     * pictures. tv_dy_content is made visible in all three cases; convert later hides it again
     * when the content is empty.
     */
    public final void updateMediaLayout(BaseRecyclerAdapter<DynamicBean>.ViewHolder holder, int multimediaType) {
        if (multimediaType == 1) {
            //视频
            setViewVisibility(holder.getView(R.id.cl_dy_video_layout), View.VISIBLE);
            setViewVisibility(holder.getView(R.id.ll_pic_layout), View.GONE);
            setViewVisibility(holder.getView(R.id.tv_dy_content), View.VISIBLE);
        } else if (multimediaType == 2) {//文字
            setViewVisibility(holder.getView(R.id.cl_dy_video_layout), View.GONE);
            setViewVisibility(holder.getView(R.id.ll_pic_layout), View.GONE);
            setViewVisibility(holder.getView(R.id.tv_dy_content), View.VISIBLE);
        } else {
            //图片
            setViewVisibility(holder.getView(R.id.cl_dy_video_layout), View.GONE);
            setViewVisibility(holder.getView(R.id.ll_pic_layout), View.VISIBLE);
            setViewVisibility(holder.getView(R.id.tv_dy_content), View.VISIBLE);

        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public interface OnEmptyListener {

    }

    /**
     * Receives the adapter position captured when the row was bound.
     */
    public interface OnRewardListener {
        void onReward(int position);
    }

    /**
     * Receives the bound post itself, so the host needs no position lookup.
     */
    public interface OnChatListener {
        void onChat(DynamicBean item);
    }

    /**
     * Receives the adapter position captured at bind time. The host is responsible for removing
     * the item and notifying the adapter.
     */
    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
