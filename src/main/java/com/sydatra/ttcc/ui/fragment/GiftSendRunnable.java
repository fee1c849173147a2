/*
 * On a result with status 200, stores the money value from the response and the sent gift's id,
 * image and name in AppConstants and sets enabled. It also subtracts the price from the cached
 * diamond count, saves the login, shows a toast and closes the activity. Any other result only
 * shows the server message.
 */
package com.sydatra.ttcc.ui.fragment;

import com.sydatra.ttcc.bean.BaseObjectBean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.PrefsStore;
import unnamed.UiDialogUtils;

// Applies the result of sending a gift on the UI thread
public class GiftSendRunnable implements Runnable {
    public final GiftSendCallback callback;
    public final BaseObjectBean result;

    public GiftSendRunnable(GiftSendCallback callback, BaseObjectBean result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        if (result != null && result.getStatus() == 200) {
            UiDialogUtils.logWarning("getPrice===>" + callback.model.getPrice());
            UiDialogUtils.logWarning("getName===>" + callback.model.getName());
            try {
                // The response data is parsed through its toString, so it must print as a JSON
                // object; a JSONException is rethrown unchecked.
                JSONObject jsonObject = new JSONObject(result.getData().toString());
                // A missing or null money key leaves the earlier AppConstants value in place.
                if (!jsonObject.isNull("money")) {
                    AppConstants.emptyText = jsonObject.getString("money");
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            AppConstants.enabled = true;
            AppConstants.giftId = callback.model.getGiftId();
            AppConstants.giftImage = callback.model.getImage();
            AppConstants.giftName = callback.model.getName();
            callback.fragment.giftPrice = callback.model.getPrice();
            // For example, 120 diamonds and a price of 30 leave 90, which saveLoginInfo then
            // stores.
            callback.fragment.loginBean.getAppUser().setDiamondNum(callback.fragment.loginBean.getAppUser().getDiamondNum() - callback.fragment.giftPrice);
            PrefsStore.saveLoginInfo(callback.fragment.loginBean);
            UiDialogUtils.showToast("赠送成功");
            callback.fragment.getActivity().finish();
        } else {
            UiDialogUtils.showToast("" + result.getMsg());
        }
    }

}
