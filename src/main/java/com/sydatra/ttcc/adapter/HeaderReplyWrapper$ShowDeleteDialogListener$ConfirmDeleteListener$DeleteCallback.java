/*
 * Handles the server's answer to a reply-delete request started by ConfirmDeleteListener. On
 * status 200 it removes the reply from the wrapper's list at the stored data index, redraws the
 * list, shows a toast and posts an event tagged with the reply's parent id. Any other status shows
 * the server message instead. onError and onComplete both close the progress dialog that the
 * confirm click opened.
 */
package com.sydatra.ttcc.adapter;

import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.eventmessage.EvBusUtils;

import unnamed.UiDialogUtils;

public class HeaderReplyWrapper$ShowDeleteDialogListener$ConfirmDeleteListener$DeleteCallback implements HeaderReplyWrapper.ReplyCallback {
    public final HeaderReplyWrapper$ShowDeleteDialogListener$ConfirmDeleteListener confirmListener;

    public HeaderReplyWrapper$ShowDeleteDialogListener$ConfirmDeleteListener$DeleteCallback(HeaderReplyWrapper$ShowDeleteDialogListener$ConfirmDeleteListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onSuccess(BaseObjectBean<BaseBean> baseBean) {
        if (baseBean.getStatus() == 200) {
            // position is already a data index, because toDataPosition subtracted the header
            // before it was stored, so it is used on datas unchanged.
            HeaderReplyWrapper.getDatas(confirmListener.dialogListener.wrapper).remove(confirmListener.dialogListener.position);
            confirmListener.dialogListener.wrapper.notifyDataSetChanged();
            UiDialogUtils.showToast("删除成功");
            EvBusUtils.postMsg("delete_reply|" + confirmListener.dialogListener.bean.getParentId(), 1001);
        } else {
            UiDialogUtils.showToast(baseBean.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        UiDialogUtils.dismissProgressDialog();
        UiDialogUtils.showToast("删除失败:服务器繁忙");
    }

    @Override
    public void onComplete() {
        UiDialogUtils.dismissProgressDialog();
    }
}
