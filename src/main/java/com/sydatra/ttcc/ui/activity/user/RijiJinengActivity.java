/*
 * Lets the user pick up to three tags for a diary entry and hands the picks back to the caller as
 * an activity result. start opens the screen for a result and passes the sex value. initView reads
 * that value, builds the two-column tag grid over dataList and asks UserPresenter for the tags,
 * and the presenter answers through onListResult or onError. The adapter, getCheckedTypes and
 * countChecked all read each bean's check flag in dataList. The confirm button turns the checked
 * beans into a comma-joined string that is returned under "jineng_data".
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

public class RijiJinengActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {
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
     * Shared with the adapter. onListResult refills this same list in place, so the adapter keeps
     * seeing current data without being replaced.
     */
    public List<BaseBean> dataList;
    public SkillTagAdapter adapter;
    /**
     * Sent with every tag request. It defaults to 1 both here and when the launching intent has no
     * "sextag" extra.
     */
    public int sex=1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_listdata;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTopTitle.setText("日记标签");
        tvTopRight.setText("确认");
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        sex = getIntent().getIntExtra("sextag", 1);
        presenter = new UserPresenter();
        presenter.attachView(this);
        llCallPhone.setVisibility(View.VISIBLE);

        dataList = new ArrayList<>();
        adapter = new SkillTagAdapter(dataList);
        adapter.setData(dataList);

        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }

            // Loading more has nothing to fetch, so the footer is closed at once; only
            // pull-to-refresh requests the tags again.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });

        requestData();
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestFinish() {
    }

    @Override
    public void onError(String msg) {
        // tvTopTitle is nulled when the binding is unbound, so a null here means the views are
        // gone and the late callback is dropped.
        if(tvTopTitle==null){
            return;
        }
        if(refreshLayout!=null){
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        showToast(msg);
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> loginBean) {
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> rebean) {
        if(tvTopTitle==null){
            return;
        }
        if(refreshLayout!=null){
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // A 200 status with an empty or null list changes nothing, so the previous tags and
        // visibility stay as they were. Any other status replaces the list with the no-data panel
        // and shows the server message.
        if (rebean.getStatus() == 200) {
            if (rebean.getData() != null && rebean.getData().size() > 0) {
                llNodata.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // Clearing and refilling the same list, rather than assigning a new one, keeps the
                // adapter and both counting methods on the same object. It also resets every check
                // flag to what the server sent.
                dataList.clear();
                dataList.addAll(rebean.getData());
                adapter.notifyDataSetChanged();
            }
        } else {//错误信息
            llNodata.setVisibility(View.VISIBLE);
            tvNodataTxt.setText(rebean.getMsg());
            refreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The same request serves the first load, pull-to-refresh and the no-data retry button; the
     * second value sent is the fixed string "7".
     */
    public final void requestData() {
        BaseModel model=new BaseModel();
        model.setSex(sex);
        model.setSysNum("7");
        presenter.getUserSkills(model);
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.btn_refresh, R.id.ll_call_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                // An empty string means no tag is checked. With four or more tags checked, the
                // user is told the limit is three and stays on this screen.
                if (TextUtils.isEmpty(getCheckedTypes())) {
                    showToast("请选择标签");
                    return;
                } else {
                    if (countChecked() > 3) {
                        showToast("一条日记只能选择三个哦");
                        return;
                    }
                }
                // The launching intent is reused, so its "sextag" extra goes back with the result.
                Intent intent = getIntent();
                intent.putExtra("jineng_data", getCheckedTypes());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_call_phone:
                RouterHub.getInstance().build("/ui/pay/PayHelpActivity").navigation();
                break;
            case R.id.btn_refresh:
                requestData();
                break;
        }
    }
    /**
     * 获取选中的标签类型
     */
    public final String getCheckedTypes() {
        // Each checked tag adds its type string plus a comma. For example, checked tags "a" and
        // "b" give "a,b," with a trailing comma, and nothing checked gives "".
        StringBuilder checkedTypes = new StringBuilder();
        for (BaseBean bean : dataList) {
            if (bean.isCheck()) {
                checkedTypes.append(bean.getTypeStr()).append(",");
            }
        }
        return checkedTypes.toString();
    }
    /**
     * 统计选中的标签数量
     */
    public final int countChecked() {
        int count = 0;
        for (BaseBean bean : dataList) {
            if (bean.isCheck()) {
                count++;
            }
        }
        return count;
    }

    /**
     * resultCode is passed to startActivityForResult as the request code, so the caller receives
     * it back in onActivityResult, with "jineng_data" in the returned intent after confirm.
     */
    public static void start(Activity context,int sex,int resultCode) {
        Intent starter = new Intent(context, RijiJinengActivity.class);
        starter.putExtra("sextag", sex);
        context.startActivityForResult(starter, resultCode);
    }
}
