package unnamed;

import android.view.View;
import android.widget.TextView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.ui.fragment.FgGiftData;

/**
 * The gift dialog's buttons for one gift of the mall: the sure button does what it says
 * (兑换 sends the gift to the chat partner, 充值 opens the recharge list, 成为会员 the member
 * page); close only closes.
 */
public class GiftExchangeListener implements DialogClickListener {
    public final FgGiftData fragment;
    public final int position;

    public GiftExchangeListener(FgGiftData fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onViewClick(DialogHolder4 holder, View view, BaseDialog dialog) {
        if (view.getId() == R.id.btn_dialog_sure) {
            String action = ((TextView) view).getText().toString();
            if ("充值".equals(action)) {
                RouterHub.getInstance().build("/ui/user/GifListActivity").navigation();
            } else if ("成为会员".equals(action)) {
                RouterHub.getInstance().build("/ui/user/VipInfoActivity").navigation();
            } else {
                fragment.sendGift(fragment.createModel(fragment.giftAdapter.getData().get(position)));
            }
        }
        dialog.dismiss();
    }
}
