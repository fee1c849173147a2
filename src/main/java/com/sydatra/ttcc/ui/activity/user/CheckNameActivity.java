/*
 * Lets the user edit a nickname and hands it back to the calling screen. onCreate pre-fills the
 * field from the "nickName" extra. On confirm, the text is checked to be non-empty and at most
 * eight characters once digits are removed. It is then returned under the same "nickName" key with
 * RESULT_OK. The back button finishes without setting a result, and the delete icon empties the
 * field.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * 设置昵称
 */
public class CheckNameActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.et_nickname)
    public EditText etNickname;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before etNickname is used on the next lines, since the field is null
        // until then.
        ButterKnife.bind(this);
        //先判断有没有要显示的字
        String nickName = getIntent().getStringExtra("nickName");
        // A missing or empty extra leaves the field as the layout defines it.
        if(!TextUtils.isEmpty(nickName))
        etNickname.setText(nickName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_nickname;
    }

    @Override
    public void initView() {

        tvTopRight.setText("确定");
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
    }

    @OnClick({R.id.iv_top_back, R.id.iv_delete, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_delete:
                etNickname.setText("");
                break;
            case R.id.tv_top_right:
                if (TextUtils.isEmpty(etNickname.getText())) {
                    showToast("不能为空哦");
                }else if (etNickname.getText().toString().replaceAll("\\d+", "").length() > 8) {
                    showToast("昵称限八个字");
                } else {
                    // The caller reads the new name from the "nickName" extra of this result.
                    Intent intent = new Intent();
                    intent.putExtra("nickName", etNickname.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> objects) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> objects) {

    }
}
