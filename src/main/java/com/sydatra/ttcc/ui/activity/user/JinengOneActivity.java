/*
 * Lets the user pick exactly one tag from a two-column grid and return it to the caller under
 * "jineng_data". Before requesting, initView maps the "sextag" extra: 1 becomes 2 and any other
 * value becomes 1. A missing extra defaults to 1 and so becomes 2. The mapped sex and a fixed
 * system number go to the presenter, and onListResult refills beanList in place for the adapter,
 * while pull-to-refresh repeats the request. On confirm, the selection must be non-empty and
 * contain a single checked bean, whose type string is returned with no "#" prefix.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoginResultView;
import unnamed.RouterHub;
import unnamed.SkillTagAdapter;
import unnamed.UserPresenter;

/**
 * Explain:选择个人技能
 */
public class JinengOneActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    @BindView(R.id.ll_call_phone)
    public LinearLayout llCallPhone;

    /**
     * The adapter reads this same list; updates replace its contents rather than the reference.
     */
    public SkillTagAdapter adapter;
    public List<BaseBean> beanList;
    public int sex=1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_listdata;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("标签选择");
        tvTopRight.setText("确认");
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);

        // Tags are loaded for the opposite sex
        sex = getIntent().getIntExtra("sextag",1)==1?2:1;
        // Attaching routes presenter results to this activity's LoginResultView callbacks.
        presenter = new UserPresenter();
        presenter.attachView(this);
        llCallPhone.setVisibility(View.VISIBLE);

        beanList = new ArrayList<>();
        adapter = new SkillTagAdapter(beanList);
        adapter.setData(beanList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh repeats the same request through the static reloadData wrapper.
                reloadData(JinengOneActivity.this);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // There is no paging, so load-more is ended immediately.
                refreshLayout.finishLoadMore();
            }
        });
        requestData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public final void requestData(){
        BaseModel baseModel = new BaseModel();
        baseModel.setSex(sex);
        // The fixed system number is sent with each skills request alongside the mapped sex.
        baseModel.setSysNum("7");
        presenter.getUserSkills(baseModel);
    }

    public static void reloadData(JinengOneActivity activity){
        activity.requestData();
    }

    /**
     * The caller receives the chosen tag in onActivityResult for this requestCode; sex is passed
     * raw, and initView maps it.
     */
    public static void launch(Activity activity, int sex, int requestCode){
        Intent intent = new Intent(activity, JinengOneActivity.class);
        intent.putExtra("sextag",sex);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> baseObjectBean) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> baseObjectBean) {
        // A null title means the bindings were cleared, so a response arriving after teardown is
        // ignored.
        if (tvTopTitle == null){
            return;
        }
        if (refreshLayout!=null){
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        if (baseObjectBean.getStatus()==200){
            // On success with a null or empty list, the earlier items and panel visibility are
            // kept.
            if (baseObjectBean.getData()!=null&&baseObjectBean.getData().size()>0){
                llNodata.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                beanList.clear();
                beanList.addAll(baseObjectBean.getData());
                adapter.notifyDataSetChanged();
            }
        }else{
            // A non-200 status hides the list and shows the server message in the no-data panel.
            llNodata.setVisibility(View.VISIBLE);
            tvNodataTxt.setText(baseObjectBean.getMsg());
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String errorMsg) {
        if (tvTopTitle == null){
            return;
        }
        if (refreshLayout!=null){
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // Failures only show a toast; the list contents are untouched.
        showToast(errorMsg);
    }

    @Override
    public void onRequestFinish() {

    }

    public final int countSelected(){
        int i = 0;
        for (BaseBean bean : beanList) {
            if (bean.isCheck()){
                i++;
            }
        }
        return i;
    }

    /**
     * Returns the type string of the last checked bean in list order, not a joined string. For
     * example, checked A and C give "C", and no checked beans give the empty string.
     */
    public final String getSelectedTypeStr(){
        String typetags = "";
        for (BaseBean bean : beanList) {
            if (bean.isCheck()){
                typetags = bean.getTypeStr();
            }
        }
        return typetags;
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.btn_refresh,R.id.ll_call_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                // Empty also results when the last checked bean's type string is null or empty,
                // since TextUtils.isEmpty treats both as empty.
                if (TextUtils.isEmpty(getSelectedTypeStr())){
                    showToast("请选择技能");
                    return;
                }
                // Two or more checked beans are rejected even though a non-empty string was found,
                // so only a single selection passes.
                if (countSelected()>1){
                    showToast("只能选择1个哦");
                    return;
                }
                // The launching intent is reused, so its "sextag" extra goes back with the result.
                Intent intent = getIntent();
                intent.putExtra("jineng_data",getSelectedTypeStr());
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
            case R.id.btn_refresh:
                // Retries the request from the button in the no-data panel.
                requestData();
                break;
            case R.id.ll_call_phone:
                RouterHub.getInstance().build("/ui/pay/PayHelpActivity").navigation();
                break;
        }
    }
}
