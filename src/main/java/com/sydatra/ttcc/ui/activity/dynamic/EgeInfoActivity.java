/*
 * Shows who received a red packet and what the current user got from it. initView reads the packet
 * id from the launch intent and builds a signed request from the logged-in user's id and token. It
 * then asks DynamicPresenter for the details. The presenter's result arrives through
 * onDynamicLoaded, which passes only tagged, successful responses to bindRedPackets; that method
 * fills the list and the amount text. The other DynamicView callbacks are left empty.
 */
package com.sydatra.ttcc.ui.activity.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseArrayBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.DynamicBean;
import com.sydatra.ttcc.bean.LoginBean;

import java.util.List;

import unnamed.DynamicPresenter;
import unnamed.DynamicView;
import unnamed.RedPaperUserAdapter;
import unnamed.SignUtils;
import unnamed.UserActions;

public class EgeInfoActivity extends BaseMvpActivity<DynamicPresenter> implements DynamicView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_diamand_num)
    public TextView tvDiamandNum;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.iv_top_right_icon)
    public ImageView ivTopRightIcon;
    @BindView(R.id.tv_dia_tis)
    public TextView tvDiaTis;
    @BindView(R.id.tv_dia_danwei)
    public TextView tvDiaDanwei;

    /**
     * Packet id taken from the "targid" extra; it is used both as the request's packetsId and as
     * part of the sign input.
     */
    public String targetId;
    /**
     * Set in initView and dereferenced without checks in bindRedPackets, so this screen assumes a
     * logged-in user.
     */
    public LoginBean loginBean;
    public DynamicBean dynamicBean;
    // Set to 2 once the current user is found among the red packet receivers
    public int grabState = 0;
    public RedPaperUserAdapter adapter;

    /**
     * Both extras are put, but initView reads "intype" and throws the value away, so only targid
     * affects the screen.
     */
    public static void launch(Context context, String targid, int intype) {
        context.startActivity(new Intent(context, EgeInfoActivity.class)
                .putExtra("targid", targid)
                .putExtra("intype", intype));
    }

    @Override
    public void onBannersLoaded(BaseObjectBean<List<BaseArrayBean.BannerBean>> bean) {

    }

    @Override
    public void onDynamicListLoaded(BaseObjectBean<List<DynamicBean>> bean) {

    }

    @Override
    public void onDynamicLoaded(BaseObjectBean<DynamicBean> bean) {

        // The tvTopTitle check drops results that arrive after the bound views were set to null by
        // unbind.
        if (bean != null && tvTopTitle != null) {
            // Only a response tagged 8 with status 200 is used; any other response leaves the
            // layout as it was inflated.
            if (bean.getTag() == 8) {
                if (bean.getStatus() == 200) {
                    dynamicBean = bean.getData();
                    bindRedPackets();

                }
            }
        }
    }

    @Override
    public void onError(String message) {


    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestComplete() {

    }

    /**
     * The current user's id is compared with every receiver's userId. For example, a matching
     * entry with price 5 shows "5"; a matching entry with price 0 hides the amount and its unit
     * and shows the sorry text; no match, or a null details list, leaves grabState at 0 and gives
     * the same sorry text.
     */
    public final void bindRedPackets() {
        if (dynamicBean.getRedPacketsDetails() != null) {
            adapter = new RedPaperUserAdapter(dynamicBean.getRedPacketsDetails());
            adapter.onItemChanged(2);
            recyclerView.setAdapter(adapter);
            adapter.resetData(dynamicBean.getRedPacketsDetails());

            for (int i = 0; i < dynamicBean.getRedPacketsDetails().size(); i++) {
                // equals is called on the login id, so a null receiver userId simply doesn't
                // match.
                if (loginBean.getAppUser().getId().equals(dynamicBean.getRedPacketsDetails().get(i).getUserId())) {
                    if (dynamicBean.getRedPacketsDetails().get(i).getPrice() > 0) {

                        tvDiamandNum.setText("" + dynamicBean.getRedPacketsDetails().get(i).getPrice());
                    } else {
                        tvDiaDanwei.setVisibility(View.GONE);
                        tvDiamandNum.setVisibility(View.GONE);
                        tvDiaTis.setText("抱歉你没有抢到哦！记得随时关注动态哦！");
                    }
                    // Set whether or not the price was positive. The loop doesn't break, so a
                    // later duplicate entry for the same user overwrites the text.
                    grabState = 2;
                }

            }
        }
        // Still 0 only when no receiver entry matched the current user.
        if (grabState == 0) {
            tvDiaDanwei.setVisibility(View.GONE);
            tvDiamandNum.setVisibility(View.GONE);
            tvDiaTis.setText("抱歉你没有抢到哦！记得随时关注动态哦！");

        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ege_info;
    }

    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("领取详情");
        presenter = new DynamicPresenter();
        presenter.attachView(this);
        targetId = getIntent().getStringExtra("targid");
        // The result is discarded, so the default of 2 has no effect.
        getIntent().getIntExtra("intype", 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        loginBean = UserActions.getInstance().getLoginBean();
        //获取红包详情
        BaseModel model = new BaseModel();
        model.setPacketsId(targetId);
        model.setUserId(loginBean.getAppUser().getId());
        model.setToken(loginBean.getAppUser().getToken());
        // The signature input is the user id followed directly by the packet id, with no
        // separator.
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId() + targetId));
        presenter.getDiaInfoData(model);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The annotated view fields are filled here, after super.onCreate.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        // The back icon only closes this screen.
        finish();
    }
}
