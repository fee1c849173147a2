/*
 * A RecyclerView adapter that binds each BaseBean user to an item_home_xz row. The row shows the
 * avatar, name, online marker, sex and VIP badge, age, signature, sought relation, S/M tag, wealth
 * or charm level, city, a chat button and up to three trend images. The city, level and VIP badge
 * are hidden only for users whose vipState is above 1 and who set the matching hide flag. The chat
 * button's text and action depend on the logged-in user's sex and on chatType. Image taps build a
 * preview list with toLocalMediaList, and the tap handlers' start indexes follow that method's
 * rules.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.ui.activity.rongyun.ChartActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends BaseRecyclerAdapter<BaseBean> {
    /**
     * The chat-button callback. It is only wired when the logged-in user's sex is 2, and it
     * receives the bound position.
     */
    public OnImageClickListener listener;

    /**
     * When set to 3, the chat button reads "视频" instead of the greeting or message text.
     */
    public int chatType = 4;

    public UserListAdapter(List<BaseBean> data) {
        super(data);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    public void convert(ViewHolder holder, final int position, final BaseBean item) {
        ImageLoader.INSTANCE.loadAvatarSmall(item.getUserheads(), (ImageView) holder.getView(R.id.iv_avatar));
        setTextSafe(holder.getView(R.id.tv_name), item.getNick());
        // A zero time hides tv_online. The time is divided by 1000 before formatting; for
        // example, 5000 becomes "5".
        if (item.getOnlineTime() != 0) {
            // tv_online is shown only when the formatter returns non-empty text. Only its
            // visibility changes here.
            String onlineTime = DateFormatter.formatTime("" + item.getOnlineTime() / 1000);
            if (!TextUtils.isEmpty(onlineTime)) {
                setViewVisibility(holder.getView(R.id.tv_online), View.VISIBLE);
            } else {
                setViewVisibility(holder.getView(R.id.tv_online), View.GONE);
            }
        } else {
            setViewVisibility(holder.getView(R.id.tv_online), View.GONE);
        }
        //设置性别和会员等级
        if (item.getSex() == 2) {
            ((ImageView) holder.getView(R.id.iv_sex)).setImageResource(R.mipmap.sex_symbol);
            holder.getView(R.id.ll_sex).setBackgroundResource(R.drawable.shape_sex_age_bg);
            holder.getView(R.id.tv_vip_stata).setVisibility(View.GONE);
        } else {
            ((ImageView) holder.getView(R.id.iv_sex)).setImageResource(R.mipmap.male_symbol_boy);
            holder.getView(R.id.ll_sex).setBackgroundResource(R.drawable.shape_sex_age_boy_bg);
            // The badge is hidden for vipState 1, or for vipState above 1 with vipHide 1. For
            // example, vipState 3 with vipHide 0 shows the badge and binds the icon.
            if (item.getVipState() > 1 && item.vipHide == 1) {
                holder.getView(R.id.tv_vip_stata).setVisibility(View.GONE);
            } else if (item.getVipState() == 1) {
                holder.getView(R.id.tv_vip_stata).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_vip_stata).setVisibility(View.VISIBLE);
                //绑定会员图标
                FormatUtils.bindVipIcon(item.getVipState(), item.getVipLv(), (TextView) holder.getView(R.id.tv_vip_stata));
            }
        }
        setTextSafe(holder.getView(R.id.tv_info), String.format("%s", item.getAge()));
        setTextSafe(holder.getView(io.rong.callkit.R.id.tv_sign), item.signature);
        // An empty or null concern clears the text, so a recycled row keeps no old value.
        if (!TextUtils.isEmpty(item.concern)) {
            ((TextView) holder.getView(R.id.tv_relation)).setText("寻求关系  #" + item.concern);
        } else {
            ((TextView) holder.getView(R.id.tv_relation)).setText("");
        }
        if (TextUtils.isEmpty(item.definition)) {
            holder.getView(R.id.tv_attr_mine).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_attr_mine).setVisibility(View.VISIBLE);
            // The match ignores case: "dom" or "SADO" gives "S"; any other non-empty value, such
            // as "sub", gives "M".
            if (TextUtils.equals("Sado".toUpperCase(), item.definition.toUpperCase()) || TextUtils.equals("Dom".toUpperCase(), item.definition.toUpperCase())) {
                ((TextView) holder.getView(R.id.tv_attr_mine)).setText("S");
                holder.getView(R.id.tv_attr_mine).setBackgroundResource(R.drawable.rj_shape_attr_s);
            } else {
                ((TextView) holder.getView(R.id.tv_attr_mine)).setText("M");
                holder.getView(R.id.tv_attr_mine).setBackgroundResource(R.drawable.rj_shape_main_round);
            }
        }
        //财富值
        if (item.getVipState() > 1 && item.wealthHide == 1) {
            holder.getView(R.id.ll_level).setVisibility(View.GONE);
        } else {
            // Female users show the charm icon, white text and their background. Everyone else
            // gets the wealth icon and colours. Both pass sex to formatLevel.
            if (item.getSex() == 2) {//女
                ((ImageFilterView) holder.getView(io.rong.callkit.R.id.iv_icon)).setImageResource(R.drawable.ic_list_ml);
                setTextSafe(holder.getView(R.id.tv_level), FormatUtils.formatLevel(item.getSex(), item.wealthOrCharm));
                ((TextView) holder.getView(R.id.tv_level)).setTextColor(context.getResources().getColor(R.color.white));
                holder.getView(R.id.ll_level).setBackgroundResource(R.drawable.shape_round_bg_ml);
            } else {
                ((ImageFilterView) holder.getView(io.rong.callkit.R.id.iv_icon)).setImageResource(R.drawable.ic_list_cf);
                setTextSafe(holder.getView(R.id.tv_level), FormatUtils.formatLevel(item.getSex(), item.wealthOrCharm));
                ((TextView) holder.getView(R.id.tv_level)).setTextColor(context.getResources().getColor(R.color.rj_color));
                holder.getView(R.id.ll_level).setBackgroundResource(R.drawable.shape_round_bg_cf);
            }
            holder.getView(R.id.ll_level).setVisibility(View.VISIBLE);
        }
        //显示城市
        if (item.getVipState() > 1 && item.positionHide == 1) {
            setTextSafe(holder.getView(R.id.tv_city), "");
        } else {
            setTextSafe(holder.getView(R.id.tv_city), String.format("%s·%s", item.getProvince(), item.getCity()));
        }

        //设置消息文本显示
        if (PrefsStore.getLoginInfo().getAppUser().getSex() == 2) {
            //女用户的情况，如果是 女用户打过招呼的  应该显示私信 ，没有打过招呼显示打招呼
            long otherHiTime = PrefsStore.getLong("say_hi_to_" + item.getUserId(), 0L);
            // The key "say_hi_to_<userId>" defaults to 0, meaning no greeting was stored. For
            // chatType 4 with a stored time, the text is "私信".
            setTextSafe(holder.getView(R.id.tv_chat), chatType == 3 ? "视频" : (otherHiTime == 0 ? "打招呼" : "私信"));
            holder.getView(R.id.tv_chat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is the one captured when this row was bound.
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });
        } else {
            //否则跳转正常发送
            holder.getView(R.id.tv_chat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the chat directly with the fixed extra arguments "0" and "".
                    ChartActivity.startChat(context, item.getUserId(), item.getNick(), "0", "");
                }
            });
        }
        //列表点击  校验通过后进入用户信息页
        holder.getView(R.id.cl_item_user_lauout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile opens only after this check passes.
                if (!DialogHelper.getInstance().checkWechatAuth(((BaseActivity) context))) {
                    return;
                }
                //全局配置要求弹窗时先弹窗
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    // When the global config has isPopup set to 1, the dialog replaces navigation
                    // to the profile.
                    DialogHelper.getInstance().showServiceWechatDialog(((BaseActivity) context));
                    return;
                }
                // The extra key is spelled "targeId", which the receiving screen must read under
                // that exact name.
                RouterHub.getInstance().build("/ui/user/OtherInfoActivity2")
                        .withString("targeId", item.getUserId())
                        .navigation();
            }
        });
        //渲染动态
        if (item.trendImages != null && !item.trendImages.isEmpty()) {
            // Entries past index 2 are never shown. Slots 2 and 3 also need a non-empty path.
            holder.getView(R.id.ll_img).setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.loadImageScaled(item.trendImages.get(0), (ImageView) holder.getView(R.id.iv_img1), "?imageView2/2/h/900");
            if (item.trendImages.size() > 1 && !TextUtils.isEmpty(item.trendImages.get(1))) {
                holder.getView(R.id.iv_img2).setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.loadImageScaled(item.trendImages.get(1), (ImageView) holder.getView(R.id.iv_img2), "?imageView2/2/h/900");
            } else {
                holder.getView(R.id.iv_img2).setVisibility(View.GONE);
            }
            if (item.trendImages.size() > 2 && !TextUtils.isEmpty(item.trendImages.get(2))) {
                holder.getView(R.id.iv_img3).setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.loadImageScaled(item.trendImages.get(2), (ImageView) holder.getView(R.id.iv_img3), "?imageView2/2/h/900");
            } else {
                holder.getView(R.id.iv_img3).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.ll_img).setVisibility(View.GONE);
        }

        //点击预览第1张图
        holder.getView(R.id.iv_img1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first image is always preview index 0.
                UiDialogUtils.openImagePreview(context, 0, toLocalMediaList(item.trendImages));
            }
        });

        //点击预览第2张图
        holder.getView(R.id.iv_img2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toLocalMediaList drops empty entries, so when the first path is empty the second
                // image moves to index 0. For example, ["", "b.jpg"] gives the list [b] and index
                // 0.
                UiDialogUtils.openImagePreview(context, TextUtils.isEmpty(item.trendImages.get(0)) ? 0 : 1, toLocalMediaList(item.trendImages));
            }
        });

        //点击预览第3张图
        holder.getView(R.id.iv_img3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<LocalMedia> list = toLocalMediaList(item.trendImages);
                // Uses the last index of the built list. With three non-empty paths it is 2; with
                // one empty path before it, it is 1.
                UiDialogUtils.openImagePreview(context, list.size() - 1, list);
            }
        });
    }


    /**
     * 字符串转本地对象
     *
     * @param imgs 预览的数据
     * @return 返回对象列表
     */
    public final List<LocalMedia> toLocalMediaList(ArrayList<String> imgs) {
        // imgs must not be null. The list keeps at most three items.
        List<LocalMedia> list = new ArrayList<>();
        // Each of the first three entries is added in order only if non-empty, with its path
        // passed through FilePathUtils.resolvePath.
        if (imgs.size() > 0 && !TextUtils.isEmpty(imgs.get(0))) {
            String path = imgs.get(0);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(FilePathUtils.resolvePath(path));
            list.add(localMedia);
        }
        if (imgs.size() > 1 && !TextUtils.isEmpty(imgs.get(1))) {
            String path = imgs.get(1);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(FilePathUtils.resolvePath(path));
            list.add(localMedia);
        }
        if (imgs.size() > 2 && !TextUtils.isEmpty(imgs.get(2))) {
            String path = imgs.get(2);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(FilePathUtils.resolvePath(path));
            list.add(localMedia);
        }
        return list;
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.item_home_xz;
    }


    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * 聊天按钮点击
     */
    public interface OnImageClickListener {
        void onClick(int pos);
    }

    /**
     * Replaces any earlier listener. The rows read it at click time, so this can be set after
     * binding.
     */
    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }
}
