/*
 * Builds a tag label by inflating my_textview and showing one of its three TextViews according to
 * style: 0 shows tv_tag, 1 shows tv_tag_boy and 2 shows tv_tag_girl. All settings come through the
 * constructor, which calls initView once, so changing the fields afterwards does not change what
 * is shown. Any other style value leaves the inflated views as the layout defines them.
 */
package com.sydatra.ttcc.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.ttcc.R;

import unnamed.ImageUtils;

/**
 * 自定义不同样式的 textview
 * mainTextView : 0 : tag 样式
 * boyTextView : 1 : 男生 tag 样式
 * girlTextView : 2 : 女生 tag 样式
 */
public class MyTextView extends LinearLayout {
    public TextView mainTextView;
    public Context context;
    public String text;
    public int style = 0;   // 0 tag 样式 ; 1 男生 tag 样式 ; 2 女生 tag 样式
    public int backgroundRes;
    /**
     * Parsed with Color.parseColor and applied only for style 0; the boy and girl views keep their
     * layout colors.
     */
    public String textColor;
    public int textSize;

    public MyTextView(Context context, String text, int backgroundRes, int textSize, String textColor, int style) {
        super(context);
        this.text = text;
        this.context = context;
        this.backgroundRes = backgroundRes;
        this.textSize = textSize;
        this.textColor = textColor;
        this.style = style;
        initView();
    }

    public final void initView() {
        // Inflated without a parent, so addView gives the layout default LinearLayout parameters
        // instead of any set on its root in XML.
        View inflate = LayoutInflater.from(context).inflate(R.layout.my_textview, null);
        mainTextView = (TextView) inflate.findViewById(R.id.tv_tag);
        TextView boyTextView = (TextView) inflate.findViewById(R.id.tv_tag_boy);
        TextView girlTextView = (TextView) inflate.findViewById(R.id.tv_tag_girl);

        switch (style) {
            case 0: //tag 样式
                mainTextView.setVisibility(View.VISIBLE);
                boyTextView.setVisibility(View.GONE);
                girlTextView.setVisibility(View.GONE);
                mainTextView.setText(text);
                mainTextView.setBackgroundResource(backgroundRes);
                // An unparseable color string makes Color.parseColor throw
                // IllegalArgumentException, which aborts construction.
                mainTextView.setTextColor(Color.parseColor(textColor));
                mainTextView.setTextSize(ImageUtils.dpToPx(context, textSize));
                // Padding is 10 on the sides and 2 at top and bottom, each converted by
                // ImageUtils.dpToPx, and the same values are used for all three styles.
                mainTextView.setPadding(
                        ImageUtils.dpToPx(context, 10.0F),
                        ImageUtils.dpToPx(context, 2.0F),
                        ImageUtils.dpToPx(context, 10.0F),
                        ImageUtils.dpToPx(context, 2.0F));
                break;
            case 1: //男生 tag 样式
                mainTextView.setVisibility(View.GONE);
                boyTextView.setVisibility(View.VISIBLE);
                girlTextView.setVisibility(View.GONE);
                boyTextView.setText(text);
                boyTextView.setBackgroundResource(backgroundRes);
                boyTextView.setTextSize(ImageUtils.dpToPx(context, textSize));
                boyTextView.setPadding(
                        ImageUtils.dpToPx(context, 10.0F),
                        ImageUtils.dpToPx(context, 2.0F),
                        ImageUtils.dpToPx(context, 10.0F),
                        ImageUtils.dpToPx(context, 2.0F));
                break;
            case 2: //女生 tag 样式
                mainTextView.setVisibility(View.GONE);
                boyTextView.setVisibility(View.GONE);
                girlTextView.setVisibility(View.VISIBLE);
                girlTextView.setText(text);
                girlTextView.setBackgroundResource(backgroundRes);
                girlTextView.setTextSize(ImageUtils.dpToPx(context, textSize));
                girlTextView.setPadding(
                        ImageUtils.dpToPx(context, 10.0F),
                        ImageUtils.dpToPx(context, 2.0F),
                        ImageUtils.dpToPx(context, 10.0F),
                        ImageUtils.dpToPx(context, 2.0F));
                break;
        }

        // Added as the only child; the unused TextViews stay inside it as GONE.
        addView(inflate);
    }


    /**
     * 获取 mainTextView 的文本内容
     */
    public String getTextStr() {
        // Always reads tv_tag, so for styles 1 and 2 it returns the layout's text for that hidden
        // view, not the text passed in.
        return mainTextView.getText().toString();
    }

}
