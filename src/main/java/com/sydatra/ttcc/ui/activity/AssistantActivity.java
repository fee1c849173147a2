/*
 * Shows the customer-service list. loadServiceList asks ApiClient for the list and passes the
 * outcome to a Handler. Message 100 carries the data, and message 101 marks a failure. The handler
 * either fills the RecyclerView with a new AssistantAdapter and hides the no-data panel, or shows
 * that panel. The list loads from initView, from onResume and from the refresh button. The
 * UserPresenter is attached, but its view callbacks do nothing.
 */
package com.sydatra.ttcc.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.ApiClient;
import unnamed.AssistantAdapter;
import unnamed.LoginResultView;
import unnamed.Disposable;
import unnamed.Observer;
import unnamed.UiDialogUtils;
import unnamed.UserPresenter;

public class AssistantActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {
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
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    public AssistantAdapter adapter;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each success makes a new adapter, so the old list is replaced and not appended to.
            if (msg.what == 100) {
                List<BaseBean> list = (List<BaseBean>) msg.obj;
                adapter = new AssistantAdapter(list);
                adapter.setData(list);
                recyclerView.setAdapter(adapter);
                llNodata.setVisibility(View.GONE);
            } else if (msg.what == 101) {
                // A failure only shows the no-data panel. Any adapter already set stays in place.
                llNodata.setVisibility(View.VISIBLE);
            }
        }
    };

    @SuppressLint("AutoDispose")
    public final void loadServiceList() {
        ApiClient.getInstance().getApiService().getCustomerServiceList().subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseObjectBean<List<BaseBean>> api) {
                // tvNodataTxt is null once the views are unbound. In that case, or on a null
                // response, nothing is posted and the screen is left as it was.
                if (api == null || null == tvNodataTxt) {
                    return;
                }
                UiDialogUtils.logWarning("111111111");
                Message msg = new Message();
                msg.obj = api.getData();
                msg.what = 100;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Throwable t) {
                // Every failure, whatever the cause, is reported as message 101.
                handler.sendEmptyMessage(101);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onRequestFinish() {
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> result) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> result) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_listdata;
    }

    @Override
    public void initView() {
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("客服列表");
        // The presenter is created and attached here, before the first load.
        presenter = new UserPresenter();
        presenter.attachView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // onResume loads again, so each return to this screen asks for the list once more.
        loadServiceList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_top_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        // Both the back icon and the refresh button are routed here and told apart by view id.
        int id = view.getId();
        if (id == R.id.iv_top_back) {
            finish();
        } else if (id == R.id.btn_refresh) {
            loadServiceList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadServiceList();
    }
}
