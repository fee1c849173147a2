/*
 * Click handler for a row's delete text; it holds the wrapper, the row's bean and its data index,
 * and shows a two-button confirm dialog whose confirm button triggers ConfirmDeleteListener.
 */
package com.sydatra.ttcc.adapter;

import android.view.View;

import com.sydatra.ttcc.bean.DynamicBean;

import unnamed.UiDialogUtils;

public class HeaderReplyWrapper$ShowDeleteDialogListener implements View.OnClickListener {
    public final DynamicBean bean;
    public final HeaderReplyWrapper wrapper;
    /**
     * Index into datas, not the adapter position; the callback removes this index after a
     * successful delete.
     */
    public final int position;

    public HeaderReplyWrapper$ShowDeleteDialogListener(HeaderReplyWrapper wrapper, DynamicBean bean, int position) {
        this.wrapper = wrapper;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        UiDialogUtils.showTwoButtonDialog(HeaderReplyWrapper.getActivity(wrapper), "温馨提示", "您确定要删除该条回复么？",
                "取消", "确定", null, new HeaderReplyWrapper$ShowDeleteDialogListener$ConfirmDeleteListener(this));
    }
}
