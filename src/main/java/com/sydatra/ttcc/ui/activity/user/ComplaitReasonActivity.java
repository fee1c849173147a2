/*
 * Lets the user pick one of eight complaint reasons and hands the pick back to the caller. A click
 * on any row goes through onViewClicked to selectReason, which moves the visible tick icon and
 * records that row's label. The confirm button returns the label with result code 100, while the
 * back icon closes without a result. The default reason string and the row-1 icon set in initView
 * make up the starting selection.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;

import java.util.List;

import unnamed.LoginResultView;
import unnamed.UserPresenter;

public class ComplaitReasonActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    /**
     * Label returned on confirm. It keeps this default until a row with a different label is
     * tapped.
     */
    public String selectedReason="资料作假";
    @BindView(R.id.ll_reason1)
    public LinearLayout llReason1;
    @BindView(R.id.ll_reason2)
    public LinearLayout llReason2;
    @BindView(R.id.ll_reason3)
    public LinearLayout llReason3;
    @BindView(R.id.ll_reason4)
    public LinearLayout llReason4;
    @BindView(R.id.ll_reason5)
    public LinearLayout llReason5;
    @BindView(R.id.ll_reason6)
    public LinearLayout llReason6;
    @BindView(R.id.ll_reason7)
    public LinearLayout llReason7;
    @BindView(R.id.ll_reason8)
    public LinearLayout llReason8;
    /**
     * Icon of the current selection. initView sets it to ivReason1, so the first change of
     * selection hides row 1's icon.
     */
    public ImageView selectedIcon;
    @BindView(R.id.iv_reason1)
    public ImageView ivReason1;
    @BindView(R.id.iv_reason2)
    public ImageView ivReason2;
    @BindView(R.id.iv_reason3)
    public ImageView ivReason3;
    @BindView(R.id.iv_reason4)
    public ImageView ivReason4;
    @BindView(R.id.iv_reason5)
    public ImageView ivReason5;
    @BindView(R.id.iv_reason6)
    public ImageView ivReason6;
    @BindView(R.id.iv_reason7)
    public ImageView ivReason7;
    @BindView(R.id.iv_reason8)
    public ImageView ivReason8;
    @BindView(R.id.tv_reason1)
    public TextView tvReason1;
    @BindView(R.id.tv_reason2)
    public TextView tvReason2;
    @BindView(R.id.tv_reason3)
    public TextView tvReason3;
    @BindView(R.id.tv_reason4)
    public TextView tvReason4;
    @BindView(R.id.tv_reason5)
    public TextView tvReason5;
    @BindView(R.id.tv_reason6)
    public TextView tvReason6;
    @BindView(R.id.tv_reason7)
    public TextView tvReason7;
    @BindView(R.id.tv_reason8)
    public TextView tvReason8;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complait_reason;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind creates ComplaitReasonActivity_ViewBinding, which fills all the row
        // fields and forwards the ten clickable views to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.ll_reason1, R.id.ll_reason2, R.id.ll_reason3,
            R.id.ll_reason4, R.id.ll_reason5, R.id.ll_reason6, R.id.ll_reason7, R.id.ll_reason8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                // Closing here sets no result, so the caller keeps whatever reason it already had.
                finish();
                break;
            case R.id.ll_reason1:
                selectReason(ivReason1, tvReason1);
                break;
            case R.id.ll_reason2:
                selectReason(ivReason2, tvReason2);

                break;
            case R.id.ll_reason3:
                selectReason(ivReason3, tvReason3);

                break;
            case R.id.ll_reason4:
                selectReason(ivReason4, tvReason4);

                break;
            case R.id.ll_reason5:
                selectReason(ivReason5, tvReason5);

                break;
            case R.id.ll_reason6:
                selectReason(ivReason6, tvReason6);

                break;
            case R.id.ll_reason7:
                selectReason(ivReason7, tvReason7);

                break;
            case R.id.ll_reason8:
                selectReason(ivReason8, tvReason8);

                break;
            case R.id.tv_top_right:
                // The launching intent is reused as the reply and carries the label under
                // "content". ComplaintActivity reads it when it sees result code 100.
                Intent intent = getIntent();
                intent.putExtra("content", selectedReason);//回传被选中的原因
                setResult(100, intent);
                finish();
                break;
        }
    }

    /**
     * Selection is identified by label text, not by row. For example, with row 1 selected, tapping
     * row 3 shows icon 3, hides icon 1 and stores row 3's label. Tapping row 3 again returns at
     * once and leaves it selected.
     */
    public final void selectReason(ImageView imageView, TextView textView) {
        if (selectedReason.equals(textView.getText().toString())) return;
        imageView.setVisibility(View.VISIBLE);
        if (selectedIcon != null) {
            selectedIcon.setVisibility(View.GONE);
        }
        selectedIcon = imageView;
        selectedReason = textView.getText().toString();
    }

    @Override
    public void initView() {
        tvTopTitle.setText("投诉原因");
        tvTopRight.setText("确认");
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        // Marks row 1's icon as the current one without changing its visibility, which pairs it
        // with the default selectedReason.
        selectedIcon = ivReason1;
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> source) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> source) {

    }
}
