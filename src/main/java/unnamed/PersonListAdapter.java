/*
 * A recycler adapter for user rows whose behaviour depends on mode, which takes values 1 to 4.
 * convert fills in each row's name, age badge by sex and level badge. Per mode, it chooses which
 * avatar and id fields to read and what the right-hand button shows and does: unfollow, follow
 * back, or remove through removeUser with a BeanPostCallback. The follow listeners' callbacks
 * update the bean and post events. Header clicks open the user page; row clicks open chat in mode
 * 1, show a toast in mode 4, and open the user page otherwise.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.ui.activity.rongyun.ChartActivity;

import java.util.List;

public class PersonListAdapter extends BaseRecyclerAdapter<BaseBean> {
    /**
     * 1：好友，2：关注 3：粉丝4：黑名单
     */
    public int mode = 1;

    public PersonListAdapter(List<BaseBean> items, int mode) {
        super(items);
        this.mode = mode;
    }

    /**
     * Static accessor the follow callbacks use to tag a bean with this list's mode.
     */
    public static int getMode(PersonListAdapter adapter) {
        return adapter.mode;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    /**
     * 移除成功后的回调
     */
    public interface RemoveCallback {
        void onRemoved();
    }

    /**
     * Shows a progress dialog and sends a signed deleteBlack request for the logged-in user and
     * uid; onError or onComplete dismisses the dialog.
     */
    public final void removeUser(String uid, RemoveCallback callback) {
        UiDialogUtils.showProgressDialogWithMessage(context, "\u6b63\u5728\u5220\u9664...");
        BaseModel post = new BaseModel();
        final String id = UserActions.getInstance().getLoginBean().getAppUser().getId();
        // The signature covers the own id followed directly by the target uid, so id "12" and uid
        // "34" sign "1234".
        post.setSign(SignUtils.sign(id + uid));
        post.setId(id);
        post.setTargetId(uid);
        post.setToken(UserActions.getInstance().getLoginBean().getAppUser().getToken());
        ApiClient.getInstance().getApiService().deleteBlack(post.getSign(), post.getTargetId(),
                post.getToken(), "7", post.getId()).subscribe(new Observer<BaseObjectBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseObjectBean baseObjectBean) {
                // Only status 200 counts as success and runs the callback; any other status toasts
                // the server message.
                if (baseObjectBean != null && baseObjectBean.getStatus() == 200) {
                    UiDialogUtils.showToast("\u79fb\u9664\u6210\u529f");
                    callback.onRemoved();
                } else {
                    UiDialogUtils.showToast("" + baseObjectBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only closes the dialog, with no toast and no callback.
                UiDialogUtils.dismissProgressDialog();
            }

            @Override
            public void onComplete() {
                UiDialogUtils.dismissProgressDialog();

            }
        });
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.item_person_list;
    }


    @Override
    public void convert(BaseRecyclerAdapter<BaseBean>.ViewHolder holder, final int position, BaseBean bean) {
        setTextSafe(holder.getView(R.id.tv_name), bean.getNick());
        // Sex 1 shows the tv_age_boy badge and hides tv_age; any other value does the reverse.
        if (bean.getSex() == 1) {
            setViewVisibility(holder.getView(R.id.tv_age), View.GONE);
            setViewVisibility(holder.getView(R.id.tv_age_boy), View.VISIBLE);
            setTextSafe(holder.getView(R.id.tv_age_boy), "" + bean.getAge());
        } else {
            setViewVisibility(holder.getView(R.id.tv_age), View.VISIBLE);
            setViewVisibility(holder.getView(R.id.tv_age_boy), View.GONE);
            setTextSafe(holder.getView(R.id.tv_age), "" + bean.getAge());
        }
        // 会员且设置了隐藏时不显示等级
        if (bean.getVipState() > 1 && bean.wealthHide == 1) {
            holder.getView(R.id.ll_level).setVisibility(View.GONE);
        } else {
            // Sex 2 gets the ml icon, white text and ml background, and any other value gets the
            // cf set. Both branches format the level from wealthOrCharm.
            if (bean.getSex() == 2) {
                ((ImageFilterView) holder.getView(io.rong.callkit.R.id.iv_icon)).setImageResource(R.drawable.ic_list_ml);
                setTextSafe(holder.getView(R.id.tv_level), FormatUtils.formatLevel(bean.getSex(), bean.wealthOrCharm));
                ((TextView) holder.getView(R.id.tv_level)).setTextColor(context.getResources().getColor(R.color.white));
                holder.getView(R.id.ll_level).setBackgroundResource(R.drawable.shape_round_bg_ml);
            } else {
                ((ImageFilterView) holder.getView(io.rong.callkit.R.id.iv_icon)).setImageResource(R.drawable.ic_list_cf);
                setTextSafe(holder.getView(R.id.tv_level), FormatUtils.formatLevel(bean.getSex(), bean.wealthOrCharm));
                ((TextView) holder.getView(R.id.tv_level)).setTextColor(context.getResources().getColor(R.color.rj_color));
                holder.getView(R.id.ll_level).setBackgroundResource(R.drawable.shape_round_bg_cf);
            }
            // Visibility is set in both branches because a recycled holder may still carry GONE
            // from another row.
            holder.getView(R.id.ll_level).setVisibility(View.VISIBLE);
        }

        // These stay empty for a mode outside 1 to 4, and then tv_right_dis keeps the state its
        // holder already had.
        String head = "";
        String finalUserId = "";
        switch (mode) {
            case 1:
                // Mode 1 reads userHand and userId, while modes 2 to 4 read headImage and id.
                head = bean.getUserHand();
                finalUserId = bean.getUserId();
                setViewVisibility(holder.getView(R.id.tv_right_dis), View.GONE);
                break;
            case 2:
                head = bean.getHeadImage();
                finalUserId = bean.getId();
                setViewVisibility(holder.getView(R.id.tv_right_dis), View.VISIBLE);

                if (bean.getIsMutual() == 1) {
                    setTextSafe(holder.getView(R.id.tv_right_dis), "\u76f8\u4e92\u5173\u6ce8");
                } else {
                    setTextSafe(holder.getView(R.id.tv_right_dis), "\u53d6\u6d88\u5173\u6ce8");
                }
                // The listener keeps position so that UnfollowCallback can store it as the bean's
                // action.
                holder.getView(R.id.tv_right_dis).setOnClickListener(new UnfollowClickListener(this, bean, position));
                break;
            case 3:
                head = bean.getHeadImage();
                finalUserId = bean.getId();
                setViewVisibility(holder.getView(R.id.tv_right_dis), View.VISIBLE);
                if (bean.getIsMutual() == 1) {
                    setTextSafe(holder.getView(R.id.tv_right_dis), "\u76f8\u4e92\u5173\u6ce8");
                } else {
                    setTextSafe(holder.getView(R.id.tv_right_dis), "\u56de\u5173");
                }
                holder.getView(R.id.tv_right_dis).setOnClickListener(new FollowClickListener(this, bean));
                break;
            case 4:
                head = bean.getHeadImage();
                finalUserId = bean.getId();
                setViewVisibility(holder.getView(R.id.tv_right_dis), View.VISIBLE);
                setTextSafe(holder.getView(R.id.tv_right_dis), "\u79fb\u9664");
                holder.getView(R.id.tv_right_dis).setOnClickListener(view -> {
                    // The lambda captures the bean and position of this bind.
                    removeUser(bean.getId(), new BeanPostCallback(this, bean, position));
                });
                break;

        }
        // Copied into an effectively final local so the anonymous listeners below can capture it.
        String finalUserId1 = finalUserId;
        holder.getView(R.id.civ_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterHub.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", finalUserId1).navigation();

            }
        });
        holder.getView(R.id.item_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mode is read at click time, not at bind time.
                if (mode == 1) {
                    ChartActivity.startChat(context, finalUserId1, bean.getNick(), "0", "");
                } else if (mode == 4) {
                    UiDialogUtils.showToast("\u8be5\u7528\u6237\u5df2\u88ab\u4f60\u62c9\u9ed1\uff01\u65e0\u6cd5\u67e5\u770bTa\u7684\u4e2a\u4eba\u4fe1\u606f\u54e6");
                } else {
                    RouterHub.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", finalUserId1).navigation();
                }
            }
        });
        ImageLoader.INSTANCE.loadAvatarSmall(head, (ImageView) holder.getView(R.id.civ_header));
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

}
