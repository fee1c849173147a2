/*
 * Observes the gift purchase response from sendGift. A response that arrives while the fragment's
 * views are still bound is handed to GiftSendRunnable on the activity's UI thread. Completion or
 * an error dismisses the progress dialog that sendGift opened.
 */
package com.sydatra.ttcc.ui.fragment;

import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;

import unnamed.Disposable;
import unnamed.Observer;
import unnamed.UiDialogUtils;

public class GiftSendCallback implements Observer<BaseObjectBean> {
    public final FgGiftData fragment;
    public final BaseModel model;

    public GiftSendCallback(FgGiftData fragment, BaseModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseObjectBean bean) {
        // A null tvNodataTxt means unbind has run, so the response is dropped without any UI work.
        if (fragment.tvNodataTxt == null) return;
        fragment.getActivity().runOnUiThread(new GiftSendRunnable(this, bean));
    }

    @Override
    public void onError(Throwable e) {
        UiDialogUtils.dismissProgressDialog();
    }

    @Override
    public void onComplete() {
        UiDialogUtils.dismissProgressDialog();
    }
}
