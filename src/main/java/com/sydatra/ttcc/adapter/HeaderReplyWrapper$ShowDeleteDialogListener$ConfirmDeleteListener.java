/*
 * Runs when the user confirms deletion in the dialog. It opens a progress dialog, then asks the
 * wrapper to delete the reply named by the bean's id, trends id and card id. The DeleteCallback it
 * passes is what later closes that dialog.
 */
package com.sydatra.ttcc.adapter;

import android.view.View;

import unnamed.UiDialogUtils;

public class HeaderReplyWrapper$ShowDeleteDialogListener$ConfirmDeleteListener implements View.OnClickListener {
    public final HeaderReplyWrapper$ShowDeleteDialogListener dialogListener;

    public HeaderReplyWrapper$ShowDeleteDialogListener$ConfirmDeleteListener(HeaderReplyWrapper$ShowDeleteDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View view) {
        UiDialogUtils.showProgressDialogWithMessage(HeaderReplyWrapper.getActivity(dialogListener.wrapper), "正在删除...");
        // Passing this lets the callback reach the dialog listener's wrapper, bean and position
        // once the server answers.
        HeaderReplyWrapper.deleteReply(dialogListener.wrapper, dialogListener.bean.getId(), dialogListener.bean.getTrendsId(), dialogListener.bean.getCardId(), new HeaderReplyWrapper$ShowDeleteDialogListener$ConfirmDeleteListener$DeleteCallback(this));
    }
}
