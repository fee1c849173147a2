/*
 * Shows one paged list of people, with the kind of list fixed by the pageType argument, by asking
 * UserPresenter for a page and receiving it back in onListResult. Pull-to-refresh sets page to 1
 * and load-more advances it before the same requestData call; onListResult then replaces the list
 * for page 1 or appends for later pages, and steps page back whenever a later page is empty or
 * fails, so the next load-more asks for that page again. EventBus events on the main thread
 * replace, reload or remove entries, but only for the fragment whose pageType matches the event.
 * The fragment registers with EventBus in initView and unregisters in onDestroyView.
 */
package com.sydatra.ttcc.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.eventmessage.MessageEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseBindingFragment;
import unnamed.LoginResultView;
import unnamed.PersonListAdapter;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserActions;
import unnamed.UserPresenter;

/**
 * pageType 1 好友列表
 * pageType 2 关注列表
 * pageType 3 粉丝列表
 * pageType 4 黑名单列表
 */
public class FgMyFriend extends BaseBindingFragment<UserPresenter> implements LoginResultView {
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

    public PersonListAdapter adapter;
    /**
     * The single list shared with the adapter; the code changes this instance in place and then
     * calls notifyDataSetChanged, never assigning a new list after initView.
     */
    public List<BaseBean> beanList;

    public int pageType = 1;

    /**
     * 1-based page number sent with each request; pageSize is the rows per request.
     */
    public int page = 1;
    public int pageSize = 10;
    public LoginBean loginBean;


    /**
     * initView reads pageType back from the arguments, so the fragment should be created through
     * this method.
     */
    public static FgMyFriend newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        FgMyFriend fragment = new FgMyFriend();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_listdata_refresh_layout;
    }

    @Override
    public void initView(View view) {
        // Registration here is paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        pageType = getArguments().getInt("pageType");
        presenter = new UserPresenter();
        presenter.attachView(this);
        beanList = new ArrayList<>();
        adapter = new PersonListAdapter(beanList, pageType);
        adapter.setData(beanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // requestData reads the app user id and token from this bean, so a user must be logged in
        // before the fragment's view is built.
        loginBean = UserActions.getInstance().getLoginBean();
        requestData();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                setPage(1);
                reloadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // nextPage moves page forward, e.g. from 2 to 3, and its returned old value is
                // ignored.
                nextPage();
                reloadData();
            }
        });
    }

    /**
     * Builds the request from the current page, pageSize and the user's id, signature and token,
     * then picks the presenter call by pageType; a pageType outside 1 to 4 sends nothing. The
     * result comes back through onListResult or onError.
     */
    public final void requestData() {
        BaseModel baseModel = new BaseModel();
        baseModel.setPage(page);
        baseModel.setRows(pageSize);
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        baseModel.setToken(loginBean.getAppUser().getToken());

        switch (pageType) {
            case 1:
                presenter.getMyFriend(baseModel);
                break;
            case 2:
                presenter.selectMyFollow(baseModel);
                break;
            case 3:
                presenter.selectMyFans(baseModel);
                break;
            case 4:
                presenter.getBlackList(baseModel);
                break;

        }
    }


    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> baseObjectBean) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> baseObjectBean) {
        // A null tvNodataTxt means the views are not bound or have been released, so a response
        // arriving then is dropped.
        if (baseObjectBean == null || tvNodataTxt == null) {
            return;
        }
        if (baseObjectBean.getStatus() == 200) {
            if (baseObjectBean.getData() != null) {
                llNodata.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                if (page == 1) {
                    if (beanList != null) {
                        beanList.clear();
                    }
                    beanList.addAll(baseObjectBean.getData());
                } else {
                    beanList.addAll(baseObjectBean.getData());
                    // An empty later page steps page back: if page 3 comes back empty, page
                    // returns to 2 and the next load-more asks for page 3 again.
                    if (baseObjectBean.getData().isEmpty()) {
                        page--;
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                // If the data is null, the first page shows the empty view and later pages step
                // the page back and show a toast instead.
                if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                } else {
                    page--;
                    UiDialogUtils.showToast("已加载全部数据");
                }
            }

        } else {
            // A failed first page hides the list and shows the server message in the empty view.
            // Later pages step the page back and show a toast.
            if (page == 1) {
                refreshLayout.setVisibility(View.GONE);
                llNodata.setVisibility(View.VISIBLE);
                tvNodataTxt.setText(baseObjectBean.getMsg());
            } else {
                page--;
                UiDialogUtils.showToast(baseObjectBean.getMsg());
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

        // Each event tag selects an action: 1720 swaps in an updated entry, 1721 reloads from page
        // 1 and 1722 removes an entry.
        switch (messageEvent.getTagid()) {
            case 1720:
                if (messageEvent.getEventMsg() != null) {
                    BaseBean baseBean = (BaseBean) messageEvent.getEventMsg();
                    // Only an event whose otherTag equals this fragment's pageType is applied, so
                    // other list fragments ignore it.
                    if (baseBean.getOtherTag() == pageType) {
                        if (beanList != null) {
                            for (int i = 0; i < beanList.size(); i++) {
                                // Entries are matched by id with equals; every entry with that id
                                // is replaced, and the adapter is notified after each replacement.
                                if (beanList.get(i).getId().equals(baseBean.getId())) {
                                    beanList.set(i, baseBean);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
                break;
            case 1721:
                // The payload is cast and unboxed to int, so this tag expects an Integer message.
                int type = (int) messageEvent.getEventMsg();
                if (type == pageType) {
                    UiDialogUtils.logWarning("11111111111111111");
                    // Reloading is skipped until initView has bound the views and created the
                    // list. It reloads from page 1, so the response replaces the whole list.
                    if (tvNodataTxt != null && beanList != null) {
                        setPage(1);
                        requestData();
                    }
                }

                break;

            case 1722:
                if (messageEvent.getEventMsg() != null) {
                    BaseBean baseBean = (BaseBean) messageEvent.getEventMsg();
                    if (baseBean.getOtherTag() == pageType) {
                        beanList.remove(baseBean.getAction());
                        adapter.notifyDataSetChanged();
                    }
                }
                break;

        }

    }


    /**
     * The retry button re-sends the current page without resetting it.
     */
    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        requestData();
    }

    private void setPage(int page) {
        this.page = page;
    }


    private int nextPage() {
        return page++;
    }

    private void reloadData() {
        requestData();
    }

    /**
     * A failed later page steps page back so the next load-more retries it; page 1 is never
     * decremented.
     */
    @Override
    public void onError(String message) {
        if (page > 1) {
            page--;
        }
    }

    /**
     * The refresh and load-more indicators and any progress dialog are ended as soon as a request
     * starts; the null check covers a view that is not bound.
     */
    @Override
    public void onRequestStart() {
        if (refreshLayout != null) {
            UiDialogUtils.dismissProgressDialog();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestFinish() {

    }

    /**
     * Unregisters from EventBus before the superclass destroys the view.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
