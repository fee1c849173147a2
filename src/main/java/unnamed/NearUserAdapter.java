/*
 * Recycler adapter that fills the item_friends_near_new row for each user bean with avatar,
 * nickname, online indicator, label, age, signature and sought relationship. A tap on the row
 * first runs the dialog helper's WeChat auth check and stops if it fails; then, when the global
 * config exists and its popup flag is 1, a service WeChat dialog is shown, otherwise the user's
 * profile page opens through the router.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.Global;

import java.util.List;

public class NearUserAdapter extends BaseRecyclerAdapter<BaseBean> {

    public NearUserAdapter(List<BaseBean> mDatas) {
        super(mDatas);
    }

    public void bindExtra(NearUserExtra extra) {
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void convert(ViewHolder holder, int position, BaseBean baseBean) {

        // Text goes through setTextSafe, and the avatar through loadNetImage, for every field the
        // bean provides.
        loadNetImage(holder.getView(R.id.iv_avatar), baseBean.getUserheads());
        setTextSafe(holder.getView(R.id.tv_name), baseBean.getNick());
        // With an online time of 0, iv_online is hidden.
        if (baseBean.getOnlineTime() != 0) {
            // The online time is divided by 1000 before formatting, e.g. 5000 becomes the string
            // "5"; the indicator is shown only when the formatter returns non-empty text.
            String onlineTime = DateFormatter.formatTime(baseBean.getOnlineTime() / 1000 + "");
            if (!TextUtils.isEmpty(onlineTime)) {
                setViewVisibility(holder.getView(R.id.iv_online), View.VISIBLE);

                // The animated online drawable is loaded into the indicator on every bind of a
                // visible indicator.
                Glide.with(context)
                        .load(R.drawable.gif_online)
                        .into((ImageFilterView) holder.getView(R.id.iv_online));
            } else {
                setViewVisibility(holder.getView(R.id.iv_online), View.GONE);
            }
        } else {
            setViewVisibility(holder.getView(R.id.iv_online), View.GONE);
        }
        // The label view is hidden when the label is null or empty, and its text is set in both
        // cases.
        holder.getView(R.id.tv_label).setVisibility(TextUtils.isEmpty(baseBean.label) ? View.GONE : View.VISIBLE);
        setTextSafe(holder.getView(R.id.tv_label), baseBean.label);
        // Age is placed before the suffix 岁, e.g. 25 becomes "25岁".
        setTextSafe(holder.getView(R.id.tv_info), String.format("%s岁", baseBean.getAge()));
        // 增加个性签名
        setTextSafe(holder.getView(io.rong.callkit.R.id.tv_sign), baseBean.signature);
        // An empty relation sets the text to "" so a recycled row does not keep the previous
        // user's relation.
        if (!TextUtils.isEmpty(baseBean.seekRelation)) {
            ((TextView) (holder.getView(R.id.tv_relation))).setText("寻求关系  #" + baseBean.seekRelation);
        } else {
            ((TextView) (holder.getView(R.id.tv_relation))).setText("");
        }

        holder.getView(R.id.cl_item_user_lauout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // context is cast to BaseActivity, so this adapter must be used inside one.
                if (!DialogHelper.getInstance().checkWechatAuth((BaseActivity) context)) {
                    return;
                }

                if (Global.getGlobalConfig()!=null && Global.getGlobalConfig().getIsPopup()==1){
                    DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) context);
                }else{
                    // The user id travels under the key "targeId".
                    RouterHub.getInstance().build("/ui/user/OtherInfoActivity2")
                            .withString("targeId", baseBean.getUserId())
                            .navigation();
                }

            }
        });
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_friends_near_new;
    }

    public interface NearUserExtra {

    }
}
