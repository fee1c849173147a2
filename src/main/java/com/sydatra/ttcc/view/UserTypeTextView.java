/*
 * Wraps one CheckBox inflated from usertype_textview and labelled with the text passed to the
 * constructor. The getters and setCheck read and change that CheckBox, so they depend on initView
 * having run in the constructor.
 */
package com.sydatra.ttcc.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.sydatra.ttcc.R;

public class UserTypeTextView extends LinearLayout {

    public String text;

    public Context context;

    public CheckBox checkBox;

    public UserTypeTextView(Context context, String text) {
        super(context);
        this.text = text;
        this.context = context;
        initView();
    }

    public final void initView() {
        // Inflated with no parent, then added as this layout's only child.
        View view = LayoutInflater.from(this.context).inflate(R.layout.usertype_textview, null);
        checkBox = view.findViewById(R.id.cb_user_type);
        checkBox.setText(text);
        this.addView(view);
    }

    public Boolean getIsCheck() {
        return checkBox.isChecked();
    }

    public void setCheck(Boolean state) {
        checkBox.setChecked(state);
    }

    public String getTextStr() {
        return checkBox.getText().toString();
    }
}
