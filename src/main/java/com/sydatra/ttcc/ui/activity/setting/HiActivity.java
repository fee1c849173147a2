/*
 * Greeting settings screen. On each resume it shows the saved greeting text and whether a greeting
 * voice is set, both read from the login bean held by UserActions. Its rows open HiTxtActivity for
 * the text and HiVoiceActivity for the voice.
 */
package com.sydatra.ttcc.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.bean.LoginBean;

import unnamed.UserActions;

/**
 * hi设置
 */
public class HiActivity extends BaseActivity {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_txt)
    public TextView tvTxt;
    @BindView(R.id.tv_voice)
    public TextView tvVoice;

    /**
     * Read again on every onResume.
     */
    public LoginBean loginBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hi;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTopTitle.setText("招呼设置");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on each resume lets a change made in a child screen show on return.
        loginBean = UserActions.getInstance().getLoginBean();
        // An empty text leaves tvTxt as it was; the field is not cleared.
        if (loginBean != null && !TextUtils.isEmpty(loginBean.getUserDesc().sayHelloTxt)) {
            tvTxt.setText(loginBean.getUserDesc().sayHelloTxt);
        }
        if (loginBean != null && !TextUtils.isEmpty(loginBean.getUserDesc().sayHelloVoice)) {
            // Only a status label is shown; the voice itself is not loaded here.
            tvVoice.setText("已设置，可更换");
        }
    }

    @OnClick({R.id.iv_top_back, R.id.ll_txt, R.id.ll_voice})
    public void onViewClicked(View view) {
        // Any id not listed here produces no action.
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_txt:
                startActivity(new Intent(HiActivity.this, HiTxtActivity.class));
                break;
            case R.id.ll_voice:
                startActivity(new Intent(HiActivity.this, HiVoiceActivity.class));
                break;
        }
    }
}
