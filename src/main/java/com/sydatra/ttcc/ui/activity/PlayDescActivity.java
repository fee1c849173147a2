/*
 * Shows the how-to-play screen. initView reads the stored login, sets the title and back arrow,
 * and picks an intro image from the user's sex and the global config. onCreate binds the annotated
 * view fields, and a tap on the back arrow closes the screen.
 */
package com.sydatra.ttcc.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.LoginBean;
import com.sunfusheng.GlideImageView;

import unnamed.PrefsStore;

public class PlayDescActivity extends BaseActivity {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.image_desc)
    public GlideImageView imageDesc;
    public LoginBean loginBean;

    @Override
    public void initView() {
        loginBean = PrefsStore.getLoginInfo();
        tvTopTitle.setText("玩法介绍");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);

        // With no stored login nothing is loaded, so the image view keeps whatever the layout
        // gives it.
        if (loginBean != null) {
            // Without a global config the bundled boy image is used for every user, whatever the
            // sex.
            if (Global.getGlobalConfig() == null) {
                //图片默认为男生玩法介绍
                imageDesc.load(R.mipmap.play_desc_boy);
            } else {
                // Only sex 1 gets the man image; any other value, such as 0, gets the women image.
                if (loginBean.getAppUser().getSex() == 1) {
                    //男生玩法介绍图
                    imageDesc.load(Global.getGlobalConfig().getManHowPlay());
                } else {
                    //女生玩法介绍图
                    imageDesc.load(Global.getGlobalConfig().getWomenHowPlay());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_desc_play;
    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
