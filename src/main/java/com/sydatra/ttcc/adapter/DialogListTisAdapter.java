package com.sydatra.ttcc.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.sydatra.ttcc.R;

import java.util.List;

/**
 * Grid adapter of the authentication-benefits dialog: one line of text per item.
 */
public class DialogListTisAdapter extends ArrayAdapter<String> {

    public DialogListTisAdapter(Context context, List<String> data) {
        super(context, R.layout.item_dialog_list_tis, data);
    }
}
